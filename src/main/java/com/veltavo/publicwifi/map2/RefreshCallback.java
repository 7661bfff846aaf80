/*
 * Starts the nearby map when the start-up guide is dismissed, so startMap waits until the guide
 * has closed.
 */
package com.veltavo.publicwifi.map2;

import com.veltavo.publicwifi.GuideDismissListener;

final class RefreshCallback implements GuideDismissListener {
	final NearbyMapFragment owner;
	RefreshCallback(NearbyMapFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onDismiss() {
		owner.startMap();
	}
}
