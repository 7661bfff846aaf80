/*
 * Sends one form-encoded POST per execute call on a new thread, and delivers the parsed reply on
 * the thread that called execute. execute stores the request, listener and a Handler in fields.
 * RequestTask reads those fields, runs openConnection and then parseResponse, stores the response
 * and posts ResponseTask to hand it to the listener. Because these fields are shared with the
 * running task, a second execute on the same client replaces what the first task reads.
 */
package com.veltavo.publicwifi.net;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import com.veltavo.publicwifi.util.AppUtils;

public class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();

    Context context;
    HttpRequest request;
    HttpResponse response;
    Handler handler;
    ResponseListener listener;

    public HttpClient(Context context) {
        this.context = context;
    }

    /**
     * Changes the default for every HttpsURLConnection opened afterwards in the process, not just
     * this client's. If setup fails, the exception is printed and the earlier default stays.
     */
    static void installSslFactory() {
        TrustManager[] trustManagers = new TrustManager[1];
        trustManagers[0] = new SystemTrustManager();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null; the result code gives the outcome. A502 means a null connection, which
     * is what openConnection returns on failure. A500 means any status other than 200, A501 an
     * empty body, and E102 and E101 encoding and I/O errors. Otherwise the code is the server's
     * own result.result_cd.
     */
    public HttpResponse parseResponse(HttpURLConnection conn) {
        HttpResponse result = new HttpResponse();
        String str = "";
        try {
            if (conn != null) {
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String line = "";
                    InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream(), "UTF-8");
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    line = reader.readLine();
                    while (line != null) {
                        // Each line is trimmed and joined with no separator, then tabs are
                        // removed, so the JSON must not rely on line breaks.
                        str = str + line.trim();
                        line = reader.readLine();
                    }
                    reader.close();
                    if (str == null || str.equals("")) {
                        result.resultCode = "A501";
                    } else {
                        str = str.replace("\t", "");
                        String resultCode = JsonUtils.getNestedString(str, "result", "result_cd");
                        String resultMessage = JsonUtils.getNestedString(str, "result", "result_msg");
                        // rawJson is set only here, so it stays null for every error code.
                        result.rawJson = str;
                        result.resultCode = resultCode;
                        result.resultMessage = resultMessage;
                        // For example, a body whose result.result_cd is 0000 gives success true. A
                        // missing code reads as an empty string, so success is false.
                        result.success = resultCode.equals("0000");
                    }
                    AppUtils.logError(TAG, "JSON Result : " + str);
                } else {
                    result.resultCode = "A500";
                    AppUtils.logError(TAG, "Http Err Code : " + conn.getResponseCode());
                    conn.disconnect();
                }
            } else {
                result.resultCode = "A502";
                AppUtils.logError(TAG, "Http Err : HttpConnection Null");
            }
        } catch (UnsupportedEncodingException e) {
            AppUtils.printException(e);
            conn.disconnect();
            result.resultCode = "E102";
            result.resultMessage = e.toString();
        } catch (IOException e) {
            AppUtils.printException(e);
            conn.disconnect();
            result.resultCode = "E101";
            result.resultMessage = e.toString();
        }
        return result;
    }

    /**
     * Returns a connection whose request body is already written. It returns null when the request
     * is null, the URL is bad or the write fails.
     */
    public HttpURLConnection openConnection(HttpRequest httpParam) {
        if (httpParam == null) {
            return null;
        }
        OutputStreamWriter osw = null;
        HttpURLConnection connection = null;
        String urlStr = httpParam.url;
        String paramStr = httpParam.params;
        AppUtils.logError(TAG, "Text Requst URL : " + urlStr);
        AppUtils.logError(TAG, "Text Requst Param : " + paramStr);
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read are each limited to 15 seconds. A connect timeout fails here, and a
            // read timeout surfaces later in parseResponse as E101.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            osw = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            osw.write(paramStr);
            osw.flush();
            osw.close();
        } catch (java.io.UnsupportedEncodingException e) {
            connection.disconnect();
            AppUtils.printException(e);
            connection = null;
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            AppUtils.printException(e);
            connection = null;
        }
        return connection;
    }

    public boolean execute(HttpRequest param, ResponseListener listener) {
        // new Handler() binds to the calling thread's Looper, so execute must run on a thread that
        // has one, and the listener is called on that thread.
        this.handler = new Handler();
        this.request = param;
        this.listener = listener;
        this.response = null;

        boolean started = false;
        try {
            RequestTask requestTask = new RequestTask(this);
            new Thread(requestTask).start();
            // true only means the thread started; the outcome arrives through the listener.
            started = true;
        } catch (Exception e) {
            started = false;
            e.printStackTrace();
        }
        return started;
    }
}
