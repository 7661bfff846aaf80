/*
 * Handles the refresh button. It shows a toast, collapses the detail panel, drops any selection,
 * clears the stored keyword and then searches around the current location.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.Toast;

import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;

import com.google.android.gms.maps.model.LatLng;

final class LocateClickListener implements View.OnClickListener {
	final NearbyMapFragment owner;
	LocateClickListener(NearbyMapFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(owner.host,
				LanguageStrings.getLocalizedString(LanguageStrings.mapRetrievingMessages),
				Toast.LENGTH_SHORT).show();
		owner.setDragCollapsed(true);
		owner.clearSelection();
		LatLng latLng = owner.getCurrentLatLng();
		// With no keyword, reselectStation finds no station to reselect once the new results
		// arrive.
		BookmarkManager.setKeyword(null);
		owner.searchNearby(latLng.latitude, latLng.longitude);
		
		
	}
}
