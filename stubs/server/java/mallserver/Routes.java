// Stand-in for the mall's server: the endpoint registry and the per-path security codes.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Handlers by method and path. Every registered path but the open ones gets a random security
 * code at server start; /shop/Index hands out the list.
 */
public class Routes {
    private final Map<String, Handler> post = new HashMap<>();
    private final Map<String, Handler> get = new HashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    public void post(String path, Handler handler) {
        post.put(path, handler);
        code(path);
    }

    /** A POST path that needs no security code (public settings and pages). */
    public void postOpen(String path, Handler handler) {
        post.put(path, handler);
        open.add(path);
    }

    boolean isOpen(String path) {
        return open.contains(path);
    }

    public void get(String path, Handler handler) {
        get.put(path, handler);
        code(path);
    }

    Handler find(String method, String path) {
        return "GET".equals(method) ? get.get(path) : "POST".equals(method) ? post.get(path) : null;
    }

    String code(String path) {
        return codes.computeIfAbsent(path, p -> String.format("%016x", random.nextLong()));
    }

    /** The data of /shop/Index: [{"url": path, "code": code}, ...]. */
    JsonArray codes() {
        JsonArray list = new JsonArray();
        codes.forEach((url, code) -> {
            JsonObject item = new JsonObject();
            item.addProperty("url", url);
            item.addProperty("code", code);
            list.add(item);
        });
        return list;
    }
}
