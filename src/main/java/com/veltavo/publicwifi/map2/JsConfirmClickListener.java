/*
 * OK button of a JavaScript confirm dialog. Calling confirm on the stored JsResult makes the
 * page's confirm() return true.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.webkit.JsResult;

class JsConfirmClickListener implements View.OnClickListener {
	final WebChromeClientImpl chromeClient;
	private final JsResult jsResult;

	JsConfirmClickListener(WebChromeClientImpl chromeClient, JsResult jsResult) {
		this.chromeClient = chromeClient;
		this.jsResult = jsResult;
	}

	public void onClick(View view) {
		jsResult.confirm();
	}
}
