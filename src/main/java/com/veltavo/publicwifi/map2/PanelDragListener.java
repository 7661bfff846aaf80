/*
 * Changes the detail panel's height when it is clicked, and only while the panel is expanded. In
 * portrait it shows or hides dragSub03 and sets the panel to fit its content or to the collapsed
 * height. In landscape it leaves dragSub03 as it is and only switches the panel height between
 * WRAP_CONTENT and the collapsed height.
 */
package com.veltavo.publicwifi.map2;

import android.view.View;
import android.widget.LinearLayout;

import com.veltavo.publicwifi.util.AppUtils;

class PanelDragListener implements View.OnClickListener {

	final BaseMapFragment owner;

	PanelDragListener(BaseMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int collapsedHeight = AppUtils.dpToPx(owner.appContext, owner.collapsedHeightDp);
		LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) owner.dragPanel.getLayoutParams();

		if (!owner.isCollapsed) {

			if (owner.isSingleColumn) {
				if (owner.dragSub03.getVisibility() == View.VISIBLE) {
					mainParams.height = collapsedHeight;
					owner.dragSub03.setVisibility(View.GONE);
				} else {
					mainParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					owner.dragSub03.setVisibility(View.VISIBLE);
				}
				owner.dragPanel.setLayoutParams(mainParams);
			} else {
				// Any height other than WRAP_CONTENT, including MATCH_PARENT, counts as collapsed
				// and becomes WRAP_CONTENT.
				if (mainParams.height == LinearLayout.LayoutParams.WRAP_CONTENT) {
					mainParams.height = collapsedHeight;
				} else {
					mainParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				}
				owner.dragPanel.setLayoutParams(mainParams);
			}
		}
	}
}
