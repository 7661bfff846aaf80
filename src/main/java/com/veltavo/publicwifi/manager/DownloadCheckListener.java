/*
 * Turns a server reply about a downloadable database file into a yes-or-no answer for a
 * DownloadCallback. It reads the first entry of the reply's data list and builds a local target
 * path and a download URL from it. It asks for a download only when that path lies inside the
 * external files directory and no file exists there yet. Every failed or negative case reports
 * false with empty strings.
 */
package com.veltavo.publicwifi.manager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.veltavo.publicwifi.net.HttpResponse;
import com.veltavo.publicwifi.net.JsonUtils;
import com.veltavo.publicwifi.net.ResponseListener;
import com.veltavo.publicwifi.util.AppUtils;

class DownloadCheckListener implements ResponseListener {
    final HotspotDatabase owner;
    private final DownloadCallback callback;

    DownloadCheckListener(HotspotDatabase owner, DownloadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onResponse(HttpResponse response) {
        String fileName, filePath, downloadUrl, fileSize;
        fileName = filePath = downloadUrl = fileSize = "";

        if (response.success) {
            ArrayList list = JsonUtils.getJsonList(response.rawJson, "data");

            if (list.size() > 0) {
                fileName = JsonUtils.getString((String) list.get(0), "file_name");
                // The target is <external files dir>/<file_name>.db, and file_name comes straight
                // from the reply, which is why the directory check below exists.
                filePath = owner.context.getExternalFilesDir(null).getPath() + "/" + fileName + ".db";
                downloadUrl = "http://app.download-host.example" + JsonUtils.getString((String) list.get(0), "download_url");
                fileSize = JsonUtils.getString((String) list.get(0), "file_size");
            }

            if (!isInsideFilesDir(filePath) || AppUtils.fileExists(filePath)) {
                if (this.callback != null)
                    this.callback.onDownloadResult(false, "", "", "", "");
            } else {
                if (this.callback != null)
                    this.callback.onDownloadResult(true, filePath, downloadUrl, fileSize, fileName);
            }
        } else {
            if (this.callback != null)
                this.callback.onDownloadResult(false, "", "", "", "");
        }
    }

    private boolean isInsideFilesDir(String path) {
        try {
            String base = owner.context.getExternalFilesDir(null).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Canonical paths resolve .. segments before the comparison, and the appended
            // separator stops the directory itself, or a sibling sharing its prefix, from passing.
            // For example, file_name ../x gives base/../x.db, whose canonical form lies outside
            // base, so it is rejected. An I/O error also rejects.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
