/*
 * Base for web page screens. It builds a fresh WebView each time the view is created, with caching
 * off and JavaScript and zoom on, and wires WebViewClientImpl and WebChromeClientImpl back to this
 * fragment. Subclasses call loadUrl, which remembers the address so a recreated view reloads it.
 */
package com.veltavo.publicwifi.map2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 웹페이지를 보기위한 기본 WebView Fragment
 */
public abstract class WebFragment extends BaseHostFragment {

	private WebView webView;

	/**
	 * The last address passed to loadUrl; it outlives the WebView for as long as the fragment
	 * itself lives.
	 */
	private String pageUrl;

	/**
	 * Optional hook; while it is null, WebViewClientImpl falls back to the default WebView
	 * behaviour.
	 */
	WebViewListener webViewListener = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		webView = new WebView(getActivity());

		// Clearing the cache and setting LOAD_NO_CACHE together mean every page load fetches from
		// the network.
		webView.clearCache(true);

		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		// Built-in pinch zoom stays active while the on-screen zoom buttons are hidden.
		webSettings.setDisplayZoomControls(false);

		//View 복구시 WebView의 주소 재설정
		if( pageUrl != null && !pageUrl.equals("")) {
			webView.loadUrl(pageUrl);
		}

		return webView;
	}

	/**
	 * 특정 URL을 웹뷰에 로딩
	 */
	public void loadUrl(String url) {
		pageUrl = url;
		// Before the view exists the address is only stored; onCreateView loads it later.
		if(webView != null)
			webView.loadUrl(pageUrl);
	}

	@Override
	public void onDestroy() {
		// Hides any progress indicator left by a page still loading when the fragment is
		// destroyed.
		hideProgress();
		super.onDestroy();
	}

}
