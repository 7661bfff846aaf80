/*
 * Forwards the confirmation OkDialog's result to the language dialog's own callback and ignores
 * the result value.
 */
package com.veltavo.publicwifi.dialog;

class LanguageCallback implements DialogCallback {
	
	final LanguageDialog owner;
	
	LanguageCallback(LanguageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		owner.notifyCallback();
	}

}
