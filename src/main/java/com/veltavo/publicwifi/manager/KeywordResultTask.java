/*
 * Runs on the owner's handler thread and passes the finished keyword search results to the
 * HotspotDatabase callback.
 */
package com.veltavo.publicwifi.manager;

import java.util.ArrayList;

class KeywordResultTask implements Runnable {
    final KeywordSearchTask owner;

    private final ArrayList results;

    KeywordResultTask(KeywordSearchTask searchTask, ArrayList results) {
        this.owner = searchTask;
        this.results = results;
    }

    public void run() {
        this.owner.owner.callback.onResults(this.results);
    }
}
