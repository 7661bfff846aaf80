/*
 * Gates entry to the nearby map. On each resume it either opens NearbyMapFragment at once or, when
 * location is required, first checks that the network or GPS provider is enabled. If neither is
 * enabled, it shows a yes/no dialog and returns, and the next onResume repeats the check. The map
 * opens at the bookmark location and distance that BookmarkManager returns.
 */
package com.veltavo.publicwifi.map2;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class LocationCheckFragment extends BaseHostFragment {

	boolean requireLocation = false;
	
	public LocationCheckFragment(boolean locationRequired) {
		requireLocation = locationRequired;
	}

	private boolean checkLocationEnabled() {
		LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
		boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		// One enabled provider is enough; the dialog appears only when both are off.
		if (networkEnabled || gpsEnabled) {
			return true;
		}
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
		// The dialog can't be dismissed by back or an outside tap, so the user must pick one of
		// its two buttons, whose handlers are LocationSettingsListener and RetryClickListener.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setMessage(LanguageStrings.getLocalizedString(LanguageStrings.locationConsentMessages));
		dialogBuilder.setPositiveButton(LanguageStrings.getLocalizedString(LanguageStrings.yesLabels), new LocationSettingsListener(this))
				.setNegativeButton(LanguageStrings.getLocalizedString(LanguageStrings.noLabels), new RetryClickListener(this)).create().show();
		
		return false;
	}

	private void startSearch() {
		// Each call adds a new fragment, so every resume that passes the check adds another one.
		addFragment(new NearbyMapFragment(BookmarkManager.getBookmarkLocation(), BookmarkManager.getDistance()));
	}

	@Override
	public void setupActionBar() {
		showTitleIcon(R.drawable.main_logo, LanguageStrings.getLocalizedString(LanguageStrings.publicWifiTitles));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		setContentLayout(R.layout.fragment_map_check);
		return getView();
	}

	/**
	 * The check runs on every call of onResume(), so the dialog can appear again each time.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		if (requireLocation) {
			if (checkLocationEnabled()) {
				startSearch();
			}
		}
		else {
			startSearch();
		}
	}
}
