/*
 * Part of the back-end stand-in: training courses (home sections, lists, search, details), enrolment into
 * standard and certification courses (orders in "orders"), colleagues and VIP members to enrol, code trees,
 * uploads, the course message board, invitation codes for live courses, and the outside hosts' pages the
 * app reads directly (Baidu ID-card OCR, the certificate page).
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import static welnevex.study.server.HomeRoutes.filter;
import static welnevex.study.server.InfoRoutes.text;
import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;
import static welnevex.study.server.StudyServer.reply;

class CourseRoutes {

    static void register(StudyServer s) {
        s.route("traCourse/getTraEnrolHome", req -> {
            List<JsonObject> all = rows(s.table("courses"));
            JsonObject home = new JsonObject();
            all.sort(Comparator.comparing((JsonObject c) -> text(c, "LiveStartTime")).reversed());
            home.add("newTraCourseList", items(all.subList(0, Math.min(3, all.size()))));
            home.add("bestTraCourseList", items(rows(filter(s.table("courses"), "best", "1"))));
            all.sort(Comparator.comparing((JsonObject c) -> num(c, "alreadybaomingnum")).reversed());
            home.add("askTraCourseList", items(all.subList(0, Math.min(4, all.size()))));
            return ok(home);
        });
        s.route("traCourse/getTraCourseListFromHome", req -> {
            String type = req.get("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : rows(s.table("courses"))) {
                boolean kind = type.equals("4") || (type.equals("0") || type.equals("1") ? text(c, "isfree").equals(type) : text(c, "kind").equals(type));
                boolean audience = req.getInt("kcType", 0) == 0 || text(c, "kcType").equals(req.get("kcType"));
                if (kind && audience && text(c, "Title").contains(req.get("keyword"))) found.add(c);
            }
            return ok(StudyServer.page(items(found), req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.route("traCourse/getTraCourseDetail", req -> {
            JsonObject c = s.find("courses", "ClassGuid", req.get("id"));
            return c == null ? fail("课程不存在") : ok(c);
        });
        s.route("traCourse/selectDanweiguid", req -> {
            JsonObject c = s.find("courses", "ClassGuid", req.get("ClassGuid"));
            if (c == null) return fail("课程不存在");
            int left = num(c, "baomingnum") - num(c, "alreadybaomingnum");
            int quota = num(c, "limitenum");
            if (quota > 0) {
                for (JsonObject p : persons(s, req.get("ClassGuid"))) {
                    if (text(p, "DanWeiName").equals(req.get("DanWeiName"))) quota--;
                }
                left = Math.min(left, quota);
            }
            return ok(Math.max(left, 0));
        });
        s.route("traCourse/getCompanyPersonLists", req -> {
            JsonArray staff = staff(s, req.get("companyId"));
            return ok(StudyServer.page(staff, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.route("search/getCompanyPersonListsByDSJ", req -> ok(staff(s, req.get("companyId"))));
        s.route("huiyuanVipXx/getRightList", req -> {
            JsonObject c = s.find("courses", "ClassGuid", req.get("classGuid"));
            int level = c == null ? 1 : Math.max(num(c, "isAllowVIP"), 1);
            JsonArray members = new JsonArray();
            for (JsonElement e : staff(s, req.get("orgNum"))) {
                JsonObject u = e.getAsJsonObject();
                if ("1".equals(text(u, "vipStatus")) && num(u, "viplevel") >= level) members.add(u);
            }
            return ok(members);
        });
        s.route("traCourse/getStudyItem", req -> {
            JsonObject u = s.find("users", "idcardnum", req.get("idcard"));
            if (u == null) return fail("未找到该人员的信息");
            JsonObject item = new JsonObject();
            item.add("Phone", u.get("yhdh"));
            item.add("DanWeiName", u.get("DanWeiName"));
            item.addProperty("education", text(u, "education"));
            item.addProperty("educationText", text(u, "educationText"));
            JsonArray files = new JsonArray();
            for (JsonObject p : persons(s, "")) {
                if (p.has("classAttachmentFileBeanList") && req.get("idcard").equals(text(p, "baomingidcard"))) {
                    files.addAll(p.getAsJsonArray("classAttachmentFileBeanList"));
                }
            }
            item.add("classAttachmentFileBeanList", files);
            return ok(item);
        });
        s.route("product/uploadInvoice", req -> {
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) return fail("请选择要上传的文件");
            JsonObject up = new JsonObject();
            up.addProperty("name", s.nextId("up-") + ".jpg");
            up.addProperty("data", Base64.getEncoder().encodeToString(file));
            s.table("uploads").add(up);
            return ok(s.url() + "files/" + text(up, "name"));
        });
        s.route("traCourse/traEnrolGenerate", req -> enrol(s, req.userGuid, JsonParser.parseString(req.get("orderDetailBean")).getAsJsonObject()));
        s.route("traCourse/deletePDF", req -> {
            JsonObject order = s.find("orders", "pdfurl", req.get("url"));
            if (order == null) return fail("协议不存在");
            JsonObject c = s.find("courses", "ClassGuid", text(order, "ClassGuid"));
            c.addProperty("alreadybaomingnum", String.valueOf(num(c, "alreadybaomingnum") - order.getAsJsonArray("enrolPersonList").size()));
            order.remove("pdfurl");
            order.addProperty("OrderStatus", "3");
            return reply(0, "协议已删除，报名已取消");
        });
        s.route("tTrainmessage/insetTTrainmessage", req -> {
            if (s.find("courses", "ClassGuid", req.get("classGuid")) == null) return fail("课程不存在");
            if (req.get("content").trim().isEmpty()) return fail("请输入留言内容");
            JsonObject m = req.body.deepCopy();
            m.addProperty("createtime", HomeRoutes.now());
            s.table("guestbook").add(m);
            return reply(0, "留言成功");
        });
        s.route("tTrainmessage/getTrainmessage", req -> {
            JsonArray board = new JsonArray();
            JsonArray all = filter(s.table("guestbook"), "classGuid", req.get("classGuid"));
            for (int i = all.size() - 1; i >= 0; i--) board.add(all.get(i));
            return ok(StudyServer.page(board, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.route("webdbInformation/checkauthCode", req -> {
            JsonObject c = s.find("courses", "ClassGuid", req.get("infoid"));
            if (c == null) return fail("课程不存在");
            if ("0".equals(req.get("ishy")) && req.get("baomingidcard").isEmpty()) return fail("请先填写身份证信息");
            if (!text(c, "authCode").equalsIgnoreCase(req.get("authCode").trim())) return fail("邀请码错误");
            JsonObject use = new JsonObject();
            use.addProperty("infoid", req.get("infoid"));
            use.addProperty("idcard", req.get("baomingidcard"));
            s.table("authCodeUses").add(use);
            return ok(text(c, "videoUrl"));
        });
        s.route("traCourse/getSGTree", req -> ok(codes(filter(s.table("sgTree"), "parentId", req.get("parentId")))));
        s.route("traCourse/getEducationSchool", req -> ok(codes(filter(s.table("eduSchools"), "major", req.get("code")))));
        s.route("traCourse/getEducationFees", req -> ok(codes(filter(s.table("eduFees"), "code", req.get("code")))));
        s.route("traCourse/traEnrolSGGenerate", req -> enrolForReview(s, req.userGuid, req.list));
        // the signed agreement's orders (orderguid or OrderNo, comma-separated) of the signed-in user go to review
        s.route("traCourse/traEnrolSGHT", req -> {
            List<JsonObject> named = new ArrayList<>();
            for (String id : req.get("orderDetailBean").split(",")) {
                JsonObject order = s.find("orders", "orderguid", id.trim());
                if (order == null) order = s.find("orders", "OrderNo", id.trim());
                if (order == null || !text(order, "UserGuid").equals(req.userGuid)) return fail("未找到要提交审核的报名订单");
                named.add(order);
            }
            for (JsonObject order : named) order.addProperty("auditstatus", "2");
            JsonObject result = new JsonObject();
            result.add("orderId", named.get(0).get("OrderNo"));
            result.add("orderGuid", named.get(0).get("orderguid"));
            return ok(result);
        });
        // the outside hosts the app calls directly (see OutsideHosts): Baidu OCR and the certificate page
        s.route("oauth/2.0/token", req -> {
            // Only grant_type is checked; Baidu also needs client_id and client_secret and rejects
            // unknown ones, while any pair passes here.
            if (!"client_credentials".equals(req.get("grant_type"))) return fail("unsupported_grant_type");
            JsonObject token = new JsonObject();
            token.addProperty("access_token", s.nextId("ocr-"));
            // Baidu's lifetime of 30 days in seconds is sent, but tokens kept here never expire:
            // the check in ocr only looks them up.
            token.addProperty("expires_in", 2592000);
            s.table("ocrTokens").add(token);
            // Baidu's token answer also carries fields such as refresh_token and scope, which this
            // one lacks.
            return token;
        });
        s.route("rest/2.0/ocr/v1/idcard", req -> ocr(s, req));
        s.route("Certificate/Index", req -> {
            JsonObject c = s.find("certificates", "id", req.get("constructionInfoIdStr"));
            if (c == null) return "<html><body><p>未查询到证书信息</p></body></html>";
            StringBuilder html = new StringBuilder("<html><head><title>证书查询</title></head><body>\n<div class=\"main\">\n<div class=\"info\">\n<h3>证书信息</h3>\n");
            String[][] rows = {{"姓名", "name"}, {"身份证号", "idcard"}, {"专业", "major"}, {"发证日期", "date"}, {"有效期至", "valid"}, {"状态", "status"}};
            for (String[] r : rows) html.append("<p><span>").append(r[0]).append("：</span>").append(text(c, r[1])).append("</p>\n");
            return html.append("</div>\n</div>\n</body></html>").toString();
        });
    }

    /** Certification enrolment: one order per trainee, each waiting for review. */
    private static Object enrolForReview(StudyServer s, String userGuid, JsonArray people) {
        if (people.size() == 0) return fail("请添加报名人员");
        JsonObject c = s.find("courses", "ClassGuid", text(people.get(0).getAsJsonObject(), "ClassGuid"));
        if (c == null) return fail("课程不存在");
        if (num(c, "alreadybaomingnum") + people.size() > num(c, "baomingnum")) return fail("报名人数已满");
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            String code = text(p, "inviteCode");
            if ("1".equals(text(c, "isInputCode")) && !"无".equals(code) && filter(filter(s.table("codeItems"), "codeType", "sys_inviteCode"), "itemValue", code).size() == 0) {
                return fail("邀请码错误");
            }
            for (JsonObject old : persons(s, text(c, "ClassGuid"))) {
                if (text(old, "baomingidcard").equals(text(p, "baomingidcard"))) return fail(text(p, "UserName") + "已报名该课程");
            }
            if (p.has("classAttachmentFileBeanList")) {
                for (JsonElement f : p.getAsJsonArray("classAttachmentFileBeanList")) {
                    JsonObject file = f.getAsJsonObject();
                    if (!"false".equals(text(file, "must")) && text(file, "userTemplate").isEmpty()) return fail(text(p, "UserName") + "的" + text(file, "templateTitle") + "未上传");
                }
            }
            JsonArray one = new JsonArray();
            one.add(p);
            JsonObject order = order(s, c, userGuid, fee(s, c, text(p, "type")), one);
            order.addProperty("auditstatus", "2");
            order.addProperty("auditmark", "");
            order.addProperty("registrationHours", text(p, "registrationHours"));
            order.addProperty("haveBook", "1".equals(text(p, "haveBook")) ? "1" : "0");
            order.addProperty("bookPrice", "1".equals(text(p, "haveBook")) ? text(c, "bookPrice") : "0");
            if ("1".equals(text(p, "haveBook"))) order.addProperty("bookOrderNo", "BK" + text(order, "OrderNo"));
            made.add(order);
        }
        for (JsonObject order : made) s.table("orders").add(order);
        c.addProperty("alreadybaomingnum", String.valueOf(num(c, "alreadybaomingnum") + made.size()));
        JsonObject result = new JsonObject();
        result.add("orderId", made.get(0).get("OrderNo"));
        result.add("orderGuid", made.get(0).get("orderguid"));
        return ok(result);
    }

    /** A trainee's fee: an A10 level's fee, a skilled worker's grade fee, else the course price for each post applied for. */
    private static double fee(StudyServer s, JsonObject c, String type) {
        JsonArray level = filter(s.table("eduFees"), "itemText", type);
        if ("A10".equals(text(c, "CategoryCode")) && level.size() > 0) return Double.parseDouble(text(level.get(0).getAsJsonObject(), "remark"));
        for (JsonObject grade : rows(filter(s.table("codeItems"), "codeType", "sys_gzdj"))) {
            if ("4".equals(text(c, "serviceType")) && type.endsWith(text(grade, "itemText"))) return Double.parseDouble(text(grade, "remark"));
        }
        return Double.parseDouble(text(c, "Price")) * Math.max(1, type.split(",").length);
    }

    /** Reads an ID card picture (Base64 "image", or the "url"/"image" of an upload); the card's QR code holds what it shows. */
    private static JsonObject ocr(StudyServer s, StudyServer.Req req) {
        JsonObject reply = new JsonObject();
        if (s.find("ocrTokens", "access_token", req.get("access_token")) == null) {
            reply.addProperty("error_code", 110);
            reply.addProperty("error_msg", "Access token invalid or no longer valid");
            return reply;
        }
        String image = req.get("image").isEmpty() ? req.get("url") : req.get("image");
        JsonObject upload = s.find("uploads", "name", image.substring(image.lastIndexOf('/') + 1));
        // Baidu reads the card's printed text; here only a QR code in the picture is decoded, and
        // its text supplies every field.
        String card = read(image.startsWith("http") ? (upload == null ? new byte[0] : Base64.getDecoder().decode(text(upload, "data")))
                : Base64.getMimeDecoder().decode(image));
        // Any value but back, or none, is taken as the front, where Baidu expects front or back.
        boolean front = !"back".equals(req.get("id_card_side"));
        // Only three of Baidu's image_status values occur here; Baidu also reports states such as
        // blurred or over_exposure.
        String status = !card.contains(":") ? "non_idcard" : card.startsWith("签发机关") == front ? "reversed_side" : "normal";
        reply.addProperty("log_id", System.nanoTime());
        reply.addProperty("image_status", status);
        JsonObject words = new JsonObject();
        for (String field : card.split(";")) {
            String[] kv = field.split(":", 2);
            if (kv.length < 2) continue;
            JsonObject w = new JsonObject();
            // Each field gets only words; Baidu also gives the field's location on the card and a
            // words_result_num count.
            w.addProperty("words", kv[1]);
            words.add(kv[0], w);
        }
        reply.add("words_result", words);
        return reply;
    }

    /** The text of the QR code in a picture, "" when there is none. */
    private static String read(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            int[] rgb = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            LuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), rgb);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return "";
        }
    }

    /** Code rows as XueLiBean reads them. */
    private static JsonArray codes(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows(rows)) {
            JsonObject code = new JsonObject();
            for (String f : new String[]{"itemText", "itemValue", "dictValue", "remark"}) code.addProperty(f, text(r, f));
            out.add(code);
        }
        return out;
    }

    /** A standard enrolment: one order for all trainees, charged price times those who pay. */
    private static Object enrol(StudyServer s, String userGuid, JsonObject bean) {
        JsonArray people = bean.getAsJsonArray("traEnrolPersonBeans");
        if (people == null || people.size() == 0) return fail("请添加报名人员");
        JsonObject c = s.find("courses", "ClassGuid", text(people.get(0).getAsJsonObject(), "ClassGuid"));
        if (c == null) return fail("课程不存在");
        if (num(c, "alreadybaomingnum") + people.size() > num(c, "baomingnum")) return fail("报名人数已满");
        int paying = 0;
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            for (JsonObject old : persons(s, text(c, "ClassGuid"))) {
                if (text(old, "baomingidcard").equals(text(p, "baomingidcard"))) return fail(text(p, "UserName") + "已报名该课程");
            }
            JsonObject u = s.find("users", "idcardnum", text(p, "baomingidcard"));
            boolean free = u != null && "3".equals(text(u, "viplevel")) && "1".equals(text(u, "canSignUp"));
            if (!free) paying++;
        }
        double amount = Double.parseDouble(text(c, "Price")) * paying;
        JsonObject order = order(s, c, userGuid, amount, people);
        if ("1".equals(text(bean, "isInvoice"))) invoice(s, order, bean);
        if (amount > 0 && ("1".equals(text(c, "serviceType")) || "2".equals(text(c, "serviceType")))) {
            order.addProperty("pdfurl", s.url() + "files/agreement-" + text(order, "OrderNo") + ".pdf");
        }
        c.addProperty("alreadybaomingnum", String.valueOf(num(c, "alreadybaomingnum") + people.size()));
        s.table("orders").add(order);
        JsonObject result = new JsonObject();
        result.add("orderId", order.get("OrderNo"));
        result.add("orderGuid", order.get("orderguid"));
        result.add("pdfurl", order.get("pdfurl"));
        return ok(result);
    }

    /** An order row as the order screens read it (see OrderRoutes), its trainees in enrolPersonList. */
    private static JsonObject order(StudyServer s, JsonObject c, String userGuid, double amount, JsonArray people) {
        JsonObject order = new JsonObject();
        String guid = s.nextId("order-");
        order.addProperty("orderguid", guid);
        order.addProperty("OrderNo", "NO" + guid.substring(6));
        order.addProperty("UserGuid", userGuid);
        for (String f : new String[]{"ClassGuid", "Title", "Photo", "Price", "serviceType", "isNowPay", "isNeedAudit"}) order.add(f, c.get(f));
        order.add("categoryCode", c.get("CategoryCode"));
        order.addProperty("Amount", String.format("%.2f", amount));
        order.addProperty("OrderStatus", amount > 0 ? "1" : "4");
        order.addProperty("createTime", HomeRoutes.now());
        for (JsonElement p : people) p.getAsJsonObject().add("CGRDanWeiName", p.getAsJsonObject().get("DanWeiName"));
        order.add("enrolPersonList", people);
        return order;
    }

    /** The invoice asked for with a standard enrolment, kept in "invoices" as InvoiceBean fields. */
    private static void invoice(StudyServer s, JsonObject order, JsonObject bean) {
        JsonObject i = new JsonObject();
        String[] from = {"InvoiceName", "TaxpayerNo", "InvoiceEmail", "InvoiceMobile", "InvoiceType", "invoiceoftype", "lxdh", "zengzhishuiurl"};
        String[] to = {"InvoiceName", "TaxpayerNo", "Email", "GMFDH", "InvoiceType", "invoiceoftype", "lxdh", "zengzhishuiurl"};
        for (int k = 0; k < from.length; k++) if (bean.has(from[k])) i.add(to[k], bean.get(from[k]));
        i.addProperty("RowGuid", s.nextId("fp-"));
        i.add("id", i.get("RowGuid"));
        i.add("UserGuid", order.get("UserGuid"));
        i.add("orderGuid", order.get("orderguid"));
        i.add("amount", order.get("Amount"));
        i.addProperty("fpzt", "0");
        s.table("invoices").add(i);
        order.add("invoiceGuid", i.get("RowGuid"));
    }

    /** Everyone enrolled in a course (all courses for "") so far, over all its orders but cancelled ones. */
    private static List<JsonObject> persons(StudyServer s, String classGuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(filter(s.table("orders"), "ClassGuid", classGuid))) {
            if (o.has("enrolPersonList") && !"3".equals(text(o, "OrderStatus"))) out.addAll(rows(o.getAsJsonArray("enrolPersonList")));
        }
        return out;
    }

    /** The company's people (its user accounts), as the enrolment pickers read them. */
    private static JsonArray staff(StudyServer s, String orgnum) {
        JsonArray out = new JsonArray();
        if (orgnum.isEmpty()) return out;
        for (JsonObject u : rows(filter(s.table("users"), "orgnum", orgnum))) {
            JsonObject p = AccountRoutes.withoutPassword(u);
            p.remove("token");
            p.add("name", u.get("Realname"));
            p.add("idcard", u.get("idcardnum"));
            p.addProperty("highesteducation", text(u, "highesteducation"));
            out.add(p);
        }
        return out;
    }

    /** Course rows as the list screens read them. */
    private static JsonArray items(List<JsonObject> courses) {
        JsonArray out = new JsonArray();
        for (JsonObject c : courses) {
            JsonObject item = c.deepCopy();
            item.add("rowGuid", c.get("ClassGuid"));
            item.add("categoryCode", c.get("CategoryCode"));
            item.add("liveEndTime", c.get("LiveEndTime"));
            item.add("num", c.get("alreadybaomingnum"));
            out.add(item);
        }
        return out;
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static int num(JsonObject row, String field) {
        try {
            return Integer.parseInt(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
