/*
 * Dialog button handler that opens the system location settings screen. The owning fragment
 * receives the return with request code 0, whichever button was pressed.
 */
package com.veltavo.publicwifi.map2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
    final LocationCheckFragment owner;

    LocationSettingsListener(LocationCheckFragment fragment) {
        this.owner = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }
}
