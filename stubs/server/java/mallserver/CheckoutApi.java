// Stand-in for the mall's server: the endpoints of checkout and addresses.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

/**
 * Order confirmation, submit, payment, addresses and regions. Rules: freight 8.00 under a goods
 * sum of 99; 100 points take 1.00 off (steps of 100, 200, 500, 1000 points the user has);
 * payment = goods sum - coupon - points + freight, not below 0 (as the app shows it).
 */
public class CheckoutApi {
    private static final int[] POINT_STEPS = {100, 200, 500, 1000};
    /** Address fields: the table's name and the app's name. */
    private static final String[][] ADDRESS = {{"name", "receiverName"}, {"phone", "receiverPhone"},
            {"province", "addrProvince"}, {"city", "addrCity"}, {"district", "addrArea"}, {"detail", "addrDetail"}};

    public static void register(Routes r) {
        r.post("/shop/ConfirmOrder", CheckoutApi::confirm);
        r.post("/shop/OrderSubmit", CheckoutApi::submit);
        r.post("/shop/OrderPay", CheckoutApi::pay);
        r.post("/shop/AddressList", CheckoutApi::addresses);
        r.post("/shop/AddressAdd", CheckoutApi::saveAddress);
        r.post("/shop/AddressDel", CheckoutApi::deleteAddress);
        r.post("/shop/AddressThree", CheckoutApi::regions);
        r.get("/shop/AddressThree", CheckoutApi::regions);
    }

    private static int num(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }

    private static String str(JsonObject row, String field) {
        return row.get(field).getAsString();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The order lines of skuAndNum ("[[skuId,quantity],...]"): goodsId, skuId, name, skuName, image, price, quantity. */
    private static JsonArray items(Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement pair : JsonParser.parseString(call.str("skuAndNum")).getAsJsonArray()) {
            int skuId = pair.getAsJsonArray().get(0).getAsInt();
            JsonObject item = null;
            for (JsonElement g : call.store().table("goods")) {
                JsonObject goods = g.getAsJsonObject();
                for (JsonElement s : goods.getAsJsonArray("skus")) {
                    if (num(s.getAsJsonObject(), "id") == skuId) {
                        item = new JsonObject();
                        item.add("goodsId", goods.get("id"));
                        item.addProperty("skuId", skuId);
                        item.add("name", goods.get("name"));
                        item.add("skuName", s.getAsJsonObject().get("name"));
                        item.add("image", goods.getAsJsonArray("images").get(0));
                        item.add("price", s.getAsJsonObject().get("price"));
                        item.add("quantity", pair.getAsJsonArray().get(1));
                    }
                }
            }
            if (item == null) {
                throw new ApiError(400, "商品不存在");
            }
            items.add(item);
        }
        return items;
    }

    private static BigDecimal sum(JsonArray items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement i : items) {
            sum = sum.add(new BigDecimal(str(i.getAsJsonObject(), "price")).multiply(BigDecimal.valueOf(num(i.getAsJsonObject(), "quantity"))));
        }
        return sum;
    }

    private static BigDecimal freight(BigDecimal sum) {
        return sum.compareTo(new BigDecimal("99")) < 0 ? new BigDecimal("8.00") : BigDecimal.ZERO;
    }

    /** The user's coupons usable on these items: not used, in date, minAmount reached, for any goods or one of them. */
    private static JsonArray usableCoupons(Call call, JsonObject user, JsonArray items) {
        JsonArray list = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonElement e : call.store().table("userCoupons")) {
            JsonObject uc = e.getAsJsonObject();
            JsonObject c = call.store().find("coupons", "id", num(uc, "couponId"));
            boolean fits = num(c, "goodsId") == 0;
            for (JsonElement i : items) {
                fits |= num(i.getAsJsonObject(), "goodsId") == num(c, "goodsId");
            }
            if (fits && num(uc, "userId") == num(user, "id") && num(uc, "orderId") == 0
                    && today.compareTo(str(c, "startDate")) >= 0 && today.compareTo(str(c, "endDate")) <= 0
                    && sum(items).compareTo(new BigDecimal(str(c, "minAmount"))) >= 0) {
                JsonObject bonus = new JsonObject();
                bonus.add("id", uc.get("id"));
                bonus.add("bonus_amount", c.get("money"));
                bonus.addProperty("goods_type", num(c, "goodsId") == 0 ? 0 : 1);
                bonus.add("min_goods_amount", c.get("minAmount"));
                bonus.add("start_time", c.get("startDate"));
                bonus.add("end_time", c.get("endDate"));
                list.add(bonus);
            }
        }
        return list;
    }

    private static JsonArray pointSteps(JsonObject user) {
        JsonArray list = new JsonArray();
        for (int p : POINT_STEPS) {
            if (p <= num(user, "points")) {
                JsonObject step = new JsonObject();
                step.addProperty("point", String.valueOf(p));
                step.addProperty("amount", money(BigDecimal.valueOf(p, 2)));
                list.add(step);
            }
        }
        return list;
    }

    /** The goods sum less the coupon of bonus_id and the points' money; a coupon or points not offered -> 400. */
    private static BigDecimal discounted(Call call, JsonObject user, JsonArray items, JsonObject[] coupon) {
        BigDecimal value = sum(items);
        int bonusId = call.integer("bonus_id", 0);
        for (JsonElement b : usableCoupons(call, user, items)) {
            if (num(b.getAsJsonObject(), "id") == bonusId) {
                coupon[0] = b.getAsJsonObject();
                value = value.subtract(new BigDecimal(str(coupon[0], "bonus_amount")));
            }
        }
        int points = call.integer("points", 0);
        boolean offered = points == 0;
        for (JsonElement s : pointSteps(user)) {
            offered |= num(s.getAsJsonObject(), "point") == points;
        }
        if (bonusId != 0 && coupon[0] == null || !offered) {
            throw new ApiError(400, "优惠不可用");
        }
        return value.subtract(BigDecimal.valueOf(points, 2));
    }

    /** The confirmation: lines, payment_amount (goods sum less the asked coupon and points), freight, coupons, points. */
    static Object confirm(Call call) {
        JsonObject user = call.requireUser();
        JsonArray items = items(call);
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("productName", i.get("name"));
            line.add("skuName", i.get("skuName"));
            line.addProperty("imgPath", call.img(str(i, "image")));
            line.add("salePrice", i.get("price"));
            line.add("quantity", i.get("quantity"));
            list.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("payment_amount", money(discounted(call, user, items, new JsonObject[1]).max(BigDecimal.ZERO)));
        data.addProperty("freight", freight(sum(items)).doubleValue());
        data.add("bonus_list", usableCoupons(call, user, items));
        JsonObject pointInfo = new JsonObject();
        pointInfo.addProperty("member_point", str(user, "points"));
        pointInfo.add("point_list", pointSteps(user));
        data.add("point_info", pointInfo);
        return data;
    }

    /** Creates an unpaid order, uses up the coupon and points, removes those SKUs from the user's cart. */
    static Object submit(Call call) {
        JsonObject user = call.requireUser();
        int userId = num(user, "id");
        JsonObject address = call.store().find("addresses", "id", call.integer("addressId", 0));
        if (address == null || num(address, "userId") != userId) {
            throw new ApiError(400, "请选择地址");
        }
        JsonArray items = items(call);
        JsonObject[] coupon = new JsonObject[1];
        BigDecimal discounted = discounted(call, user, items, coupon);
        int id = call.store().nextId("orders");
        LocalDateTime now = LocalDateTime.now();

        JsonObject to = new JsonObject();
        to.add("name", address.get("name"));
        to.add("phone", address.get("phone"));
        to.addProperty("text", str(address, "province") + str(address, "city") + str(address, "district") + str(address, "detail"));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderSn", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id));
        order.addProperty("userId", userId);
        order.addProperty("status", "unpaid");
        order.add("items", items);
        order.add("address", to);
        order.addProperty("couponId", coupon[0] == null ? 0 : num(coupon[0], "id"));
        order.addProperty("points", call.integer("points", 0));
        order.addProperty("total", money(sum(items)));
        order.addProperty("payment", money(discounted.add(freight(sum(items))).max(BigDecimal.ZERO)));
        order.addProperty("freight", money(freight(sum(items))));
        order.addProperty("remark", "");
        order.addProperty("created", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        call.store().table("orders").add(order);

        if (coupon[0] != null) {
            call.store().find("userCoupons", "id", num(coupon[0], "id")).addProperty("orderId", id);
        }
        user.addProperty("points", num(user, "points") - call.integer("points", 0));
        JsonArray cart = call.store().table("cart");
        for (int k = cart.size() - 1; k >= 0; k--) {
            JsonObject row = cart.get(k).getAsJsonObject();
            for (JsonElement i : items) {
                if (num(row, "userId") == userId && num(row, "skuId") == num(i.getAsJsonObject(), "skuId")) {
                    cart.remove(k);
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", String.valueOf(id));
        return data;
    }

    /** Prepay data of the user's unpaid order: WXPayBean fields (orderType wechatApp) or an Alipay order string. */
    static Object pay(Call call) {
        JsonObject order = call.store().find("orders", "id", call.integer("id"));
        if (order == null || num(order, "userId") != num(call.requireUser(), "id") || !"unpaid".equals(str(order, "status"))) {
            throw new ApiError(400, "订单不可支付");
        }
        String sn = str(order, "orderSn");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("wechatApp".equals(call.str("orderType"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wxmallexample");
            wx.addProperty("partnerid", "1900000109");
            // The prepayid is built here from the timestamp and the order number, and no request
            // leaves the server. In WeChat Pay, the prepay_id comes back from its unified order
            // API.
            wx.addProperty("prepayid", "wx" + timestamp + sn);
            wx.addProperty("noncestr", nonce);
            wx.addProperty("timestamp", timestamp);
            // This sign is MD5(SECRET + order number + payment + nonce + timestamp), upper-cased.
            // WeChat Pay's app sign instead covers the sorted key=value pairs appid, noncestr,
            // package, partnerid, prepayid and timestamp with the merchant key appended. This
            // object also has no package field.
            wx.addProperty("sign", Call.md5(Call.SECRET + sn + str(order, "payment") + nonce + timestamp).toUpperCase());
            return wx;
        }
        String biz = "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + str(order, "payment") + "\",\"subject\":\"商城订单" + sn + "\"}";
        // The app_id is a fixed value, and the query carries no sign_type or notify_url. Alipay's
        // app payment order strings name a sign_type and are signed with the merchant's RSA or
        // RSA2 private key.
        String query = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + timestamp + "&version=1.0";
        // The sign here is an MD5 of the shared secret followed by the query, not the RSA2 or RSA
        // signature over the sorted parameters that Alipay expects.
        return query + "&sign=" + Call.md5(Call.SECRET + query);
    }

    /** The user's addresses in the app's field names; addressId = the default one (0 for none). */
    static Object addresses(Call call) {
        int userId = num(call.requireUser(), "id");
        JsonArray list = new JsonArray();
        int defaultId = 0;
        for (JsonElement e : call.store().table("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "userId") == userId) {
                JsonObject row = new JsonObject();
                row.add("id", a.get("id"));
                for (String[] f : ADDRESS) {
                    row.add(f[1], a.get(f[0]));
                }
                list.add(row);
                defaultId = num(a, "isDefault") == 1 ? num(a, "id") : defaultId;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("addressId", defaultId);
        data.add("list", list);
        return data;
    }

    /** Adds (id 0) or edits an address; the user's first address, or isDefault=1, becomes the only default. */
    static Object saveAddress(Call call) {
        int userId = num(call.requireUser(), "id");
        int id = call.integer("id", 0);
        JsonObject row = id == 0 ? new JsonObject() : call.store().find("addresses", "id", id);
        if (row == null || id != 0 && num(row, "userId") != userId) {
            throw new ApiError(400, "地址不存在");
        }
        for (String[] f : ADDRESS) {
            if (call.str(f[1]) == null || call.str(f[1]).trim().isEmpty()) {
                throw new ApiError(400, "请填写完整的地址信息");
            }
        }
        for (String[] f : ADDRESS) {
            row.addProperty(f[0], call.str(f[1]).trim());
        }
        boolean isDefault = "1".equals(call.str("isDefault")) || call.store().find("addresses", "userId", userId) == null;
        for (JsonElement e : call.store().table("addresses")) {
            if (isDefault && num(e.getAsJsonObject(), "userId") == userId) {
                e.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
        row.addProperty("isDefault", isDefault ? 1 : 0);
        if (id == 0) {
            row.addProperty("id", call.store().nextId("addresses"));
            row.addProperty("userId", userId);
            call.store().table("addresses").add(row);
        }
        return "保存成功";
    }

    static Object deleteAddress(Call call) {
        JsonObject row = call.store().find("addresses", "id", call.integer("id"));
        if (row == null || num(row, "userId") != num(call.requireUser(), "id")) {
            throw new ApiError(400, "地址不存在");
        }
        call.store().table("addresses").remove(row);
        return "删除成功";
    }

    /** The regions under pid (0 = provinces): {"list": [{id, name}]}, as POST data or as GET fields. */
    static Object regions(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().table("regions")) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "parentId") == call.integer("pid", 0)) {
                JsonObject item = new JsonObject();
                item.add("id", r.get("id"));
                item.add("name", r.get("name"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
