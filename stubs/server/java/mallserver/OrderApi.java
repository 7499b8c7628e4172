// Stand-in for the mall's server: the endpoints of the user's orders.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Order list, details, cancel, confirm receipt, express and review. The after-sale
 * lists (type 6 / 7) and an after-sale request's details (isRefund=1) share the list and
 * details paths; AfterSaleApi answers those.
 */
public class OrderApi {
    private static final int PAGE_SIZE = 10;
    /** The app's status codes of the store's states. */
    private static final Map<String, Integer> STATUS = Map.of("unpaid", 1, "paid", 2, "shipped", 3, "received", 4, "cancelled", 5, "done", 8);
    /** The list tabs' types: to pay, to ship, to receive, to review. */
    private static final Map<String, String> TYPES = Map.of("1", "unpaid", "2", "paid", "3", "shipped", "4", "received");
    private static final Pattern ADDRESS = Pattern.compile("(.*?(?:省|自治区))?(.*?市)?(.*?[区县])?(.*)");

    public static void register(Routes r) {
        r.post("/shop/OrderList", call -> "6".equals(call.str("type")) || "7".equals(call.str("type"))
                ? AfterSaleApi.list(call) : list(call));
        r.post("/shop/OrderDetails", call -> "1".equals(call.str("isRefund"))
                ? AfterSaleApi.detail(call) : detail(call));
        r.post("/shop/OrderCancel", OrderApi::cancel);
        r.post("/shop/ConfirmReceipt", OrderApi::confirm);
        r.post("/shop/OrderExpress", call -> {
            JsonObject order = order(call);
            if (!order.has("express")) {
                throw new ApiError(400, "暂无物流信息");
            }
            return order.get("express");
        });
        r.post("/shop/Appraise", OrderApi::appraise);
    }

    /** One page ("page" or "p", 10 a page) of the user's orders of a tab, newest first; each row carries page_count. */
    static Object list(Call call) {
        int userId = call.requireUser().get("id").getAsInt();
        String type = call.str("type");
        String state = TYPES.get(type);
        if (state == null && !"allOrder".equals(type)) {
            throw new ApiError(400, "参数错误");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : call.store().table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() == userId && (state == null || state.equals(o.get("status").getAsString()))) {
                orders.add(o);
            }
        }
        orders.sort((a, b) -> {
            int c = b.get("created").getAsString().compareTo(a.get("created").getAsString());
            return c != 0 ? c : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        int page = call.integer("page", call.integer("p", 1));
        int pageCount = Math.max(1, (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
            JsonObject o = orders.get(i);
            int status = STATUS.get(o.get("status").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", o.get("id").getAsString());
            row.addProperty("status", status);
            row.addProperty("is_aftermarket", status == 2 || status == 4 ? 1 : 0);
            row.add("shippingPrice", o.get("freight"));
            row.add("originTotal", o.get("total"));
            row.addProperty("page_count", pageCount);
            row.add("ordersItem", items(call, o, false));
            rows.add(row);
        }
        return rows;
    }

    /** The user's order: state, amounts, receiver (address split into its parts) and goods. */
    static Object detail(Call call) {
        JsonObject o = order(call);
        JsonObject d = new JsonObject();
        d.addProperty("id", o.get("id").getAsString());
        d.addProperty("status", STATUS.get(o.get("status").getAsString()));
        d.add("payment", o.get("payment"));
        d.add("originTotal", o.get("total"));
        d.add("shippingPrice", o.get("freight"));
        d.add("createDate", o.get("created"));
        JsonObject address = o.getAsJsonObject("address");
        d.add("receiverName", address.get("name"));
        d.add("receiverPhone", address.get("phone"));
        Matcher m = ADDRESS.matcher(address.get("text").getAsString());
        m.matches();
        String[] keys = {"addrProvince", "addrCity", "addrArea", "addrDetail"};
        for (int i = 0; i < keys.length; i++) {
            d.addProperty(keys[i], m.group(i + 1) == null ? "" : m.group(i + 1).trim());
        }
        d.add("ordersItem", items(call, o, true));
        return d;
    }

    private static JsonArray items(Call call, JsonObject order, boolean details) {
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            if (details) {
                item.addProperty("id", it.get("skuId").getAsString());
                item.addProperty("isRefund", afterSale(call, order, it) ? 1 : 0);
                item.addProperty("refund_money", AfterSaleApi.refundMoney(order, it));
            }
            item.addProperty("productId", it.get("goodsId").getAsString());
            item.add("productName", it.get("name"));
            item.addProperty("skuId", it.get("skuId").getAsString());
            item.add("skuName", it.get("skuName"));
            item.addProperty("imgPath", call.img(it.get("image").getAsString()));
            item.add("quantity", it.get("quantity"));
            item.addProperty("salePrice", it.get("price").getAsDouble());
            items.add(item);
        }
        return items;
    }

    /** Whether the order item has an after-sale request that is not revoked. */
    private static boolean afterSale(Call call, JsonObject order, JsonObject item) {
        for (JsonElement e : call.store().table("afterSales")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("orderId").equals(order.get("id")) && row.get("skuId").equals(item.get("skuId")) && row.get("status").getAsInt() != 5) {
                return true;
            }
        }
        return false;
    }

    /** The logged-in user's order named by orderId. */
    private static JsonObject order(Call call) {
        JsonObject user = call.requireUser();
        JsonObject order = call.store().find("orders", "id", call.str("orderId"));
        if (order == null || order.get("userId").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(400, "订单不存在");
        }
        return order;
    }

    /** Cancels a not-paid order (its coupon and points go back), or with type 2 deletes a finished one. */
    static Object cancel(Call call) {
        JsonObject order = order(call);
        String state = order.get("status").getAsString();
        if ("2".equals(call.str("type"))) {
            if (!Arrays.asList("received", "done", "cancelled").contains(state)) {
                throw new ApiError(400, "订单不能删除");
            }
            call.store().table("orders").remove(order);
            return "删除成功";
        }
        if (!"unpaid".equals(state)) {
            throw new ApiError(400, "订单不能取消");
        }
        order.addProperty("status", "cancelled");
        JsonObject coupon = call.store().find("userCoupons", "id", order.get("couponId").getAsInt());
        if (coupon != null) {
            coupon.addProperty("orderId", 0);
        }
        JsonObject user = call.requireUser();
        user.addProperty("points", user.get("points").getAsInt() + order.get("points").getAsInt());
        return "取消成功";
    }

    /** A shipped order is received: it waits for its review. */
    static Object confirm(Call call) {
        JsonObject order = order(call);
        if (!"shipped".equals(order.get("status").getAsString())) {
            throw new ApiError(400, "订单状态错误");
        }
        order.addProperty("status", "received");
        return "收货成功";
    }

    /** Stores the review of one ordered SKU in comments; when every SKU is reviewed the order is done. */
    static Object appraise(Call call) {
        JsonObject user = call.requireUser();
        JsonObject order = order(call);
        if (!"received".equals(order.get("status").getAsString())) {
            throw new ApiError(400, "订单不能评价");
        }
        JsonObject item = null;
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(call.str("skuId"))) {
                item = e.getAsJsonObject();
            }
        }
        String content = call.str("reviewContent");
        int star = call.integer("reviewMark");
        if (item == null || star < 1 || star > 5) {
            throw new ApiError(400, "参数错误");
        }
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(400, "请输入评价内容");
        }
        if (reviewed(call, order, item)) {
            throw new ApiError(400, "已评价");
        }
        JsonArray images = new JsonArray();
        for (String url : URLDecoder.decode(call.str("imgs") == null ? "" : call.str("imgs"), StandardCharsets.UTF_8).split(",")) {
            if (!url.isEmpty()) {
                images.add(url);
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", call.store().nextId("comments"));
        comment.add("goodsId", item.get("goodsId"));
        comment.add("skuName", item.get("skuName"));
        comment.add("userId", user.get("id"));
        comment.add("nickname", user.get("nickname"));
        comment.add("headImg", user.get("headImg"));
        comment.addProperty("star", star);
        comment.addProperty("content", content.trim());
        comment.add("images", images);
        comment.addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        comment.add("orderId", order.get("id"));
        comment.add("skuId", item.get("skuId"));
        call.store().table("comments").add(comment);
        boolean all = true;
        for (JsonElement e : order.getAsJsonArray("items")) {
            all &= reviewed(call, order, e.getAsJsonObject());
        }
        if (all) {
            order.addProperty("status", "done");
        }
        return "评价成功";
    }

    private static boolean reviewed(Call call, JsonObject order, JsonObject item) {
        for (JsonElement e : call.store().table("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("orderId") && c.get("orderId").getAsInt() == order.get("id").getAsInt()
                    && c.get("skuId").getAsInt() == item.get("skuId").getAsInt()) {
                return true;
            }
        }
        return false;
    }
}
