/*
 * Runs when the sliding menu opens and calls updateSelection on the left menu adapter with false,
 * -1 and null.
 */
package com.veltavo.publicwifi;

import com.jeremyfeinstein.slidingmenu.lib.OnOpenedListener;

class MenuOpenedCallback implements OnOpenedListener
{
    final MainActivity mainActivity;
    
    MenuOpenedCallback(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onOpened() {
        this.mainActivity.menuLeftAdapter.updateSelection(false, -1, null);
    }
}
