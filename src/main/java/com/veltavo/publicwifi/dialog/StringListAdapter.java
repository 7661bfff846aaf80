/*
 * Feeds a ListDialog's items to its list view, one text row per string. The count and each row's
 * text are read from the dialog's items array at call time. Inflated rows are reused through a
 * ListItemHolder stored in the view's tag.
 */
package com.veltavo.publicwifi.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavo.publicwifi.R;

class StringListAdapter extends BaseAdapter {

	final ListDialog owner;
	private LayoutInflater inflater = null;

	public StringListAdapter(ListDialog owner, Context context) {
		super();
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

	/**
	 * The position doubles as the row id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemHolder listItemHolder;
		// A null convertView means no recycled row is available, so one is inflated and its text
		// view cached.
		if (convertView == null) {
			listItemHolder = new ListItemHolder(this);
			convertView = this.inflater.inflate(R.layout.item_dialog_list,
					parent, false);

			listItemHolder.nameView = (TextView) convertView
					.findViewById(R.id.txtName);

			convertView.setTag(listItemHolder);
		} else {
			listItemHolder = (ListItemHolder) convertView.getTag();
		}

		listItemHolder.nameView.setText(this.owner.items[position]);
		return convertView;
	}

}
