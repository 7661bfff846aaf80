/*
 * Closes the setting preview notice. When its never-show box is checked, it also stores the flag
 * that stops SettingPreviewDialog from appearing again; an unchecked box stores nothing.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

import com.veltavo.publicwifi.manager.AppSettings;

class PreviewOkListener implements View.OnClickListener {
    final SettingPreviewDialog dialog;

    PreviewOkListener(SettingPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismissDialog();

        if (this.dialog.neverShowCheck.isChecked()) {
            AppSettings.setSettingPreviewDialogShown(this.dialog.activity, true);
        }
    }
}
