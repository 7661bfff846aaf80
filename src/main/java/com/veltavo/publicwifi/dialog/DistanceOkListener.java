/*
 * Closes the distance dialog, then stores the chosen option through saveDistance, which writes
 * only if the value changed.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class DistanceOkListener implements View.OnClickListener {

	final DistanceSettingDialog owner;
	
	DistanceOkListener(DistanceSettingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissDialog();
		owner.saveDistance();

	}
}
