/*
 * Completes a JavaScript alert once the OK dialog reports back. confirm is called whatever the
 * result is, which releases the page script waiting on the alert.
 */
package com.veltavo.publicwifi.map2;

import android.webkit.JsResult;
import com.veltavo.publicwifi.dialog.DialogCallback;

class JsAlertCallback implements DialogCallback {
	final WebChromeClientImpl webClient;
	private final JsResult jsResult;

	JsAlertCallback(WebChromeClientImpl webClient, JsResult jsResult) {
		this.webClient = webClient;
		this.jsResult = jsResult;
	}

	public void onResult(Object result) {
		jsResult.confirm();
	}
}
