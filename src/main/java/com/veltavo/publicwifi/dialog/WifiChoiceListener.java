/*
 * Handles the Wi-Fi-only choice in WifiSelectDialog. It stores the remember box state, so an
 * unchecked box brings the prompt back next time, records cellular data as not permitted, closes
 * the dialog and notifies the caller.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

import com.veltavo.publicwifi.manager.AppSettings;

class WifiChoiceListener implements View.OnClickListener {
    final WifiSelectDialog dialog;

    WifiChoiceListener(WifiSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean remember = this.dialog.rememberCheck.isChecked();

        AppSettings.setWifi3g4gDialogShown(this.dialog.activity.getApplicationContext(), remember);
        AppSettings.setPermission3g4g(this.dialog.activity.getApplicationContext(), false);

        this.dialog.dismissDialog();
        this.dialog.notifyCallback();
    }
}
