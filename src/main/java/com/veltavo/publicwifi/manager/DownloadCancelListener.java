/*
 * Sets the task's cancelled flag when the progress dialog is cancelled; the running copy loop
 * checks this flag.
 */
package com.veltavo.publicwifi.manager;

import android.content.DialogInterface;

class DownloadCancelListener implements android.content.DialogInterface.OnCancelListener {
    final FileDownloadTask task;

    DownloadCancelListener(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancelled = true;
    }
}
