/*
 * Makes the map range check boxes behave as one radio group. It unchecks every other box and saves
 * the chosen box's array index as the map distance setting.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;

class MapAreaClickListener implements View.OnClickListener {
	final SettingFragment settingFragment;

	MapAreaClickListener(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
	}

	public void onClick(View view) {
		CheckBox checked = (CheckBox) view;
		// The box is forced back on because a CheckBox toggles itself when clicked; tapping the
		// box that is already chosen would otherwise leave none checked.
		checked.setChecked(true);
		for (int i = 0; i < settingFragment.mapAreaChecks.length; i++) {
			if (settingFragment.mapAreaChecks[i] != checked)
				settingFragment.mapAreaChecks[i].setChecked(false);
			else {
				// The array position is what gets stored, so the third box saves 2. The toast
				// appears once per click, only for the matching box.
				settingFragment.selectedMapArea = i;
				AppSettings.setMapDistance(settingFragment.appContext, settingFragment.selectedMapArea);
				Toast.makeText(settingFragment.host, LanguageStrings.getLocalizedString(LanguageStrings.reflectedMessages), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
