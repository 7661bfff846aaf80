/*
 * Turns a click on a row's check box into a single selection: clears every flag in the dialog's
 * checked array, sets the clicked row's flag and selectedIndex, then redraws the list.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;
import android.widget.CheckBox;

class CheckItemClickListener implements View.OnClickListener {

	final SingleChoiceAdapter owner;

	CheckItemClickListener(SingleChoiceAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onClick(View v) {
		// The position comes from the Integer tag that SingleChoiceAdapter.getView puts on each
		// check box. Redrawing afterwards unchecks the other visible rows.
		Integer index = (Integer) v.getTag();
		for (int i = 0; i < this.owner.owner.checked.length; i++) {
			this.owner.owner.checked[i] = false;
		}
		((CheckBox) v).setChecked(true);
		this.owner.owner.checked[index.intValue()] = true;
		this.owner.owner.selectedIndex = index.intValue();
		this.owner.notifyDataSetChanged();
	}

}
