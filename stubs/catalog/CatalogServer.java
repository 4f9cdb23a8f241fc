package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app-list server behind ApiClient: serves the JSON catalog file on 127.0.0.1 at
 * the two app-list paths, and 404 at any other.
 */
public class CatalogServer implements HttpHandler {
    public static final int PORT = 8642;
    private final File catalog;

    private CatalogServer(File catalog) {
        this.catalog = catalog;
    }

    public static HttpServer start(int port, File catalog) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new CatalogServer(catalog));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean served = path.equals("/galaxy_inofotech_spalsh_1/63") || path.equals("/galaxy_infotech_exit_1/63");
        byte[] body = served ? Files.readAllBytes(catalog.toPath()) : "not found".getBytes();
        exchange.getResponseHeaders().set("Content-Type", served ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(served ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
