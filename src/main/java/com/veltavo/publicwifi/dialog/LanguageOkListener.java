/*
 * Closes the language dialog before applyLanguage saves the choice and opens the confirmation
 * OkDialog.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class LanguageOkListener implements View.OnClickListener {
	
	final LanguageDialog owner;
	
	LanguageOkListener(LanguageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissDialog();		
		owner.applyLanguage();
	}

}
