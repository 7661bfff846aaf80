/*
 * Shows a single station on the map, with no nearby search. onMapReady adds one marker with the
 * selected icon, opens its info window and detail panel, and centres the camera on it. pageType
 * picks the title: 3 shows the favourites label and hides the bookmark control, 2 shows the area
 * search label, and any other value leaves the title empty.
 */
package com.veltavo.publicwifi.map2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.util.AppUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class StationDetailFragment extends BaseMapFragment {
	Marker stationMarker;
	ApInfo station;
	int pageType;
	public StationDetailFragment() {
		super();
	}
	/**
	 * The station and page type are set only through this constructor.
	 */
	public StationDetailFragment(ApInfo station, int pageType) {
		super();
		this.station = station;
		this.pageType = pageType;
	}
	/**
	 * The station gets the selected icon. Its title is decoded from namePlace. Its info window
	 * and detail panel are shown before the camera moves.
	 */
	private void showStationMarker() {
		double lat = Double.valueOf(station.latitude);
		double lng = Double.valueOf(station.longitude);
		String title = AppUtils.decodeBase64(station.namePlace);
		BitmapDescriptor icon = getMarkerIcon(true, station.hotspotCode, station.securitySsid);
		MarkerOptions marker = new MarkerOptions().position(new LatLng(lat, lng)).title(title).icon(icon);
		stationMarker = addMarker(marker);
		// The info window and panel open before the camera moves, as the method's comment states.
		stationMarker.showInfoWindow();
		showApDetail(station, null);
		setDragCollapsed(false);
		moveCamera(lat, lng);
	}
	@Override
	public void setupActionBar() {
		// Clearing the title first leaves a blank title for any pageType other than 2 or 3.
		showTitle("");
		setTopButtonMode(2);
		setListButtonMode(0);
		if (pageType == 3)
			showTitle(LanguageStrings.getLocalizedString(LanguageStrings.favoritesLabels));
		else if (pageType == 2) 
			showTitle(LanguageStrings.getLocalizedString(LanguageStrings.searchAreaLabels));
		super.setupActionBar();
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The location buttons are hidden because this screen stays on one station.
		setLocationButtonsVisible(false);
		return view;
	}
	@Override
	public void onMapReady(boolean isReady) {
		// The title is set again once the map is ready, and for favourites the bookmark control is
		// hidden as well.
		if (pageType == 3) {
			showTitle(LanguageStrings.getLocalizedString(LanguageStrings.favoritesLabels));
			hideBookmark();
		}
		else if (pageType == 2) 
			showTitle(LanguageStrings.getLocalizedString(LanguageStrings.searchAreaLabels));
		refreshStatus(1);
		scheduleRefresh(1);
		showStationMarker();
	}
	
}
