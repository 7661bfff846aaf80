/*
 * Closes the distance dialog without calling saveDistance, so the stored distance stays as it was.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class DistanceCancelListener implements View.OnClickListener {

	final DistanceSettingDialog owner;

	DistanceCancelListener(DistanceSettingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissDialog();

	}

}
