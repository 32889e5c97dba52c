// Stand-in for the launcher's backend server (not to be had): serves the files under its data dir by path, unsigned.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * GET /a/b answers with data/a/b or data/a/b.json (query ignored), else 404. In .json files
 * "${base}" becomes this server's own address, e.g. http://127.0.0.1:8080.
 * Run: java stubs/server/LauncherServer.java [port] [dataDir]; port 0 picks a free one.
 */
public final class LauncherServer {
    private final HttpServer http;
    private final Path dataDir;

    public LauncherServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The API base URL to give the app (setting launcher.api.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = dataDir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!Files.isRegularFile(file)) file = file.resolveSibling(file.getFileName() + ".json");
        byte[] body = new byte[0];
        int code = 404;
        if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
            code = 200;
            body = Files.readAllBytes(file);
            if (file.toString().endsWith(".json")) {
                String base = url().substring(0, url().length() - 1);
                body = new String(body, StandardCharsets.UTF_8).replace("${base}", base).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("Launcher stand-in server: " + new LauncherServer(port, dir).url());
    }
}
