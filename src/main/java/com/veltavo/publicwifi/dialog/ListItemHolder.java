/*
 * Caches a row's text view so StringListAdapter can rebind a reused row without searching the
 * layout.
 */
package com.veltavo.publicwifi.dialog;

import android.widget.TextView;

class ListItemHolder {
	
	final StringListAdapter adapter;
	
	ListItemHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;

}
