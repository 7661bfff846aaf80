/*
 * Runs when a detail screen opened from AreaSearchFragment's result list is destroyed. It puts
 * back the area-search title and button modes, then clears busy so another result can be opened.
 */
package com.veltavo.publicwifi.map2;

import android.support.v4.app.Fragment;

import com.veltavo.publicwifi.manager.LanguageStrings;

class ConnectCallback implements FragmentListener {
    final ConnectItemClickListener outer;

    ConnectCallback(ConnectItemClickListener connectitemclicklistener) {
        outer = connectitemclicklistener;
    }

    @Override
    public void onFinished(Fragment fragment) {
        outer.outer.showTitle(LanguageStrings.getLocalizedString(LanguageStrings.searchAreaLabels));
        outer.outer.setTopButtonMode(1);
        outer.outer.setListButtonMode(0);
        outer.outer.busy = false;
    }
}
