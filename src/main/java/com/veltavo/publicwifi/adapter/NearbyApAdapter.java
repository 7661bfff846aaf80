/*
 * Lists access points near the device's current location, each with name, distance in meters and a
 * lock icon. loadNearby reads the location and the saved search distance, shows progress and
 * starts BookmarkManager.searchHotspots. NearbyResultCallback later fills the static cache and
 * redraws. The cache and search parameters are static, so every instance shares them; clearCache
 * resets them. Results go to the optional StatusListener: -1 without a usable location, -2 when
 * the search cannot start or fails, and 0 or 1 from the callback.
 */
package com.veltavo.publicwifi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.publicwifi.HostActivity;
import com.veltavo.publicwifi.R;
import com.veltavo.publicwifi.manager.AppSettings;
import com.veltavo.publicwifi.manager.BookmarkManager;
import com.veltavo.publicwifi.manager.StatusListener;
import com.veltavo.publicwifi.map.ApInfo;
import com.veltavo.publicwifi.util.AppUtils;

import java.util.ArrayList;

public class NearbyApAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * Together with the zero coordinates, these defaults mark that no search is cached. The
	 * callback sets all three on success.
	 */
	static int searchDistance = -1;
	static double latitude = 0.0D;
	static double longitude = 0.0D;
	protected Context context;
	/**
	 * Null until a search succeeds. While it is null, getCount returns 0 and getApAt returns null.
	 */
	static ArrayList cachedList = null;
	protected HostActivity activity;

	public NearbyApAdapter(HostActivity host) {
		inflater = (LayoutInflater) host.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		activity = host;
		context = host.getApplicationContext();
	}

	public ApInfo getApAt(int index) {
		return cachedList != null ? (ApInfo) cachedList.get(index) : null;
	}

	public void clearCache() {
		searchDistance = -1;
		latitude = 0.0D;
		longitude = 0.0D;
		cachedList = null;
	}

	public void loadNearby(StatusListener listener) {
		double location[] = AppUtils.getCurrentLocation(context);
		// Both coordinates must be strictly positive. A location such as (0.0, 10.0) counts as
		// missing and reports -1 without searching.
		if (!(location[0] > 0.0D && location[1] > 0.0D)) 
		{
			if (listener != null)
				listener.onStatusChanged(-1);
			return;
		}
		int meters = AppSettings.getMyDistance(context);
		// Progress shows before the request starts. If searchHotspots returns false, progress is
		// hidden here and -2 is reported.
		activity.showProgress();
		if (!BookmarkManager.searchHotspots(context, location[0], location[1],
				meters, new NearbyResultCallback(this, meters, location, listener))) {
			activity.hideProgress();
			if (listener != null)
				listener.onStatusChanged(-2);
		} 
	}

	@Override
	public int getCount() {
		return this.cachedList == null ? 0 : this.cachedList.size();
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
		NearbyHolder holder = null;

		if (convertView == null) {
			holder = new NearbyHolder(this);
			convertView = inflater.inflate(R.layout.item_menu_right, parent, false);

			holder.icon = (ImageView) convertView.findViewById(R.id.imgIcon);
			holder.name = (TextView) convertView.findViewById(R.id.txtName);
			holder.meter = (TextView) convertView.findViewById(R.id.txtMeter);

			convertView.setTag(holder);
		} else {
			holder = (NearbyHolder) convertView.getTag();
		}

		ApInfo apInfo = (ApInfo) cachedList.get(position);

		String name = AppUtils.decodeBase64(apInfo.namePlace);

		holder.name.setText(name);
		// The distance is printed as is with an "m" suffix; for example, 85 becomes "85m".
		holder.meter.setText(String.valueOf(apInfo.distance) + "m");

		// Any value other than "yes" in any case clears the icon, so a recycled row cannot keep an
		// earlier lock.
		if (apInfo.securitySsid.equalsIgnoreCase("yes")) {
			holder.icon.setImageResource(R.drawable.list_map_lock);
		} else {
			holder.icon.setImageResource(0);
		}

		return convertView;
	}

}
