/*
 * Caches a menu row's icon, title and language panel views so recycled rows skip repeated
 * findViewById calls.
 */
package com.veltavo.publicwifi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MenuLeftHolder {
	final MenuLeftAdapter owner;
	
	MenuLeftHolder(MenuLeftAdapter menuLeftAdapter) {
		owner = menuLeftAdapter;
	}

	ImageView icon;
	TextView title;
	View languageLayout;

}
