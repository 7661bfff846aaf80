/*
 * Shows the saved bookmarks as a list. onCreateView runs the base setup and inflates the layout;
 * initViews then loads BookmarkManager's bookmarks into an ApListAdapter, and setupActionBar sets
 * the host's title and buttons. Taps go to BookmarkClickListener and long presses to
 * BookmarkLongClickListener. Both reach back into this fragment's package-visible adapter,
 * listView, emptyText, selectedBookmark and busy fields.
 */
package com.veltavo.publicwifi.map2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.adapter.ApListAdapter;
import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.LanguageStrings;

import java.util.ArrayList;

public class BookmarkFragment extends BaseHostFragment {
	
	ListView listView;
	ApListAdapter adapter;
	TextView emptyText;
	ApInfo selectedBookmark;

	AdapterView.OnItemClickListener clickListener = new BookmarkClickListener(this);

	AdapterView.OnItemLongClickListener longClickListener = new BookmarkLongClickListener(this);

	/**
	 * Set while a detail screen opened from this list is showing; BookmarkOpenCallback clears it.
	 */
	boolean busy = false;

	@Override
	public void setupActionBar() {
		showTitle(LanguageStrings.getLocalizedString(LanguageStrings.favoritesLabels));
		setTopButtonMode(1);
		setListButtonMode(0);
		
		emptyText.setText(LanguageStrings.getLocalizedString(LanguageStrings.noFavoritesMessages));
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		setContentLayout(R.layout.fragment_bookmark);
		initViews();
		setupActionBar();
		
		// The value from super.onCreateView is ignored; the inflated rootView is what the
		// framework receives.
		return getView();
	}
	
	public void initViews() {
		
		adapter = new ApListAdapter(appContext);
		
		listView = (ListView) findView(R.id.listResult);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(clickListener);
		listView.setOnItemLongClickListener(longClickListener);
		
		emptyText = (TextView) findView(R.id.txtNoData);
		emptyText.setText(LanguageStrings.getLocalizedString(LanguageStrings.noFavoritesMessages));
		
		ArrayList<ApInfo> bookmarkList = BookmarkManager.getBookmarks();
		
		adapter.setApList(bookmarkList);
		
		// An empty list hides the ListView and shows emptyText instead, so exactly one of the two
		// is visible. DeleteBookmarkListener repeats this switch after each removal.
		if (bookmarkList.size()<=0) {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}
	}


}
