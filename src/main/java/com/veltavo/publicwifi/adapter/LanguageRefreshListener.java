/*
 * Cancel handler for the language confirmation dialog. It only redraws the menu, and getView then
 * rebuilds the check boxes from the saved language, which undoes the tentative toggle.
 */
package com.veltavo.publicwifi.adapter;

import android.view.View;

class LanguageRefreshListener implements View.OnClickListener {
    final LanguageToggleListener toggle;
    
    LanguageRefreshListener(LanguageToggleListener languageToggle) {
        toggle = languageToggle;
    }

    @Override
    public void onClick(View v) {
        toggle.adapter.notifyDataSetChanged();
    }
}
