package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.AdapterView;
import com.veltavo.publicwifi.manager.LanguageStrings;

/**
 * Handles a pick in the region dialog. It stores the chosen region, resets the district and
 * category choices that depend on it, and re-enables and clears the keyword field.
 */
class MapItemClickListener implements AdapterView.OnItemClickListener {
	final WebMenuClickListener parent;

	MapItemClickListener(WebMenuClickListener webMenuClickListener) {
		parent = webMenuClickListener;
	}

	public void onItemClick(AdapterView adapterView, View listItem, int position, long id) {
		parent.fragment.areaInfo = parent.fragment.areaStore.getRegion(position);
		parent.fragment.cityButton.setText(parent.fragment.areaInfo.label);
		parent.fragment.wardButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.wardPrompts));
		// Clearing the district and category stops a district from the previous region being
		// carried into the next search.
		parent.fragment.wardInfo = null;
		parent.fragment.categoryInfo = null;
		String[] areaStrs = parent.fragment.areaStore.getDistrictNames(parent.fragment.areaInfo.id);
		// The district button is enabled only when the new region has at least one district; a
		// null or empty list disables it.
		if (areaStrs != null && areaStrs.length > 0)
			parent.fragment.wardButton.setEnabled(true);
		else
			parent.fragment.wardButton.setEnabled(false);
		parent.fragment.keywordEdit.setEnabled(true);
		parent.fragment.keywordEdit.setText(null);
	}
}
