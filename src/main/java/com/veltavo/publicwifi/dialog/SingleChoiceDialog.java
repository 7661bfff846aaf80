/*
 * Shows a list in which one string is checked, with OK and Cancel buttons. show builds the checked
 * array and attaches SingleChoiceAdapter, whose row clicks move the selection. On OK,
 * SingleChoiceOkListener reports selectedIndex to the caller's listener.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class SingleChoiceDialog extends BaseDialog {
	String[] items;
	boolean checked[];
	/**
	 * show does not reset this, so a reused dialog starts on the last selection. It must be below
	 * the new list's length.
	 */
	int selectedIndex = 0;
	AdapterView.OnItemClickListener itemClickListener;
	ListView listView;

	public SingleChoiceDialog(HostActivity activity) {
		super(activity);
	}

	Button okButton;
	Button cancelButton;

	public void show(String[] itemList,
			AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		this.items = itemList;
		// A new array is built on each show, with only the current selection true. The list must
		// hold at least selectedIndex plus one items.
		this.checked = new boolean[this.items.length];
		this.checked[this.selectedIndex] = true;

		Dialog dialog = this.showLayout(R.layout.dialog_list_select);
		this.listView = (ListView) dialog.findViewById(R.id.listView);
		this.listView
				.setAdapter(new SingleChoiceAdapter(this, this.activity));
		this.okButton = (Button) dialog.findViewById(R.id.btnOk);
		this.okButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.okLabels));
		this.okButton.setOnClickListener(new SingleChoiceOkListener(this));

		this.cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
		this.cancelButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.cancelLabels));
		this.cancelButton.setOnClickListener(new SingleChoiceCancelListener(this));
	}
}
