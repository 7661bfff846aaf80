/*
 * Handles the confirm button of the update dialog. It starts a FileDownloadTask with the details
 * EmailCheckCallback captured and reports the outcome through DbDownloadListener.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import com.veltavo.publicwifi.manager.FileDownloadTask;

class DownloadClickListener implements View.OnClickListener {
	final EmailCheckCallback emailCheck;

	DownloadClickListener(EmailCheckCallback emailCheck) {
		this.emailCheck = emailCheck;
	}

	public void onClick(View view) {
		FileDownloadTask downloadTask = new FileDownloadTask(this.emailCheck.clickListener.settingFragment.host);
		// The arguments are passed in the order URL, target path, size.
		downloadTask.execute(new String[]{emailCheck.downloadUrl, emailCheck.filePath, emailCheck.fileSize});
		downloadTask.setCallback(new DbDownloadListener(this));
	}
}
