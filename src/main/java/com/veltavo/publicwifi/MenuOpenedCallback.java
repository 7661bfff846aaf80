package com.veltavo.publicwifi;

import com.jeremyfeinstein.slidingmenu.lib.p;

/**
 * Resets the left menu adapter's selection to none (-1).
 */
class MenuOpenedCallback implements p
{
    final MainActivity mainActivity;
    
    MenuOpenedCallback(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void a() {
        this.mainActivity.menuLeftAdapter.updateSelection(false, -1, null);
    }
}
