/*
 * Offers a choice between two languages and saves it through LanguageStrings. showLanguageChoice
 * highlights the current language, and the two option listeners update selectedLanguage.
 * LanguageOkListener dismisses this dialog before applyLanguage saves the choice and shows a
 * confirmation OkDialog. This dialog's callback is notified through LanguageCallback when that
 * OkDialog reports its result.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class LanguageDialog extends BaseDialog {
	TextView contentsView;
	Button okButton;
	TextView koreanOption;
	TextView englishOption;
	
	/**
	 * 0 selects koreanOption and 1 selects englishOption.
	 */
	int selectedLanguage = 0;

	public LanguageDialog(HostActivity activity) {
		super(activity);
	}

	private View.OnClickListener koreanClickListener = new KoreanOptionListener(this);

	private View.OnClickListener englishClickListener = new EnglishOptionListener(this);

	final void applyLanguage() {
		// The language is set first, so the confirmation message below is looked up after the
		// change.
		LanguageStrings.setLanguage(this.activity, selectedLanguage);

		OkDialog okDialog = new OkDialog(activity);
		okDialog.setCallback(new LanguageCallback(this));
		okDialog.showMessage(LanguageStrings
				.getLocalizedString(LanguageStrings.languageSelectedMessages));
	}

	public void showLanguageChoice() {
		selectedLanguage = LanguageStrings.getLanguage(this.activity);
		// A result of -1 falls back to 0, so the first option is highlighted.
		if (-1 == selectedLanguage)
			selectedLanguage = 0;

		Dialog dialog = this.showLayout(R.layout.dialog_language_select);
		this.contentsView = (TextView) dialog.findViewById(R.id.tvContents);
		this.okButton = (Button) dialog.findViewById(R.id.btnOk);

		this.koreanOption = (TextView) dialog.findViewById(R.id.txtKr);
		this.koreanOption.setOnClickListener(this.koreanClickListener);
		this.koreanOption.setSelected(selectedLanguage == 0);

		this.englishOption = (TextView) dialog.findViewById(R.id.txtEn);
		this.englishOption.setOnClickListener(this.englishClickListener);
		this.englishOption.setSelected(selectedLanguage == 1);

		this.contentsView.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.languageSelectLabels));

		this.okButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.okLabels));
		this.okButton.setOnClickListener(new LanguageOkListener(this));
	}

}
