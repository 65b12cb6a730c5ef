/*
 * Stand-in for the app's back end (Api.BASEURL and the exam server ApplicationUtil.STUDY_PC_BASE_URL):
 * a small HTTP server on 127.0.0.1 with its state in memory, seeded from stubs/server/data.json.
 * Each endpoint works on that state; the routes live in the *Routes classes beside this one.
 * Replies use the envelope both BaseResponse (int code) and BaseBean (String code) read: code 0 = success.
 */
package welnevex.study.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StudyServer {

    public interface Handler {
        Object handle(Req req);
    }

    /** One request: query and form fields in params, a JSON body in body, multipart file parts in files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject body = new JsonObject();
        /** A JSON array body (a list the app posts whole). */
        public JsonArray list = new JsonArray();
        public String userGuid;
        /** The token header log-in issued, "" from a signed-out app. */
        public String token;

        Req(String path) {
            this.path = path;
        }

        /** A value from the query, the form or the JSON body, in that order; "" when absent. */
        public String get(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new Gson();

    public final JsonObject db;
    /** The last SMS code "sent" to each phone; tests read it here. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Order numbers that test code has marked paid; pay/query answers unpaid for all others. */
    public final Map<String, Boolean> paidOrders = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private int sequence = 1000;

    public static StudyServer start() throws IOException {
        StudyServer server = new StudyServer();
        server.http.start();
        OutsideHosts.install();
        return server;
    }

    private StudyServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        // "{server}" in the seed stands for this server's address (pictures and files it serves)
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8).replace("{server}", url())).getAsJsonObject();
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        DormantRoutes.register(this);
        RecordRoutes.register(this);
        CourseRoutes.register(this);
        OrderRoutes.register(this);
        InfoRoutes.register(this);
        ExamRoutes.register(this);
        ProfileRoutes.register(this);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** A route's work for a signed-in user. */
    public interface UserHandler {
        Object handle(Req req, JsonObject user);
    }

    /** A route for a signed-in user: requests without the session log-in issued get noSession's reply. */
    public void userRoute(String path, UserHandler handler) {
        route(path, req -> {
            JsonObject user = sessionUser(req);
            return user == null ? noSession(req) : handler.handle(req, user);
        });
    }

    /** The user whose session a request carries: its UserGuid, with the token log-in issued; else null. */
    private JsonObject sessionUser(Req req) {
        JsonObject user = req.userGuid == null ? null : find("users", "UserGuid", req.userGuid);
        return user != null && user.has("token") && user.get("token").getAsString().equals(req.token) ? user : null;
    }

    /** The reply to a request no session allows: a signed-out app's is an ordinary failure, 401 is for a session the server doesn't know. */
    private static JsonObject noSession(Req req) {
        boolean signedOut = req.userGuid == null || req.userGuid.isEmpty() || req.token.isEmpty();
        return signedOut ? fail("请先登录") : reply(401, "登录已失效，请重新登录");
    }

    public static JsonObject ok(Object data) {
        JsonObject reply = reply(0, "操作成功");
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    public static JsonObject fail(String msg) {
        return reply(1, msg);
    }

    public static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("message", msg);
        return reply;
    }

    /** One page of rows, as the list endpoints' {data, allPageNum, total} wrapper. */
    public static JsonObject page(JsonArray rows, int currentPage, int pageSize) {
        JsonArray data = new JsonArray();
        int from = Math.max(currentPage - 1, 0) * pageSize;
        for (int i = from; i < rows.size() && i < from + pageSize; i++) data.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("allPageNum", pageSize <= 0 ? 1 : Math.max(1, (rows.size() + pageSize - 1) / pageSize));
        page.addProperty("total", rows.size());
        return page;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Req req = new Req(path);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(raw, type, req);
        } else if (raw.length > 0) {
            JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (body.isJsonObject()) req.body = body.getAsJsonObject();
            else if (body.isJsonArray()) req.list = body.getAsJsonArray();
        }
        req.userGuid = req.params.getOrDefault("UserGuid", ex.getRequestHeaders().getFirst("UserGuid"));
        String token = ex.getRequestHeaders().getFirst("token");
        req.token = token == null ? "" : token;
        Handler handler = path.startsWith("files/") ? r -> picture(r.path) : routes.get(path);
        Object reply;
        int status = 200;
        if (handler == null) {
            status = 404;
            reply = reply(404, "no such endpoint: " + path);
        } else {
            synchronized (this) {
                reply = handler.handle(req);
            }
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", reply instanceof byte[] ? "image/png" : reply instanceof String ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A placeholder picture for a file name: one solid colour, told apart by the name. */
    private static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
