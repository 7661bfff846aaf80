/*
 * Caches a nearby row's icon, name and distance views for reuse by NearbyApAdapter.getView.
 */
package com.veltavo.publicwifi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearbyHolder {
	final NearbyApAdapter owner;
	
	NearbyHolder(NearbyApAdapter nearbyApAdapter) {
		owner = nearbyApAdapter;
	}

	ImageView icon;
	TextView name;
	TextView meter;

}
