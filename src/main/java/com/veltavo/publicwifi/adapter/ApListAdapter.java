/*
 * Shows access points in a list, one row per ApInfo entry, with a name, one address and a lock
 * icon for secured entries. setApList replaces the whole list and triggers a redraw. Rows are
 * recycled through an ApViewHolder stored as the row view's tag, so each inflated row looks up its
 * views only once. The name and address fields are Base64-decoded each time a row is bound.
 */
package com.veltavo.publicwifi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.util.AppUtils;

import java.util.ArrayList;

public class ApListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Raw list of ApInfo entries. setApList may set it to null, and getCount treats that as an
	 * empty list.
	 */
	private ArrayList apList;

	public ApListAdapter(Context context) {
		apList = new ArrayList();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public ApInfo getApAt(int index) {
		return (ApInfo) apList.get(index);
	}

	/**
	 * Keeps the caller's list object rather than a copy, so later changes to it appear only after
	 * another notify.
	 */
	public void setApList(ArrayList list) {
		apList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (apList == null ? 0 : apList.size());
	}

	@Override
	public Object getItem(int position) {
		return getApAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApViewHolder holder = null;

		if (convertView == null) {
			holder = new ApViewHolder(this);
			convertView = inflater.inflate(R.layout.item_ap_info, parent, false);

			holder.icon = (ImageView) convertView.findViewById(R.id.imgIcon);
			holder.name = (TextView) convertView.findViewById(R.id.txtName);
			holder.address = (TextView) convertView.findViewById(R.id.txtAddr1);

			convertView.setTag(holder);
		} else {
			holder = (ApViewHolder) convertView.getTag();
		}

		ApInfo apInfo = (ApInfo) apList.get(position);

		String name = AppUtils.decodeBase64(apInfo.namePlace);
		String address1 = AppUtils.decodeBase64(apInfo.addressOld);
		String address2 = AppUtils.decodeBase64(apInfo.addressNew);

		// Removes both spellings of the placeholder so an address made only of it ends up empty.
		// For example, "None" becomes "" with length 0, so the first address is shown instead.
		address2 = address2.replaceAll("NONE", "");
		address2 = address2.replaceAll("None", "");

		holder.name.setText(name);
		// prefer the second address when it holds real text
		if (address2.length() > 1)
			holder.address.setText(address2);
		else
			holder.address.setText(address1);

		// Matching ignores case, so "YES" also shows the lock. Any other value clears the image
		// with resource 0, which stops a recycled row from keeping a previous lock.
		if (apInfo.securitySsid.equalsIgnoreCase("yes")) {
			holder.icon.setImageResource(R.drawable.list_map_lock);
		} else {
			holder.icon.setImageResource(0);
		}

		return convertView;
	}

}
