/*
 * Runs on the owner's handler thread and passes the nearby search results from NearbySearchTask to
 * the HotspotDatabase callback.
 */
package com.veltavo.publicwifi.manager;

import java.util.ArrayList;

class NearbyResultTask implements Runnable {
    final NearbySearchTask owner;

    private final ArrayList results;

    NearbyResultTask(NearbySearchTask searchTask,
                     ArrayList results) {
        this.owner = searchTask;
        this.results = results;
    }

    public void run() {
        this.owner.owner.callback.onResults(this.results);
    }
}
