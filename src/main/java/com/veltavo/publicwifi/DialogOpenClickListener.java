/*
 * Opens the distance setting dialog on a click and routes its result back to MainActivity through
 * a DialogResultCallback that keeps this listener as its owner.
 */
package com.veltavo.publicwifi;

import android.view.View;

import com.veltavo.publicwifi.dialog.DistanceSettingDialog;

class DialogOpenClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;
    
    DialogOpenClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onClick(final View view) {
        // A new dialog is built on every click, so no dialog state carries over between opens.
        final DistanceSettingDialog distanceSettingDialog = new DistanceSettingDialog(this.mainActivity);
        // The callback is attached before the dialog shows.
        distanceSettingDialog.setCallback(new DialogResultCallback(this));
        distanceSettingDialog.showDistanceChoice();
    }
}
