/*
 * Follows camera moves on the nearby map. At or below hideMarkersZoom it hides the markers and
 * range rings. Above that zoom it first checks whether the view moved far enough for a new search
 * and then shows them again. The camera target is saved in BookmarkManager on every move.
 */
package com.veltavo.publicwifi.map2;

import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.util.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
	final NearbyMapFragment owner;
	CameraChangeListener(NearbyMapFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onCameraChange(CameraPosition cp) {
		AppUtils.logDebugWithTag("cp.zoomm : "+ cp.zoom);
		if (cp.zoom <= owner.hideMarkersZoom) {
			// Visibility is toggled only when the zoom actually changes, so panning at one zoom
			// doesn't keep resetting every marker and clearing the selection.
			if (owner.zoomLevel != cp.zoom) {
				owner.zoomLevel = cp.zoom;
				owner.setMarkersVisible(false);
			}
		} else {
			owner.refreshIfMoved(cp.target);
			if (owner.zoomLevel != cp.zoom) {
				owner.zoomLevel = cp.zoom;
				owner.setMarkersVisible(true);
			}
		}
		BookmarkManager.setLocation(cp.target);
		// Every branch leaves zoomLevel equal to the new camera zoom.
		owner.zoomLevel = cp.zoom;
	}
}
