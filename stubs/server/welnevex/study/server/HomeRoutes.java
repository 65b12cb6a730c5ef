/*
 * Part of the back-end stand-in: the home feed, banners and ads, code lists and the information library lists.
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static welnevex.study.server.StudyServer.ok;

class HomeRoutes {

    static void register(StudyServer s) {
        s.route("webdbInformation/getTpUrl", req -> ok(filter(s.table("banners"), "type", req.get("type"))));
        s.route("traCourse/getCodeItem", req -> ok(filter(s.table("codeItems"), "codeType", req.get("type"))));
        s.route("webdbInformation/getStudySy", req -> {
            JsonObject index = new JsonObject();
            index.add("webdbInformationTztgList", filter(s.table("information"), "categorynum", "tztg"));
            index.add("reShousList", filter(s.table("banners"), "type", "1"));
            index.add("webdbInformationVideoList", filter(s.table("information"), "infotype", "video"));
            return ok(index);
        });
        s.route("webdbInformation/getInformationList", req -> {
            JsonArray rows = s.table("information");
            for (String field : new String[]{"isfree", "xz", "categorynum"}) rows = filter(rows, field, req.get(field));
            rows = search(rows, req.get("keyword"));
            return ok(StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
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
