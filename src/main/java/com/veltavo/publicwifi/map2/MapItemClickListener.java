package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.AdapterView;
import com.veltavo.publicwifi.manager.LanguageStrings;

class MapItemClickListener implements AdapterView.OnItemClickListener {
	final WebMenuClickListener parent;

	MapItemClickListener(WebMenuClickListener webMenuClickListener) {
		parent = webMenuClickListener;
	}

	public void onItemClick(AdapterView adapterView, View listItem, int position, long id) {
		parent.fragment.areaInfo = parent.fragment.areaStore.getRegion(position);
		parent.fragment.select01Button.setText(parent.fragment.areaInfo.phone);
		parent.fragment.select02Button.setText(LanguageStrings.getLocalizedString(LanguageStrings.wardPrompts));
		parent.fragment.networkInfo = null;
		parent.fragment.wifiInfo = null;
		String[] areaStrs = parent.fragment.areaStore.getDistrictNames(parent.fragment.areaInfo.id);
		if (areaStrs != null && areaStrs.length > 0)
			parent.fragment.select02Button.setEnabled(true);
		else
			parent.fragment.select02Button.setEnabled(false);
		parent.fragment.keywordEdit.setEnabled(true);
		parent.fragment.keywordEdit.setText(null);
	}
}
