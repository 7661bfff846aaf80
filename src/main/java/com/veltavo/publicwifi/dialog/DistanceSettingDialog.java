/*
 * Lets the user pick one of three search distances and stores the choice in AppSettings.
 * showDistanceChoice reads the stored value, inflates the layout and marks the matching option.
 * DistanceOptionListener then moves the selection among itemViews, and DistanceOkListener calls
 * saveDistance. saveDistance writes selectedIndex plus one, so indexes 0 to 2 are stored as 1 to
 * 3.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class DistanceSettingDialog extends BaseDialog {
	TextView titleView;
	TextView descriptionView;
	Button okButton;
	Button cancelButton;
	/**
	 * Index into itemViews of the chosen option. showDistanceChoice overwrites it with the stored
	 * distance minus one.
	 */
	int selectedIndex = 1;

	int[] itemIds = { R.id.txt01, R.id.txt02, R.id.txt03 };

	TextView[] itemViews = new TextView[itemIds.length];

	/**
	 * Parallel to itemIds: entry i holds the localized labels applied to option i.
	 */
	String[][] itemTexts = { LanguageStrings.fiveHundredMetersLabels,
			LanguageStrings.oneKilometerLabels,
			LanguageStrings.threeKilometersLabels };

	public DistanceSettingDialog(HostActivity activity) {
		super(activity);
	}

	private View.OnClickListener optionClickListener = new DistanceOptionListener(
			this);

	final void saveDistance() {
		// For example, the third option (index 2) is saved as 3.
		int myDistance = 1 + selectedIndex;
		// If the choice equals the stored value, nothing is written, no toast is shown and the
		// callback is not notified.
		if (AppSettings.getMyDistance(activity) != myDistance) {
			AppSettings.setMyDistance(activity, myDistance);
			Toast.makeText(
					this.activity,
					LanguageStrings
							.getLocalizedString(LanguageStrings.changeSuccessMessages),
					Toast.LENGTH_SHORT).show();

			notifyCallback();
		}
	}

	public void showDistanceChoice() {
		// A stored distance of 1 selects the first option. A value outside 1 to 3 leaves no option
		// marked by the loop below.
		selectedIndex = AppSettings.getMyDistance(activity) - 1;

		Dialog dialog = this.showLayout(R.layout.dialog_my_distance_setting);

		this.titleView = (TextView) dialog.findViewById(R.id.tvContents01);
		this.descriptionView = (TextView) dialog.findViewById(R.id.tvContents02);

		this.titleView.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.listDescriptions));
		this.descriptionView.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.searchRangePrompts));

		for (int i = 0; i < itemIds.length; i++) {
			this.itemViews[i] = (TextView) dialog.findViewById(itemIds[i]);
			this.itemViews[i].setOnClickListener(this.optionClickListener);

			// The labels go to the content description, not to the displayed text.
			this.itemViews[i].setContentDescription(LanguageStrings
					.getLocalizedString(itemTexts[i]));

			if (i == this.selectedIndex) {
				this.itemViews[i].setSelected(true);
				continue;
			}

			this.itemViews[i].setSelected(false);
		}

		this.okButton = (Button) dialog.findViewById(R.id.btnOk);
		this.cancelButton = (Button) dialog.findViewById(R.id.btnCancel);

		this.okButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.okLabels));
		this.okButton.setOnClickListener(new DistanceOkListener(this));

		this.cancelButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.cancelLabels));
		this.cancelButton.setOnClickListener(new DistanceCancelListener(this));
	}
}
