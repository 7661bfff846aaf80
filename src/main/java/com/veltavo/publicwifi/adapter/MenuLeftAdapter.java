/*
 * Supplies the rows of the left navigation menu: one per title array, with each label and icon
 * picked by the saved language. The language setting panel appears only on the row at
 * selectedIndex, and only while the menu is expanded. Drawing that row wires its two check boxes
 * to a shared LanguageToggleListener and syncs them and the language field from the saved setting.
 * updateSelection sets expansion, selection and the change callback, then redraws. The listener
 * classes in this package read and write the package-private fields directly.
 */
package com.veltavo.publicwifi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class MenuLeftAdapter extends BaseAdapter {
	private Boolean expanded;
	private int selectedIndex;
	private LayoutInflater inflater;

	/**
	 * Check boxes from the most recently drawn expanded row; null until such a row has been drawn.
	 */
	CheckBox krBox;
	CheckBox enBox;

	/**
	 * Language index, 0 or 1, used as the column into each label array and icon pair.
	 * LanguageToggleListener changes it tentatively, and getView resets it from the saved setting.
	 */
	int language;
	OnChangeListener callback;

	HostActivity activity;
	Context context;

	public MenuLeftAdapter(HostActivity host) {
		expanded = false;
		// -1 matches no position, so no row shows the language panel until updateSelection picks
		// one.
		selectedIndex = -1;
		language = 0;

		inflater = (LayoutInflater) host.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = host.getApplicationContext();
		activity = host;
	}

	/**
	 * The index must be 0 to 6, matching the seven title arrays.
	 */
	public String getTitle(int index) {
		return LanguageStrings.getLocalizedString(titles[index]);
	}

	public void updateSelection(boolean isExpanded, int index, OnChangeListener listener) {
		expanded = isExpanded;
		selectedIndex = index;
		callback = listener;

		notifyDataSetChanged();
	}

	/**
	 * The position of each per-language label array here is its row position. The icons table must
	 * keep the same order and count.
	 */
	private final String[][] titles = { 
			LanguageStrings.publicWifiTitles, 
			LanguageStrings.searchAreaLabels, 
			LanguageStrings.favoritesLabels,
			LanguageStrings.userGuideLabels, 
			LanguageStrings.safeUseTips,
			LanguageStrings.settingsLabels, 
			LanguageStrings.languageSelectLabels };

	/* ko, en */
	private final int[][] icons = { 
			{R.drawable.gnb_ico_01, R.drawable.gnb_ico_01 },
			{R.drawable.gnb_ico_02, R.drawable.gnb_ico_02 }, 
			{R.drawable.gnb_ico_03, R.drawable.gnb_ico_03 },
			{R.drawable.gnb_ico_04, R.drawable.gnb_ico_04 }, 
			{R.drawable.gnb_ico_08, R.drawable.gnb_ico_08 },
			{R.drawable.gnb_ico_05, R.drawable.gnb_ico_05 }, 
			{R.drawable.gnb_ico_06, R.drawable.gnb_ico_07 } };

	/**
	 * One instance serves both boxes and tells them apart by comparing the clicked view with
	 * krBox.
	 */
	private View.OnClickListener languageClickListener = new LanguageToggleListener(this);

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return getTitle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuLeftHolder holder = null;
		if (convertView == null) {
			holder = new MenuLeftHolder(this);
			convertView = inflater.inflate(R.layout.item_menu_left, parent, false);

			holder.icon = (ImageView) convertView.findViewById(R.id.imgIcon);
			holder.title = (TextView) convertView.findViewById(R.id.txtTitle);
			holder.languageLayout = convertView.findViewById(R.id.layoutLanguageSetting);

			convertView.setTag(holder);
		} else {
			holder = (MenuLeftHolder) convertView.getTag();
		}

		// The second index is the saved language, so an icon changes with language only where the
		// pair differs, as in the last row.
		holder.icon.setImageResource(icons[position][LanguageStrings.getLanguage(context)]);
		holder.title.setText(LanguageStrings.getLocalizedString(titles[position]));

		// Rows are recycled, so the else branch must hide the panel explicitly, or a reused view
		// would keep showing it.
		if (expanded && position == selectedIndex) {
			holder.languageLayout.setVisibility(View.VISIBLE);

			krBox = (CheckBox) convertView.findViewById(R.id.checkKr);
			krBox.setOnClickListener(languageClickListener);
			enBox = (CheckBox) convertView.findViewById(R.id.checkEn);
			enBox.setOnClickListener(languageClickListener);

			// Reloading the saved language here discards any unconfirmed toggle. This is how the
			// Cancel path restores the boxes.
			language = LanguageStrings.getLanguage(context);
			if (language == 0) {
				krBox.setChecked(true);
				enBox.setChecked(false);
			} else {
				krBox.setChecked(false);
				enBox.setChecked(true);
			}
		} else {
			holder.languageLayout.setVisibility(View.GONE);
		}

		return convertView;
	}
}
