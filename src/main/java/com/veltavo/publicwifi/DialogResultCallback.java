/*
 * Reacts to the distance dialog's result by having MainActivity reload its settings and then its
 * access point list; the result value itself is never read.
 */
package com.veltavo.publicwifi;

import com.veltavo.publicwifi.dialog.DialogCallback;

class DialogResultCallback implements DialogCallback
{
    final DialogOpenClickListener owner;
    
    DialogResultCallback(final DialogOpenClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResult(final Object result) {
        this.owner.mainActivity.refreshSettings();
        this.owner.mainActivity.refreshApList();
    }
}
