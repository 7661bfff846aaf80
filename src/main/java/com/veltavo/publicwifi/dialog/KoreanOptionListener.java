/*
 * Selects Korean: sets selectedLanguage to 0, the value showLanguageChoice pairs with
 * koreanOption, and highlights that option alone.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class KoreanOptionListener implements View.OnClickListener {

	final LanguageDialog owner;
	
	KoreanOptionListener(LanguageDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectedLanguage = 0;
		owner.koreanOption.setSelected(true);
		owner.englishOption.setSelected(false);
		
	}

}
