/*
 * Handles the second button of an OkCancelDialog by closing the dialog first and then forwarding
 * the click to cancelListener, if one was given.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class SecondButtonListener implements View.OnClickListener {
    final OkCancelDialog dialog;

    SecondButtonListener(OkCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismissDialog();

        if (this.dialog.cancelListener != null)
            this.dialog.cancelListener.onClick(v);
    }
}
