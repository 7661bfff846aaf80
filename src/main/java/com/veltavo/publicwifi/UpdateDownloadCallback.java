/*
 * Download result handler: on success it replaces the saved hotspot database with the downloaded
 * file, recorded under the version from the update check, and every outcome ends by calling
 * proceedToMain.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.manager.FileDownloadCallback;
import com.veltavo.publicwifi.manager.HotspotDatabase;

class UpdateDownloadCallback implements FileDownloadCallback
{
    final UpdateDownloadClickListener downloadClick;
    
    UpdateDownloadCallback(final UpdateDownloadClickListener downloadClick) {
        this.downloadClick = downloadClick;
    }
    
    @Override
    public void onFailure() {
        this.downloadClick.updateCheck.introActivity.proceedToMain();
    }
    
    @Override
    public void onSuccess(final String path) {
        // The old saved database is deleted before the new path and version are stored, so only
        // the downloaded one stays recorded.
        HotspotDatabase.getInstance().deleteSavedDatabase();
        HotspotDatabase.getInstance().saveDatabasePath(path, this.downloadClick.updateCheck.versionCode);
        this.downloadClick.updateCheck.introActivity.proceedToMain();
    }
    
    @Override
    public void onCancelled() {
        this.downloadClick.updateCheck.introActivity.proceedToMain();
    }
}
