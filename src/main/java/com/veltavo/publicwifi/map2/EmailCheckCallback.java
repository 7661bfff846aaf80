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

	String username;
	String password;
	String sizeBytes;
	String downloadUrl;

	public void onDownloadResult(boolean result, String username, String password, String sizeBytes, String downloadURL) {
		clickListener.settingFragment.hideProgress();
		if (result == true) {
			this.username = username;
			this.password = password;
			this.sizeBytes = sizeBytes;
			this.downloadUrl = downloadURL;
			ConfirmDialog infoDlg = new ConfirmDialog(clickListener.settingFragment.host);
			String sizeM = LanguageStrings.getLocalizedString(LanguageStrings.dataUpdatePrompts) + (int) (Double.valueOf(sizeBytes) / 1024 / 1024);
			sizeM += LanguageStrings.getLocalizedString(LanguageStrings.dataUpdateConfirmMessages);
			infoDlg.show(LanguageStrings.getLocalizedString(LanguageStrings.noticeLabels), sizeM, new DownloadClickListener(this), new NoopClickListener(this));
		} else {
			Toast.makeText(clickListener.settingFragment.host, LanguageStrings.getLocalizedString(LanguageStrings.upToDateMessages), Toast.LENGTH_SHORT).show();
		}
	}
}
