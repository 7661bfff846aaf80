/*
 * Replaces the WebView's JavaScript alert and confirm popups with the app's own dialogs. Each
 * JsResult is handed to a small listener that completes it when the user answers.
 */
package com.veltavo.publicwifi.map2;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.veltavo.publicwifi.dialog.OkCancelDialog;
import com.veltavo.publicwifi.dialog.OkDialog;
import com.veltavo.publicwifi.manager.LanguageStrings;

class WebChromeClientImpl extends WebChromeClient {
	final WebFragment webFragment;

	WebChromeClientImpl(WebFragment webFragment) {
		this.webFragment = webFragment;
	}

	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		OkDialog dlg = new OkDialog(webFragment.host);
		dlg.setCallback(new JsAlertCallback(this, result));
		dlg.showMessage(message);
		// Returning true tells the WebView this client handles the dialog, so the page waits until
		// JsAlertCallback confirms the result.
		return true;
	}

	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		OkCancelDialog dlg = new OkCancelDialog(webFragment.host);
		dlg.show(LanguageStrings.getLocalizedString(LanguageStrings.noticeLabels), message, new JsConfirmClickListener(this, result), new JsCancelClickListener
				(this, result));
		// Both buttons resolve the same JsResult: OK confirms it and Cancel cancels it.
		return true;
	}
}
