/*
 * Starts sending the error report when the send button of a SendErrorDialog is clicked; the dialog
 * itself stays open.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final SendErrorDialog dialog;

    SendClickListener(SendErrorDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        this.dialog.sendErrorReport();
    }
}
