/*
 * Runs the main map of nearby hotspots. searchNearby asks BookmarkManager for the stations around
 * a point, and NetworkResultListener turns the reply into markers plus three range rings around
 * the default location. Three maps keep marker and station in step: station hotspotId to marker
 * id, marker id to station, and marker id to Marker. A selection lives both in selectedMarker and
 * in the keyword stored in BookmarkManager, which lets reselectStation restore it after a reload.
 * onMapReady starts everything, after the start-up guide if it has not been shown yet.
 */
package com.veltavo.publicwifi.map2;

import android.graphics.Color;
import android.widget.Toast;

import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;
import com.veltavo.publicwifi.util.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

public class NearbyMapFragment extends BaseMapFragment {
	/**
	 * The 100 m, 500 m and 1 km rings and their labels, which drawRangeRings removes and adds
	 * again on each call.
	 */
	Circle circle100m, circle500m, circle1km;
	Marker marker100m, marker500m, marker1km;
	/**
	 * Holds the last value passed to setMarkersVisible.
	 */
	boolean markersVisible = true;
	/**
	 * Maps a station's hotspotId to its marker id.
	 */
	HashMap markerIdByStation = new HashMap();
	/**
	 * Maps a marker id to its ApInfo; range-label markers have no entry.
	 */
	HashMap stationByMarkerId = new HashMap();
	/**
	 * Maps a marker id to the Marker object; it has the same keys as stationByMarkerId.
	 */
	HashMap markerById = new HashMap();
	/**
	 * The marker currently shown with the selected icon, or null when none is selected.
	 */
	Marker selectedMarker;
	/**
	 * Kept as a field so reselectStation can call the same handler in code.
	 */
	GoogleMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);
	/**
	 * Turns on the location layer, sets the refresh state, attaches the listeners and starts a
	 * search around the current position before placing the camera.
	 */
	final void startMap() {
		setMyLocationEnabled(true);
		refreshStatus(0);
		scheduleRefresh(0);
		setMapListeners();
		searchNearby(currentLat, currentLng);
		LatLng lastPos = BookmarkManager.getLocation();
		// The saved camera position is used only when both coordinates are above zero; a stored
		// (0,0), like any negative coordinate, falls back to the current position.
		if (lastPos.latitude > 0 && lastPos.longitude > 0)
			moveCamera(lastPos.latitude, lastPos.longitude);
		else
			moveCamera(currentLat, currentLng);
	}
	private void setMapListeners() {
		setMarkerClickListener(markerClickListener);
		setMapClickListener(new MapClickListener(this));
		setMapLoadListener(new MapLoadedListener(this));
		setLocationClickListener(new RecenterClickListener(this));
		setRefreshClickListener(new LocateClickListener(this));
		setCameraChangeListener(new CameraChangeListener(this));
	}
	/**
	 * Removing the old rings and labels first keeps repeated calls from stacking copies on the
	 * map.
	 */
	final void drawRangeRings() {
		LatLng latLng = getDefaultLatLng();
		if (circle100m != null) circle100m.remove();
		if (circle500m != null) circle500m.remove();
		if (circle1km != null) circle1km.remove();
		if (marker100m != null) marker100m.remove();
		if (marker500m != null) marker500m.remove();
		if (marker1km != null) marker1km.remove();
	        			
		circle100m = addCircle(
				new CircleOptions().center(latLng).radius(100d).strokeColor(0xff29ade4).fillColor(Color.TRANSPARENT).strokeWidth(3f));
		circle500m = addCircle(
				new CircleOptions().center(latLng).radius(500d).strokeColor(0xff29ade4).fillColor(Color.TRANSPARENT).strokeWidth(3f));
		circle1km = addCircle(
				new CircleOptions().center(latLng).radius(1000d).strokeColor(0xff29ade4).fillColor(Color.TRANSPARENT).strokeWidth(3f));
	        			
		// Each label is anchored at its bottom centre on the point that lies its ring's radius
		// east of the centre, so it sits on the ring's east edge.
		marker100m = addMarker(
				new MarkerOptions().position(offsetLatLng(latLng,100)).anchor(0.5f,1f).icon(BitmapDescriptorFactory.fromResource(R.drawable.main_map_100m)));
		marker500m = addMarker(
				new MarkerOptions().position(offsetLatLng(latLng,500)).anchor(0.5f,1f).icon(BitmapDescriptorFactory.fromResource(R.drawable.main_map_500m)));
		marker1km  = addMarker(
				new MarkerOptions().position(offsetLatLng(latLng,1000)).anchor(0.5f,1f).icon(BitmapDescriptorFactory.fromResource(R.drawable.main_map_1km)));
	        			
		
		// The same hideMarkersZoom threshold as CameraChangeListener, so a redraw while zoomed out
		// stays hidden.
		if (zoomLevel <= hideMarkersZoom) {
			circle100m.setVisible(false);
			circle500m.setVisible(false);
			circle1km.setVisible(false);
			marker100m.setVisible(false);
			marker500m.setVisible(false);
			marker1km.setVisible(false);
		}
	}
	/**
	 * Follows the stored keyword to a marker id and then to the Marker, and replays a tap on it;
	 * nothing happens when the keyword is null or the station is not among the current markers.
	 */
	final void reselectStation() {
		String keyword = BookmarkManager.getKeyword();
		String markerId = (String)markerIdByStation.get(keyword);
		if (markerId != null) {
			Marker selected = (Marker)markerById.get(markerId);
			if (selected != null)
			{
				markerClickListener.onMarkerClick(selected);
				selected.showInfoWindow();
			}
		}
	}
	/**
	 * Does nothing when no marker is selected. Otherwise it gives the marker back its normal icon,
	 * or hides it if there is none, then closes the detail panel and clears the stored keyword.
	 */
	final void clearSelection() {
		if (selectedMarker != null) {
			String markerId = selectedMarker.getId();
			ApInfo station = (ApInfo)stationByMarkerId.get(markerId);
			if (station != null ) {
				BitmapDescriptor markerBmp = getMarkerIcon(false, station.hotspotCode, station.securitySsid);
				if (markerBmp != null) {
					selectedMarker.setVisible(true);
					selectedMarker.setIcon(markerBmp);
				} else {
					selectedMarker.setVisible(false);
				}
			}
			selectedMarker = null;
			showApDetail((ApInfo)null, null);
			BookmarkManager.setKeyword(null);
		}
	}
	// point the given number of metres east of location
	private LatLng offsetLatLng(LatLng location, final double m) {
	    // 6378100 is the Earth's radius in metres, so m divided by it is the offset in radians.
	    // Since sin(0) is 0 the latitude stays the same, and dividing by cos(latitude) widens the
	    // longitude step: 1000 m is about 0.009 degrees at the equator and about 0.018 degrees at
	    // 60 degrees latitude.
	    final double latRad = location.latitude * Math.PI / 180.0;
	    final double lngRad = location.longitude * Math.PI / 180.0;
	    final double newLat = m / 6378100 * Math.sin(0.0) + latRad;
	    final double newLng = m / 6378100 * Math.cos(0.0) / Math.cos(latRad) + lngRad;
	    return new LatLng(180.0 * newLat / Math.PI, newLng * 180.0 / Math.PI);
	}
	/**
	 * Works only when the map distance setting is 0. It searches again once the camera target is
	 * 15000 m or more from the last search location, so 14.9 km away does nothing and 15 km
	 * triggers a search.
	 */
	void refreshIfMoved(final LatLng currentPosition) {
		if (AppSettings.getMapDistance(appContext) == 0) {
			LatLng prePosition = BookmarkManager.getBookmarkLocation();
			double mDist = AppUtils.distanceBetween(prePosition, currentPosition);
			AppUtils.logDebugWithTag(" distance = " + mDist);
			if (15000.0 <= mDist) {
				searchNearby(currentPosition.latitude,currentPosition.longitude);
			}
		}
	}
	/**
	 * Latitude and longitude arrive as strings and are parsed with Double.valueOf, which throws
	 * NumberFormatException on text that isn't a number; the marker starts with the unselected
	 * icon.
	 */
	Marker createMarker(ApInfo station) {
		double lat = Double.valueOf(station.latitude);
		double lng = Double.valueOf(station.longitude);
		String title = AppUtils.decodeBase64(station.nameMap);
		BitmapDescriptor icon = getMarkerIcon(false, station.hotspotCode, station.securitySsid);
		
		MarkerOptions marker = new MarkerOptions().position(new LatLng(lat, lng)).title(title).icon(icon);
		return addMarker(marker);
	}
	// metres as a display string in m or km
	String formatDistance(int meters) {
		// 999 gives "999m", 1000 gives "1.0km" and 1234 gives "1.2km"; String.format uses the
		// default locale, so the decimal separator can be a comma.
		return meters < 1000 ? meters + "m" : String.format("%.1fkm", meters / 1000.0f);
	}
	/**
	 * When showing, each station marker gets its unselected icon again, or stays hidden if it has
	 * no icon; in either direction the selection is cleared afterwards.
	 */
	void setMarkersVisible(boolean visible) {
		AppUtils.logDebugWithTag("setVisivleMarkerAndCircle:" + selectedMarker);
		markersVisible = visible;
		// Checking one ring covers all six objects because drawRangeRings creates them together.
		if (circle100m != null) {
			circle100m.setVisible(visible);
			circle500m.setVisible(visible);
			circle1km.setVisible(visible);
			marker100m.setVisible(visible);
			marker500m.setVisible(visible);
			marker1km.setVisible(visible);
		}
		for (Object markerId : markerById.keySet()) {
			Marker marker = (Marker)markerById.get(markerId);
			marker.setVisible(visible);
			if (visible) {
				ApInfo station = (ApInfo)stationByMarkerId.get(markerId);
				BitmapDescriptor markerBmp = null;
				if (station != null ) {
					markerBmp = getMarkerIcon(false, station.hotspotCode, station.securitySsid);
				}
				if (marker != null) {
					if (markerBmp != null) {
						marker.setVisible(true);
						marker.setIcon(markerBmp);
					} else {
						marker.setVisible(false);
					}
				}
			}
		}
		setDragCollapsed(true);
		clearSelection();
	}
	// actionbar title configure
	@Override
	public void setupActionBar() {
		showTitleIcon(R.drawable.main_logo, LanguageStrings.getLocalizedString(LanguageStrings.publicWifiTitles));
		setTopButtonMode(1);
		setListButtonMode(1);
		super.setupActionBar();
	}
	public NearbyMapFragment() {
		super();
	}
	/**
	 * Passes a starting point and zoom to the base map fragment.
	 */
	public NearbyMapFragment(LatLng pt, float zoomLevel) {
		super(pt,zoomLevel);
	}
	// centres the map on the station and selects it
    public void showStation(ApInfo station) {
		double lat = Double.valueOf(station.latitude);
		double lng = Double.valueOf(station.longitude);
		// With a non-zero distance setting the stations are fetched again around the station, and
		// setting the keyword first lets NetworkResultListener reselect it. With 0 the markers
		// already on the map are reused and the station is reselected at once.
		if (AppSettings.getMapDistance(appContext) != 0) {
			moveCamera(lat, lng);
			BookmarkManager.setKeyword(station.hotspotId);
			searchNearby(lat, lng);
		} else {
			BookmarkManager.setKeyword(station.hotspotId);
			moveCamera(lat, lng);
			reselectStation();
		}
    }
	/**
	 * Network states -1 and -2 count as offline: a toast is shown and no request is made.
	 * Otherwise NetworkResultListener hides the progress indicator, or it is hidden right away
	 * when searchHotspots returns false.
	 */
	public void searchNearby(double lat, double lng) {
		WifiConnectionManager connMgr = WifiConnectionManager.getInstance(appContext);
		int netstate = connMgr.getNetworkState();
		if (netstate == -1 || netstate == -2) {
			Toast.makeText(host,
					LanguageStrings.getLocalizedString(LanguageStrings.networkNotConnectedMessages),
					Toast.LENGTH_SHORT).show();
			return;
		}
		int distance = AppSettings.getMapDistance(appContext);
		showProgress();
		if (BookmarkManager.searchHotspots(appContext, lat, lng, distance, new NetworkResultListener(this,lat, lng)) == false)
			hideProgress();
	}
	@Override
	public void onDestroy() {
		// The station and marker maps are nulled before super.onDestroy().
		stationByMarkerId = null;
		markerById = null;
		super.onDestroy();
	}
	/**
	 * isReady is ignored. The first time, the guide is shown and RefreshCallback starts the map
	 * when it closes; later starts run startMap directly.
	 */
	@Override
	public void onMapReady(boolean isReady) {
		// start-up guide
		if (AppSettings.isGuideViewShown(appContext) == false) {
			showGuide(true, new RefreshCallback(this));
		} else {
			startMap();
		}
	}
}
