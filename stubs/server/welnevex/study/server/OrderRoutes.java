/*
 * Part of the back-end stand-in: orders, payment, vouchers, invoices and enrolled-course study.
 * A row of "orders" (written by enrolment, CourseRoutes) holds what the order lists read (orderguid, OrderNo,
 * bookOrderNo, UserGuid = who enrolled, ClassGuid, Title, Photo, Price, Amount, bookPrice, haveBook, categoryCode,
 * serviceType, isNowPay, isNeedAudit, OrderStatus 1 unpaid / 2 paid / 3 cancelled / 4 free, auditstatus, auditmark,
 * payMethod, orderUrl, remark, orderLogStatus, createTime, needFaceScan, invoiceGuid of a row of "invoices") and
 * its trainees in enrolPersonList; the detail beans are built from it. Nothing is paid here: pay/query answers
 * paid only for numbers test code put in paidOrders.
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;
import static welnevex.study.server.StudyServer.page;
import static welnevex.study.server.StudyServer.reply;

class OrderRoutes {

    /** The app's pay modes as the order's onlinePayMethod: 03 WeChat 1, 02 Alipay 2, 01 UnionPay 3, 05 transfer 5. */
    private static final String[][] PAY_MODES = {{"03", "1"}, {"02", "2"}, {"01", "3"}, {"05", "5"}};
    /** Invoice form keys of the combined order and the InvoiceBean fields they fill. */
    private static final String[][] INVOICE = {{"InvoiceName", "InvoiceName"}, {"TaxpayerNo", "TaxpayerNo"},
            {"InvoiceAddress", "XSFDZ"}, {"InvoiceMobile", "GMFDH"}, {"InvoiceBankName", "XSFYHZH"},
            {"InvoiceBankNo", "XSFYHMC"}, {"InvoiceEmail", "Email"}, {"InvoiceType", "InvoiceType"},
            {"invoiceoftype", "invoiceoftype"}, {"lxdh", "lxdh"}, {"fpAddress", "fpAddress"}, {"fpdh", "fpdh"},
            {"fpry", "fpry"}, {"islingqu", "islingqu"}, {"zengzhishuiurl", "zengzhishuiurl"}};
    private static final String[] COURSE = {"ClassGuid", "Title", "Photo", "Price", "bookPrice", "isNowPay",
            "serviceType", "isNeedAudit", "orderguid", "alreadybaomingnum", "coursestarttime"};
    private static final String MER_ID = "60000100";

    static void register(StudyServer s) {
        s.userRoute("traCourse/traEnrolSGList", (req, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : orders(s, user)) {
                if (!label(o).equals(req.get("labelType")) || !is(req.get("status"), str(o, "OrderStatus"))
                        || !is(req.get("auditstatus"), str(o, "auditstatus"))) continue;
                JsonObject item = o.deepCopy();
                item.remove("enrolPersonList");
                item.addProperty("bookPrice", number(o, "bookPrice").toPlainString());
                item.addProperty("username", str(person(o), "UserName"));
                item.addProperty("type", str(person(o), "type"));
                rows.add(item);
            }
            return ok(page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.userRoute("traCourse/traEnrolSubDetail", (req, user) -> {
            JsonArray details = new JsonArray();
            JsonObject parent = new JsonObject();
            for (JsonElement id : req.list) {
                JsonObject o = order(s, user, id.getAsString());
                if (o == null) return fail("订单不存在");
                details.add(detail(s, o));
                if (!parent.has("invoice")) parent.add("invoice", invoice(s, o));
            }
            parent.add("traEnrolDetailBeans", details);
            return ok(parent);
        });
        s.userRoute("traCourse/getHTpdfTemp", (req, user) -> protocol(s, user, req.get("orderNos"), false));
        s.userRoute("traCourse/getHTpdf", (req, user) -> {
            byte[] sign = req.files.get("file");
            String nos = req.get("orderNos").isEmpty() ? req.get("orderDetailBean") : req.get("orderNos");
            return sign == null || sign.length == 0 ? fail("请签字") : protocol(s, user, nos, true);
        });
        s.userRoute("pay/combinedOrder", (req, user) -> combine(s, user, req, false));
        s.userRoute("pay/combinedOrderJYZS", (req, user) -> combine(s, user, req, true));
        s.userRoute("pay/onlinepayTL", (req, user) -> {
            JsonObject combined = "1".equals(req.get("isSG")) ? s.find("combinedOrders", "orderNo", req.get("orderNo")) : null;
            List<JsonObject> rows = payable(s, user, combined != null ? req.get("orderNo") : req.get("out_trade_no"));
            if (rows.isEmpty()) return fail("订单不存在");
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonObject o : rows) {
                if (!"1".equals(str(o, "OrderStatus"))) return fail("订单已支付或已取消");
                amount = amount.add(total(o));
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("payNo", s.nextId("PAY"));
            pay.addProperty("orderNo", combined != null ? req.get("orderNo") : str(rows.get(0), "OrderNo"));
            pay.addProperty("paymethod", req.get("paymethod"));
            pay.addProperty("amount", amount.movePointRight(2).setScale(0).toPlainString());
            String call;
            if ("01".equals(req.get("paymethod"))) {
                String fields = "merId=" + MER_ID + "&orderId=" + str(pay, "payNo") + "&amount=" + str(pay, "amount");
                call = fields + "&sign=" + String.format("%08x", fields.hashCode());
            } else if ("02".equals(req.get("paymethod"))) {
                call = s.url() + "pay/qr/" + str(pay, "payNo");
            } else {
                return fail("不支持的支付方式");
            }
            s.table("payments").add(pay);
            JsonObject data = new JsonObject();
            data.addProperty("responseString", call);
            return ok(data);
        });
        for (String path : new String[]{"product/onlinepayTL_D", "product/onlinepayTL"}) {
            s.userRoute(path, (req, user) -> {
                List<JsonObject> rows = payable(s, user, req.get("OrderGuid"));
                String mode = payMode(req.get("paymethod"));
                if (rows.isEmpty()) return fail("订单不存在");
                if (mode == null) return fail("请选择支付方式");
                for (JsonObject o : rows) o.addProperty("payMethod", mode);
                return reply(0, "支付方式已记录");
            });
        }
        s.userRoute("pay/b2bPay", (req, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : req.get("orderGuids").split(",")) {
                JsonObject o = order(s, user, id);
                if (o == null || label(o).isEmpty()) return fail("该订单不能公对公支付");
                if (!"1".equals(str(o, "OrderStatus"))) return fail("订单已支付或已取消");
                rows.add(o);
            }
            for (JsonObject o : rows) o.addProperty("payMethod", "5");
            return ok("请上传公对公支付凭证");
        });
        s.userRoute("pay/query", (req, user) -> {
            boolean paid = s.paidOrders.getOrDefault(req.get("orderNo"), false);
            if (paid) for (JsonObject o : payable(s, user, req.get("orderNo"))) o.addProperty("OrderStatus", "2");
            return ok(String.valueOf(paid));
        });
        s.userRoute("pay/updateFile", (req, user) -> {
            if (req.get("url").isEmpty()) return fail("请上传支付凭证");
            List<JsonObject> rows = new ArrayList<>();
            for (String id : req.get("orderGuids").split(",")) {
                JsonObject o = order(s, user, id);
                if (o == null || !"1".equals(str(o, "OrderStatus"))) return fail("订单不存在或已支付");
                rows.add(o);
            }
            for (JsonObject o : rows) o.addProperty("orderUrl", req.get("url"));
            return ok("凭证已上传");
        });
        s.userRoute("traCourse/commitOrder", (req, user) -> {
            JsonObject o = order(s, user, req.get("orderguid"));
            if (o == null || !"4".equals(str(o, "auditstatus"))) return fail("只有被退回的订单可以修改");
            JsonArray files = req.body.has("classAttachmentFileBeanList") ? req.body.getAsJsonArray("classAttachmentFileBeanList") : new JsonArray();
            if (files.size() == 0) return fail("请上传附件");
            for (JsonElement e : files) {
                JsonObject f = e.getAsJsonObject();
                if (!f.has("must") || f.get("must").getAsBoolean()) {
                    if (str(f, "userTemplate").isEmpty()) return fail(str(f, "templateTitle") + "不能为空");
                }
            }
            person(o).add("classAttachmentFileBeanList", files);
            o.addProperty("auditstatus", "2");
            o.addProperty("auditmark", "");
            return ok("已提交审核");
        });
        s.userRoute("traCourse/traEnrolList", (req, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : orders(s, user)) {
                if (!label(o).isEmpty()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("orderGuid", str(o, "orderguid"));
                item.addProperty("amount", number(o, "Amount").stripTrailingZeros().toPlainString());
                item.add("traCourseDetailBean", course(o));
                rows.add(item);
            }
            return ok(page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.userRoute("traCourse/traEnrolDetail", (req, user) -> {
            JsonObject o = order(s, user, req.get("id"));
            return o == null ? fail("订单不存在") : ok(detail(s, o));
        });
        s.userRoute("huiyuanVipXx/vipOrderList", (req, user) -> ok(page(HomeRoutes.filter(s.table("vipOrders"),
                "userGuid", str(user, "UserGuid")), req.getInt("currentPage", 1), req.getInt("pageItemNum", 10))));
        s.userRoute("sporderinvoice/getInvoiceList", (req, user) -> {
            JsonArray rows = new JsonArray();
            String type = "0".equals(req.get("status")) ? "" : req.get("status");
            for (JsonObject i : invoices(s, user)) {
                if (is(type, str(i, "invoiceoftype")) && str(i, "InvoiceName").contains(req.get("keyword"))) rows.add(i);
            }
            return ok(page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.userRoute("sporderinvoice/getInvoiceDetail", (req, user) -> {
            for (JsonObject i : invoices(s, user)) {
                if (req.get("id").equals(str(i, "RowGuid")) || req.get("id").equals(str(i, "orderGuid"))) return ok(i);
            }
            return fail("发票不存在");
        });
        s.userRoute("traCourse/getMyClassList", (req, user) -> {
            JsonArray rows = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : s.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                String guid = str(o, "ClassGuid");
                if (seen.contains(guid) || !enrolled(s, user, guid) || !str(o, "Title").contains(req.get("keyword"))) continue;
                seen.add(guid);
                JsonObject item = new JsonObject();
                String[][] fields = {{"ClassGuid", "ClassGuid"}, {"classTitle", "Title"}, {"title", "Title"}, {"appListUrl", "Photo"},
                        {"coursestarttime", "coursestarttime"}, {"categoryCode", "categoryCode"}, {"needFaceScan", "needFaceScan"}};
                for (String[] f : fields) item.addProperty(f[0], str(o, f[1]));
                item.addProperty("zzfaceFlag", str(user, "idcardnum").isEmpty() ? "0" : "1");
                item.addProperty("hasVideo", HomeRoutes.filter(s.table("classVideos"), "classGuid", guid).size() > 0 ? "1" : "2");
                rows.add(item);
            }
            return ok(page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.userRoute("webdbInformation/getClassVideoList", (req, user) -> {
            if (!enrolled(s, user, req.get("classGuid"))) return fail("您未报名该课程");
            JsonArray rows = new JsonArray();
            for (JsonElement e : HomeRoutes.filter(s.table("classVideos"), "classGuid", req.get("classGuid"))) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                JsonObject p = progress(s, user, str(v, "videoRowGuid"));
                int rate = p.get("maxRate").getAsInt();
                v.addProperty("process", rate);
                v.addProperty("maxRate", String.valueOf(rate));
                v.addProperty("isRead", rate >= 80 ? "1" : "0");
                v.addProperty("isFace", str(p, "isFace"));
                rows.add(v);
            }
            JsonObject page = page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10));
            page.addProperty("allItemNum", rows.size());
            return ok(page);
        });
        s.userRoute("traCourse/updateMaxVideo", (req, user) -> {
            JsonObject v = s.find("classVideos", "videoRowGuid", req.get("videoGuid"));
            int rate = req.getInt("maxRate", -1);
            if (v == null || !str(v, "classGuid").equals(req.get("classGuid")) || !enrolled(s, user, req.get("classGuid"))) return fail("您未报名该课程");
            if (rate < 0 || rate > 100) return fail("进度有误");
            JsonObject p = progress(s, user, req.get("videoGuid"));
            p.addProperty("maxRate", Math.max(rate, p.get("maxRate").getAsInt()));
            return reply(0, "进度已保存");
        });
        s.userRoute("traCourse/updateFaceState", (req, user) -> {
            if (!enrolled(s, user, req.get("classGuid"))) return fail("您未报名该课程");
            JsonObject record = req.body.deepCopy();
            record.addProperty("userGuid", str(user, "UserGuid"));
            s.table("faceRecords").add(record);
            if ("2".equals(req.get("type"))) progress(s, user, req.get("videoGuid")).addProperty("isFace", req.get("isPass"));
            return reply(0, "认证结果已记录");
        });
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The order-list tab of a certification order: 1 八大员, 2 继续教育, 3 技工, 4 再教育, 5 燃气; "" for a standard course. */
    private static String label(JsonObject o) {
        if ("4".equals(str(o, "serviceType"))) return "3";
        switch (str(o, "categoryCode")) {
            case "A08": return "1";
            case "A09": return "2";
            case "A10": return "4";
            case "A11": return "5";
            default: return "";
        }
    }

    /** A list filter: an empty wish takes every value. */
    private static boolean is(String wish, String value) {
        return wish.isEmpty() || wish.equals(value);
    }

    private static List<JsonObject> orders(StudyServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : HomeRoutes.filter(s.table("orders"), "UserGuid", str(user, "UserGuid"))) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** One of the user's orders by its guid, its number or its book-order number. */
    private static JsonObject order(StudyServer s, JsonObject user, String id) {
        for (JsonObject o : orders(s, user)) {
            if (!id.isEmpty() && (id.equals(str(o, "orderguid")) || id.equals(str(o, "OrderNo")) || id.equals(str(o, "bookOrderNo")))) return o;
        }
        return null;
    }

    /** The orders a payment is for: those of the user's combined order of that number, else the one order. */
    private static List<JsonObject> payable(StudyServer s, JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject combined = s.find("combinedOrders", "orderNo", no);
        if (combined != null && str(combined, "UserGuid").equals(str(user, "UserGuid"))) {
            for (String id : str(combined, "orderNos").split(",")) {
                JsonObject o = order(s, user, id);
                if (o != null && !rows.contains(o)) rows.add(o);
            }
        } else if (order(s, user, no) != null) {
            rows.add(order(s, user, no));
        }
        return rows;
    }

    private static String payMode(String paymethod) {
        for (String[] mode : PAY_MODES) if (mode[0].equals(paymethod)) return mode[1];
        return null;
    }

    private static JsonArray persons(JsonObject o) {
        return o.has("enrolPersonList") ? o.getAsJsonArray("enrolPersonList") : new JsonArray();
    }

    private static JsonObject person(JsonObject o) {
        return persons(o).size() == 0 ? new JsonObject() : persons(o).get(0).getAsJsonObject();
    }

    private static BigDecimal number(JsonObject o, String field) {
        return new BigDecimal(str(o, field).isEmpty() ? "0" : str(o, field));
    }

    /** What the order costs: course fee and book fee, as the order screens add them. */
    private static BigDecimal total(JsonObject o) {
        return number(o, "Amount").add(number(o, "bookPrice"));
    }

    private static List<JsonObject> invoices(StudyServer s, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : HomeRoutes.filter(s.table("invoices"), "UserGuid", str(user, "UserGuid"))) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static JsonObject invoice(StudyServer s, JsonObject o) {
        return o.has("invoiceGuid") ? s.find("invoices", "RowGuid", str(o, "invoiceGuid")) : null;
    }

    private static JsonObject course(JsonObject o) {
        JsonObject course = new JsonObject();
        for (String field : COURSE) course.addProperty(field, str(o, field));
        course.addProperty("CategoryCode", str(o, "categoryCode"));
        course.addProperty("bookPrice", number(o, "bookPrice").toPlainString());
        return course;
    }

    /** The detail bean of one order: trainees, order, payment and course. */
    private static JsonObject detail(StudyServer s, JsonObject o) {
        JsonArray persons = new JsonArray();
        for (JsonElement e : persons(o)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            for (String field : new String[]{"auditstatus", "auditmark", "haveBook", "bookPrice", "registrationHours"}) {
                p.addProperty(field, str(o, field));
            }
            persons.add(p);
        }
        JsonObject order = new JsonObject();
        order.addProperty("OrderGuid", str(o, "orderguid"));
        order.addProperty("OrderNo", str(o, "OrderNo"));
        order.addProperty("bookOrderNo", str(o, "bookOrderNo"));
        order.addProperty("OrderStatus", str(o, "OrderStatus").isEmpty() ? 0 : Integer.parseInt(str(o, "OrderStatus")));
        order.addProperty("Amount", str(o, "Amount"));
        order.addProperty("orderUrl", str(o, "orderUrl"));
        order.addProperty("createTime", str(o, "createTime"));
        order.addProperty("auditstatus", str(o, "auditstatus"));
        JsonObject invoice = invoice(s, o);
        JsonObject pay = new JsonObject();
        pay.addProperty("cost", total(o).toPlainString());
        pay.addProperty("hasInvoice", invoice != null);
        pay.add("invoice", invoice);
        pay.addProperty("onlinePayMethod", str(o, "payMethod").isEmpty() ? 0 : Integer.parseInt(str(o, "payMethod")));
        pay.addProperty("bookInvoiceUrl", str(o, "bookInvoiceUrl"));
        JsonObject detail = new JsonObject();
        detail.add("enrolPersonList", persons);
        detail.add("orderDetailBean", order);
        detail.add("orderPayBean", pay);
        detail.add("traCourseDetailBean", course(o));
        return detail;
    }

    /** Makes the training agreement for the orders: blank, or with the uploaded signature. */
    private static Object protocol(StudyServer s, JsonObject user, String orderNos, boolean signed) {
        for (String no : orderNos.split(",")) if (order(s, user, no) == null) return fail("订单不存在");
        String id = s.nextId("ht-");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("UserGuid", str(user, "UserGuid"));
        row.addProperty("orderNos", orderNos);
        row.addProperty("signed", signed);
        row.addProperty("url", s.url() + "files/" + id + ".pdf");
        s.table("protocols").add(row);
        return ok(str(row, "url"));
    }

    /** One payment for several orders: all payable, the agreement signed (the JYZS way pays by a shared address). */
    private static Object combine(StudyServer s, JsonObject user, StudyServer.Req req, boolean jyzs) {
        String nos = req.get("out_trade_no");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal cost = BigDecimal.ZERO;
        for (String no : nos.split(",")) {
            JsonObject o = order(s, user, no);
            if (o == null) return fail("订单不存在");
            if (rows.contains(o)) continue;
            if (!"1".equals(str(o, "OrderStatus")) || !"3".equals(str(o, "auditstatus")) && !"1".equals(str(o, "isNowPay"))
                    || "5".equals(str(o, "payMethod")) || !str(o, "orderUrl").isEmpty()) {
                return fail(str(o, "OrderNo") + "当前不能支付");
            }
            rows.add(o);
            cost = cost.add(total(o));
        }
        boolean signed = false;
        for (JsonElement e : HomeRoutes.filter(s.table("protocols"), "orderNos", nos)) {
            signed |= e.getAsJsonObject().get("signed").getAsBoolean() && str(e.getAsJsonObject(), "UserGuid").equals(str(user, "UserGuid"));
        }
        if (!jyzs && !signed) return fail("请先签订培训协议");
        JsonObject combined = new JsonObject();
        combined.addProperty("orderNo", s.nextId("HB"));
        combined.addProperty("UserGuid", str(user, "UserGuid"));
        combined.addProperty("orderNos", nos);
        combined.addProperty("cost", cost.toPlainString());
        JsonObject form = req.body.has("invoiceBean") ? req.body.getAsJsonObject("invoiceBean") : null;
        if (form != null && form.has("InvoiceName")) {
            JsonObject invoice = new JsonObject();
            for (String[] key : INVOICE) if (form.has(key[0])) invoice.add(key[1], form.get(key[0]));
            invoice.addProperty("RowGuid", s.nextId("fp-"));
            invoice.addProperty("id", str(invoice, "RowGuid"));
            invoice.addProperty("UserGuid", str(user, "UserGuid"));
            invoice.addProperty("orderGuid", str(combined, "orderNo"));
            invoice.addProperty("amount", cost.toPlainString());
            invoice.addProperty("fpzt", "0");
            s.table("invoices").add(invoice);
            for (JsonObject o : rows) o.addProperty("invoiceGuid", str(invoice, "RowGuid"));
        } else if (form != null) {
            combined.add("invoiceoftype", form.get("invoiceoftype"));
        }
        s.table("combinedOrders").add(combined);
        if (!jyzs) return ok(str(combined, "orderNo"));
        String address = s.url() + "pay/sign/" + str(combined, "orderNo");
        for (JsonObject o : rows) {
            o.addProperty("orderLogStatus", "5");
            o.addProperty("remark", address);
        }
        JsonObject reply = ok(address);
        reply.addProperty("message", "已生成合同签订与支付地址，请复制后发给缴费单位完成签约和支付");
        return reply;
    }

    /** Whether one of the user's paid or free orders of the class lists the user (by ID card) as a trainee. */
    private static boolean enrolled(StudyServer s, JsonObject user, String classGuid) {
        String card = str(user, "idcardnum");
        for (JsonElement e : HomeRoutes.filter(s.table("orders"), "ClassGuid", classGuid)) {
            JsonObject o = e.getAsJsonObject();
            if (card.isEmpty() || !str(o, "OrderStatus").matches("[24]")) continue;
            for (JsonElement p : persons(o)) {
                if (card.equals(str(p.getAsJsonObject(), "baomingidcard"))) return true;
            }
        }
        return false;
    }

    /** The user's progress on one video (maxRate in percent, isFace "1" once its face check passed). */
    private static JsonObject progress(StudyServer s, JsonObject user, String videoGuid) {
        for (JsonElement e : HomeRoutes.filter(s.table("videoProgress"), "videoGuid", videoGuid)) {
            if (str(e.getAsJsonObject(), "userGuid").equals(str(user, "UserGuid"))) return e.getAsJsonObject();
        }
        JsonObject p = new JsonObject();
        p.addProperty("userGuid", str(user, "UserGuid"));
        p.addProperty("videoGuid", videoGuid);
        p.addProperty("maxRate", 0);
        p.addProperty("isFace", "0");
        s.table("videoProgress").add(p);
        return p;
    }
}
