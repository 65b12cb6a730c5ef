/*
 * Part of the back-end stand-in: log-in, registration, SMS codes, password reset and push binding.
 */
package welnevex.study.server;

import com.google.gson.JsonObject;

import java.util.Random;

import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;
import static welnevex.study.server.StudyServer.reply;

class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(StudyServer s) {
        s.route("sys/login/restful", req -> {
            JsonObject user = s.find("users", "LoginID", req.get("username"));
            if (user == null || !user.get("PassWD").getAsString().equals(req.get("password"))) {
                return fail("用户名或密码错误");
            }
            user.addProperty("token", s.nextId("token-"));
            // the stored hash comes back too: CertyActivity signs in again with it
            return ok(user);
        });
        s.route("pushClientEquipment/sendShortMessageZc", req -> {
            if (s.find("users", "LoginID", req.get("yhdh")) != null) return fail("该手机号已注册");
            return sendCode(s, req.get("yhdh"));
        });
        s.route("pushClientEquipment/sendShortMessage", req -> {
            if (s.find("users", "LoginID", req.get("yhdh")) == null) return fail("该手机号未注册");
            return sendCode(s, req.get("yhdh"));
        });
        s.route("sys/login/register", req -> {
            String phone = req.get("LoginID");
            if (!checkCode(s, phone, req.get("yzm"))) return fail("验证码错误");
            if (s.find("users", "LoginID", phone) != null) return fail("该手机号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("UserGuid", s.nextId("u-"));
            user.addProperty("LoginID", phone);
            user.addProperty("yhdh", phone);
            user.addProperty("PassWD", req.get("password"));
            user.addProperty("Realname", req.get("Realname"));
            user.addProperty("idcardnum", req.get("idcardnum"));
            user.addProperty("UserType", "5");
            user.addProperty("orgtype", 0);
            s.table("users").add(user);
            return reply(0, "注册成功");
        });
        s.route("huiyuanUser/resetPassword", req -> {
            JsonObject user = s.find("users", "LoginID", req.get("yhdh"));
            if (user == null) return fail("该手机号未注册");
            if (!checkCode(s, req.get("yhdh"), req.get("yzm"))) return fail("验证码错误");
            user.addProperty("PassWD", req.get("PassWD"));
            return reply(0, "密码重置成功");
        });
        s.route("pushClientEquipment/addPushClientEquipment", req -> {
            s.table("pushDevices").remove(s.find("pushDevices", "m_user_phone", req.get("m_user_phone")));
            s.table("pushDevices").add(req.body);
            return reply(0, "绑定成功");
        });
    }

    private static Object sendCode(StudyServer s, String phone) {
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        // The code is only kept in smsCodes for checkCode; unlike the real service, no text
        // message goes to the phone.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(phone, code);
        return reply(0, "验证码已发送");
    }

    /** A code is good once: it is used up by the check that accepts it. */
    private static boolean checkCode(StudyServer s, String phone, String code) {
        return !code.isEmpty() && s.smsCodes.remove(phone, code);
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("PassWD");
        return copy;
    }
}
