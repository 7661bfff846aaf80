/*
 * Runs on the client's handler thread and passes the stored response to its listener.
 */
package com.veltavo.publicwifi.net;

class ResponseTask implements Runnable {
    final RequestTask parent;

    ResponseTask(RequestTask parent) {
        this.parent = parent;
    }

    public void run() {
        this.parent.client.listener.onResponse(this.parent.client.response);
    }
}
