/*
 * Receives the result of the database download started from the update dialog. It reaches the
 * fragment and the offered version through the chain DownloadClickListener, then
 * EmailCheckCallback, then DbCheckClickListener.
 */
package com.veltavo.publicwifi.map2;

import android.widget.Toast;
import com.veltavo.publicwifi.manager.FileDownloadCallback;
import com.veltavo.publicwifi.manager.HotspotDatabase;
import com.veltavo.publicwifi.manager.LanguageStrings;

class DbDownloadListener implements FileDownloadCallback {
	final DownloadClickListener downloadClick;

	DbDownloadListener(DownloadClickListener downloadClick) {
		this.downloadClick = downloadClick;
	}

	@Override
	public void onSuccess(String path) {
		// The open database is closed before the downloaded file's path is recorded together with
		// the version the check reported.
		HotspotDatabase.getInstance().closeDatabase();
		HotspotDatabase.getInstance().saveDatabasePath(path, downloadClick.emailCheck.versionCode);
	}

	@Override
	public void onFailure() {
		Toast.makeText(downloadClick.emailCheck.clickListener.settingFragment.host, LanguageStrings.getLocalizedString(LanguageStrings.failedMessages) +
				"\n " + LanguageStrings.getLocalizedString(LanguageStrings.retryMessages), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Cancelling shows nothing and records no new path, so the current database stays in use.
	 */
	@Override
	public void onCancelled() {

	}
}
