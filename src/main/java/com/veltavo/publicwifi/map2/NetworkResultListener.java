/*
 * Receives the result of a nearby hotspot search for the point it was created with. On success it
 * saves that point and the current zoom, and when a list is present it rebuilds every marker and
 * all three lookup maps, then redraws the rings and restores the selection. A failed response
 * shows a retry toast.
 */
package com.veltavo.publicwifi.map2;

import android.widget.Toast;

import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.HotspotResultListener;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.net.HttpResponse;
import com.veltavo.publicwifi.util.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

class NetworkResultListener implements HotspotResultListener {
	final NearbyMapFragment owner;
	/**
	 * The search centre is saved as the bookmark location, which refreshIfMoved measures from.
	 */
	private final double lat;
	private final double lng;
	NetworkResultListener(NearbyMapFragment owner, double lat, double lng) {
		this.owner = owner;
		this.lat = lat;
		this.lng = lng;
		
	}
	@Override
	public void onHotspotsFound(HttpResponse response, ArrayList apList) {
		try {
			AppUtils.logDebugWithTag("server network result~~~");
			// The progress indicator is hidden first so it disappears whatever the outcome.
			owner.hideProgress();
			if (response.success) {
				BookmarkManager.setBookmarkLocation(new LatLng(lat, lng));
				BookmarkManager.setDistance(owner.zoomLevel);
				// A null list leaves the existing markers as they are, although the search
				// location and zoom have already been updated.
				if (apList != null) {
					// clearMap removes the rings and the selected marker as well, and the maps are
					// emptied so they hold no ids of removed markers.
					owner.clearMap();
					owner.markerIdByStation.clear();
					owner.stationByMarkerId.clear();
					owner.markerById.clear();
					for (int i = 0; i < apList.size(); i++) {
						ApInfo station = (ApInfo)apList.get(i);
						// Checks for a duplicate hotspotId; only the first station with a given id
						// gets a marker.
						String markerId = (String)owner.markerIdByStation.get(station.hotspotId);
						if (markerId == null) {
							Marker addedMarker = owner.createMarker(station);
							owner.markerIdByStation.put(station.hotspotId, addedMarker.getId());
							owner.stationByMarkerId.put(addedMarker.getId(), station);
							owner.markerById.put(addedMarker.getId(), addedMarker);
						};
					}
					// The rings are drawn again after clearMap removed them. Reselection runs only
					// after every marker exists, so the stored keyword can be found.
					owner.drawRangeRings();
					owner.reselectStation();
				}
			} else {
				Toast.makeText(owner.host, 
						LanguageStrings.getLocalizedString(LanguageStrings.connectionInterruptedMessages) + "\n" +
						LanguageStrings.getLocalizedString(LanguageStrings.retryMessages),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The progress indicator is hidden again in case the failure happened before the first
			// call.
			owner.hideProgress();
		}
	}
}
