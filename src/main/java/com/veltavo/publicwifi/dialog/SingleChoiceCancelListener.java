/*
 * Closes the single-choice dialog without calling its item listener, so the selection is not
 * reported.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class SingleChoiceCancelListener implements View.OnClickListener {
	
	final SingleChoiceDialog owner;
	
	SingleChoiceCancelListener(SingleChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.dismissDialog();

	}
}
