/*
 * Makes SendErrorDialog's check boxes act as a single-choice group. The clicked box is forced
 * checked even if the click just cleared it, every other box is cleared, and the box's position
 * goes into selectedIndex, so clicking the second box gives 1.
 */
package com.veltavo.publicwifi.dialog;

import android.view.View;

class CheckBoxGroupListener implements View.OnClickListener {
    final SendErrorDialog dialog;

    CheckBoxGroupListener(SendErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < this.dialog.checkBoxes.length; i++) {
            if (this.dialog.checkBoxes[i] == v) {
                dialog.checkBoxes[i].setChecked(true);
                dialog.selectedIndex = i;
            } else {
                dialog.checkBoxes[i].setChecked(false);
            }
        }
    }
}
