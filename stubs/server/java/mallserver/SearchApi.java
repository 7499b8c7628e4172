// Stand-in for the mall's server: the endpoints of the classify tab and of search.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * /shop/Classify (two levels of categories), /shop/Search (goods by keyword, category name, price
 * range, brand / label / category ids, sorted by sales or price, paged; a logged-in user's keyword
 * goes to the history) and /shop/SearchQuery (type 1 the user's history, 2 clears it, 3 / 4 the
 * brands, labels and categories of the goods of a category name / keyword).
 */
public class SearchApi {
    public static void register(Routes r) {
        r.post("/shop/Classify", SearchApi::classify);
        r.post("/shop/Search", SearchApi::search);
        r.post("/shop/SearchQuery", SearchApi::query);
    }

    /** The first-level categories with their picture and, under key "0", their subcategories. */
    static Object classify(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject top : rows(call, "categories")) {
            if (top.get("parentId").getAsInt() != 0) {
                continue;
            }
            JsonArray subs = new JsonArray();
            for (JsonObject sub : rows(call, "categories")) {
                if (sub.get("parentId").getAsInt() == top.get("id").getAsInt()) {
                    JsonObject item = new JsonObject();
                    item.add("cateName", sub.get("name"));
                    item.addProperty("icon", call.img(sub.get("icon").getAsString()));
                    subs.add(item);
                }
            }
            JsonObject item = new JsonObject();
            item.add("cateName", top.get("name"));
            item.addProperty("groupImg", call.img(top.get("icon").getAsString()));
            item.add("0", subs);
            list.add(item);
        }
        return list;
    }

    /** One page of the matching goods; saleCounts / price "1" sorts ascending, "0" descending. */
    static Object search(Call call) {
        List<JsonObject> goods = goods(call, call.str("content"), call.str("cate"));
        BigDecimal min = bound(call.str("minimum_price"));
        BigDecimal max = bound(call.str("highest_price"));
        Set<String> brands = ids(call.str("brand_id"));
        Set<String> labels = ids(call.str("label_id"));
        Set<String> cates = ids(call.str("cate_id"));
        goods.removeIf(g -> min != null && price(g).compareTo(min) < 0 || max != null && price(g).compareTo(max) > 0
                || brands != null && !brands.contains(g.get("brandId").getAsString())
                || labels != null && !labels.contains(g.get("labelId").getAsString())
                || cates != null && !cates.contains(g.get("categoryId").getAsString()));
        String sales = call.str("saleCounts");
        String price = call.str("price");
        if (sales != null) {
            goods.sort(order(Comparator.comparingInt(g -> g.get("sales").getAsInt()), sales));
        } else if (price != null) {
            goods.sort(order(Comparator.comparing(SearchApi::price), price));
        }
        remember(call);
        int limit = call.integer("limit", 10);
        int page = call.integer("page", 1);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(goods.size(), page * limit); i++) {
            JsonObject g = goods.get(i);
            JsonObject item = new JsonObject();
            item.add("id", g.get("id"));
            item.add("productName", g.get("name"));
            item.addProperty("imgPath", call.img(g.getAsJsonArray("images").get(0).getAsString()));
            item.add("salePrice", g.get("price"));
            item.add("saleCounts", g.get("sales"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static Object query(Call call) {
        String type = String.valueOf(call.str("type"));
        if (type.equals("1") || type.equals("2")) {
            int userId = call.requireUser().get("id").getAsInt();
            JsonArray history = call.store().table("searchHistory");
            JsonArray list = new JsonArray();
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject row = history.get(i).getAsJsonObject();
                if (row.get("userId").getAsInt() == userId) {
                    if (type.equals("2")) {
                        history.remove(i);
                    } else {
                        JsonObject item = new JsonObject();
                        item.add("content", row.get("content"));
                        list.add(item);
                    }
                }
            }
            return type.equals("2") ? "" : list;
        }
        if (!type.equals("3") && !type.equals("4")) {
            throw new ApiError(400, "参数错误");
        }
        List<JsonObject> goods = type.equals("4") ? goods(call, call.str("keyword"), null) : goods(call, null, call.str("cate"));
        JsonObject data = new JsonObject();
        data.add("brand", options(call, "brands", goods, "brandId"));
        data.add("label", options(call, "labels", goods, "labelId"));
        data.add("cateName", options(call, "categories", goods, "categoryId"));
        return data;
    }

    /** Goods whose name holds the keyword and that sit in the (URL-encoded) category or under it. */
    private static List<JsonObject> goods(Call call, String keyword, String cate) {
        String key = keyword == null ? "" : keyword.trim();
        Set<String> cateIds = null;
        if (cate != null) {
            cateIds = new HashSet<>();
            String name = URLDecoder.decode(cate, StandardCharsets.UTF_8);
            for (JsonObject c : rows(call, "categories")) {
                JsonObject parent = call.store().find("categories", "id", c.get("parentId").getAsInt());
                if (c.get("name").getAsString().equals(name) || parent != null && parent.get("name").getAsString().equals(name)) {
                    cateIds.add(c.get("id").getAsString());
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : rows(call, "goods")) {
            if (g.get("name").getAsString().contains(key) && (cateIds == null || cateIds.contains(g.get("categoryId").getAsString()))) {
                list.add(g);
            }
        }
        return list;
    }

    /** The rows of the table that some of the goods name in field, as {cate_id, cateName}. */
    private static JsonArray options(Call call, String table, List<JsonObject> goods, String field) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(call, table)) {
            if (goods.stream().anyMatch(g -> g.get(field).getAsInt() == row.get("id").getAsInt())) {
                JsonObject item = new JsonObject();
                item.add("cate_id", row.get("id"));
                item.add("cateName", row.get("name"));
                list.add(item);
            }
        }
        return list;
    }

    /** Puts a logged-in user's keyword last (newest) in the history, once. */
    private static void remember(Call call) {
        String content = call.str("content");
        JsonObject session = call.store().find("tokens", "token", call.str("token"));
        if (content == null || content.trim().isEmpty() || session == null) {
            return;
        }
        JsonArray history = call.store().table("searchHistory");
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject row = history.get(i).getAsJsonObject();
            if (row.get("userId").equals(session.get("userId")) && row.get("content").getAsString().equals(content)) {
                history.remove(i);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store().nextId("searchHistory"));
        row.add("userId", session.get("userId"));
        row.addProperty("content", content);
        history.add(row);
    }

    private static List<JsonObject> rows(Call call, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store().table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static Comparator<JsonObject> order(Comparator<JsonObject> ascending, String flag) {
        if (!flag.equals("0") && !flag.equals("1")) {
            throw new ApiError(400, "参数错误");
        }
        return flag.equals("1") ? ascending : ascending.reversed();
    }

    /** A comma list of ids; null or "" means no filter. */
    private static Set<String> ids(String list) {
        return list == null || list.isEmpty() ? null : new HashSet<>(Arrays.asList(list.split(",")));
    }

    private static BigDecimal price(JsonObject goods) {
        return new BigDecimal(goods.get("price").getAsString());
    }

    /** A price bound; null or blank means none. */
    private static BigDecimal bound(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "价格格式错误");
        }
    }
}
