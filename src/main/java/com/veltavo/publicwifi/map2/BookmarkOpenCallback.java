/*
 * Runs when the detail screen opened from the bookmark list is destroyed. It restores the bookmark
 * screen's action bar and clears busy so rows can be tapped again.
 */
package com.veltavo.publicwifi.map2;

import android.support.v4.app.Fragment;

class BookmarkOpenCallback implements FragmentListener {
    final BookmarkClickListener outer;

    BookmarkOpenCallback(BookmarkClickListener bookmarkclicklistener) {
        outer = bookmarkclicklistener;
    }

    @Override
    public void onFinished(Fragment fragment) {
        outer.outer.setupActionBar();
        outer.outer.busy = false;
    }
}
