/*
 * OK handler for the language confirmation dialog. It saves the index the toggle already wrote
 * into the menu adapter, then redraws the menu. The save must come first because getView reads the
 * saved language. Last, it calls the adapter's OnChangeListener if updateSelection registered one.
 */
package com.veltavo.publicwifi.adapter;

import android.view.View;

import com.veltavo.publicwifi.manager.LanguageStrings;

class LanguageSaveListener implements View.OnClickListener {
    final LanguageToggleListener toggle;
    
    LanguageSaveListener(LanguageToggleListener languageToggle) {
        toggle = languageToggle;
    }

    @Override
    public void onClick(View v) {
        LanguageStrings.setLanguage(toggle.adapter.context, toggle.adapter.language);
        toggle.adapter.notifyDataSetChanged();
        
        if(toggle.adapter.callback != null) {
            toggle.adapter.callback.onChanged();
        }
    }
}
