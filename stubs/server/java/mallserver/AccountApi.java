// Stand-in for the mall's server: the account area (SMS code, login, logout).
package mallserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * /shop/SendCode, /shop/Login and /shop/Exit. The SMS gateway is played by the server's log.
 */
public class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Routes r) {
        r.post("/shop/SendCode", AccountApi::sendCode);
        r.post("/shop/Login", AccountApi::login);
        r.post("/shop/Exit", AccountApi::exit);
    }

    /** Makes a 6-digit code for the phone (replacing an older one) and "texts" it via the log. */
    static Object sendCode(Call call) {
        String phone = call.str("phone");
        if (phone == null || phone.trim().isEmpty()) {
            throw new ApiError(400, "请输入手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = call.store().find("smsCodes", "phone", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone", phone);
            call.store().table("smsCodes").add(row);
        }
        row.addProperty("code", code);
        call.log("SMS code for " + phone + ": " + code);
        return "发送成功";
    }

    /** Checks and uses up the phone's code, creates the user if the phone is new, opens a token. */
    static Object login(Call call) {
        String phone = call.str("phone");
        JsonObject sms = call.store().find("smsCodes", "phone", phone);
        if (sms == null || !sms.get("code").getAsString().equals(call.str("verification_code"))) {
            throw new ApiError(400, "验证码错误");
        }
        call.store().table("smsCodes").remove(sms);
        JsonObject user = call.store().find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", call.store().nextId("users"));
            user.addProperty("phone", phone);
            user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("headImg", "head0.png");
            user.addProperty("agentId", "");
            user.addProperty("points", 0);
            user.addProperty("balance", "0.00");
            user.addProperty("interest", 0);
            call.store().table("users").add(user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("userId", user.get("id").getAsInt());
        call.store().table("tokens").add(session);

        JsonObject list = new JsonObject();
        list.addProperty("token", token);
        list.addProperty("userId", user.get("id").getAsInt());
        list.add("agentId", user.get("agentId"));
        list.addProperty("headImg", call.img(user.get("headImg").getAsString()));
        list.add("nickname", user.get("nickname"));
        list.add("phone", user.get("phone"));
        list.add("points", user.get("points"));
        list.add("balance", user.get("balance"));
        list.add("interest", user.get("interest"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** Ends the call's token; UserCenterActivity takes only an empty data as success. */
    static Object exit(Call call) {
        call.requireUser();
        call.store().table("tokens").remove(call.store().find("tokens", "token", call.str("token")));
        return "";
    }
}
