/*
 * Background half of HttpClient.execute. It opens the connection, parses the reply into the
 * client's response field, then posts ResponseTask to the client's handler.
 */
package com.veltavo.publicwifi.net;

import java.net.HttpURLConnection;

class RequestTask implements Runnable {
    final HttpClient client;

    RequestTask(HttpClient client) {
        this.client = client;
    }

    public void run() {
        HttpURLConnection connection;
        // Both branches open the connection the same way; the first also installs the process-wide
        // SSL socket factory beforehand.
        if (this.client.request.url.toLowerCase().equals("https")) {
            HttpClient.installSslFactory();
            connection = this.client.openConnection(this.client.request);
        } else {
            connection = this.client.openConnection(this.client.request);
        }
        this.client.response = this.client.parseResponse(connection);
        if ((this.client.listener != null) && (this.client.handler != null)) {
            ResponseTask responseTask = new ResponseTask(this);
            this.client.handler.post(responseTask);
        }
    }
}
