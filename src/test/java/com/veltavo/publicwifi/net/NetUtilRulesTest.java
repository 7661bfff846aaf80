/*
 * Checks HttpClient's response rules, JsonUtils' lookups and AppUtils' Base64 and email helpers
 * without a network. answer() builds a connection with a fixed status and body that parseResponse
 * reads directly. A response succeeds only when result.result_cd is "0000". The client's own codes
 * are A500 for a non-200 status, A501 for an empty body and A502 for a missing connection. A
 * request that cannot be sent still reaches its listener, later, with A502.
 */
package com.veltavo.publicwifi.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltavo.publicwifi.Fixture;
import com.veltavo.publicwifi.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetUtilRulesTest {
    /**
     * connect and disconnect do nothing, so parsing never touches a network; each getInputStream
     * call starts a fresh stream over the same UTF-8 body.
     */
    private static HttpURLConnection answer(int code, String body) throws Exception {
        return new HttpURLConnection(new URL("http://app.example/")) {
            @Override
            public int getResponseCode() {
                return code;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }

    @Test
    public void responsesSucceedOnlyWithResultCode0000() throws Exception {
        HttpClient client = new HttpClient(null);
        // The message sits inside the result object, and the line break between fields must not
        // matter to the parser.
        HttpResponse ok = client.parseResponse(answer(200, "{\"result\":{\"result_cd\":\"0000\",\n\"result_msg\":\"OK\"},\"data\":[]}"));
        assertTrue(ok.success);
        assertEquals("OK", ok.resultMessage);
        HttpResponse refused = client.parseResponse(answer(200, "{\"result\":{\"result_cd\":\"9001\"}}"));
        assertFalse(refused.success);
        assertEquals("9001", refused.resultCode);
        // Status 200 with an empty body gives A501, 404 gives A500, and a null connection gives
        // A502.
        assertEquals("A501", client.parseResponse(answer(200, "")).resultCode);
        assertEquals("A500", client.parseResponse(answer(404, "")).resultCode);
        assertEquals("A502", client.parseResponse(null).resultCode);
        assertEquals(2, JsonUtils.getJsonList("{\"data\":[{\"a\":1},{\"a\":2}]}", "data").size());
        assertTrue(JsonUtils.getJsonList("{}", "data").isEmpty());
        // Text that is not JSON gives an empty string instead of an exception.
        assertEquals("", JsonUtils.getNestedString("not json", "result", "result_cd"));
    }

    @Test
    public void aRequestThatCannotBeSentStillAnswersItsListener() throws Exception {
        HttpRequest request = new HttpRequest();
        request.url = "not a url";
        HttpResponse[] answer = new HttpResponse[1];
        // execute returns true even for an unusable URL; the failure comes back only through the
        // listener, which may run later, hence the waitFor.
        assertTrue(new HttpClient(null).execute(request, response -> answer[0] = response));
        Fixture.waitFor(() -> answer[0] != null);
        assertEquals("A502", answer[0].resultCode);
    }

    @Test
    public void base64FieldsSurviveTheUrlEscapesAndEmailsAreChecked() {
        String encoded = AppUtils.encodeBase64("공공와이파이 ~~?");
        // The encoding avoids '+' and '/', so it passes URL escaping unchanged and still
        // round-trips Korean text; null decodes and "" encodes to "".
        assertFalse(encoded.contains("+") || encoded.contains("/"));
        assertEquals("공공와이파이 ~~?", AppUtils.decodeBase64(encoded));
        assertEquals("", AppUtils.decodeBase64(null));
        assertEquals("", AppUtils.encodeBase64(""));

        assertTrue(AppUtils.isValidEmail("some.one@mail.example.com"));
        assertFalse(AppUtils.isValidEmail("someone@example"));
        assertFalse(AppUtils.isValidEmail("@example.com"));
    }
}
