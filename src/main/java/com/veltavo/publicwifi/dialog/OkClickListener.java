/*
 * Handles the OK button of an OkDialog by closing the dialog first and then running its callback,
 * if one is set.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final OkDialog dialog;

    OkClickListener(OkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismissDialog();
        this.dialog.notifyCallback();
    }
}
