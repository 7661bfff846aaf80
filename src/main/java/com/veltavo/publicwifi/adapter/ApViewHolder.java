/*
 * Caches one access-point row's icon, name and address views so recycled rows skip findViewById.
 */
package com.veltavo.publicwifi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ApViewHolder {

	final ApListAdapter owner;
	
	ApViewHolder(ApListAdapter applistadapter) {
		owner = applistadapter;
	}

	ImageView icon;
	TextView name;
	TextView address;

}
