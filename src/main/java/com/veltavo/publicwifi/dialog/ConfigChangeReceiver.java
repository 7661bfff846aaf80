/*
 * Receives broadcasts for one dialog and calls that dialog's fitDialogWidth on each one, without
 * reading anything from the intent.
 */
package com.veltavo.publicwifi.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered while a dialog is open; on a configuration change it fits the dialog's width again.
 */
class ConfigChangeReceiver extends BroadcastReceiver {
    final BaseDialog dialog;

    ConfigChangeReceiver(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        dialog.fitDialogWidth();
    }
}
