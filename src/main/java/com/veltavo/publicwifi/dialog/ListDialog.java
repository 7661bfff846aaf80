/*
 * Shows a read-only list of strings with an OK button that only closes it. show stores the array
 * in items, and StringListAdapter reads it through its owner reference for each count and row.
 */
package com.veltavo.publicwifi.dialog;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.LanguageStrings;

public class ListDialog extends BaseDialog {
	/**
	 * Must be set before the adapter is attached, which is why show assigns it first.
	 */
	String[] items;

	public ListDialog(HostActivity activity) {
		super(activity);
	}

	ListView listView;
	Button okButton;

	public void show(String[] itemList) {
		this.items = itemList;

		Dialog dialog = this.showLayout(R.layout.dialog_list);
		this.listView = (ListView) dialog.findViewById(R.id.listView);
		this.listView.setAdapter(new StringListAdapter(this, this.activity));

		this.okButton = (Button) dialog.findViewById(R.id.btnOk);
		this.okButton.setText(LanguageStrings
				.getLocalizedString(LanguageStrings.okLabels));
		this.okButton.setOnClickListener(new ListDialogOkListener(this));

	}
}
