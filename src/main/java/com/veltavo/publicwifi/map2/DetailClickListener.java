/*
 * Handles the three action buttons in the detail panel, reading the owner's selectedAp and
 * moreAddresses as showApDetail left them. The bookmark button toggles: its selected state, set
 * from BookmarkManager when the access point was shown, decides whether a click removes or adds
 * the bookmark, and the state is flipped afterwards. The report and more buttons do nothing
 * without a selected access point or without at least two addresses.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.Toast;

import com.veltavo.publicwifi.dialog.ListDialog;
import com.veltavo.publicwifi.dialog.SendErrorDialog;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;

class DetailClickListener implements View.OnClickListener {

	final BaseMapFragment owner;
	
	DetailClickListener(BaseMapFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (v == owner.bookmarkButton) {
			if (owner.selectedAp != null) {
				
				if (owner.bookmarkButton.isSelected()) {
					
					BookmarkManager.removeBookmark(owner.selectedAp.hotspotId);
					Toast.makeText(owner.host, LanguageStrings.getLocalizedString(LanguageStrings.favoriteDeletedMessages), Toast.LENGTH_SHORT).show();
					owner.bookmarkButton.setSelected(false);
				}
				else {
					
					BookmarkManager.addBookmark(owner.selectedAp);
					Toast.makeText(owner.host, LanguageStrings.getLocalizedString(LanguageStrings.favoriteAddedMessages), Toast.LENGTH_SHORT).show();
					owner.bookmarkButton.setSelected(true);
				}
			}
		} else if (v == owner.sendMsgButton) {
			if (owner.selectedAp != null) {
				SendErrorDialog errorDialog = new SendErrorDialog(owner.host);
				errorDialog.showErrorDialog(owner.selectedAp.hotspotId);
			}
		} else if (v == owner.moreButton) {
			// A single address is already shown in the detail text, so no list opens.
			if (owner.moreAddresses != null && owner.moreAddresses.length > 1) {
				new ListDialog(owner.host).show(owner.moreAddresses);
			}
		}
	}
}
