// Stand-in for the mall's server: the endpoints of the mine tab.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the mine tab: profile and its changes, order counts, messages, points, help and
 * the about / agreement pages.
 */
public class MineApi {
    private static final String[] NOTICE_KINDS = {"系统消息", "订单消息", "活动消息"};
    /** After-sale states still in progress (AfterSaleApi's list type 6). */
    private static final List<Integer> AFTER_SALE_OPEN = List.of(6, 9, 10, 11);

    public static void register(Routes r) {
        r.post("/shop/My", MineApi::my);
        r.post("/shop/MyCenter", call -> profile(call, call.requireUser()));
        r.post("/shop/MyModify", MineApi::modify);
        r.post("/shop/MsgNumber", call -> of("unread_total", new JsonPrimitive(unread(call, notices(call, 0)))));
        r.post("/shop/NoticeNum", MineApi::noticeKinds);
        r.post("/shop/Notice", call -> read(call, 1));
        r.post("/shop/MsgNotice", call -> of("list", read(call, call.integer("type"))));
        r.post("/shop/MyIntegral", MineApi::integral);
        r.post("/shop/HelpService", call -> of("list", call.store().table("helps")));
        r.post("/shop/HelpServiceDetails", call -> {
            JsonObject help = call.store().find("helps", "id", call.str("id"));
            if (help == null) {
                throw new ApiError(404, "问题不存在");
            }
            JsonObject data = of("title", help.get("title"));
            data.add("answer_content", help.get("answer"));
            return data;
        });
        // public pages: the launch screen opens the agreements before any security code is fetched
        r.postOpen("/shop/AboutUs", call -> {
            JsonObject page = call.store().find("pages", "name", call.str("name"));
            if (page == null) {
                throw new ApiError(404, "页面不存在");
            }
            return page.get("content");
        });
    }

    private static JsonObject of(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    /** The user centre's fields of the user. */
    private static JsonObject profile(Call call, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("nickname", user.get("nickname"));
        data.add("agentId", user.get("agentId"));
        data.add("phone", user.get("phone"));
        data.addProperty("headImg", call.img(user.get("headImg").getAsString()));
        return data;
    }

    /** The profile plus the number of the user's orders in each state and of open after-sales. */
    private static Object my(Call call) {
        JsonObject user = call.requireUser();
        int[] sum = new int[5];
        List<String> states = List.of("unpaid", "paid", "shipped", "received");
        for (JsonElement e : call.store().table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("userId").getAsInt() == user.get("id").getAsInt()) {
                int state = states.indexOf(order.get("status").getAsString());
                if (state >= 0) {
                    sum[state]++;
                }
            }
        }
        for (JsonElement e : call.store().table("afterSales")) {
            JsonObject afterSale = e.getAsJsonObject();
            if (afterSale.get("userId").getAsInt() == user.get("id").getAsInt()
                    && AFTER_SALE_OPEN.contains(afterSale.get("status").getAsInt())) {
                sum[4]++;
            }
        }
        JsonObject orderSum = new JsonObject();
        orderSum.addProperty("pending_payment", sum[0]);
        orderSum.addProperty("to_be_shipped", sum[1]);
        orderSum.addProperty("goods_to_be_received", sum[2]);
        orderSum.addProperty("to_be_evaluated", sum[3]);
        orderSum.addProperty("customer_service", sum[4]);
        JsonObject information = profile(call, user);
        information.add("order_sum", orderSum);
        return of("information", information);
    }

    /** type 1: new avatar URL (URL-encoded headImg); 2: new nickname; 3: new phone with its SMS code. */
    private static Object modify(Call call) {
        JsonObject user = call.requireUser();
        switch (call.integer("type")) {
            case 1:
                user.addProperty("headImg", URLDecoder.decode(call.str("headImg"), StandardCharsets.UTF_8));
                break;
            case 2:
                String nickname = call.str("nickname") == null ? "" : call.str("nickname").trim();
                if (nickname.isEmpty()) {
                    throw new ApiError(400, "请输入昵称");
                }
                user.addProperty("nickname", nickname);
                break;
            case 3:
                String phone = call.str("phone");
                JsonObject sms = call.store().find("smsCodes", "phone", phone);
                if (sms == null || !sms.get("code").getAsString().equals(call.str("verification_code"))) {
                    throw new ApiError(400, "验证码错误");
                }
                JsonObject owner = call.store().find("users", "phone", phone);
                if (owner != null && owner != user) {
                    throw new ApiError(400, "该手机号已被绑定");
                }
                call.store().table("smsCodes").remove(sms);
                user.addProperty("phone", phone);
                break;
            default:
                throw new ApiError(400, "参数错误");
        }
        return 1;
    }

    /** The notices the user sees, of one kind (0 = all kinds), newest first. */
    private static List<JsonObject> notices(Call call, int type) {
        int userId = call.requireUser().get("id").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.store().table("notices")) {
            JsonObject notice = e.getAsJsonObject();
            int to = notice.get("userId").getAsInt();
            if ((to == 0 || to == userId) && (type == 0 || notice.get("type").getAsInt() == type)) {
                list.add(notice);
            }
        }
        list.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        return list;
    }

    private static int unread(Call call, List<JsonObject> notices) {
        JsonElement userId = call.requireUser().get("id");
        int n = 0;
        for (JsonObject notice : notices) {
            if (!notice.getAsJsonArray("readBy").contains(userId)) {
                n++;
            }
        }
        return n;
    }

    /** Each notice kind with its unread count. */
    private static Object noticeKinds(Call call) {
        JsonArray list = new JsonArray();
        for (int type = 1; type <= NOTICE_KINDS.length; type++) {
            JsonObject kind = new JsonObject();
            kind.addProperty("type", type);
            kind.addProperty("name", NOTICE_KINDS[type - 1]);
            kind.addProperty("num", unread(call, notices(call, type)));
            list.add(kind);
        }
        return list;
    }

    /** The notices of one kind, which are read from now on. */
    private static JsonArray read(Call call, int type) {
        JsonElement userId = call.requireUser().get("id");
        JsonArray list = new JsonArray();
        for (JsonObject notice : notices(call, type)) {
            if (!notice.getAsJsonArray("readBy").contains(userId)) {
                notice.getAsJsonArray("readBy").add(userId);
            }
            JsonObject item = notice.deepCopy();
            item.remove("readBy");
            list.add(item);
        }
        return list;
    }

    /** The user's points and their records, newest first. */
    private static Object integral(Call call) {
        JsonObject user = call.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store().table("integrals")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            int points = row.get("points").getAsInt();
            JsonObject item = row.deepCopy();
            item.addProperty("points", (points > 0 ? "+" : "") + points);
            list.add(item);
        }
        JsonObject data = of("points", user.get("points"));
        data.add("list", list);
        return data;
    }
}
