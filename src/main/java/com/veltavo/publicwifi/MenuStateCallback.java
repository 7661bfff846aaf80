/*
 * Open listener that reloads MainActivity's settings and then its access point list each time the
 * sliding menu opens.
 */
package com.veltavo.publicwifi;

import com.jeremyfeinstein.slidingmenu.lib.OnOpenedListener;

class MenuStateCallback implements OnOpenedListener
{
    final MainActivity mainActivity;
    
    MenuStateCallback(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onOpened() {
        this.mainActivity.refreshSettings();
        this.mainActivity.refreshApList();
    }
}
