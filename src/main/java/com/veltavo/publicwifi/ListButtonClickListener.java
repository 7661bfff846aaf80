/*
 * List-button handler from setListButtonMode(1); it opens the secondary sliding menu through
 * showList.
 */
package com.veltavo.publicwifi;

import android.view.View;

class ListButtonClickListener implements View.OnClickListener
{
    final SlidingGuideActivity host;
    
    ListButtonClickListener(final SlidingGuideActivity host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        this.host.showList();
    }
}
