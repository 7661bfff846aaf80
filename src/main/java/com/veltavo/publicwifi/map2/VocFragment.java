/*
 * Inquiry web page opened from the FAQ screen. It builds its address from the app language and,
 * when one is saved, the user's e-mail, then loads it into the WebView that WebFragment supplies.
 */
package com.veltavo.publicwifi.map2;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.WifiConnectionManager;
import com.veltavo.publicwifi.util.AppUtils;

/**
 *
 * 직접문의
 */
public class VocFragment extends WebFragment {

	/* 직접문의  */
	private final String vocUrl = "https://www.hotspot-info.example/app/voc_app_view.jsp";

	@Override
	public void setupActionBar() {
		showTitle(LanguageStrings.getLocalizedString(LanguageStrings.inquiryLabels));
		setTopButtonMode(2);
		setListButtonMode(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		setupActionBar();

		int networkState = WifiConnectionManager.getInstance(appContext).getNetworkState();
		// 네트워크 미연결 상태(-1, -2)가 아닐 때만 페이지 로딩
		if( networkState != -1 && networkState != -2) {
			// The URL is logged before the e-mail is appended, so the log shows only the language
			// parameter.
			String url = vocUrl + "?language=" + BookmarkManager.getLanguage(appContext);
			AppUtils.logDebugWithTag(url);
			String email = AppSettings.getUserEmail(appContext);
			if(email.length() > 0)
				url += "&email=" + Uri.encode(email);
			loadUrl(url);
		} else {
			// Without a network connection only the toast is shown and no page request is made
			// here.
			Toast.makeText(host, LanguageStrings.getLocalizedString(LanguageStrings.networkNotConnectedMessages), Toast.LENGTH_SHORT).show();
		}
		return view;
	}
}
