/*
 * Wraps address-search results the same way HotspotListCallback does: the list goes on with a
 * success response and a fixed result code, or is dropped when no listener is set.
 */
package com.veltavo.publicwifi.manager;

import com.veltavo.publicwifi.net.HttpResponse;

import java.util.ArrayList;

class HotspotSearchCallback implements ListResultCallback {

    private final HotspotResultListener listener;

    HotspotSearchCallback(HotspotResultListener listener) {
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
