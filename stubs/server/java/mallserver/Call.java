// Stand-in for the mall's server: one incoming call as the handlers see it.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One call: its method, path and parameters (decoded and sign-checked), uploaded files, the
 * logged-in user and URL helpers built from the Host the client used.
 */
public class Call {
    static final String SECRET = "yidastore";

    private final MallServer server;
    private final String method;
    private final String path;
    private final String host;
    private final JsonObject params;
    private final List<Multipart.Part> files = new ArrayList<>();

    Call(MallServer server, HttpExchange ex, String path, boolean get) throws IOException {
        this.server = server;
        this.method = ex.getRequestMethod();
        this.path = path;
        String h = ex.getRequestHeaders().getFirst("Host");
        this.host = h != null ? h : "localhost:" + server.port();
        try {
            if (get) {
                params = form(ex.getRequestURI().getRawQuery());
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    Multipart multipart = new Multipart(type, body);
                    params = multipart.fields;
                    files.addAll(multipart.files);
                } else {
                    JsonObject form = form(new String(body, StandardCharsets.UTF_8));
                    // BaseP.post sends data = Base64(Base64(JSON)) with a sign; postL sends the fields as they are.
                    params = form.has("data") ? signed(form.get("data").getAsString()) : form;
                }
            }
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ApiError(400, "参数错误");
        }
    }

    private static JsonObject form(String text) {
        JsonObject form = new JsonObject();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.addProperty(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Decodes the data field and checks its sign: MD5(SECRET + JSON of the other keys, sorted + SECRET). */
    private static JsonObject signed(String data) {
        Base64.Decoder base64 = Base64.getMimeDecoder();
        String json = new String(base64.decode(new String(base64.decode(data), StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        JsonObject params = JsonParser.parseString(json).getAsJsonObject();
        JsonElement sign = params.remove("sign");
        Map<String, JsonElement> sorted = new TreeMap<>();
        params.entrySet().forEach(e -> sorted.put(e.getKey(), e.getValue()));
        JsonObject rest = new JsonObject();
        sorted.forEach(rest::add);
        if (sign == null || !sign.isJsonPrimitive() || !md5(SECRET + new Gson().toJson(rest) + SECRET).equals(sign.getAsString())) {
            throw new ApiError(403, "签名错误");
        }
        return params;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String method() {
        return method;
    }

    public boolean isGet() {
        return "GET".equals(method);
    }

    public String path() {
        return path;
    }

    /** All parameters (without the sign); values are strings, or numbers where the app sent numbers. */
    public JsonObject params() {
        return params;
    }

    /** The parameter as a string, or null when it is absent. */
    public String str(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The parameter as an int; absent or not a number -> error 400 "参数错误". */
    public int integer(String name) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (RuntimeException e) {
            throw new ApiError(400, "参数错误");
        }
    }

    /** The parameter as an int, or def when it is absent or empty. */
    public int integer(String name, int def) {
        String s = str(name);
        return s == null || s.trim().isEmpty() ? def : integer(name);
    }

    /** The user of the call's token; no or unknown token -> error 401 "请先登录". */
    public JsonObject requireUser() {
        JsonObject session = store().find("tokens", "token", str("token"));
        JsonObject user = session == null ? null : store().find("users", "id", session.get("userId").getAsInt());
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    /** Absolute URL of a placeholder image (a file name in img/); "" stays "", absolute URLs stay as they are. */
    public String img(String file) {
        if (file == null || file.isEmpty() || file.startsWith("http")) {
            return file == null ? "" : file;
        }
        return url("/img/" + file);
    }

    /** Absolute URL of a path on this server, as the client reached it. */
    public String url(String path) {
        return "http://" + host + path;
    }

    public Store store() {
        return server.store();
    }

    /** The file parts of a multipart call. */
    public List<Multipart.Part> files() {
        return files;
    }

    /** Adds a line to the server's log. */
    public void log(String line) {
        server.log(line);
    }
}
