/*
 * Runs a hotspot search by sido, sigungu, category and address on whichever thread executes it. It
 * then posts the result list to the owner's handler, so the callback receives it on that handler's
 * thread.
 */
package com.veltavo.publicwifi.manager;

import java.util.ArrayList;

class KeywordSearchTask implements Runnable {
    final HotspotDatabase owner;
    private final String sido;
    private final String sigungu;
    private final String category;
    private final String address;

    KeywordSearchTask(HotspotDatabase hotspotDatabase, String sido, String sigungu, String category, String address) {
        this.owner = hotspotDatabase;
        this.sido = sido;
        this.sigungu = sigungu;
        this.category = category;
        this.address = address;
    }

    public void run() {
        final ArrayList results = this.owner.searchHotspots(this.sido, this.sigungu,
                this.category, this.address);
        // Without both a callback and a handler, the results are dropped.
        if ((this.owner.callback != null) && (this.owner.handler != null)) {
            KeywordResultTask resultTask = new KeywordResultTask(this, results);
            this.owner.handler.post(resultTask);
        }
    }
}
