/*
 * Connects WebView page events to the owning WebFragment. It shows progress when a page starts,
 * hides it when the page finishes and shows a toast on load errors. Start, finish and URL-loading
 * events are also forwarded to the fragment's optional WebViewListener.
 */
package com.veltavo.publicwifi.map2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.util.AppUtils;

/**
 * 웹뷰 Control Custom Class
 */
class WebViewClientImpl extends WebViewClient {
	final WebFragment webFragment;

	WebViewClientImpl(WebFragment webFragment) {
		this.webFragment = webFragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		webFragment.hideProgress();

		// The listener is looked up again on each event, so it can be set or replaced at any time.
		if (webFragment.webViewListener != null)
			webFragment.webViewListener.onPageEnd();

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		webFragment.showProgress();

		if (webFragment.webViewListener != null)
			webFragment.webViewListener.onPageStart();

	}


	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		try{
			// Any exception thrown while showing the error toast is swallowed, so a load error
			// never ends in an uncaught exception here.
			AppUtils.showToast(webFragment.getActivity(), LanguageStrings.getLocalizedString(LanguageStrings.connectionInterruptedMessages));
		}catch(Exception e){	/* Do Nothing */ }
	}



	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A listener that returns true keeps the WebView from loading the URL; without a listener
		// the default WebViewClient handling applies.
		if (webFragment.webViewListener != null)
			return webFragment.webViewListener.shouldOverrideUrl(view, url);
		else
			return super.shouldOverrideUrlLoading(view, url);
	}
}
