// Small replacement for the mediator server (the real one can't be had here), on this machine's
// loopback: issues tokens, registers GCM registration ids, takes received/blocked reports and logs
// access-log boots. It answers only for tokens it issued. Runs alone (main) or inside tests.
package mediator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MediatorServer implements HttpHandler {
    private final HttpServer server;
    /** token -> app code it was issued for */
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** "<token> <registration id>" of each registration */
    public final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());
    /** "received <message_id>" / "block <message_id>" */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    /** "<bundleId> <version>" of each boot */
    public final List<String> boots = Collections.synchronizedList(new ArrayList<String>());

    /** Port 0 takes a free one. */
    public MediatorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.length == 2 && path[1].equals("boot")) {
            if (query.get("bundleId") == null) {
                answer(exchange, 400, "{}");
            } else {
                boots.add(query.get("bundleId") + " " + query.get("version"));
                answer(exchange, 200, "{\"data1\":true}");
            }
        } else if (path.length == 4 && path[1].equals("port")) {
            answer(exchange, 200, port(path[2], path[3], query));
        } else {
            answer(exchange, 404, "{}");
        }
    }

    private String port(String call, String app, Map<String, String> query) {
        if (call.equals("getToken")) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, app);
            return "{\"status\":\"ok\",\"token\":\"" + token + "\"}";
        }
        String token = query.get("token");
        if (token == null || !app.equals(tokens.get(token))) {
            return error("invalid_token");
        }
        if (call.equals("registerDevice")) {
            String registrationId = query.get("registration_id");
            if (registrationId == null || registrationId.isEmpty()) return error("missing_registration_id");
            registrations.add(token + " " + registrationId);
        } else if (call.equals("received") || call.equals("block")) {
            reports.add(call + " " + query.get("message_id"));
        } else {
            return error("unknown_call");
        }
        return "{\"status\":\"ok\"}";
    }

    private static String error(String code) {
        return "{\"status\":\"error\",\"error_code\":\"" + code + "\"}";
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    public static void main(String[] args) throws IOException {
        MediatorServer server = new MediatorServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("mediator replacement listening on " + server.getBaseUrl());
    }
}
