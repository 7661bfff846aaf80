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
		owner.setDragExpanded(true);
		owner.setupMapCallbacks();
		owner.loadLastLocation(false);
		if (AppSettings.getMapDistance(owner.appContext) != 0) {
			owner.moveCameraWithZoom(owner.currentLat, owner.currentLng, 14.0f);
			BookmarkManager.setKeyword(null);
			owner.searchNetwork(owner.currentLat, owner.currentLng);
		} else {
			// With distance 0 it records zoom 14 through setDistance, as the result listener does
			// with the current zoom.
			BookmarkManager.setDistance(14.0f);
			owner.moveCameraWithZoom(owner.currentLat, owner.currentLng, 14.0f);
		}
	}
}
