/*
 * Closes a SendErrorDialog when its cancel button is clicked, without sending a report or
 * notifying any callback.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SendErrorDialog dialog;

    CancelClickListener(SendErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismissDialog();
    }
}
