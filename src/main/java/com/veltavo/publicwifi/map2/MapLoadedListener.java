/*
 * Runs when the map has finished loading; it only writes a debug log line and changes no fragment
 * state.
 */
package com.veltavo.publicwifi.map2;

import com.veltavo.publicwifi.util.AppUtils;

import com.google.android.gms.maps.GoogleMap;

final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {
	final NearbyMapFragment owner;
	MapLoadedListener(NearbyMapFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onMapLoaded() {
		AppUtils.logDebugWithTag("onMapLoaded() ~~");
	}
}
