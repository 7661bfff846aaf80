/*
 * Click handler shared by the krBox and enBox check boxes in the left menu. It forces the two
 * boxes into a one-checked state and picks index 0 for krBox or 1 for any other box. If that index
 * differs from the menu's current language, it stores the index in the adapter and opens an
 * OK/Cancel dialog. The dialog's texts come from that index's entries. The OK and Cancel handlers
 * get this listener so they can reach the adapter.
 */
package com.veltavo.publicwifi.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.veltavo.publicwifi.dialog.OkCancelDialog;
import com.veltavo.publicwifi.manager.LanguageStrings;

class LanguageToggleListener implements View.OnClickListener {
    final MenuLeftAdapter adapter;
    
    LanguageToggleListener(MenuLeftAdapter menuLeftAdapter) {
        adapter = menuLeftAdapter;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox)v;
        String languageTitle = "";
        String languageMessage = "";
        String languageCancelButton = "";
        String languageOkButton = "";
        int index = 0;
        
        // Compares by identity with the box the adapter currently holds. getView reassigns krBox
        // on every draw of the expanded row, so only the box from the latest draw matches.
        if(adapter.krBox == checkBox) {
            // Sets both boxes explicitly so exactly one stays checked, even if the click itself
            // had unchecked the clicked box.
            adapter.krBox.setChecked(true);
            adapter.enBox.setChecked(false);
            index = 0;
            languageTitle = LanguageStrings.languageSelectLabels[0];
            languageMessage = LanguageStrings.languageChangeConfirmMessages[0];
            languageCancelButton = LanguageStrings.cancelLabels[0];
            languageOkButton = LanguageStrings.okLabels[0];
        } else {
            adapter.krBox.setChecked(false);
            adapter.enBox.setChecked(true);
            index = 1;
            languageTitle = LanguageStrings.languageSelectLabels[1];
            languageMessage = LanguageStrings.languageChangeConfirmMessages[1];
            languageCancelButton = LanguageStrings.cancelLabels[1];
            languageOkButton = LanguageStrings.okLabels[1];
        }
        
        // ask for confirmation only when the language actually changes
        if(index != adapter.language) {
            // Stored before the dialog opens so the OK handler can save it. On Cancel, the redraw
            // reloads the saved value over it.
            adapter.language = index;
            
            OkCancelDialog dialog = new OkCancelDialog(adapter.activity);
            dialog.show(languageTitle,
                     languageMessage,
                     new LanguageSaveListener(this),
                     new LanguageRefreshListener(this));
            // Button labels use the chosen language's entries; for example, index 1 takes
            // okLabels[1] and cancelLabels[1].
            dialog.setButtonTexts(languageOkButton, languageCancelButton);
        }
    }
}
