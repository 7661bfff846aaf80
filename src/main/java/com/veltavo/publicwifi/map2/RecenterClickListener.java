/*
 * Handles the my-location button. It collapses the panel, drops the selection, reloads the last
 * known location and moves the camera there at the default zoom.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;

import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.BookmarkManager;

final class RecenterClickListener implements View.OnClickListener {
	final NearbyMapFragment owner;
	RecenterClickListener(NearbyMapFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.setDragCollapsed(true);
		owner.clearSelection();
		owner.loadLastLocation(false);
		// With a non-zero distance setting it also clears the keyword and searches around the
		// current location. With 0 it only stores the default zoom as the distance before moving.
		if (AppSettings.getMapDistance(owner.appContext) != 0) {
			owner.moveCameraWithZoom(owner.currentLat, owner.currentLng, owner.defaultZoom);
			BookmarkManager.setKeyword(null);
			owner.searchNearby(owner.currentLat, owner.currentLng);
		} else {
			BookmarkManager.setDistance(owner.defaultZoom);
			owner.moveCameraWithZoom(owner.currentLat, owner.currentLng, owner.defaultZoom);
		}
	}
}
