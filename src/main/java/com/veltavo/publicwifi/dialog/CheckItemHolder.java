/*
 * Caches a row's check box so SingleChoiceAdapter can rebind a reused row without looking the box
 * up again.
 */
package com.veltavo.publicwifi.dialog;

import android.widget.CheckBox;

class CheckItemHolder {
	
	final SingleChoiceAdapter adapter;
	
	CheckItemHolder(SingleChoiceAdapter adapter) {
		this.adapter = adapter;
	}

	CheckBox checkBox;
}
