/*
 * Closes the list dialog and reports nothing back.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class ListDialogOkListener implements View.OnClickListener {

	final ListDialog owner;

	ListDialogOkListener(ListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissDialog();

	}

}
