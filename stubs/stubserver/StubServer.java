/*
 * Stub server: one small HTTP server standing in for the app's outside hosts. It is reached as a
 * forward proxy (the JVM's http.proxyHost/http.proxyPort point at it), so requests carry absolute
 * URLs; it answers by host and path: a host with a handler registered in HANDLERS computes its
 * answer, any other host gets the file stubs/www/<host>/<path>, or 404.
 *
 * Start: java -cp target/classes stubserver.StubServer [port]   (default 8080)
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    /** Hosts whose answers are computed, by host name. */
    static final Map<String, HttpHandler> HANDLERS = new HashMap<>();

    static {
        HANDLERS.put(WeatherApi.HOST, new WeatherApi());
    }

    private final HttpServer server;

    public StubServer(int port, final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                String host = uri.getHost() != null ? uri.getHost()
                        : exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
                HttpHandler handler = HANDLERS.get(host);
                if (handler != null) {
                    handler.handle(exchange);
                    return;
                }
                File file = new File(new File(root, host), uri.getPath());
                if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                    send(exchange, 404, "not found".getBytes());
                    return;
                }
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, new File("stubs/www"));
        System.out.println("stub server on 127.0.0.1:" + server.getPort()
                + "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.getPort());
    }
}
