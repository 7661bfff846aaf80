/*
 * Confirmation variant of OkCancelDialog whose two buttons show the localized OK and Cancel
 * labels.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class ConfirmDialog extends OkCancelDialog {
    public ConfirmDialog(HostActivity activity) {
        super(activity);
    }

    @Override
    public void show(String title, String message, View.OnClickListener okListener, View.OnClickListener cancelListener){
        super.show(title, message, okListener, cancelListener);

        // Set after the parent's show has run, so these texts replace whatever labels it applied.
        okButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.okLabels));
        cancelButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.cancelLabels));
    }
}
