/*
 * Dismiss handler attached to every dialog built by showLayout; its body is empty, so dismissal
 * triggers nothing extra here.
 */
package com.veltavo.publicwifi.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final BaseDialog dialog;

    DismissListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
