/*
 * Part of the back-end stand-in: upgrade check, log-out, password change, account cancel, profile and avatar,
 * ID card and employer, delivery addresses. A request without a signed-in session is refused (StudyServer.userRoute).
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;
import static welnevex.study.server.StudyServer.reply;

class ProfileRoutes {

    private static final String[] PROFILE = {"EMail", "weixin", "DanWeiName", "Realname"};
    private static final String[] ADDRESS = {"UserName", "Mobile", "province", "city", "district", "ProvinceCode",
            "CityCode", "CountryCode", "TownCode", "Address", "zip", "IsDefault"};

    static void register(StudyServer s) {
        s.route("huiyuanUser/queryUpgrade", req -> {
            JsonObject latest = null;
            for (JsonElement e : HomeRoutes.filter(s.table("appReleases"), "appId", req.get("appId"))) {
                int code = e.getAsJsonObject().get("versionCode").getAsInt();
                if (code > req.getInt("appVersionCode", 0) && (latest == null || code > latest.get("versionCode").getAsInt())) {
                    latest = e.getAsJsonObject();
                }
            }
            if (latest == null) return reply(0, "已是最新版本");
            latest = latest.deepCopy();
            latest.remove("appId");
            return ok(latest);
        });
        s.route("sys/logout", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            if (user != null) user.remove("token");
            return reply(0, "退出成功");
        });
        s.route("sys/logcancel", req -> {
            JsonObject user = s.find("users", "LoginID", req.get("LoginID"));
            if (user == null) return fail("该手机号未注册");
            if (req.get("yzm").isEmpty() || !s.smsCodes.remove(req.get("LoginID"), req.get("yzm"))) return fail("验证码错误");
            JsonObject request = new JsonObject();
            request.addProperty("UserGuid", user.get("UserGuid").getAsString());
            request.addProperty("status", "待审核");
            s.table("cancelRequests").add(request);
            return reply(0, "申请已提交");
        });
        s.userRoute("huiyuanUser/updatePassword", (req, user) -> {
            if (!user.get("PassWD").getAsString().equals(req.get("oldPassword"))) return fail("原密码错误");
            user.addProperty("PassWD", req.get("newPassword"));
            return reply(0, "密码修改成功");
        });
        s.userRoute("huiyuanUser/updateUserInfo", (req, user) -> {
            String card = req.get("idcardnum").toUpperCase();
            String stored = user.has("idcardnum") ? user.get("idcardnum").getAsString() : "";
            if (!card.isEmpty() && !stored.isEmpty() && !card.equals(stored)) return fail("身份证号已绑定，不能修改");
            for (String field : PROFILE) {
                if (req.body.has(field)) user.addProperty(field, req.get(field));
            }
            if (!card.isEmpty()) user.addProperty("idcardnum", card);
            if (req.getInt("orgtype", 0) > 0) user.addProperty("orgtype", req.getInt("orgtype", 0));
            return ok(AccountRoutes.withoutPassword(user));
        });
        s.userRoute("huiyuanUser/uploadavatar", (req, user) -> {
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) return fail("请选择图片");
            String name = s.nextId("avatar-") + ".png";
            JsonObject upload = new JsonObject();
            upload.addProperty("name", name);
            upload.addProperty("size", file.length);
            s.table("avatars").add(upload);
            user.addProperty("avatarPath", s.url() + "files/" + name);
            return ok(AccountRoutes.withoutPassword(user));
        });
        s.route("search/getCompanyListByID", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("companies")) {
                JsonArray staff = e.getAsJsonObject().getAsJsonArray("staff");
                if (staff != null && staff.contains(new JsonPrimitive(req.get("cardID").toUpperCase()))) rows.add(company(e));
            }
            return ok(StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.route("search/getCompanyList", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("companies")) {
                if (e.getAsJsonObject().get("companyName").getAsString().contains(req.get("keyword"))) rows.add(company(e));
            }
            return ok(StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.userRoute("huiyuanUser/updateDanWeiInfo", (req, user) -> {
            if (!user.get("LoginID").getAsString().equals(req.get("loginId"))) return fail("只能修改本人的单位");
            // "1" is the app's 暂无单位 choice
            JsonObject company = s.find("companies", "unitorgnum", req.get("orgnum"));
            if (company == null && !"1".equals(req.get("orgnum"))) return fail("单位不存在");
            user.addProperty("orgnum", company == null ? "" : req.get("orgnum"));
            user.addProperty("DanWeiName", company == null ? "" : company.get("companyName").getAsString());
            return ok(AccountRoutes.withoutPassword(user));
        });
        s.userRoute("spaddress/getUserAddressList", (req, user) -> {
            JsonArray rows = new JsonArray();
            for (int pass = 1; pass >= 0; pass--) {
                for (JsonObject row : addresses(s, user)) {
                    if ((row.get("IsDefault").getAsInt() == 1) == (pass == 1)) rows.add(row);
                }
            }
            return ok(rows);
        });
        s.userRoute("spaddress/addUserAddress", (req, user) -> {
            if (addresses(s, user).size() >= 5) return fail("最多添加5个收货地址");
            JsonObject row = new JsonObject();
            row.addProperty("RowGuid", s.nextId("addr-"));
            row.addProperty("CGRUserGuid", user.get("UserGuid").getAsString());
            return save(s, user, row, req);
        });
        s.userRoute("spaddress/updateUserAddress", (req, user) -> {
            JsonObject row = owned(s, user, req);
            return row == null ? fail("地址不存在") : save(s, user, row, req);
        });
        s.userRoute("spaddress/deleteAddress", (req, user) -> {
            JsonObject row = owned(s, user, req);
            if (row == null) return fail("地址不存在");
            s.table("addresses").remove(row);
            return reply(0, "删除成功");
        });
    }

    private static List<JsonObject> addresses(StudyServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : HomeRoutes.filter(s.table("addresses"), "CGRUserGuid", user.get("UserGuid").getAsString())) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static JsonObject owned(StudyServer s, JsonObject user, StudyServer.Req req) {
        JsonObject row = s.find("addresses", "RowGuid", req.get("RowGuid"));
        return row != null && row.get("CGRUserGuid").equals(user.get("UserGuid")) ? row : null;
    }

    /** Copies the form's fields onto the row; a new default address takes the mark from the others. */
    private static Object save(StudyServer s, JsonObject user, JsonObject row, StudyServer.Req req) {
        if (req.get("UserName").isEmpty() || req.get("Mobile").isEmpty() || req.get("Address").isEmpty()) {
            return fail("请填写完整的收货地址");
        }
        for (String field : ADDRESS) {
            if (req.body.has(field)) row.add(field, req.body.get(field));
        }
        if (!s.table("addresses").contains(row)) s.table("addresses").add(row);
        if (row.get("IsDefault").getAsInt() == 1) {
            for (JsonObject other : addresses(s, user)) {
                if (other != row) other.addProperty("IsDefault", 0);
            }
        }
        return reply(0, "保存成功");
    }

    private static JsonObject company(JsonElement row) {
        JsonObject copy = row.getAsJsonObject().deepCopy();
        copy.remove("staff");
        return copy;
    }
}
