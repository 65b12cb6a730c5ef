/*
 * Part of the back-end stand-in: the VIP purchase (offer, price, agreement, unit staff), the orders of VIP and single-video
 * purchases, and the old order list with its invoice request.
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;

class DormantRoutes {

    static void register(StudyServer s) {
        s.userRoute("huiyuanVipXx/getOpenVIPHome", (req, user) -> {
            // only the staff of a registered unit may buy memberships, for their own unit: no offer (null) otherwise
            if (!req.get("orgNum").equals(text(user, "orgnum")) || s.find("companies", "unitorgnum", req.get("orgNum")) == null) return ok(null);
            JsonObject home = new JsonObject();
            home.add("codeMain", s.table("vipTips"));
            home.add("orderPrice", s.table("vipPrices"));
            JsonArray staff = new JsonArray();
            for (JsonElement e : HomeRoutes.filter(s.table("users"), "orgnum", req.get("orgNum"))) {
                staff.add(AccountRoutes.withoutPassword(e.getAsJsonObject()));
            }
            home.add("huiyuanUsers", staff);
            return ok(home);
        });
        s.userRoute("product/getVipPrice", (req, user) -> {
            double amount = 0;
            for (JsonElement e : req.list) {
                JsonObject person = s.find("users", "UserGuid", text(e.getAsJsonObject(), "userguid"));
                if (person == null || !text(person, "orgnum").equals(text(user, "orgnum"))) return fail("只能为本单位人员开通会员");
                int grade = Integer.parseInt(text(e.getAsJsonObject(), "viplevel"));
                if (grade < 1 || grade > s.table("vipPrices").size()) return fail("会员等级不存在");
                amount += Double.parseDouble(text(s.table("vipPrices").get(grade - 1).getAsJsonObject(), "newprice"));
            }
            String zk = "1.0";
            for (JsonElement e : s.table("vipDiscounts")) {
                if (req.list.size() >= e.getAsJsonObject().get("minCount").getAsInt()) {
                    zk = text(e.getAsJsonObject(), "zk");
                    break;
                }
            }
            JsonObject price = new JsonObject();
            price.addProperty("amount", String.valueOf(amount));
            price.addProperty("zk", zk);
            price.addProperty("realAmount", String.valueOf(Math.round(amount * Double.parseDouble(zk) * 100) / 100.0));
            return ok(price);
        });
        s.userRoute("huiyuanVipXx/CreatePdf", (req, user) -> {
            if (req.get("danWeiName").isEmpty()) return fail("请先绑定单位");
            JsonObject agreement = new JsonObject();
            agreement.addProperty("url", s.url() + "files/" + s.nextId("vip-xy-") + ".pdf");
            for (String field : new String[]{"danWeiName", "vipLevel", "userName"}) agreement.addProperty(field, req.get(field));
            agreement.addProperty("userGuid", text(user, "UserGuid"));
            s.table("vipAgreements").add(agreement);
            return ok(text(agreement, "url"));
        });
        s.route("search/getCompanyPersonLists", req -> {
            JsonArray staff = new JsonArray();
            JsonArray users = req.get("companyId").isEmpty() ? new JsonArray() : HomeRoutes.filter(s.table("users"), "orgnum", req.get("companyId"));
            for (JsonElement e : users) {
                JsonObject person = AccountRoutes.withoutPassword(e.getAsJsonObject());
                person.remove("token");
                person.add("name", person.get("Realname"));
                person.add("idcard", person.get("idcardnum"));
                staff.add(person);
            }
            return ok(StudyServer.page(staff, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        orders(s);
    }

    /** The order kinds these screens buy (isca) and the titles their orders get. */
    private static final String[][] PRODUCTS = {{"15", "付费视频"}, {"17", "会员费"}};
    /** Invoice request keys and the invoice fields they fill. */
    private static final String[][] INVOICE = {{"InvoiceName", "InvoiceName"}, {"TaxpayerNo", "TaxpayerNo"},
            {"InvoiceAddress", "XSFDZ"}, {"InvoiceMobile", "GMFDH"}, {"InvoiceBankName", "XSFYHZH"},
            {"InvoiceBankNo", "XSFYHMC"}, {"InvoiceEmail", "Email"}, {"InvoiceType", "InvoiceType"},
            {"invoiceoftype", "invoiceoftype"}, {"lxdh", "lxdh"}, {"fpAddress", "fpAddress"}, {"fpdh", "fpdh"},
            {"fpry", "fpry"}, {"zengzhishuiurl", "zengzhishuiurl"}};

    private static void orders(StudyServer s) {
        s.userRoute("product/generateOrder", (req, user) -> {
            if (!req.get("orderDetailBean").startsWith("{")) return fail("订单信息有误");
            JsonObject bean = JsonParser.parseString(req.get("orderDetailBean")).getAsJsonObject();
            String title = null;
            for (String[] p : PRODUCTS) if (p[0].equals(text(bean, "isca"))) title = p[1];
            if (title == null) return fail("不支持的订单类型");
            if (!text(bean, "Amount").matches("\\d+(\\.\\d+)?") || Double.parseDouble(text(bean, "Amount")) <= 0) return fail("订单金额有误");
            JsonObject order = new JsonObject();
            for (String[] key : INVOICE) if ("1".equals(text(bean, "isInvoice")) && bean.has(key[0])) order.add(key[0], bean.get(key[0]));
            String guid = s.nextId("ord-");
            String[][] fields = {{"orderguid", guid}, {"OrderGuid", guid}, {"OrderNo", s.nextId("NO")}, {"UserGuid", text(user, "UserGuid")},
                    {"Title", title}, {"Price", text(bean, "Amount")}, {"Amount", text(bean, "Amount")}, {"isca", text(bean, "isca")},
                    {"isInvoice", text(bean, "isInvoice")}, {"OrderStatus", "1"}, {"createTime", HomeRoutes.now()}};
            for (String[] f : fields) order.addProperty(f[0], f[1]);
            s.table("orders").add(order);
            JsonObject created = new JsonObject();
            created.addProperty("orderGuid", guid);
            created.addProperty("orderNo", text(order, "OrderNo"));
            return ok(created);
        });
        s.userRoute("product/orderlist", (req, user) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : HomeRoutes.filter(s.table("orders"), "UserGuid", text(user, "UserGuid"))) {
                JsonObject o = e.getAsJsonObject();
                String fpzt = o.has("invoiceGuid") || "1".equals(text(o, "isInvoice")) ? "1" : "0";
                if (!"2".equals(text(o, "OrderStatus")) || !req.get("status").isEmpty() && !req.get("status").equals(fpzt)) continue;
                JsonObject row = new JsonObject();
                String[][] fields = {{"RowGuid", text(o, "orderguid")}, {"title", text(o, "Title")}, {"totalCost", text(o, "Amount")},
                        {"orderCreateTime", text(o, "createTime")}, {"url", text(o, "Photo")}, {"fpzt", fpzt}};
                for (String[] f : fields) row.addProperty(f[0], f[1]);
                rows.add(row);
            }
            return ok(StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10)));
        });
        s.userRoute("product/updateCaInvoiceById", (req, user) -> {
            JsonObject order = s.find("orders", "orderguid", req.get("orderGuid"));
            if (order == null || !text(order, "UserGuid").equals(text(user, "UserGuid"))) return fail("订单不存在");
            if (!"2".equals(text(order, "OrderStatus"))) return fail("订单未支付，不能开票");
            if (order.has("invoiceGuid") || "1".equals(text(order, "isInvoice"))) return fail("该订单已开票");
            if (req.get("InvoiceName").isEmpty()) return fail("请填写发票抬头");
            JsonObject invoice = new JsonObject();
            for (String[] key : INVOICE) if (req.body.has(key[0])) invoice.add(key[1], req.body.get(key[0]));
            String guid = s.nextId("fp-");
            String[][] fields = {{"RowGuid", guid}, {"id", guid}, {"UserGuid", text(user, "UserGuid")}, {"orderGuid", text(order, "orderguid")},
                    {"amount", text(order, "Amount")}, {"fpzt", "0"}};
            for (String[] f : fields) invoice.addProperty(f[0], f[1]);
            s.table("invoices").add(invoice);
            order.addProperty("invoiceGuid", guid);
            return StudyServer.reply(0, "开票申请已提交");
        });
    }

    static String text(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
