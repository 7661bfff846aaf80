/*
 * Outcome of one request; success stays false unless the server returned 0000.
 */
package com.veltavo.publicwifi.net;

public class HttpResponse {
    public boolean success = false;
    public String rawJson;
    public String resultCode;
    public String resultMessage;
}
