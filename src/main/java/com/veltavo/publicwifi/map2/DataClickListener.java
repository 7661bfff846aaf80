/*
 * Uses the same toggle pattern as the auto Wi-Fi switch, but stores cellular data permission
 * through AppSettings. The view's selected flag is seeded by SettingFragment.initData and flipped
 * here on every click.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.Toast;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;

class DataClickListener implements View.OnClickListener {
	final SettingFragment settingFragment;

	DataClickListener(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
	}

	public void onClick(View view) {
		// The state is flipped first, then stored and announced, so the toast's [ON] or [OFF]
		// always matches the value just saved.
		boolean isSet = !view.isSelected();
		view.setSelected(isSet);
		AppSettings.setPermission3g4g(settingFragment.appContext, isSet);
		if (isSet) {
			Toast.makeText(settingFragment.host,
					LanguageStrings.getLocalizedString(LanguageStrings.cellularDataLabels)
							+ "\n[ON] "
							+ LanguageStrings.getLocalizedString(LanguageStrings.appliedMessages),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(settingFragment.host,
					LanguageStrings.getLocalizedString(LanguageStrings.cellularDataLabels)
							+ "\n[OFF] "
							+ LanguageStrings.getLocalizedString(LanguageStrings.appliedMessages),
					Toast.LENGTH_SHORT).show();
		}
	}
}
