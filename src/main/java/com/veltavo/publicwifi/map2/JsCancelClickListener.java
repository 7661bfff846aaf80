/*
 * Cancel button of a JavaScript confirm dialog. Calling cancel on the stored JsResult makes the
 * page's confirm() return false.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.webkit.JsResult;

class JsCancelClickListener implements View.OnClickListener {
	final WebChromeClientImpl chromeClient;
	private final JsResult jsResult;

	JsCancelClickListener(WebChromeClientImpl chromeClient, JsResult jsResult) {
		this.chromeClient = chromeClient;
		this.jsResult = jsResult;
	}

	public void onClick(View view) {
		jsResult.cancel();
	}
}
