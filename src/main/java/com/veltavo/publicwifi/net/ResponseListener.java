/*
 * Receives the parsed HttpResponse on the thread that called HttpClient.execute.
 */
package com.veltavo.publicwifi.net;

public interface ResponseListener {
    void onResponse(HttpResponse response);
}
