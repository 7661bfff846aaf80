/*
 * Starts the data-version check. It shows the fragment's progress indicator, then hands
 * HotspotDatabase an EmailCheckCallback, which hides the indicator and offers a download when
 * newer data exists.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import com.veltavo.publicwifi.manager.HotspotDatabase;

class DbCheckClickListener implements View.OnClickListener {
	final SettingFragment settingFragment;

	DbCheckClickListener(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
	}

	public void onClick(View view) {
		settingFragment.showProgress();
		HotspotDatabase dm = HotspotDatabase.getOrCreate(settingFragment.getAppContext());
		dm.downloadDatabase(new EmailCheckCallback(this));
	}
}
