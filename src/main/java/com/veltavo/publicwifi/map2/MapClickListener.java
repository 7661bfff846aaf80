/*
 * Handles a tap on the map itself. It collapses the detail panel, drops the selected marker and
 * logs the tapped latitude and longitude with their screen pixel position.
 */
package com.veltavo.publicwifi.map2;

import android.graphics.Point;

import com.veltavo.publicwifi.util.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickListener implements GoogleMap.OnMapClickListener {
	final NearbyMapFragment owner;
	MapClickListener(NearbyMapFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onMapClick(LatLng point) {
		owner.setDragCollapsed(true);
		owner.clearSelection();
		// The projection turns the map coordinate into pixels on the map view; the result is used
		// only for the log line.
		Point screenPosition = owner.googleMap.getProjection().toScreenLocation(point);
		AppUtils.logDebug("맵좌표", "좌표: 위도(" + String.valueOf(point.latitude) + "), 경도(" + String.valueOf(point.longitude) + ")");
		AppUtils.logDebug("화면좌표", "화면좌표: X(" + String.valueOf(screenPosition.x) + "), Y(" + String.valueOf(screenPosition.y) + ")");
	}
}
