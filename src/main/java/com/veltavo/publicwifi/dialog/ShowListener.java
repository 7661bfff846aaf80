/*
 * Show handler attached by showLayout to every dialog; its body is empty, so showing triggers
 * nothing extra.
 */
package com.veltavo.publicwifi.dialog;

import android.content.DialogInterface;

class ShowListener implements DialogInterface.OnShowListener {
    final BaseDialog dialog;

    ShowListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
