/*
 * Receives a search response together with the hotspots found.
 */
package com.veltavo.publicwifi.manager;

import com.veltavo.publicwifi.net.HttpResponse;

import java.util.ArrayList;

public interface HotspotResultListener {
    void onHotspotsFound(HttpResponse httpResponse, ArrayList arrayList);
}
