/*
 * Makes the clicked distance option the only selected one. It finds the view in the dialog's
 * itemViews, records its index in selectedIndex and clears the selection on every other option.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class DistanceOptionListener implements View.OnClickListener {

	final DistanceSettingDialog owner;
	
	DistanceOptionListener(DistanceSettingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < this.owner.itemViews.length; i++) {
			if (this.owner.itemViews[i] == v) {
				this.owner.itemViews[i].setSelected(true);
				this.owner.selectedIndex = i;
				continue;
			}

			this.owner.itemViews[i].setSelected(false);
		}

	}
}
