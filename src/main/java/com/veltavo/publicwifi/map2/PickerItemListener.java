package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.AdapterView;

import com.veltavo.publicwifi.manager.LanguageStrings;

/**
 * Handles taps in the sub-area picker and copies the chosen entry's name onto select02Button.
 */
class PickerItemListener implements AdapterView.OnItemClickListener {
    final WebMenuClickListener outer;

    PickerItemListener(WebMenuClickListener widmenuclicklistener) {
        outer = widmenuclicklistener;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int j, long l) {
        // Row 0 is the prompt row, so picking it clears networkInfo and puts the prompt text back.
        if (j == 0) {
            outer.fragment.networkInfo = null;
            outer.fragment.select02Button.setText(LanguageStrings.getLocalizedString(LanguageStrings.wardPrompts));
            return;
        } else {
            // the first row is the prompt, so list positions are shifted by one
            outer.fragment.networkInfo = outer.fragment.areaStore.getDistrict(outer.fragment.areaInfo.id, j - 1);
            outer.fragment.select02Button.setText(outer.fragment.networkInfo.category);
            return;
        }
    }
}
