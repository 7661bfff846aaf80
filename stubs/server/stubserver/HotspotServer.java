/*
 * Stand-in for the app's server (app.example, service.example, app.download-host.example), run
 * on this machine. getApDB.jsp offers the newest .db file of the folder it is given, /db/<file>
 * serves that file, and getApInfo.jsp with cmd=AP_REPORT records each error report.
 *
 *   java stubs/server/stubserver/HotspotServer.java <folder of .db files> [port, default 80]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotspotServer implements HttpHandler {
    private final File folder;
    private final HttpServer server;
    /** Each AP_REPORT as its hotspot_id, badcase and language parameters. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public HotspotServer(File folder, int port) throws IOException {
        this.folder = folder;
        // Binds to the loopback address only, so only this machine can reach it.
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this);
        this.server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/db/")) {
                File file = new File(folder, path.substring(4));
                if (file.getName().endsWith(".db") && file.getParentFile().equals(folder) && file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            } else if (path.equals("/getApDB.jsp")) {
                send(exchange, 200, json(newestDatabase()));
            } else if (path.equals("/getApInfo.jsp")) {
                Map<String, String> params = params(exchange);
                if ("AP_REPORT".equals(params.get("cmd")) && params.get("hotspot_id") != null) {
                    Map<String, String> report = new HashMap<String, String>();
                    for (String key : new String[] {"hotspot_id", "badcase", "language"}) {
                        report.put(key, params.get(key));
                    }
                    reports.add(report);
                    System.out.println("AP_REPORT " + report);
                    send(exchange, 200, result("0000", "OK", "").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, result("9001", "unknown request", "").getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private File newestDatabase() {
        File newest = null;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".db") && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    /** The database files are named by their date, so the greatest name is the newest. */
    private static byte[] json(File file) {
        if (file == null) {
            return result("9002", "no data", "").getBytes(StandardCharsets.UTF_8);
        }
        String name = file.getName().substring(0, file.getName().length() - 3);
        String data = ",\"data\":[{\"file_name\":\"" + name + "\",\"download_url\":\"/db/" + file.getName() + "\",\"file_size\":\"" + file.length() + "\"}]";
        return result("0000", "OK", data).getBytes(StandardCharsets.UTF_8);
    }

    private static String result(String code, String message, String data) {
        return "{\"result\":{\"result_cd\":\"" + code + "\",\"result_msg\":\"" + message + "\"}" + data + "}";
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : ".").getCanonicalFile();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        new HotspotServer(folder, port);
        System.out.println("serving " + folder + " on 127.0.0.1:" + port);
    }
}
