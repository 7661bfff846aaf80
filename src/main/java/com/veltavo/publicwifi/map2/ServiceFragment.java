/*
 * Web screen with usage tips. After the WebFragment setup it sets the host's title and buttons,
 * then checks the network state. When offline it shows a not-connected toast; otherwise it loads
 * the service page with the language from BookmarkManager appended as a query parameter.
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

public class ServiceFragment extends WebFragment {
	private final String url = "https://www.hotspot-service.example/app/service_app.jsp";
	
	public void setupActionBar() {
		showTitle(LanguageStrings.getLocalizedString(LanguageStrings.safeUseTips));
		setTopButtonMode(1);
		setListButtonMode(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		setupActionBar();
		// Nothing is loaded when offline and no retry is scheduled here; the page loads only on a
		// later onCreateView.
		int networkState = WifiConnectionManager.getInstance(appContext).getNetworkState();
		
		// -1 and -2 mean there is no usable network connection
		if (networkState == -1 ||
				networkState == -2) {
			Toast.makeText(host, LanguageStrings.getLocalizedString(LanguageStrings.networkNotConnectedMessages), Toast.LENGTH_SHORT).show();
		} else {
			
			AppUtils.logDebugWithTag(url+"?language="+BookmarkManager.getLanguage(appContext));
			loadUrl(url+"?language="+BookmarkManager.getLanguage(appContext));
		}
		return view;
	}

}
