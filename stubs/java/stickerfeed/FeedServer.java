/*
 * Stand-in for the sticker feed server (www.stickerfeed.example), which can't be had here.
 * A small HTTP server on plain JDK classes: it answers any host's GET with the file of that path
 * under a folder (stubs/feed: JSON feeds and placeholder images), and 404 otherwise. The JVM's
 * proxy setting points the app's HTTP (Volley, Glide, java.net.URL) at it, so no URL changes.
 */
package stickerfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class FeedServer {
    private final File root;
    private final HttpServer server;

    public FeedServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
    }

    /** Starts serving and makes this server the JVM's HTTP proxy. */
    public FeedServer start() {
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Through a proxy the request line holds the absolute URI; only its path names the file
        String path = URI.create(exchange.getRequestURI().toString()).getPath();
        File file = new File(root, path).getCanonicalFile();
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile()
                && file.getPath().startsWith(root.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", found ? contentType(file.getName()) : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json";
        }
        return name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "image/jpeg";
    }
}
