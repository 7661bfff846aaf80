/*
 * Opens the detail screen for a tapped bookmark row. BookmarkFragment's busy flag blocks further
 * taps until BookmarkOpenCallback clears it when the detail fragment is destroyed, so rapid taps
 * open just one screen.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.AdapterView;

class BookmarkClickListener implements AdapterView.OnItemClickListener {
    final BookmarkFragment outer;

    BookmarkClickListener(BookmarkFragment bookmarkfragment) {
        outer = bookmarkfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        if (!outer.busy) {
            outer.busy = true;
            StationDetailFragment stationdetailfragment = new StationDetailFragment(outer.adapter.getApAt(position), 3);
            stationdetailfragment.setFragmentCallback(new BookmarkOpenCallback(this));
            outer.showFragment(stationdetailfragment);
        }
    }
}
