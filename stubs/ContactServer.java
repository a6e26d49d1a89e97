// Stand-in for the radio's contact server: it refuses a form without name, email or text, and prints each one it accepts.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;

/**
 * Every path is answered with no body; accepted forms are also kept in messages, which AppTest
 * reads.
 */
public class ContactServer {
    public static final List<Map<String, String>> messages = new ArrayList<>();

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
                String[] pair = field.split("=", 2);
                form.put(pair[0], URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
            }
            boolean accepted = List.of("name", "email", "text").stream().noneMatch(key -> form.getOrDefault(key, "").isEmpty());
            if (accepted) {
                messages.add(form);
                System.out.println("Message: " + form);
            }
            exchange.sendResponseHeaders(accepted ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }
}
