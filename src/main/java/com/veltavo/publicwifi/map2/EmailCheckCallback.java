/*
 * Handles the server's data-version answer. It hides the progress indicator that
 * DbCheckClickListener showed, then either shows an up-to-date toast or stores the download
 * details and asks the user to confirm.
 */
package com.veltavo.publicwifi.map2;

import android.widget.Toast;
import com.veltavo.publicwifi.manager.DownloadCallback;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.dialog.ConfirmDialog;

class EmailCheckCallback implements DownloadCallback {
	final DbCheckClickListener clickListener;

	EmailCheckCallback(DbCheckClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * These four fields are filled only when an update is offered; DownloadClickListener and
	 * DbDownloadListener read them later.
	 */
	String filePath;
	String downloadUrl;
	String fileSize;
	String versionCode;

	public void onDownloadResult(boolean updateAvailable, String filePath, String downloadUrl, String fileSize, String versionCode) {
		clickListener.settingFragment.hideProgress();
		if (updateAvailable) {
			this.filePath = filePath;
			this.downloadUrl = downloadUrl;
			this.fileSize = fileSize;
			this.versionCode = versionCode;
			ConfirmDialog infoDlg = new ConfirmDialog(clickListener.settingFragment.host);
			// The size arrives as a string byte count and is truncated to whole megabytes:
			// "5767168" gives 5.5, which becomes 5. A non-numeric value makes Double.valueOf
			// throw.
			String sizeM = LanguageStrings.getLocalizedString(LanguageStrings.dataUpdatePrompts) + (int) (Double.valueOf(fileSize) / 1024 / 1024);
			sizeM += LanguageStrings.getLocalizedString(LanguageStrings.dataUpdateConfirmMessages);
			infoDlg.show(LanguageStrings.getLocalizedString(LanguageStrings.noticeLabels), sizeM, new DownloadClickListener(this), new NoopClickListener(this));
		} else {
			Toast.makeText(clickListener.settingFragment.host, LanguageStrings.getLocalizedString(LanguageStrings.upToDateMessages), Toast.LENGTH_SHORT).show();
		}
	}
}
