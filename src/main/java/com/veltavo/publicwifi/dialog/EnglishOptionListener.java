/*
 * Selects English: sets selectedLanguage to 1, which showLanguageChoice pairs with englishOption,
 * and moves the highlight from koreanOption to englishOption.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class EnglishOptionListener implements View.OnClickListener {
	
	final LanguageDialog owner;
	
	EnglishOptionListener(LanguageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.selectedLanguage = 1;
		owner.koreanOption.setSelected(false);
		owner.englishOption.setSelected(true);
		
	}

}
