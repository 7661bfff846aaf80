/*
 * Toggles automatic Wi-Fi connection from the settings screen. Each click flips the clicked view's
 * selected state, passes the new value to WifiConnectionManager and confirms it with a short
 * localized toast. SettingFragment supplies the context and host, and sets the view's starting
 * state.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.Toast;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;

class AutoWiFiClickListener implements View.OnClickListener {
	final SettingFragment settingFragment;

	AutoWiFiClickListener(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
	}

	public void onClick(View view) {
		// The view's selected flag is the only in-memory copy of the setting, so the new value is
		// its inverse: an unselected view becomes selected and turns the feature on.
		boolean isSet = !view.isSelected();
		view.setSelected(isSet);
		WifiConnectionManager.getInstance(settingFragment.appContext).setWifiEnabled(isSet);
		if (isSet) {
			Toast.makeText(
					settingFragment.host,
					LanguageStrings.getLocalizedString(LanguageStrings.autoConnectOptionLabels)
							+ "\n[ON] "
							+ LanguageStrings.getLocalizedString(LanguageStrings.appliedMessages),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(settingFragment.host,
					LanguageStrings.getLocalizedString(LanguageStrings.autoConnectOptionLabels)
							+ "\n[OFF] "
							+ LanguageStrings.getLocalizedString(LanguageStrings.appliedMessages),
					Toast.LENGTH_SHORT).show();
		}
	}
}
