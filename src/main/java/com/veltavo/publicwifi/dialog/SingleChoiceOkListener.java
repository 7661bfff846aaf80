/*
 * On OK, closes the dialog and then passes selectedIndex to the caller's listener as both position
 * and id, with a null parent and the list view as the clicked view. With a null listener it only
 * closes.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class SingleChoiceOkListener implements View.OnClickListener {

	final SingleChoiceDialog owner;

	SingleChoiceOkListener(SingleChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.dismissDialog();
		if (this.owner.itemClickListener != null)
			this.owner.itemClickListener.onItemClick(null, this.owner.listView,
					this.owner.selectedIndex, this.owner.selectedIndex);

	}
}
