/*
 * Part of the back-end stand-in: information details and playlists, favourites, study points and their daily cap,
 * membership, self-study videos with face checks, and system messages. A request without a signed-in session is refused (StudyServer.userRoute).
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static welnevex.study.server.HomeRoutes.filter;
import static welnevex.study.server.HomeRoutes.forUser;
import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;
import static welnevex.study.server.StudyServer.reply;

class InfoRoutes {

    /** Study points a user may earn per day. */
    static final int DAILY_CAP = 10;

    static void register(StudyServer s) {
        // face checks passed per user since the self-study video they last opened (getCanRead)
        Map<String, String> openVideo = new HashMap<>();
        Map<String, Integer> passes = new HashMap<>();
        s.userRoute("webdbInformation/getXqbyInfoid", (req, user) -> {
            JsonObject row = s.find("information", "infoid", req.get("infoid"));
            if (row == null) return fail("该资讯不存在");
            JsonObject info = forUser(s, row, req.userGuid);
            info.addProperty("type", collect(s, req.userGuid, req.get("infoid")) == null ? "0" : "1");
            return ok(info);
        });
        s.userRoute("webdbInformation/getInformationVideoList", (req, user) -> {
            JsonObject row = s.find("information", "infoid", req.get("infoId"));
            if (row == null) return fail("该资讯不存在");
            JsonElement allow = forUser(s, row, req.userGuid).get("isAllow");
            JsonArray videos = new JsonArray();
            for (JsonElement e : filter(s.table("informationVideos"), "infoid", req.get("infoId"))) {
                JsonObject video = e.getAsJsonObject().deepCopy();
                video.addProperty("isRead", HomeRoutes.studied(s, req.userGuid, video.get("id").getAsString()) ? "1" : "0");
                if (allow != null) video.add("isAllow", allow);
                videos.add(video);
            }
            return ok(videos);
        });
        s.userRoute("webdbInformation/insertCollect", (req, user) -> {
            if (s.find("information", "infoid", req.get("infoid")) == null) return fail("该资讯不存在");
            JsonObject old = collect(s, req.userGuid, req.get("infoid"));
            if (old != null) {
                s.table("collects").remove(old);
                return reply(0, "已取消收藏");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userGuid", req.userGuid);
            row.addProperty("infoid", req.get("infoid"));
            row.addProperty("createtime", HomeRoutes.now());
            s.table("collects").add(row);
            return reply(0, "收藏成功");
        });
        s.userRoute("webdbInformation/getCollect", (req, user) -> {
            JsonArray rows = new JsonArray();
            JsonArray mine = filter(s.table("collects"), "userGuid", req.userGuid);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject c = mine.get(i).getAsJsonObject();
                JsonObject info = forUser(s, s.find("information", "infoid", c.get("infoid").getAsString()), req.userGuid);
                info.add("createtime", c.get("createtime"));
                if (req.get("xz").isEmpty() || req.get("xz").equals(info.get("xz").getAsString())) rows.add(info);
            }
            return ok(StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.userRoute("webdbInformation/insetIntegral", (req, user) -> {
            if (text(user, "orgnum").isEmpty()) return fail("仅企业用户可获得学习积分");
            if (HomeRoutes.studied(s, req.userGuid, req.get("infoid"))) return reply(0, "已获得过该内容的学习积分");
            if (today(s, req.userGuid) >= DAILY_CAP) return fail("今日学习积分已达上限");
            record(s, user, req);
            return reply(0, "学习积分+1");
        });
        s.userRoute("webdbInformation/getIsStop", (req, user) -> today(s, req.userGuid) >= DAILY_CAP
                ? reply(1, "今日学习积分已达" + DAILY_CAP + "分上限，继续阅读将不再获得积分。")
                : reply(0, "学习积分正常累计"));
        s.userRoute("webdbInformation/getXxJf", (req, user) -> {
            boolean owner = "2".equals(text(user, "UserType")) && !text(user, "orgnum").isEmpty();
            JsonArray company = owner ? filter(s.table("integrals"), "orgnum", text(user, "orgnum")) : new JsonArray();
            JsonArray own = filter(s.table("integrals"), "userGuid", req.userGuid);
            JsonObject points = new JsonObject();
            points.addProperty("score", String.valueOf(sum(own, "score")));
            points.addProperty("scoreQy", String.valueOf(sum(owner ? company : own, "scoreQy")));
            points.addProperty("scoreQyQuestion", String.valueOf(sum(own, "scoreQyQuestion")));
            return ok(points);
        });
        s.userRoute("webdbInformation/getQyryJflb", (req, user) -> {
            if (!"2".equals(text(user, "UserType")) || text(user, "orgnum").isEmpty()) return fail("只有企业主账号才能查看企业人员积分");
            JsonArray staff = new JsonArray();
            for (JsonElement e : filter(s.table("users"), "orgnum", text(user, "orgnum"))) {
                JsonObject person = e.getAsJsonObject();
                if (person == user) continue;
                JsonObject row = new JsonObject();
                row.add("userGuid", person.get("UserGuid"));
                row.add("Realname", person.get("Realname"));
                row.addProperty("score", String.valueOf(sum(filter(s.table("integrals"), "userGuid", text(person, "UserGuid")), "scoreQy")));
                staff.add(row);
            }
            return ok(staff);
        });
        s.userRoute("huiyuanVipXx/getHuiyuanVipXx", (req, user) -> {
            if (text(user, "viplevel").isEmpty()) return ok(null);
            JsonObject vip = new JsonObject();
            vip.addProperty("userGuid", req.userGuid);
            vip.addProperty("viplevel", text(user, "viplevel"));
            vip.addProperty("dueDate", text(user, "vipDueDate"));
            boolean expired = !text(user, "vipDueDate").isEmpty() && LocalDate.parse(text(user, "vipDueDate")).isBefore(LocalDate.now());
            vip.addProperty("vipStatus", expired ? "2" : text(user, "vipStatus"));
            return ok(vip);
        });
        s.userRoute("webdbInformation/getCanRead", (req, user) -> {
            JsonObject video = s.find("informationVideos", "id", req.get("id"));
            if (video == null) return fail("该视频不存在");
            JsonObject info = forUser(s, s.find("information", "infoid", text(video, "infoid")), req.userGuid);
            if (!"1".equals(text(info, "isAllow"))) return fail("请先报名再进行自主学习");
            openVideo.put(req.userGuid, req.get("id"));
            passes.put(req.userGuid, 0);
            return ok("1");
        });
        s.userRoute("webdbInformation/checkface", (req, user) -> {
            JsonObject photo = s.find("facePhotos", "idcardnum", text(user, "idcardnum"));
            if (text(user, "idcardnum").isEmpty() || !text(user, "idcardnum").equals(req.get("sBRIDCard"))
                    || !text(user, "Realname").equals(req.get("sBRName")) || photo == null
                    || !sameFace(text(photo, "photo"), req.get("strData"))) {
                return fail("人脸比对不通过");
            }
            passes.merge(req.userGuid, 1, Integer::sum);
            return reply(0, "人脸比对通过");
        });
        s.userRoute("webdbInformation/insertZzxx", (req, user) -> {
            if (!req.get("infoid").equals(openVideo.get(req.userGuid)) || passes.getOrDefault(req.userGuid, 0) < 2) {
                return fail("人脸核验未通过，学习记录未保存");
            }
            openVideo.remove(req.userGuid);
            if (!HomeRoutes.studied(s, req.userGuid, req.get("infoid"))) record(s, user, req);
            return reply(0, "学习记录已保存");
        });
        s.userRoute("webdbInformation/getTslb", (req, user) -> {
            JsonArray list = new JsonArray();
            JsonArray mine = filter(s.table("messages"), "userGuid", req.userGuid);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject m = mine.get(i).getAsJsonObject();
                if (!req.get("isread").isEmpty() && !req.get("isread").equals(text(m, "isread"))) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "title", "tssj", "content"}) row.add(field, m.get(field));
                list.add(row);
            }
            return ok(list);
        });
        s.userRoute("webdbInformation/updateTslb", (req, user) -> {
            JsonObject m = s.find("messages", "id", req.get("id"));
            if (m == null || !req.userGuid.equals(text(m, "userGuid"))) return fail("消息不存在");
            m.addProperty("isread", "1");
            return reply(0, "已读");
        });
    }

    private static JsonObject collect(StudyServer s, String userGuid, String infoid) {
        for (JsonElement e : filter(s.table("collects"), "userGuid", userGuid)) {
            if (infoid.equals(text(e.getAsJsonObject(), "infoid"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** One point for the user and their company for a read article or a studied video. */
    private static void record(StudyServer s, JsonObject user, StudyServer.Req req) {
        JsonObject row = new JsonObject();
        row.add("userGuid", user.get("UserGuid"));
        row.addProperty("orgnum", text(user, "orgnum"));
        for (String field : new String[]{"infoid", "title", "projectGuid", "type"}) row.addProperty(field, req.get(field));
        row.addProperty("score", "1");
        row.addProperty("scoreQy", text(user, "orgnum").isEmpty() ? "0" : "1");
        row.addProperty("createtime", HomeRoutes.now());
        s.table("integrals").add(row);
    }

    private static int today(StudyServer s, String userGuid) {
        int points = 0;
        for (JsonElement e : filter(s.table("integrals"), "userGuid", userGuid)) {
            if (text(e.getAsJsonObject(), "createtime").startsWith(LocalDate.now().toString())) {
                points += Integer.parseInt(text(e.getAsJsonObject(), "score"));
            }
        }
        return points;
    }

    private static int sum(JsonArray rows, String field) {
        int total = 0;
        for (JsonElement e : rows) {
            String v = text(e.getAsJsonObject(), field);
            if (!v.isEmpty()) total += Integer.parseInt(v);
        }
        return total;
    }

    static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The captured face matches the photo on file when both are pictures of one size whose grey levels differ by less than 10 on average. */
    private static boolean sameFace(String photo, String captured) {
        try {
            BufferedImage a = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(photo)));
            BufferedImage b = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(captured)));
            if (a == null || b == null || a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return false;
            long diff = 0;
            for (int x = 0; x < a.getWidth(); x++) {
                for (int y = 0; y < a.getHeight(); y++) {
                    diff += Math.abs((a.getRGB(x, y) & 0xff) - (b.getRGB(x, y) & 0xff));
                }
            }
            return diff < 10L * a.getWidth() * a.getHeight();
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
