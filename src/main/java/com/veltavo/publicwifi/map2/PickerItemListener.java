package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.AdapterView;

import com.veltavo.publicwifi.manager.LanguageStrings;

/**
 * Handles taps in the sub-area picker and copies the chosen entry's name onto wardButton.
 */
class PickerItemListener implements AdapterView.OnItemClickListener {
    final WebMenuClickListener outer;

    PickerItemListener(WebMenuClickListener widmenuclicklistener) {
        outer = widmenuclicklistener;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Row 0 is the prompt row, so picking it clears wardInfo and puts the prompt text back.
        if (position == 0) {
            outer.fragment.wardInfo = null;
            outer.fragment.wardButton.setText(LanguageStrings.getLocalizedString(LanguageStrings.wardPrompts));
            return;
        } else {
            // the first row is the prompt, so list positions are shifted by one
            outer.fragment.wardInfo = outer.fragment.areaStore.getDistrict(outer.fragment.areaInfo.id, position - 1);
            outer.fragment.wardButton.setText(outer.fragment.wardInfo.label);
            return;
        }
    }
}
