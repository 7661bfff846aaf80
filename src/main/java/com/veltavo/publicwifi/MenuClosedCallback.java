/*
 * Runs when the sliding menu closes: if menuActive is set it selects the remembered menu index
 * again, and it clears menuActive in either case.
 */
package com.veltavo.publicwifi;

import com.jeremyfeinstein.slidingmenu.lib.OnClosedListener;

class MenuClosedCallback implements OnClosedListener
{
    final MainActivity mainActivity;
    
    MenuClosedCallback(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onClosed() {
        if (this.mainActivity.menuActive) {
            final int selectedMenuIndex = this.mainActivity.selectedMenuIndex;
            // The index is saved and then reset to -1, so selectMenu runs while selectedMenuIndex
            // differs from the index it is given.
            this.mainActivity.selectedMenuIndex = -1;
            this.mainActivity.selectMenu(selectedMenuIndex);
        }
        this.mainActivity.menuActive = false;
    }
}
