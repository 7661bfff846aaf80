/*
 * Handles the first button of an OkCancelDialog by closing the dialog first and then forwarding
 * the click to okListener, if one was given.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {
    final OkCancelDialog dialog;

    FirstButtonListener(OkCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismissDialog();

        if (this.dialog.okListener != null)
            this.dialog.okListener.onClick(v);
    }
}
