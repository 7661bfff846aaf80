/*
 * Plus and minus animate the owner's camera one zoom level in or out. Subclasses can give the
 * location and refresh buttons their own listeners through the owner's setters.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

class MapButtonListener implements View.OnClickListener {

	final BaseMapFragment owner;

	MapButtonListener(BaseMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v == owner.locationButton) {
		} else if (v == owner.refreshButton) {
		} else if (v == owner.plusButton) {
			owner.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
		} else if (v == owner.minusButton) {
			owner.googleMap.animateCamera(CameraUpdateFactory.zoomOut());
		}
	}
}
