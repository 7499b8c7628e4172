// Stand-in for the mall's server: the endpoints of the home tab.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the home tab: banners, recommended categories, recommended goods (by category,
 * paged) and the merchant video.
 */
public class HomeApi {
    public static void register(Routes r) {
        r.post("/shop/Banner", HomeApi::banners);
        r.post("/shop/RecommendCategory", HomeApi::categories);
        r.post("/shop/RecommendGoods", HomeApi::goods);
        // The app asks for it without a security code; img/index.mp4 is a placeholder (a header, no frames).
        r.postOpen("/shop/IndexVideo", call -> call.img("index.mp4"));
    }

    /** Slides: picture, colour, type and target (a web page's file name becomes its URL). */
    static Object banners(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().table("banners")) {
            JsonObject row = e.getAsJsonObject();
            String type = row.get("type").getAsString();
            String detail = row.get("detail").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("path", call.img(row.get("image").getAsString()));
            item.add("back_color", row.get("backColor"));
            item.addProperty("bannerType", type);
            item.addProperty("detail", type.equals("URL") ? call.img(detail) : detail);
            list.add(item);
        }
        return list;
    }

    /** Every category, first level first, with its picture. */
    static Object categories(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().table("categories")) {
            JsonObject item = new JsonObject();
            item.add("name", e.getAsJsonObject().get("name"));
            item.addProperty("icon", call.img(e.getAsJsonObject().get("icon").getAsString()));
            list.add(item);
        }
        return list;
    }

    /** Page "page" (from 1) of "limit" goods, ordered by category, then id. */
    static Object goods(Call call) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : call.store().table("goods")) {
            goods.add(e.getAsJsonObject());
        }
        goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("categoryId").getAsInt())
                .thenComparingInt(g -> g.get("id").getAsInt()));
        int limit = call.integer("limit");
        int from = Math.min(goods.size(), (call.integer("page") - 1) * limit);
        JsonArray list = new JsonArray();
        for (JsonObject g : goods.subList(from, Math.min(goods.size(), from + limit))) {
            JsonObject item = new JsonObject();
            item.add("name", g.get("name"));
            item.addProperty("image", call.img(g.getAsJsonArray("images").get(0).getAsString()));
            item.add("price", g.get("price"));
            item.add("sales", g.get("sales"));
            list.add(item);
        }
        return list;
    }
}
