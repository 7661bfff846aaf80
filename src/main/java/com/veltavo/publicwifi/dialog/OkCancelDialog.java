/*
 * Shows a title, a message and OK and Cancel buttons. show stores the two caller listeners,
 * inflates the layout and fills in the texts. It then attaches FirstButtonListener and
 * SecondButtonListener, which receive this dialog. The button texts start as the localized OK and
 * Cancel labels.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class OkCancelDialog extends BaseDialog {
	public OkCancelDialog(HostActivity activity) {
		super(activity);
	}

	TextView titleView;
	TextView messageView;
	Button okButton;
	Button cancelButton;

	/**
	 * Kept for the button listeners created in show, which receive this dialog.
	 */
	View.OnClickListener okListener;
	View.OnClickListener cancelListener;

	/**
	 * okButton is assigned only in show, so call this and setButtonTexts after show to replace the
	 * default labels.
	 */
	public void setOkText(String text) {
		this.okButton.setText(text);
	}

	public void setButtonTexts(String okText, String cancelText) {
		this.okButton.setText(okText);
		this.cancelButton.setText(cancelText);
	}

	public void show(String title, String message,
			View.OnClickListener okListener,
			View.OnClickListener cancelListener) {
		this.okListener = okListener;
		this.cancelListener = cancelListener;

		Dialog dialog = this.showLayout(R.layout.dialog_ok_cancel);
		this.titleView = (TextView) dialog.findViewById(R.id.tvContents01);
		this.messageView = (TextView) dialog.findViewById(R.id.tvContents02);

		this.titleView.setText(title);
		this.messageView.setText(message);

		this.okButton = (Button) dialog.findViewById(R.id.btnOk);
		this.cancelButton = (Button) dialog.findViewById(R.id.btnCancel);

		this.okButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.okLabels));
		this.okButton.setOnClickListener(new FirstButtonListener(this));

		this.cancelButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.cancelLabels));
		this.cancelButton.setOnClickListener(new SecondButtonListener(this));
	}
}
