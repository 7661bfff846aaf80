/*
 * Runs the area search screen. The user must pick a city and may add a district, a category and a
 * keyword, and search() then sends an address search through BookmarkManager. The matching access
 * points land in a list adapter. initViews looks up the views, attaches one click listener to all
 * three buttons and an item listener to the list, and applies the current orientation.
 * applyOrientation places the selection panel and the result list side by side in landscape and
 * stacks them in portrait, both at creation and on configuration changes.
 */
package com.veltavo.publicwifi.map2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.adapter.ApListAdapter;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;
import com.veltavo.publicwifi.manager.ProviderInfo;
import com.veltavo.publicwifi.manager.RegionData;
import com.veltavo.publicwifi.manager.ShopInfo;
import com.veltavo.publicwifi.manager.SpotInfo;
import com.veltavo.publicwifi.util.AppUtils;

public class AreaSearchFragment extends BaseHostFragment {
	Button cityButton, wardButton, searchButton;
	EditText keywordEdit;
	/**
	 * Created once in initViews from the language the app currently uses.
	 */
	RegionData areaStore; 
	/**
	 * search() refuses to run while this is null; wardInfo and categoryInfo are optional and a
	 * null one simply adds no filter.
	 */
	SpotInfo areaInfo;
	ProviderInfo wardInfo;
	ShopInfo categoryInfo;
	LinearLayout mainLayout; 
	View subLayout; 
	ListView resultList; 
	ApListAdapter resultAdapter; 
	/**
	 * One instance is shared by the city, district and search buttons in initViews.
	 */
	View.OnClickListener buttonClickListener = new WebMenuClickListener(this);
	boolean busy = false;
	/**
	 * Checks the inputs, hides the keyboard, clears the old results and starts the search;
	 * SearchResultCallback receives the outcome.
	 */
	final void search() {
		if (areaInfo == null) {
			Toast.makeText(host, LanguageStrings.getLocalizedString(LanguageStrings.selectCityMessages), Toast.LENGTH_SHORT).show();
			return;
		}
		String city = areaInfo.label;
		String dist = null;
		String categoryCode = null;
		if (wardInfo != null) dist = wardInfo.label;
		String keyword = keywordEdit.getText().toString();
		// An empty keyword is allowed and a one-character keyword is rejected with a toast, so "a"
		// stops here while "ab" goes on.
		if (keyword.length() > 0 && keyword.length() < 2) {
			Toast.makeText(host, LanguageStrings.getLocalizedString(LanguageStrings.checkKeywordMessages), Toast.LENGTH_SHORT).show();
			return;
		}
		if (categoryInfo != null) categoryCode = categoryInfo.nameKo;
		// After the check above, a length under 2 can only mean empty, so it becomes null and the
		// search gets no keyword filter.
		if (keyword.length() < 2) keyword = null;
		// Dropping focus and hiding the soft keyboard keeps the keyboard from covering the
		// progress indicator and the results.
		keywordEdit.clearFocus();
		InputMethodManager imm = (InputMethodManager)appContext.getSystemService(
			      Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
		showProgress();
		// Empties the list first so results from the previous search aren't shown while the new
		// one runs.
		resultAdapter.setApList(null);
		// A false return is treated as no request in flight, so the progress indicator is hidden
		// here because no callback will hide it.
		if (BookmarkManager.searchByAddress(appContext, city, dist, categoryCode, keyword, new SearchResultCallback(this)) == false)
			hideProgress();
	}
	AdapterView.OnItemClickListener itemClickListener = new ConnectItemClickListener(this);
	/**
	 * Any orientation value other than landscape or portrait leaves the layout as it is.
	 */
	private void applyOrientation(int orientation) {
		if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mainLayout.setOrientation(LinearLayout.HORIZONTAL);
			findView(R.id.line02).setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)subLayout.getLayoutParams();
			// Width 0 with weight 1 on both the panel and the list makes them split the row's
			// remaining width equally.
			params.width = 0;
			params.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params.weight = 1;
			params.bottomMargin = 0;
			subLayout.setLayoutParams(params);
			params = (LinearLayout.LayoutParams)resultList.getLayoutParams();
			params.width = 0;
			params.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params.weight = 1;
			resultList.setLayoutParams(params);
		} else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			findView(R.id.line02).setVisibility(View.GONE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)subLayout.getLayoutParams();
			params.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params.weight = 0;
			// The stacked panel gets a 10dp gap above the list, converted to pixels for this
			// device.
			params.bottomMargin = AppUtils.dpToPx(appContext, 10);
			subLayout.setLayoutParams(params);
			params = (LinearLayout.LayoutParams)resultList.getLayoutParams();
			params.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params.weight = 0;
			resultList.setLayoutParams(params);
		}
	}
	// actionbar title configure
	@Override
	public void setupActionBar() {
		showTitle(LanguageStrings.getLocalizedString(LanguageStrings.searchAreaLabels));
		setTopButtonMode(1);
		setListButtonMode(0);
		// These texts go onto views that initViews assigns, so this method has to run after
		// initViews.
		cityButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.cityPrompts));
		wardButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.wardPrompts));
		keywordEdit.setHint(LanguageStrings.getLocalizedString(LanguageStrings.keywordPrompts));
		searchButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.searchLabels));
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout must be set before initViews because findView looks up views inside it.
		setContentLayout(R.layout.fragment_area_search);
		initViews();
		setupActionBar();
		return getView();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the layout by hand so the screen adapts to the new orientation inside this
		// method.
		applyOrientation(newConfig.orientation);
	}
	public void initViews() {
		mainLayout = (LinearLayout)findView(R.id.layoutMain);
		subLayout = (LinearLayout)findView(R.id.layoutSub01);
		cityButton = (Button)findView(R.id.btnSelect01);
		wardButton = (Button)findView(R.id.btnSelect02);
		searchButton = (Button)findView(R.id.btnSearch);
		keywordEdit = (EditText)findView(R.id.editKeyword);
		cityButton.setOnClickListener(buttonClickListener);
		wardButton.setOnClickListener(buttonClickListener);
		searchButton.setOnClickListener(buttonClickListener);
		resultAdapter = new ApListAdapter(appContext);
		resultList = (ListView)findView(R.id.listResult);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(itemClickListener);
		// Sets the initial arrangement; later changes arrive through onConfigurationChanged.
		applyOrientation(getResources().getConfiguration().orientation);
		
		// Only the city button is usable at first; the district button and the keyword field start
		// disabled.
		wardButton.setEnabled(false);
		keywordEdit.setEnabled(false);
		areaStore = new RegionData(LanguageStrings.getLanguage(appContext));
	}
}
