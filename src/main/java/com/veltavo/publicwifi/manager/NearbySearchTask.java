/*
 * Looks up hotspots around a latitude, longitude and radius, then posts the list to the owner's
 * handler so its callback receives it.
 */
package com.veltavo.publicwifi.manager;

import java.util.ArrayList;

class NearbySearchTask implements Runnable {
    final HotspotDatabase owner;
    private final double latitude;
    private final double longitude;
    private final int radius;

    NearbySearchTask(HotspotDatabase owner, double latitude, double longitude, int radius) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public void run() {
        final ArrayList results = this.owner.findHotspotsNearby(this.latitude, this.longitude, this.radius);
        // Results are discarded unless both a callback and a handler are set.
        if ((this.owner.callback != null) && (this.owner.handler != null)) {
            NearbyResultTask resultTask = new NearbyResultTask(this, results);
            this.owner.handler.post(resultTask);
        }
    }
}
