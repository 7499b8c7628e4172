// Stand-in for the mall's server: a small in-memory replacement of the HTTP API the app talks to.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The server: routes POST/GET calls of the app's protocol to the area handlers, serves the
 * placeholder images (/img/) and uploaded files (/upload/).
 */
public class MallServer {
    /** Folder of seed.json and img/, relative to the working directory (the project root). */
    static final Path DIR = Paths.get("stubs", "server");
    static final String INDEX = "/shop/Index";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Routes routes = new Routes();
    private final Store store = new Store(DIR.resolve("seed.json"));
    private final List<String> log = new ArrayList<>();

    private MallServer(int port) throws IOException {
        routes.post(INDEX, call -> routes.codes());
        AccountApi.register(routes);
        UploadApi.register(routes);
        HomeApi.register(routes);
        SearchApi.register(routes);
        GoodsApi.register(routes);
        CartApi.register(routes);
        CheckoutApi.register(routes);
        OrderApi.register(routes);
        AfterSaleApi.register(routes);
        CouponApi.register(routes);
        MineApi.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 = any free port), its store loaded from the seed. */
    public static MallServer start(int port) throws IOException {
        return new MallServer(port);
    }

    public static void main(String[] args) throws IOException {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Mall server running at " + server.url());
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the store back to the seed (all tokens, codes and uploads are dropped). */
    public void reset() {
        store.reset();
    }

    public Store store() {
        return store;
    }

    /** A copy of the log lines so far. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[mall] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean get = "GET".equals(ex.getRequestMethod());
            if (get && path.startsWith("/img/")) {
                Path file = DIR.resolve("img").resolve(Paths.get(path.substring(5)).getFileName().toString());
                sendFile(ex, Files.isRegularFile(file) ? Files.readAllBytes(file) : null, path);
            } else if (get && path.startsWith("/upload/")) {
                sendFile(ex, store.file(path.substring(8)), path);
            } else {
                api(ex, path, get);
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, boolean get) throws IOException {
        Handler handler = routes.find(ex.getRequestMethod(), path);
        if (handler == null) {
            log(ex.getRequestMethod() + " " + path + " -> 404");
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(error(404, "接口不存在")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply;
        try {
            Call call = new Call(this, ex, path, get);
            if (!INDEX.equals(path) && !routes.isOpen(path) && !routes.code(path).equals(call.str("security_code"))) {
                throw new ApiError(403, "安全码错误");
            }
            Object result;
            synchronized (store) {
                result = handler.handle(call);
            }
            JsonElement data = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
            reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            if (get && data.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            } else {
                reply.add("data", data);
            }
        } catch (ApiError e) {
            reply = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            log("error in " + path + ": " + e);
            reply = error(500, "服务器错误");
        }
        log(ex.getRequestMethod() + " " + path + " -> " + reply.get("code"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", null);
        return reply;
    }

    private void sendFile(HttpExchange ex, byte[] bytes, String path) throws IOException {
        if (bytes == null) {
            log("GET " + path + " -> 404");
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        send(ex, 200, type != null ? type : "application/octet-stream", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
