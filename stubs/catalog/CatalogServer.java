package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

/**
 * Stand-in for the app-list server behind ApiClient: serves the JSON catalog file on 127.0.0.1 at
 * the two app-list paths, each icon that the catalog names at diversity2/images/<icon> from the file
 * of that name beside the catalog, and 404 at any other path.
 */
public class CatalogServer implements HttpHandler {
    public static final int PORT = 8642;
    private static final String ICONS = "/diversity2/images/";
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
        String icon = path.startsWith(ICONS) ? path.substring(ICONS.length()) : null;
        String catalogText = new String(Files.readAllBytes(catalog.toPath()), StandardCharsets.UTF_8);
        boolean iconServed = icon != null && Pattern.compile("\"icon\"\\s*:\\s*\"" + Pattern.quote(icon) + "\"").matcher(catalogText).find();
        byte[] body = served ? catalogText.getBytes(StandardCharsets.UTF_8)
                : iconServed ? Files.readAllBytes(catalog.toPath().resolveSibling(icon)) : "not found".getBytes();
        exchange.getResponseHeaders().set("Content-Type", served ? "application/json" : iconServed ? "image/png" : "text/plain");
        exchange.sendResponseHeaders(served || iconServed ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
