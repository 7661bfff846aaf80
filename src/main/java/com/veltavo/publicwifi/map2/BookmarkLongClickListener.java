/*
 * Handles a long press on a bookmark row. It remembers the row's ApInfo in selectedBookmark and
 * opens an OK/Cancel dialog on the host activity. OK runs DeleteBookmarkListener, which reads that
 * field, and cancel has no listener. Returning true consumes the long press, so the normal item
 * click does not also fire.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.AdapterView;

import com.veltavo.publicwifi.dialog.OkCancelDialog;
import com.veltavo.publicwifi.manager.LanguageStrings;

class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    final BookmarkFragment outer;

    BookmarkLongClickListener(BookmarkFragment bookmarkfragment) {
        outer = bookmarkfragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterview, View view, int position, long id) {
        outer.selectedBookmark = outer.adapter.getApAt(position);
        OkCancelDialog okcanceldialog = new OkCancelDialog(outer.host);
        okcanceldialog.show(LanguageStrings.getLocalizedString(LanguageStrings.favoritesLabels), LanguageStrings.getLocalizedString(LanguageStrings.favoriteDeleteConfirmMessages), new DeleteBookmarkListener(this), null);
        okcanceldialog.setOkText(LanguageStrings.getLocalizedString(LanguageStrings.deleteLabels));
        return true;
    }
}
