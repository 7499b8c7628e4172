// Stand-in for the mall's server: the endpoints of coupons.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The coupon centre (kinds, coupons of a kind, taking one) and the user's coupons by state.
 */
public class CouponApi {
    static final int PAGE_SIZE = 10;

    public static void register(Routes r) {
        r.post("/shop/BonusCenterType", CouponApi::types);
        r.post("/shop/BonusCenter", CouponApi::centre);
        r.post("/shop/GetCoupon", CouponApi::take);
        r.post("/shop/MyBonus", CouponApi::mine);
    }

    /** True when the coupon's endDate lies before today (it is still valid on its end date). */
    static boolean expired(JsonObject coupon) {
        return coupon.get("endDate").getAsString().compareTo(LocalDate.now().toString()) < 0;
    }

    /** The userCoupons row of the user for the coupon, or null. */
    static JsonObject owned(Store store, int userId, int couponId) {
        for (JsonElement e : store.table("userCoupons")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsInt() == userId && row.get("couponId").getAsInt() == couponId) {
                return row;
            }
        }
        return null;
    }

    /** How many users took the coupon. */
    static int taken(Store store, int couponId) {
        int n = 0;
        for (JsonElement e : store.table("userCoupons")) {
            n += e.getAsJsonObject().get("couponId").getAsInt() == couponId ? 1 : 0;
        }
        return n;
    }

    /** Category 0 "全部" and the kinds of the couponTypes table. */
    static Object types(Call call) {
        JsonArray list = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", 0);
        all.addProperty("name", "全部");
        list.add(all);
        list.addAll(call.store().table("couponTypes"));
        return list;
    }

    /** One page of the unexpired coupons of category_id (0 = every kind), with the caller's "received". */
    static Object centre(Call call) {
        JsonObject session = call.store().find("tokens", "token", call.str("token"));
        int userId = session == null ? 0 : session.get("userId").getAsInt();
        int category = call.integer("category_id", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().table("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            int id = coupon.get("id").getAsInt();
            if (expired(coupon) || category != 0 && coupon.get("typeId").getAsInt() != category) {
                continue;
            }
            JsonObject item = card(coupon);
            item.addProperty("bonus_id", id);
            item.addProperty("bonus_receive", owned(call.store(), userId, id) != null ? 1 : 0);
            item.addProperty("send_number", taken(call.store(), id));
            item.add("number", coupon.get("total"));
            list.add(item);
        }
        return page(list, call.integer("page", 1), PAGE_SIZE);
    }

    /** Gives coupon bonus_id to the caller, once; unknown, expired and used-up coupons are refused. */
    static Object take(Call call) {
        int userId = call.requireUser().get("id").getAsInt();
        JsonObject coupon = call.store().find("coupons", "id", call.integer("bonus_id"));
        if (coupon == null || expired(coupon)) {
            throw new ApiError(400, "此优惠券不可领取");
        }
        int id = coupon.get("id").getAsInt();
        if (owned(call.store(), userId, id) != null) {
            throw new ApiError(400, "您已领取过该优惠券");
        }
        if (taken(call.store(), id) >= coupon.get("total").getAsInt()) {
            throw new ApiError(400, "优惠券已领完");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store().nextId("userCoupons"));
        row.addProperty("userId", userId);
        row.addProperty("couponId", id);
        row.addProperty("orderId", 0);
        call.store().table("userCoupons").add(row);
        return "领取成功";
    }

    /** A page (page, limit) of the caller's coupons of one type: 0 unused, 1 used by an order, 2 expired unused; newest first. */
    static Object mine(Call call) {
        int userId = call.requireUser().get("id").getAsInt();
        int type = call.integer("type", 0);
        JsonArray rows = call.store().table("userCoupons");
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject coupon = call.store().find("coupons", "id", row.get("couponId").getAsInt());
            if (row.get("userId").getAsInt() != userId || coupon == null) {
                continue;
            }
            int state = row.get("orderId").getAsInt() != 0 ? 1 : expired(coupon) ? 2 : 0;
            if (state == type) {
                list.add(card(coupon));
            }
        }
        return page(list, call.integer("page", 1), call.integer("limit", PAGE_SIZE));
    }

    /** The fields of a coupon that both lists show. */
    private static JsonObject card(JsonObject coupon) {
        JsonObject item = new JsonObject();
        item.add("bonus_name", coupon.get("name"));
        item.add("bonus_amount", coupon.get("money"));
        item.add("min_goods_amount", coupon.get("minAmount"));
        item.add("start_time", coupon.get("startDate"));
        item.add("end_time", coupon.get("endDate"));
        return item;
    }

    /** Rows of page number page (from 1) of size rows each. */
    private static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < rows.size() && out.size() < size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
