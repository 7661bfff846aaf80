/*
 * Cancel button of the update dialog. Clicking it does nothing, so no download starts.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
	final EmailCheckCallback emailCheck;

	NoopClickListener(EmailCheckCallback emailCheck) {
		this.emailCheck = emailCheck;
	}

	public void onClick(View view) {
	}
}
