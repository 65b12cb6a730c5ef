/*
 * Part of the back-end stand-in: exam records, grades, the company ranking and report PDFs, the PC exam's
 * monitoring room, authored questions and their review, and the company's staff accounts.
 */
package welnevex.study.server;

import com.epoint.core.utils.code.MDUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;
import static welnevex.study.server.StudyServer.reply;

class RecordRoutes {

    private static final List<String> QUESTION_TYPES = Arrays.asList("1", "2", "4", "5", "6");

    static void register(StudyServer s) {
        s.route("tExamScore/getPersonOrder", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : attempts(s, "1".equals(req.get("type")))) {
                if (str(a, "userguid").equals(req.userGuid)) mine.add(a);
            }
            JsonArray rows = new JsonArray();
            mine.sort(Comparator.comparingInt(a -> -score(a)));
            for (JsonObject a : mine) rows.add(scoreRow(s, a, mine));
            return ok(rows);
        });
        s.route("tExamScore/getPersonOfUnitOrder", req -> {
            String org = req.get("orgGuid");
            if (org.isEmpty()) return fail("请先绑定企业");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.table("users")) {
                JsonObject user = e.getAsJsonObject();
                int best = -1;
                int count = 0;
                for (JsonObject a : attempts(s, true)) {
                    if (!str(a, "userguid").equals(str(user, "UserGuid"))) continue;
                    best = Math.max(best, score(a));
                    count++;
                }
                if (count == 0 || !org.equals(str(user, "orgnum"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("userguid", str(user, "UserGuid"));
                r.addProperty("username", str(user, "Realname"));
                r.addProperty("count", String.valueOf(count));
                r.addProperty("bestscore", String.valueOf(best));
                list.add(r);
            }
            list.sort(Comparator.comparingInt(r -> -r.get("bestscore").getAsInt()));
            JsonObject data = new JsonObject();
            JsonArray rows = new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addProperty("rank", String.valueOf(i + 1));
                if (str(list.get(i), "userguid").equals(req.userGuid)) data.add("examOrderBean", list.get(i));
                rows.add(list.get(i));
            }
            data.add("examOrderBeanList", rows);
            return ok(data);
        });
        s.route("tExamScore/getpdf", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            List<String> lines = new ArrayList<>();
            String name;
            if ("1".equals(req.get("type"))) {
                String org = req.get("orgguid");
                if (user == null || org.isEmpty() || !org.equals(str(user, "orgnum"))) return fail("请先绑定企业");
                int taken = 0;
                int passed = 0;
                int total = 0;
                for (JsonObject a : attempts(s, false)) {
                    if (!org.equals(str(s.find("users", "UserGuid", str(a, "userguid")), "orgnum"))) continue;
                    taken++;
                    total += score(a);
                    if (passed(s, a)) passed++;
                }
                if (taken == 0) return fail("暂无考核记录");
                name = "company-" + org;
                lines.addAll(Arrays.asList("Company training assessment report", "Organisation: " + org,
                        "Exams taken: " + taken, "Passed: " + passed, "Average score: " + total / taken));
            } else {
                JsonObject a = s.find("examScores", "examrowguid", req.get("examrowguid"));
                if (a == null || !str(a, "userguid").equals(req.userGuid) || !a.get("submitted").getAsBoolean()
                        || !str(a, "examInfoId").equals(req.get("examinfoid"))) return fail("暂无考核记录");
                name = str(a, "examrowguid");
                lines.addAll(Arrays.asList("Personal training assessment report", "Exam: " + str(a, "examInfoId"),
                        "Record: " + name, "Date: " + str(a, "createtime"), "Score: " + score(a),
                        "Result: " + (passed(s, a) ? "PASS" : "FAIL")));
            }
            String path = "tExamScore/report/" + name + ".pdf";
            byte[] pdf = pdf(lines);
            s.route(path, r -> pdf);
            return ok(s.url() + path);
        });

        s.route("pay/getAppSetting", req -> ok(s.db.get("appSetting")));
        s.route("api/examinfo/getExam", req -> {
            String idcard = req.get("baomingidcard");
            for (JsonElement e : s.table("pcExams")) {
                JsonObject exam = e.getAsJsonObject();
                if (idcard.isEmpty() || !str(exam, "baomingidcard").equals(idcard) || !str(exam, "type").equals(req.get("type"))) continue;
                JsonObject data = exam.deepCopy();
                String userID = str(exam, "examInfoId") + "_" + idcard + "_" + req.get("btn");
                data.addProperty("userID", userID);
                data.addProperty("userSig", Integer.toHexString((userID + "#" + str(s.db.getAsJsonObject("appSetting"), "id")).hashCode()));
                return ok(data);
            }
            return fail("暂无需要监控的考试");
        });
        s.route("api/getCameraTimeOut", req -> {
            JsonObject exam = room(s, req.get("roomId"), req.get("userGuid"));
            if (exam == null) return reply(1, "您不是本考场的考生");
            return now().compareTo(str(exam, "examendtime")) > 0 ? reply(1, "考试已结束") : reply(0, "可以开启监控");
        });
        s.route("api/examinfo/commitExamRoomLine", req -> {
            if (room(s, req.get("roomid"), req.get("userguid")) == null) return fail("您不是本考场的考生");
            JsonObject line = null;
            for (JsonElement e : s.table("examRoomLines")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "roomid").equals(req.get("roomid")) && str(l, "userID").equals(req.get("userID"))) line = l;
            }
            if (line == null) {
                line = new JsonObject();
                s.table("examRoomLines").add(line);
            }
            for (String field : new String[]{"roomid", "userguid", "userID", "status"}) line.addProperty(field, req.get(field));
            line.addProperty("time", now());
            return reply(0, "操作成功");
        });

        s.route("sys/dlPerson", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            return mayCreate(s, user) && str(user, "orgnum").equals(req.get("orgnum"))
                    ? reply(0, "可以出题") : reply(1, "暂无出题权限");
        });
        s.route("tQuestion/getQuestionList", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            boolean audit = "1".equals(req.get("isAudit"));
            if (user == null || audit && !isMain(user, req.get("orgGuid"))) return fail("仅企业主账号可以审核题目");
            String status = audit ? "2" : req.get("auditStatus");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("authoredQuestions")) {
                JsonObject q = e.getAsJsonObject();
                boolean scope = audit ? str(q, "orgGuid").equals(req.get("orgGuid")) : str(q, "userGuid").equals(req.userGuid);
                if (scope && (status.isEmpty() || status.equals(str(q, "auditStatus")))
                        && str(q, "questionContent").contains(req.get("keyword"))) rows.add(q);
            }
            JsonObject page = StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10));
            page.addProperty("allItemNum", rows.size());
            return ok(page);
        });
        s.route("tQuestion/addQuestion", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            if (!mayCreate(s, user)) return fail("您所在单位暂无出题权限");
            String error = invalid(req);
            if (error != null) return fail(error);
            JsonObject q = req.body.deepCopy();
            q.addProperty("rowGuid", s.nextId("tq-"));
            q.addProperty("userGuid", req.userGuid);
            q.addProperty("orgGuid", str(user, "orgnum"));
            q.addProperty("auditStatus", status(user, req.get("auditStatus")));
            s.table("authoredQuestions").add(q);
            return reply(0, "提交成功");
        });
        s.route("tQuestion/updateQuestion", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            JsonObject q = s.find("authoredQuestions", "rowGuid", req.get("rowGuid"));
            if (q == null || !str(q, "userGuid").equals(req.userGuid)) return fail("题目不存在");
            if (!"1".equals(str(q, "auditStatus")) && !"6".equals(str(q, "auditStatus"))) return fail("题目已提交审核，不能修改");
            String error = invalid(req);
            if (error != null) return fail(error);
            for (String field : req.body.keySet()) {
                if (!field.equals("userGuid") && !field.equals("orgGuid")) q.add(field, req.body.get(field));
            }
            q.addProperty("auditStatus", status(user, req.get("auditStatus")));
            q.remove("suggestion");
            return reply(0, "更新成功");
        });
        s.route("tQuestion/checkQuestion", req -> {
            JsonObject q = s.find("authoredQuestions", "rowGuid", req.get("rowGuid"));
            if (q == null) return fail("题目不存在");
            if (!isMain(s.find("users", "UserGuid", req.userGuid), str(q, "orgGuid"))) return fail("仅企业主账号可以审核题目");
            if (!"2".equals(str(q, "auditStatus"))) return fail("该题目不在待审核状态");
            String status = req.get("auditStatus");
            if (!"4".equals(status) && !"6".equals(status)) return fail("审核状态不正确");
            q.addProperty("auditStatus", status);
            q.addProperty("shuserGuid", req.userGuid);
            return reply(0, "审核成功");
        });

        s.route("danweiinfo/getPersonList", req -> {
            JsonObject owner = s.find("users", "UserGuid", req.userGuid);
            if (!isMain(owner, req.get("orgnum"))) return fail("仅企业主账号可以管理人员");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user == owner || !str(user, "orgnum").equals(req.get("orgnum"))) continue;
                JsonObject p = new JsonObject();
                p.addProperty("Personid", str(user, "UserGuid"));
                p.addProperty("RowGuid", str(user, "UserGuid"));
                p.addProperty("Personname", str(user, "Realname"));
                p.addProperty("Persontype", str(user, "UserType"));
                p.addProperty("Personphone", str(user, "LoginID"));
                p.addProperty("DanWeiName", str(user, "DanWeiName"));
                list.add(p);
            }
            return ok(list);
        });
        s.route("huiyuanUser/deleteUser", req -> {
            JsonObject person = staff(s, req, req.get("LoginID"));
            if (person == null) return fail("该人员不属于本单位");
            s.table("users").remove(person);
            return reply(0, "删除成功");
        });
        s.route("huiyuanUser/changeLoginid", req -> {
            JsonObject person = staff(s, req, req.get("old_loginid"));
            String phone = req.get("new_loginid");
            if (person == null) return fail("该人员不属于本单位");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            if (s.find("users", "LoginID", phone) != null) return fail("该手机号已注册");
            person.addProperty("LoginID", phone);
            person.addProperty("yhdh", phone);
            return reply(0, "修改成功");
        });
        s.route("huiyuanUser/addHhuiyuanUser", req -> {
            JsonObject owner = s.find("users", "UserGuid", req.userGuid);
            String phone = req.get("LoginID");
            if (!isMain(owner, req.get("orgnum"))) return fail("仅企业主账号可以添加人员");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            if (s.find("users", "LoginID", phone) != null) return fail("该手机号已注册");
            if (s.find("users", "idcardnum", req.get("idcardnum")) != null) return fail("该身份证号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("UserGuid", s.nextId("u-"));
            user.addProperty("LoginID", phone);
            user.addProperty("yhdh", phone);
            // the back end gives the first password when none comes (CreateCompanyPersonActivity sends none):
            // the phone's last six digits + "@wl"
            user.addProperty("PassWD", req.get("PassWD").isEmpty() ? MDUtil.authPassword(phone.substring(5, 11) + "@wl") : req.get("PassWD"));
            user.addProperty("Realname", req.get("Realname"));
            user.addProperty("idcardnum", req.get("idcardnum"));
            user.addProperty("Sex", req.get("Sex"));
            user.addProperty("UserType", "3".equals(req.get("UserType")) ? "3" : "4");
            user.addProperty("orgtype", 1);
            user.addProperty("orgnum", str(owner, "orgnum"));
            user.addProperty("DanWeiName", str(owner, "DanWeiName"));
            s.table("users").add(user);
            return reply(0, "保存成功");
        });
    }

    /** Handed-in attempts: practice papers (type 1) or the official and skilled-worker exams. */
    private static List<JsonObject> attempts(StudyServer s, boolean practice) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("examScores")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("submitted").getAsBoolean() && practice == "1".equals(str(a, "type"))) out.add(a);
        }
        return out;
    }

    private static JsonObject scoreRow(StudyServer s, JsonObject a, List<JsonObject> mine) {
        int best = 0;
        int count = 0;
        for (JsonObject o : mine) {
            if (!str(o, "examInfoId").equals(str(a, "examInfoId"))) continue;
            best = Math.max(best, score(o));
            count++;
        }
        JsonObject row = new JsonObject();
        row.addProperty("examrowguid", str(a, "examrowguid"));
        row.addProperty("examinfoid", str(a, "examInfoId"));
        row.addProperty("title", str(s.find("exams", "examInfoId", str(a, "examInfoId")), "title"));
        row.addProperty("userGuid", str(a, "userguid"));
        row.addProperty("Realname", str(s.find("users", "UserGuid", str(a, "userguid")), "Realname"));
        row.addProperty("score", String.valueOf(score(a)));
        row.addProperty("bestscore", String.valueOf(best));
        row.addProperty("count", String.valueOf(count));
        row.addProperty("pass", passed(s, a) ? "1" : "0");
        row.addProperty("isface", "2".equals(str(a, "type")) ? "1" : "0");
        row.addProperty("createtime", str(a, "createtime"));
        row.addProperty("examTime", str(a, "examTime"));
        return row;
    }

    private static int score(JsonObject a) {
        return a.has("score") ? a.get("score").getAsInt() : 0;
    }

    private static boolean passed(StudyServer s, JsonObject a) {
        JsonObject exam = s.find("exams", "examInfoId", str(a, "examInfoId"));
        return score(a) >= (exam != null && exam.has("passScore") ? exam.get("passScore").getAsInt() : 60);
    }

    /** The PC exam whose room this is, when the user is its candidate. */
    private static JsonObject room(StudyServer s, String roomId, String userGuid) {
        String idcard = str(s.find("users", "UserGuid", userGuid), "idcardnum");
        for (JsonElement e : s.table("pcExams")) {
            JsonObject exam = e.getAsJsonObject();
            if (!roomId.isEmpty() && !idcard.isEmpty() && roomId.equals(str(exam, "roomid")) && idcard.equals(str(exam, "baomingidcard"))) return exam;
        }
        return null;
    }

    private static boolean mayCreate(StudyServer s, JsonObject user) {
        return user != null && !str(user, "orgnum").isEmpty() && s.find("questionOrgs", "orgnum", str(user, "orgnum")) != null;
    }

    private static String invalid(StudyServer.Req req) {
        if (!QUESTION_TYPES.contains(req.get("questionType"))) return "题目类型不正确";
        return req.get("questionContent").trim().isEmpty() ? "请输入题干" : null;
    }

    /** A draft stays a draft; a main account's question is approved at once, others wait for review. */
    private static String status(JsonObject user, String asked) {
        return "1".equals(asked) ? "1" : "2".equals(str(user, "UserType")) ? "4" : "2";
    }

    private static boolean isMain(JsonObject user, String org) {
        return user != null && "2".equals(str(user, "UserType")) && !org.isEmpty() && org.equals(str(user, "orgnum"));
    }

    /** A staff account of the requesting main account's company. */
    private static JsonObject staff(StudyServer s, StudyServer.Req req, String loginId) {
        JsonObject owner = s.find("users", "UserGuid", req.userGuid);
        JsonObject person = s.find("users", "LoginID", loginId);
        return person != null && person != owner && isMain(owner, str(person, "orgnum")) ? person : null;
    }

    /** A one-page PDF with the lines in Helvetica. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 800 Td 22 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
