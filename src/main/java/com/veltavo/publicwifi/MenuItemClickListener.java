/*
 * Handles a tap on a menu row: tapping the row already selected while menuActive is set only calls
 * showMenu, and any other tap clears menuActive and selects that row.
 */
package com.veltavo.publicwifi;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    final MainActivity mainActivity;
    
    MenuItemClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Rows 0 and 5 leave the guide as it is; a tap on any other row hides it.
        if (position != 0 && position != 5) {
            this.mainActivity.setGuideVisible(false, null);
        }
        if (this.mainActivity.menuActive && this.mainActivity.selectedMenuIndex == position) {
            this.mainActivity.menuActive = true;
            this.mainActivity.showMenu();
        }
        else {
            this.mainActivity.menuActive = false;
            this.mainActivity.selectMenu(position);
        }
    }
}
