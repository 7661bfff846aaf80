/*
 * Download button handler for the update prompt: it starts a FileDownloadTask with the values
 * UpdateCheckListener stored and attaches an UpdateDownloadCallback that finishes the flow.
 */
package com.veltavo.publicwifi;

import android.view.View;

import com.veltavo.publicwifi.manager.FileDownloadTask;

class UpdateDownloadClickListener implements View.OnClickListener
{
    final UpdateCheckListener updateCheck;
    
    UpdateDownloadClickListener(final UpdateCheckListener updateCheck) {
        this.updateCheck = updateCheck;
    }
    
    @Override
    public void onClick(final View view) {
        final FileDownloadTask fileDownloadTask = new FileDownloadTask(this.updateCheck.introActivity);
        // The argument order is url, file path, size.
        fileDownloadTask.execute(new String[] { this.updateCheck.downloadUrl, this.updateCheck.filePath, this.updateCheck.fileSize });
        // setCallback is called only after execute has already started the task.
        fileDownloadTask.setCallback(new UpdateDownloadCallback(this));
    }
}
