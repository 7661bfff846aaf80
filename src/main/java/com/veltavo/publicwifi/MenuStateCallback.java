package com.veltavo.publicwifi;

import com.jeremyfeinstein.slidingmenu.lib.p;

/**
 * Refreshes settings, then the AP list, in the same order as DialogResultCallback.
 */
class MenuStateCallback implements p
{
    final MainActivity mainActivity;
    
    MenuStateCallback(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void a() {
        this.mainActivity.refreshSettings();
        this.mainActivity.refreshApList();
    }
}
