/*
 * Passes the list from a nearby-hotspot search on to HotspotResultListener, always with a
 * successful response carrying a fixed result code; the result is dropped when the listener is
 * null.
 */
package com.veltavo.publicwifi.manager;

import com.veltavo.publicwifi.net.HttpResponse;

import java.util.ArrayList;

class HotspotListCallback implements ListResultCallback {
    private final HotspotResultListener listener;

    HotspotListCallback(HotspotResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResults(ArrayList results) {
        HttpResponse response = new HttpResponse();
        response.success = true;
        response.resultCode = "0000";
        if (this.listener != null) {
            this.listener.onHotspotsFound(response, results);
        }
    }
}
