/*
 * Page callbacks that WebViewClientImpl forwards from the WebView. shouldOverrideUrl returns true
 * to stop the WebView from loading that URL itself.
 */
package com.veltavo.publicwifi.map2;

import android.webkit.WebView;

/**
 * WEBVIEW 에 대한 PAGE 이벤트 Listener
 * PageStart, PageEnd, shouldOverrideUrl 구성
 */
public interface WebViewListener {
	public void onPageStart();

	public void onPageEnd();

	public boolean shouldOverrideUrl(WebView webview, String url);
}
