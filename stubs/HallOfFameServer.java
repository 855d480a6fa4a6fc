/*
 * Stand-in for the game's online Hall of Fame server, for trying the game on this machine. It is
 * not the real server. Run it with plain java: java stubs/HallOfFameServer.java [port] (8080 by
 * default). It keeps the scores sent to it in memory: GET /hof?name=N&score=S adds one, and
 * every GET /hof answers the ten best as "name,score" lines, best first.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HallOfFameServer {

    record Entry(String name, int score) {
    }

    private static final List<Entry> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/hof", HallOfFameServer::handle);
        server.start();
        System.out.println("Hall of Fame stand-in on http://localhost:" + port + "/hof");
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        int status = 200;
        if (query.containsKey("name") || query.containsKey("score")) {
            try {
                scores.add(new Entry(query.get("name"), Integer.parseInt(query.get("score"))));
                scores.sort((a, b) -> b.score() - a.score());
            } catch (RuntimeException e) {
                status = 400;
            }
        }
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < Math.min(10, scores.size()); i++) {
            answer.append(scores.get(i).name()).append(',').append(scores.get(i).score()).append('\n');
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
