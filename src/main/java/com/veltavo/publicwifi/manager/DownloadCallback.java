/*
 * Reports whether a file needs downloading; when false, all strings are empty.
 */
package com.veltavo.publicwifi.manager;

public abstract interface DownloadCallback {
    void onDownloadResult(boolean needDownload, String filePath, String fileUrl,
                          String fileSize, String fileName);
}
