/*
 * Shared click handler for the area search screen's region, district and search buttons. It tells
 * them apart by comparing the clicked view with the fragment's button fields.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import com.veltavo.publicwifi.dialog.SingleChoiceDialog;

// 지역 선택 및 검색 Button Click Listener
class WebMenuClickListener implements View.OnClickListener {

	final AreaSearchFragment fragment;

	WebMenuClickListener(AreaSearchFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		if (v == fragment.cityButton) {
			SingleChoiceDialog dialog = new SingleChoiceDialog(fragment.host);
			// The picked list position goes to MapItemClickListener, which maps it back to a
			// region with getRegion.
			dialog.show(fragment.areaStore.getRegionNames(), new MapItemClickListener(this));
		} else if (v == fragment.wardButton) {
			// The district list depends on the chosen region, so this button does nothing until a
			// region has been picked.
			if (fragment.areaInfo == null)
				return;

			SingleChoiceDialog dialog = new SingleChoiceDialog(fragment.host);
			dialog.show(fragment.areaStore.getDistrictNames(fragment.areaInfo.id), new PickerItemListener(this));
		} else if (v == fragment.searchButton) {
			fragment.search();
		}
	}
}
