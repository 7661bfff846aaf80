/*
 * Cancel handler attached by showLayout with an empty body; showLayout also makes the dialog
 * non-cancelable.
 */
package com.veltavo.publicwifi.dialog;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final BaseDialog dialog;

    CancelListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
