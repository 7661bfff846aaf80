/*
 * Receives the hotspot search result for one loadNearby call, together with that call's distance,
 * location and listener. On success it stores all of them and the list in the adapter's static
 * cache, redraws and hides progress. It then sorts a nonempty list nearest first and reports 0, or
 * reports 1 for an empty or null list. An unsuccessful response or any exception reports -2.
 */
package com.veltavo.publicwifi.adapter;

import com.veltavo.publicwifi.manager.HotspotResultListener;
import com.veltavo.publicwifi.manager.StatusListener;
import com.veltavo.publicwifi.net.HttpResponse;

import java.util.ArrayList;
import java.util.Collections;

class NearbyResultCallback implements HotspotResultListener {

	final NearbyApAdapter adapter;
	private final int distance;
	private final double location[];
	private final StatusListener listener;

	NearbyResultCallback(NearbyApAdapter nearbyapadapter, int distance, double location[], StatusListener statuslistener) {
		adapter = nearbyapadapter;
		this.distance = distance;
		this.location = location;
		listener = statuslistener;
	}

	@Override
	public void onHotspotsFound(HttpResponse httpresponse, ArrayList ap) {
		try {
			if (httpresponse.success) {
				adapter.searchDistance = distance;
				adapter.latitude = location[0];
				adapter.longitude = location[1];
				adapter.cachedList = ap;

				adapter.notifyDataSetChanged();

				adapter.activity.hideProgress();

				if (adapter.cachedList != null && adapter.cachedList.size() > 0) {

					// Sorting ap also reorders the cached list, because both names refer to the
					// same object.
					Collections.sort(ap, new DistanceComparator(this));
					if (listener != null)
						listener.onStatusChanged(0);
				} else if (listener != null) {
					listener.onStatusChanged(1);
				}
			} else if (listener != null)
				listener.onStatusChanged(-2);
		} catch (Exception e) {
			if (listener != null)
				listener.onStatusChanged(-2);
		}
	}
}
