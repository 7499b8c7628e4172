// Stand-in for the mall's server: the endpoints of goods details.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Goods details, its SKUs, comments and coupons, the recommendations, and adding a SKU to the
 * caller's cart.
 */
public class GoodsApi {
    static final int RECOMMEND_SIZE = 6;

    public static void register(Routes r) {
        r.post("/shop/GoodsDetails", GoodsApi::details);
        r.post("/shop/GoodsSku", call -> skus(goods(call)));
        r.post("/shop/GoodsComment", GoodsApi::comments);
        r.post("/shop/GoodsCoupon", GoodsApi::coupons);
        r.post("/shop/ShopRecommend", GoodsApi::recommend);
        r.post("/shop/CartAdd", GoodsApi::cartAdd);
    }

    /** The goods of product_id; unknown -> 400 "商品不存在". */
    static JsonObject goods(Call call) {
        JsonObject goods = call.store().find("goods", "id", call.str("product_id"));
        if (goods == null) {
            throw new ApiError(400, "商品不存在");
        }
        return goods;
    }

    static int userId(Call call) {
        JsonObject session = call.store().find("tokens", "token", call.str("token"));
        return session == null ? 0 : session.get("userId").getAsInt();
    }

    static List<JsonObject> cart(Store store, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("cart")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static int cartCount(Store store, int userId) {
        return cart(store, userId).stream().mapToInt(row -> row.get("quantity").getAsInt()).sum();
    }

    /** The unexpired coupons usable on the goods (its own and those for any goods), as the app shows them. */
    static List<JsonObject> offers(Store store, int goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            int forGoods = coupon.get("goodsId").getAsInt();
            if ((forGoods == 0 || forGoods == goodsId) && !CouponApi.expired(coupon)) {
                JsonObject offer = new JsonObject();
                offer.add("bonus_id", coupon.get("id"));
                offer.add("bonus_name", coupon.get("name"));
                offer.add("bonus_amount", coupon.get("money"));
                offer.add("min_goods_amount", coupon.get("minAmount"));
                offer.add("start_time", coupon.get("startDate"));
                offer.add("end_time", coupon.get("endDate"));
                offer.addProperty("goods_type", forGoods == 0 ? 0 : 1);
                list.add(offer);
            }
        }
        return list;
    }

    /** The SKUs with their goods' id; ids as strings, which the app's SKU bean keeps. */
    static JsonArray skus(JsonObject goods) {
        JsonArray list = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.addProperty("id", sku.get("id").getAsString());
            sku.addProperty("productId", goods.get("id").getAsString());
            list.add(sku);
        }
        return list;
    }

    static Object details(Call call) {
        JsonObject goods = goods(call);
        JsonObject data = new JsonObject();
        data.addProperty("productId", goods.get("id").getAsString());
        data.add("productName", goods.get("name"));
        data.add("salePrice", goods.get("price"));
        data.add("marketPrice", goods.get("marketPrice"));
        data.addProperty("sales_volume", goods.get("sales").getAsString());
        JsonArray offers = new JsonArray();
        String least = "0";
        for (JsonObject offer : offers(call.store(), goods.get("id").getAsInt())) {
            offers.add(offer);
            String money = offer.get("bonus_amount").getAsString();
            least = least.equals("0") || Double.parseDouble(money) < Double.parseDouble(least) ? money : least;
        }
        data.addProperty("min_bonus_amount", least);
        JsonObject promotion = new JsonObject();
        promotion.add("bonus_list", offers);
        data.add("promotion_detail", promotion);
        int pointRate = goods.has("pointRate") ? goods.get("pointRate").getAsInt() : 0;
        data.addProperty("point_deduct", pointRate > 0 ? "1" : "0");
        data.addProperty("order_proportion", String.valueOf(pointRate));
        JsonArray guarantees = call.store().table("guarantees");
        List<String> titles = new ArrayList<>();
        guarantees.forEach(g -> titles.add(g.getAsJsonObject().get("title").getAsString()));
        data.addProperty("guarantee", String.join(" · ", titles));
        JsonObject guarantee = new JsonObject();
        guarantee.add("list", guarantees);
        data.add("guarantee_detail", guarantee);
        data.addProperty("shopping_cart", cartCount(call.store(), userId(call)));
        data.addProperty("collection", 0);
        data.addProperty("videoPath", call.img(goods.get("video").getAsString()));
        JsonArray banners = new JsonArray();
        JsonArray content = urls(call, goods.getAsJsonArray("images"));
        for (JsonElement url : content) {
            JsonObject banner = new JsonObject();
            banner.add("path", url);
            banners.add(banner);
        }
        data.add("banners", banners);
        data.add("content", content);
        data.add("skus", skus(goods));
        return data;
    }

    /** The goods' comments, newest first, and how many have pictures and how many an addition. */
    static Object comments(Call call) {
        String goodsId = goods(call).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        call.store().table("comments").forEach(e -> rows.add(e.getAsJsonObject()));
        rows.removeIf(c -> !c.get("goodsId").getAsString().equals(goodsId));
        rows.sort(Comparator.comparing((JsonObject c) -> c.get("created").getAsString()).reversed());
        JsonArray list = new JsonArray();
        int withImages = 0;
        int appended = 0;
        for (JsonObject c : rows) {
            boolean append = c.has("appendContent");
            JsonObject item = new JsonObject();
            item.addProperty("headImg", call.img(c.get("headImg").getAsString()));
            item.add("nickname", c.get("nickname"));
            item.add("reviewMark", c.get("star"));
            item.add("reviewDate", pair("appraise", c.get("created").getAsString().substring(0, 10) + "  " + c.get("skuName").getAsString(),
                    append ? c.get("appendCreated").getAsString() : null));
            item.add("reviewContent", pair("appraise", c.get("content").getAsString(), append ? c.get("appendContent").getAsString() : null));
            JsonObject imgs = new JsonObject();
            imgs.add("appraise", urls(call, c.getAsJsonArray("images")));
            imgs.add("additional_evaluation", urls(call, append ? c.getAsJsonArray("appendImages") : new JsonArray()));
            item.add("imgs", imgs);
            list.add(item);
            withImages += c.getAsJsonArray("images").size() > 0 ? 1 : 0;
            appended += append ? 1 : 0;
        }
        JsonObject unread = new JsonObject();
        unread.addProperty("img", String.valueOf(withImages));
        unread.addProperty("append", String.valueOf(appended));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("unread", unread);
        return data;
    }

    /** {key: first, "additional_evaluation": addition (null when none)}. */
    private static JsonObject pair(String key, String first, String addition) {
        JsonObject pair = new JsonObject();
        pair.addProperty(key, first);
        pair.addProperty("additional_evaluation", addition);
        return pair;
    }

    /** The files' URLs. */
    private static JsonArray urls(Call call, JsonArray files) {
        JsonArray list = new JsonArray();
        files.forEach(f -> list.add(call.img(f.getAsString())));
        return list;
    }

    /** The coupons usable on the goods, each received (1) or not (0) by the caller. */
    static Object coupons(Call call) {
        JsonObject goods = goods(call);
        int userId = userId(call);
        JsonArray list = new JsonArray();
        for (JsonObject offer : offers(call.store(), goods.get("id").getAsInt())) {
            offer.addProperty("bonus_receive", CouponApi.owned(call.store(), userId, offer.get("bonus_id").getAsInt()) != null ? 1 : 0);
            list.add(offer);
        }
        JsonObject data = new JsonObject();
        data.add("bonus_list", list);
        return data;
    }

    /** The best sellers. */
    static Object recommend(Call call) {
        List<JsonObject> goods = new ArrayList<>();
        call.store().table("goods").forEach(g -> goods.add(g.getAsJsonObject()));
        goods.sort(Comparator.comparing((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : goods.subList(0, Math.min(RECOMMEND_SIZE, goods.size()))) {
            JsonObject item = new JsonObject();
            item.add("id", g.get("id"));
            item.add("productName", g.get("name"));
            item.add("salePrice", g.get("price"));
            item.addProperty("image", call.img(g.getAsJsonArray("images").get(0).getAsString()));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("guess_you_like_it", list);
        return data;
    }

    /** Adds quantity of sku_id to the caller's cart (one row per SKU) within its stock; answers the new cart count. */
    static Object cartAdd(Call call) {
        int userId = call.requireUser().get("id").getAsInt();
        JsonObject goods = goods(call);
        JsonObject sku = null;
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            sku = e.getAsJsonObject().get("id").getAsString().equals(call.str("sku_id")) ? e.getAsJsonObject() : sku;
        }
        int quantity = call.integer("quantity");
        if (sku == null || quantity < 1) {
            throw new ApiError(400, "参数错误");
        }
        JsonObject row = null;
        for (JsonObject r : cart(call.store(), userId)) {
            row = r.get("skuId").getAsInt() == sku.get("id").getAsInt() ? r : row;
        }
        int total = quantity + (row == null ? 0 : row.get("quantity").getAsInt());
        if (total > sku.get("stock").getAsInt()) {
            throw new ApiError(400, "库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", call.store().nextId("cart"));
            row.addProperty("userId", userId);
            row.add("goodsId", goods.get("id"));
            row.add("skuId", sku.get("id"));
            call.store().table("cart").add(row);
        }
        row.addProperty("quantity", total);
        return cartCount(call.store(), userId);
    }
}
