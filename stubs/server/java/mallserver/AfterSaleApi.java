// Stand-in for the mall's server: the endpoints of after-sale.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/**
 * After-sale: refund application, the after-sale lists and details (reached through
 * OrderApi's paths), return express, revoke, negotiation history, the shop's base settings.
 */
public class AfterSaleApi {
    /**
     * Keeps after-sale requests as rows of the store's afterSales table and answers the app's
     * after-sale calls from them. apply opens a row in status 6 for one order item, with the money
     * from refundMoney and a first step. express moves a row from 9 to 10, and cancel moves one in
     * 6 or 9 to 5; each appends a step timed in Asia/Shanghai. request picks the caller's newest
     * row for the given orderId and productId, and count tallies an item's revoked or unrevoked
     * rows. view joins a row with its order item into what the app reads, with refund_end_time 7
     * days after the last step. Worked refundMoney: payment 110, freight 10, total 200 and an item
     * of 2 × 50 give 100 × 100 / 200 = 50.00.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** States of list type 6 (in progress); the others (5, 7, 8) are type 7 (ended). */
    private static final List<Integer> OPEN = Arrays.asList(6, 9, 10, 11);

    public static void register(Routes r) {
        r.post("/shop/ApplyForRefund", AfterSaleApi::apply);
        r.postOpen("/shop/BaseSetting", AfterSaleApi::setting);
        r.post("/shop/RefundExpress", AfterSaleApi::express);
        r.post("/shop/RefundCancel", AfterSaleApi::cancel);
        r.post("/shop/RefundProcess", AfterSaleApi::process);
    }

    /** What an order item can get back: its share of the sum paid for the goods (no freight). */
    static String refundMoney(JsonObject order, JsonObject item) {
        BigDecimal paid = new BigDecimal(order.get("payment").getAsString()).subtract(new BigDecimal(order.get("freight").getAsString()));
        BigDecimal sum = new BigDecimal(item.get("price").getAsString()).multiply(BigDecimal.valueOf(item.get("quantity").getAsInt()));
        return sum.multiply(paid).divide(new BigDecimal(order.get("total").getAsString()), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The user's requests of list type 6 (in progress) or 7 (ended), newest first, 10 a page. */
    static Object list(Call call) {
        int user = call.requireUser().get("id").getAsInt();
        boolean open = "6".equals(call.str("type"));
        int skip = (call.integer("p", call.integer("page", 1)) - 1) * 10;
        JsonArray rows = call.store().table("afterSales");
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0 && list.size() < 10; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("userId").getAsInt() == user && OPEN.contains(row.get("status").getAsInt()) == open && skip-- <= 0) {
                list.add(view(call, row));
            }
        }
        return list;
    }

    static Object detail(Call call) {
        return view(call, request(call));
    }

    /** Opens a request on an order item (itemsId = its skuId) for the item's refund money. */
    static Object apply(Call call) {
        JsonObject user = call.requireUser();
        JsonObject order = call.store().find("orders", "id", call.str("orderId"));
        if (order == null || !order.get("userId").equals(user.get("id"))) {
            throw new ApiError(404, "订单不存在");
        }
        if (Arrays.asList("unpaid", "cancelled").contains(order.get("status").getAsString())) {
            throw new ApiError(400, "该订单不能申请售后");
        }
        JsonObject item = null;
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(call.str("itemsId"))) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            throw new ApiError(400, "参数错误");
        }
        if (count(call, order.get("id"), item.get("skuId"), false) > 0) {
            throw new ApiError(400, "该商品已申请售后");
        }
        int refundway = call.integer("refundway");
        String money = refundMoney(order, item);
        String reason = decode(call.str("reason"));
        String desc = call.str("desc") == null ? "" : call.str("desc");
        JsonArray imgs = new JsonArray();
        for (String url : decode(call.str("imgs")).split(",")) {
            if (!url.isEmpty()) {
                imgs.add(url);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store().nextId("afterSales"));
        row.add("userId", user.get("id"));
        row.add("orderId", order.get("id"));
        row.add("productId", item.get("goodsId"));
        row.add("skuId", item.get("skuId"));
        row.addProperty("refundway", refundway);
        row.addProperty("status", 6);
        row.addProperty("money", money);
        row.addProperty("reason", reason);
        row.addProperty("desc", desc);
        row.add("imgs", imgs);
        row.addProperty("created", LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(TIME));
        row.add("steps", new JsonArray());
        step(row, "买家申请" + (refundway == 1 ? "退货退款" : "仅退款") + "，原因：" + reason + "，金额：¥" + money
                + (desc.isEmpty() ? "" : "，说明：" + desc));
        call.store().table("afterSales").add(row);
        return "申请成功";
    }

    /** The courier and number of an agreed return: the goods are on their way back. */
    static Object express(Call call) {
        JsonObject row = request(call);
        if (row.get("status").getAsInt() != 9) {
            throw new ApiError(400, "当前状态不能填写退货物流");
        }
        JsonObject express = new JsonObject();
        express.addProperty("company", call.str("expressName"));
        express.addProperty("number", call.str("expressNum"));
        express.addProperty("desc", call.str("desc"));
        row.add("express", express);
        row.addProperty("status", 10);
        step(row, "买家已寄回商品，快递公司：" + call.str("expressName") + "，单号：" + call.str("expressNum"));
        return view(call, row);
    }

    /** Revokes a request before goods are sent back; an item's request can be revoked once. */
    static Object cancel(Call call) {
        JsonObject row = request(call);
        if (row.get("status").getAsInt() != 6 && row.get("status").getAsInt() != 9) {
            throw new ApiError(400, "当前状态不能撤销");
        }
        if (count(call, row.get("orderId"), row.get("skuId"), true) > 0) {
            throw new ApiError(400, "售后申请仅可以撤销1次");
        }
        row.addProperty("status", 5);
        step(row, "买家撤销了申请");
        return view(call, row);
    }

    static Object process(Call call) {
        JsonObject row = call.store().find("afterSales", "id", call.str("refundId"));
        if (row == null || !row.get("userId").equals(call.requireUser().get("id"))) {
            throw new ApiError(404, "售后不存在");
        }
        return row.get("steps");
    }

    /** A named setting of the shop: {value: [{name, title, value}]}. */
    static Object setting(Call call) {
        JsonObject row = call.store().find("settings", "name", call.str("name"));
        if (row == null) {
            throw new ApiError(404, "设置不存在");
        }
        JsonObject data = new JsonObject();
        data.add("value", row.get("value"));
        return data;
    }

    /** How many requests of the order item are revoked (or, revoked false, not revoked). */
    private static int count(Call call, JsonElement orderId, JsonElement skuId, boolean revoked) {
        int n = 0;
        for (JsonElement e : call.store().table("afterSales")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("orderId").equals(orderId) && row.get("skuId").equals(skuId) && (row.get("status").getAsInt() == 5) == revoked) {
                n++;
            }
        }
        return n;
    }

    /** The user's newest request on the order's goods (orderId, productId). */
    private static JsonObject request(Call call) {
        JsonElement user = call.requireUser().get("id");
        JsonArray rows = call.store().table("afterSales");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("userId").equals(user) && row.get("orderId").getAsString().equals(call.str("orderId"))
                    && row.get("productId").getAsString().equals(call.str("productId"))) {
                return row;
            }
        }
        throw new ApiError(404, "售后不存在");
    }

    /** A request as the app reads it (AFterList / AfterDetail). */
    private static JsonObject view(Call call, JsonObject row) {
        JsonObject item = null;
        for (JsonElement e : call.store().find("orders", "id", row.get("orderId")).getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("skuId").equals(row.get("skuId"))) {
                item = e.getAsJsonObject();
            }
        }
        JsonArray steps = row.getAsJsonArray("steps");
        String last = steps.get(steps.size() - 1).getAsJsonObject().get("time").getAsString();
        JsonObject v = new JsonObject();
        v.addProperty("id", row.get("id").getAsString());
        v.addProperty("orderId", row.get("orderId").getAsString());
        v.addProperty("productId", row.get("productId").getAsString());
        for (String field : new String[]{"status", "refundway", "money", "reason"}) {
            v.add(field, row.get(field));
        }
        v.addProperty("productName", item.get("name").getAsString() + " " + item.get("skuName").getAsString());
        v.addProperty("imgPath", call.img(item.get("image").getAsString()));
        v.add("quantity", item.get("quantity"));
        v.add("salePrice", item.get("price"));
        v.add("createDate", row.get("created"));
        v.addProperty("newTime", last);
        v.addProperty("refund_end_time", LocalDateTime.parse(last, TIME).plusDays(7).format(TIME));
        return v;
    }

    private static void step(JsonObject row, String content) {
        JsonObject step = new JsonObject();
        step.addProperty("time", LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(TIME));
        step.addProperty("content", content);
        row.getAsJsonArray("steps").add(step);
    }

    private static String decode(String text) {
        return text == null ? "" : URLDecoder.decode(text, StandardCharsets.UTF_8).trim();
    }
}
