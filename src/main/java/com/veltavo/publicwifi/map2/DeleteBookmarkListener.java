/*
 * Runs when OK is pressed in the delete-confirmation dialog. It removes the bookmark held in
 * selectedBookmark by its hotspotId, shows a deleted toast, clears the selection and reloads the
 * list.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.Toast;

import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;

import java.util.ArrayList;

class DeleteBookmarkListener implements View.OnClickListener {
    final BookmarkLongClickListener outer;

    DeleteBookmarkListener(BookmarkLongClickListener bookmarklongclicklistener) {
        outer = bookmarklongclicklistener;
    }

    @Override
    public void onClick(View view) {
        if (outer.outer.selectedBookmark != null)
            BookmarkManager.removeBookmark(outer.outer.selectedBookmark.hotspotId);
        Toast.makeText(outer.outer.host, LanguageStrings.getLocalizedString(LanguageStrings.favoriteDeletedMessages), Toast.LENGTH_SHORT).show();
        outer.outer.selectedBookmark = null;
        // The list is re-read from BookmarkManager rather than edited in place. The same
        // visibility switch as in initViews follows, so deleting the last bookmark swaps the list
        // for emptyText.
        ArrayList arraylist = BookmarkManager.getBookmarks();
        outer.outer.adapter.setApList(arraylist);
        if (arraylist.size() <= 0) {
            outer.outer.listView.setVisibility(View.GONE);
            outer.outer.emptyText.setVisibility(View.VISIBLE);
        } else {
            outer.outer.listView.setVisibility(View.VISIBLE);
            outer.outer.emptyText.setVisibility(View.GONE);
        }
    }
}
