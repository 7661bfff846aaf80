package com.veltavo.publicwifi.manager;

import java.util.ArrayList;

class KeywordSearchTask implements Runnable {
    final HotspotDatabase owner;
    private final String keyword;
    private final String region;
    private final String city;
    private final String category;

    KeywordSearchTask(HotspotDatabase hotspotDatabase, String keyword, String region, String city, String category) {
        this.owner = hotspotDatabase;
        this.keyword = keyword;
        this.region = region;
        this.city = city;
        this.category = category;
    }

    public void run() {
        final ArrayList results = this.owner.searchHotspots(this.keyword, this.region,
                this.city, this.category);
        if ((this.owner.callback != null) && (this.owner.handler != null)) {
            KeywordResultTask resultTask = new KeywordResultTask(this, results);
            this.owner.handler.post(resultTask);
        }
    }
}
