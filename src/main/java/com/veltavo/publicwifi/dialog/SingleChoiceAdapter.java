/*
 * Binds each string of a SingleChoiceDialog to a check-box row. It reads items and checked from
 * that dialog, so click handling and redraws share one state. Inflated rows are reused through a
 * CheckItemHolder kept in the view's tag.
 */
package com.veltavo.publicwifi.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.veltavo.publicwifi.R;

class SingleChoiceAdapter extends BaseAdapter {

	final SingleChoiceDialog owner;
	private LayoutInflater inflater = null;

	public SingleChoiceAdapter(SingleChoiceDialog owner, Context context) {
		this.owner = owner;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getItemText(int position) {
		return this.owner.items[position];
	}

	@Override
	public int getCount() {
		return this.owner.items.length;
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckItemHolder checkItemHolder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder stored in the tag.
		if (convertView == null) {
			checkItemHolder = new CheckItemHolder(this);
			convertView = this.inflater.inflate(
					R.layout.item_dialog_list_select, parent, false);

			checkItemHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkName);

			convertView.setTag(checkItemHolder);
		} else {
			checkItemHolder = (CheckItemHolder) convertView.getTag();
		}

		checkItemHolder.checkBox.setText(this.owner.items[position]);
		checkItemHolder.checkBox.setChecked(this.owner.checked[position]);
		// The position tag and a new listener are set on every bind, because a reused row may now
		// stand for another position.
		checkItemHolder.checkBox.setTag(Integer.valueOf(position));
		checkItemHolder.checkBox.setOnClickListener(new CheckItemClickListener(
				this));
		return convertView;
	}
}
