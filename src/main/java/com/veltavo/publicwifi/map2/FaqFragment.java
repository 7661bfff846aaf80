/*
 * Web page that shows the FAQ in the app's language. WebFragment supplies the WebView, and this
 * class adds the title and an inquiries button that opens VocFragment through FaqClickListener.
 */
package com.veltavo.publicwifi.map2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;
import com.veltavo.publicwifi.util.AppUtils;

/**
 * FAQ 웹페이지 Fragment
 */
public class FaqFragment extends WebFragment {

	/* FAQ 페이지 URL */
	private final String faqUrl = "https://www.hotspot-info.example/app/faq_app_view.jsp";

	/**
	 * One listener instance is kept, so every setupActionBar call reuses it, including the one
	 * made after the inquiry page closes.
	 */
	View.OnClickListener clickListener = new FaqClickListener(this);

	@Override
	public void setupActionBar() {
		showTitle(LanguageStrings.getLocalizedString(LanguageStrings.userGuideLabels));
		setTopButtonMode(1);
		showActionButton(LanguageStrings.getLocalizedString(LanguageStrings.inquiriesLabels), clickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		setupActionBar();

		int networkState = WifiConnectionManager.getInstance(appContext).getNetworkState();
		// 네트워크 미연결 상태(-1, -2)가 아닐 때만 페이지 로딩
		if( networkState != -1 && networkState != -2) {
			// super.onCreateView has already created the WebView, so loadUrl loads at once. It
			// also remembers the address, so a recreated view reloads it.
			String url = faqUrl + "?language=" + BookmarkManager.getLanguage(appContext);
			AppUtils.logDebugWithTag(url);
			loadUrl(url);
		} else {
			// When there is no network the page is not requested at this point; only the toast
			// appears.
			Toast.makeText(host, LanguageStrings.getLocalizedString(LanguageStrings.networkNotConnectedMessages), Toast.LENGTH_SHORT).show();
		}
		return view;
	}
}
