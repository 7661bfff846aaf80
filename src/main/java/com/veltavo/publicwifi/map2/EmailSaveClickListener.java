/*
 * Saves the address typed into the settings e-mail field after checking it with
 * AppUtils.isValidEmail. Empty or invalid input only shows a toast and leaves the stored address
 * unchanged.
 */
package com.veltavo.publicwifi.map2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.util.AppUtils;

class EmailSaveClickListener implements View.OnClickListener {
	final SettingFragment settingFragment;

	EmailSaveClickListener(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
	}

	public void onClick(View view) {
		String input = settingFragment.emailInput.getText().toString();
		if (input.length() <= 0 || AppUtils.isValidEmail(input) == false) {
			Toast.makeText(settingFragment.host, LanguageStrings.getLocalizedString(LanguageStrings.invalidEmailMessages), Toast.LENGTH_SHORT).show();
		} else {
			// On valid input the field loses focus and the soft keyboard is closed through the
			// field's window token. Only then is the address stored through AppSettings and the
			// saved toast shown.
			settingFragment.emailInput.clearFocus();
			InputMethodManager imm = (InputMethodManager) settingFragment.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(settingFragment.emailInput.getWindowToken(), 0);
			AppSettings.setUserEmail(settingFragment.appContext, input);
			Toast.makeText(settingFragment.host, LanguageStrings.getLocalizedString(LanguageStrings.savedMessages), Toast.LENGTH_SHORT).show();
		}
	}
}
