package appdata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the server of the app's remote data, which is not here: serves the values of a JSON
 * file over HTTP on loopback. GET /VoiceApp/Update answers the JSON of data["VoiceApp"]["Update"];
 * a path that holds no value answers 404.
 */
public class DataServer {

    /** The data file, from the project's root. */
    public static final String DATA = "stubs/appdata/data.json";

    private final HttpServer server;

    public DataServer(String dataFile) throws IOException, JSONException {
        final JSONObject data = new JSONObject(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Object value = data;
                for (String key : exchange.getRequestURI().getPath().split("/")) {
                    if (!key.isEmpty()) {
                        value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                    }
                }
                String text = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
                byte[] body = text.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(value == null ? 404 : 200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The value for FirebaseValueFetcher.HOST_SETTING that points the app at this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
