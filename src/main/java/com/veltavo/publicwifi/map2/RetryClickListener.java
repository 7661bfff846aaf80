/*
 * Dialog button handler for LocationCheckFragment. Whichever button is pressed, it adds a new
 * NearbyMapFragment made with the no-argument constructor.
 */
package com.veltavo.publicwifi.map2;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	final LocationCheckFragment owner;
	RetryClickListener(LocationCheckFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.addFragment(new NearbyMapFragment());		
	}
}
