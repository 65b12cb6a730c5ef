/*
 * Part of the back-end stand-in: the home feed, banners and ads, code lists and the information library lists.
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import static welnevex.study.server.StudyServer.ok;

class HomeRoutes {

    static void register(StudyServer s) {
        s.route("webdbInformation/getTpUrl", req -> ok(filter(s.table("banners"), "type", req.get("type"))));
        s.route("traCourse/getCodeItem", req -> ok(filter(s.table("codeItems"), "codeType", req.get("type"))));
        s.route("webdbInformation/getStudySy", req -> {
            JsonObject index = new JsonObject();
            index.add("webdbInformationTztgList", filter(s.table("information"), "categorynum", "002"));
            index.add("reShousList", filter(s.table("banners"), "type", "1"));
            index.add("webdbInformationVideoList", filter(s.table("information"), "xz", "2"));
            return ok(index);
        });
        s.route("webdbInformation/getInformationList", req -> {
            String keyword = req.get("keyword");
            String read = "1".equals(req.get("isread")) || "1".equals(req.get("videoReadStatus")) ? "1"
                    : "2".equals(req.get("isread")) || "0".equals(req.get("videoReadStatus")) ? "0" : "";
            JsonArray rows = new JsonArray();
            for (JsonElement e : search(s.table("information"), keyword)) {
                JsonObject row = forUser(s, e.getAsJsonObject(), req.userGuid);
                if (is(row, "isfree", req.get("isfree")) && is(row, "xz", req.get("xz")) && is(row, "isRead", read)
                        && row.get("categorynum").getAsString().startsWith(req.get("categorynum"))) {
                    rows.add(row);
                }
            }
            if (!keyword.isEmpty() && s.find("users", "UserGuid", req.userGuid) != null) {
                JsonObject key = new JsonObject();
                key.addProperty("userGuid", req.userGuid);
                key.addProperty("keyword", keyword);
                key.addProperty("time", now());
                for (JsonElement e : filter(s.table("searchKeys"), "userGuid", req.userGuid)) {
                    if (keyword.equals(e.getAsJsonObject().get("keyword").getAsString())) s.table("searchKeys").remove(e);
                }
                s.table("searchKeys").add(key);
            }
            return ok(StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.route("webdbInformation/getUserkey", req -> {
            JsonArray mine = new JsonArray();
            Map<String, Integer> users = new LinkedHashMap<>();
            JsonArray keys = s.table("searchKeys");
            for (int i = keys.size() - 1; i >= 0; i--) {
                JsonObject key = keys.get(i).getAsJsonObject();
                String word = key.get("keyword").getAsString();
                if (key.get("userGuid").getAsString().equals(req.userGuid)) mine.add(keyword(word, null));
                users.merge(word, 1, Integer::sum);
            }
            JsonArray hot = new JsonArray();
            users.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(9)
                    .forEach(e -> hot.add(keyword(e.getKey(), e.getValue())));
            JsonObject data = new JsonObject();
            data.add("grList", mine);
            data.add("reSList", hot);
            return ok(data);
        });
    }

    private static JsonObject keyword(String word, Integer users) {
        JsonObject key = new JsonObject();
        key.addProperty("keyword", word);
        if (users != null) key.addProperty("sum", String.valueOf(users));
        return key;
    }

    /** A copy of an information row as the user sees it: read state, self-study enrolment and playlist progress. */
    static JsonObject forUser(StudyServer s, JsonObject row, String userGuid) {
        JsonObject info = row.deepCopy();
        String infoid = info.get("infoid").getAsString();
        if ("2".equals(info.get("xz").getAsString())) {
            JsonArray videos = filter(s.table("informationVideos"), "infoid", infoid);
            int done = 0;
            for (JsonElement v : videos) {
                if (studied(s, userGuid, v.getAsJsonObject().get("id").getAsString())) done++;
            }
            info.addProperty("videoCount", String.valueOf(videos.size()));
            info.addProperty("videoCountOk", String.valueOf(done));
            info.addProperty("isRead", done > 0 && done == videos.size() ? "1" : "0");
        } else {
            info.addProperty("isRead", studied(s, userGuid, infoid) ? "1" : "0");
        }
        if (info.has("iszz") && "1".equals(info.get("iszz").getAsString())) {
            boolean enrolled = false;
            for (JsonElement e : filter(s.table("zzEnrolments"), "infoid", infoid)) {
                enrolled |= e.getAsJsonObject().get("userGuid").getAsString().equals(userGuid);
            }
            info.addProperty("isAllow", enrolled ? "1" : "0");
        }
        return info;
    }

    /** Whether the user has a study record (points) for an article or a video. */
    static boolean studied(StudyServer s, String userGuid, String infoid) {
        for (JsonElement e : filter(s.table("integrals"), "infoid", infoid)) {
            if (e.getAsJsonObject().get("userGuid").getAsString().equals(userGuid)) return true;
        }
        return false;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static boolean is(JsonObject row, String field, String value) {
        return value.isEmpty() || row.has(field) && value.equals(row.get(field).getAsString());
    }

    /** The rows whose field equals the value; all rows when the value is empty. */
    static JsonArray filter(JsonArray rows, String field, String value) {
        if (value == null || value.isEmpty()) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && value.equals(v.getAsString())) out.add(e);
        }
        return out;
    }

    /** The rows whose title holds the keyword. */
    static JsonArray search(JsonArray rows, String keyword) {
        if (keyword.isEmpty()) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) out.add(e);
        }
        return out;
    }
}
