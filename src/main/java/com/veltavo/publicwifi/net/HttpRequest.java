/*
 * Target URL and the already form-encoded body of one POST request.
 */
package com.veltavo.publicwifi.net;

public class HttpRequest {
    public String url;
    public String params;
}
