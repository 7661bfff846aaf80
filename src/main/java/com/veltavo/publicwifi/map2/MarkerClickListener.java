/*
 * Handles a tap on a marker. The marker id is looked up in stationByMarkerId, so markers with no
 * station, such as the range labels, are ignored. For a station, the old selection is cleared,
 * this marker gets the selected icon, the distance from the default location is computed and the
 * detail panel opens.
 */
package com.veltavo.publicwifi.map2;

import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.util.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
	final NearbyMapFragment owner;
	MarkerClickListener(NearbyMapFragment owner) {
		super();
		this.owner = owner;
	}
	@Override
	public boolean onMarkerClick(final Marker marker) {
		try {
			String markerId = marker.getId();
			final ApInfo station = (ApInfo)owner.stationByMarkerId.get(markerId);
			
			if (station != null ) {
				// Must come before the assignment below, because clearSelection resets
				// selectedMarker to null and clears the stored keyword.
				owner.clearSelection();
				owner.selectedMarker = marker;
				BookmarkManager.setKeyword(station.hotspotId);
				BitmapDescriptor markerBmp = owner.getMarkerIcon(true, station.hotspotCode, station.securitySsid);
				if (markerBmp != null) {
					marker.setVisible(true);
					marker.setIcon(markerBmp);
				} else {
					marker.setVisible(false);
				}
				// The distance is cut to whole metres before formatting; 1234.7 becomes 1234 and
				// is shown as "1.2km".
				int distance = (int) AppUtils.distanceBetween(owner.getDefaultLatLng(), marker.getPosition());
				String strDist = owner.formatDistance(distance);
				owner.showApDetail(station, strDist);
				owner.setDragCollapsed(false);
			}
		} catch (Exception e) {
		}
		// Returning false lets the map also run its default marker behaviour, which shows the info
		// window and moves the camera to the marker.
		return false;
	}
}
