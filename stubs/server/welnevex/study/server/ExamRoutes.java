/*
 * Part of the back-end stand-in: exams (the practice paper, official and skilled-worker exams), enrolments and
 * real-name certification, papers scored against the answers kept here, face captures, the signed exam
 * commitment and the question-bank search.
 */
package welnevex.study.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static welnevex.study.server.StudyServer.fail;
import static welnevex.study.server.StudyServer.ok;
import static welnevex.study.server.StudyServer.reply;

class ExamRoutes {

    private static final String[] CHECKS = {"可以开始考试", "您未报名本场考试", "请先完成实名认证", "不在考试时间内", "您已参加过本场考试"};

    static void register(StudyServer s) {
        s.route("tExamScore/getExamHome", req -> {
            int exams = 0;
            int answered = 0;
            int total = 0;
            boolean result = false;
            for (JsonElement e : s.table("examScores")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "userguid").equals(req.userGuid) || !"1".equals(str(a, "type")) || !a.get("submitted").getAsBoolean()) continue;
                exams++;
                answered += a.get("answered").getAsInt();
                total += a.get("score").getAsInt();
                result |= !a.get("reset").getAsBoolean();
            }
            JsonObject home = new JsonObject();
            home.addProperty("questionCount", String.valueOf(answered));
            home.addProperty("examCount", String.valueOf(exams));
            home.addProperty("averageScore", String.valueOf(exams == 0 ? 0 : Math.round((float) total / exams)));
            home.addProperty("result", result);
            return ok(home);
        });
        s.route("tExamScore/resetExam", req -> {
            for (JsonObject a : attempts(s, req.userGuid, "1", null)) a.addProperty("reset", true);
            return reply(0, "重置成功");
        });
        s.route("tExamScore/getQuestionList", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            if (user == null || req.get("orgGuid").isEmpty()) return fail("请先绑定企业");
            JsonObject paper = s.find("exams", "serviceType", "0");
            List<JsonObject> open = attempts(s, req.userGuid, "1", null);
            if (!open.isEmpty() && open.get(0).get("submitted").getAsBoolean()) return fail("请先重置考试");
            return ok(paper(s, paper, open.isEmpty() ? start(s, paper, user, "1") : open.get(0)));
        });
        s.route("tExamScore/getRealQuestionList", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            JsonObject exam = s.find("exams", "examInfoId", req.get("examInfoId"));
            if (user == null || exam == null || "0".equals(str(exam, "serviceType"))) return fail("考试不存在");
            int code = check(s, exam, str(user, "idcardnum"), req.userGuid);
            if (code != 0) return fail(CHECKS[code]);
            String type = "4".equals(str(exam, "serviceType")) ? "4" : "2";
            List<JsonObject> open = attempts(s, req.userGuid, type, str(exam, "examInfoId"));
            return ok(paper(s, exam, open.isEmpty() ? start(s, exam, user, type) : open.get(0)));
        });
        s.route("tExamScore/commitEaxm", req -> commit(s, req, "1"));
        s.route("tExamScore/commitRealEaxm", req -> commit(s, req, "2"));
        s.route("tExamScoreSG/commitRealEaxm", req -> commit(s, req, "4"));
        s.route("tExamScore/checkface", req -> {
            JsonObject a = own(s, req, req.get("examid"));
            if (a == null) return fail("考试记录不存在");
            int faces = a.get("faces").getAsInt();
            JsonArray list = req.body.has("faceList") ? req.body.getAsJsonArray("faceList") : new JsonArray();
            for (JsonElement face : list) if (isImage(decode(face.getAsString()))) faces++;
            a.addProperty("faces", faces);
            return reply(0, "操作成功");
        });
        s.route("tExamScore/getEaxmMX", req -> {
            for (JsonObject a : attempts(s, req.userGuid, req.get("type"), null)) {
                if (a.get("submitted").getAsBoolean()) return ok(review(s, a));
            }
            return fail("暂无考试记录");
        });

        s.route("huiyuanUser/getExam", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("examEnrols")) {
                JsonObject enrol = e.getAsJsonObject();
                JsonObject exam = s.find("exams", "examInfoId", str(enrol, "examInfoId"));
                if (!str(enrol, "baomingidcard").equals(req.get("baomingidcard"))
                        || !str(exam, "serviceType").equals(req.get("serviceType"))) continue;
                JsonObject row = enrol.deepCopy();
                for (String field : new String[]{"title", "examStartTime", "examEndTime", "examAddress"}) {
                    row.add(field, exam.get(field));
                }
                rows.add(row);
            }
            return ok(rows);
        });
        s.route("huiyuanUser/getIsexam", req -> {
            JsonObject exam = s.find("exams", "examInfoId", req.get("examInfoId"));
            int code = exam == null ? 1 : check(s, exam, req.get("baomingidcard"), req.userGuid);
            return reply(code, CHECKS[code]);
        });
        s.route("huiyuanUser/getrzxx", req -> {
            JsonObject enrol = enrol(s, "ClassGuid", req.get("ClassGuid"), req.get("baomingidcard"));
            if (enrol == null) return fail("未查询到您的报名信息");
            JsonObject data = new JsonObject();
            for (String field : new String[]{"UserName", "Phone", "baomingidcard", "DanWeiName"}) {
                data.add(field, enrol.get(field));
            }
            return ok(data);
        });
        s.route("huiyuanUser/smrzxx", req -> {
            JsonObject enrol = enrol(s, "ClassGuid", req.get("ClassGuid"), req.get("sBRIDCard"));
            if (enrol == null) return fail("未查询到您的报名信息");
            if (!str(enrol, "UserName").equals(req.get("sBRName"))) return fail("姓名与报名信息不一致");
            if (!isImage(decode(req.get("strData")))) return fail("人脸采集失败，请重新认证");
            enrol.addProperty("rzbs", "1");
            enrol.addProperty("face", req.get("strData"));
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            if (user != null && str(user, "idcardnum").isEmpty()) {
                user.addProperty("idcardnum", req.get("sBRIDCard"));
                user.addProperty("Realname", req.get("sBRName"));
            }
            return reply(0, "认证成功");
        });

        s.route("tExamScoreSG/CreateJGPdfTemp", req -> {
            JsonObject a = commitment(s, req);
            return a == null ? fail("考试记录不存在") : ok(s.url() + "files/kscn-" + str(a, "examrowguid") + ".pdf");
        });
        s.route("tExamScoreSG/CreateJGPdf", req -> {
            JsonObject a = commitment(s, req);
            if (a == null) return fail("考试记录不存在");
            byte[] sign = req.files.get("file");
            if (sign == null || !isImage(sign)) return fail("请上传签名");
            a.addProperty("signature", Base64.getEncoder().encodeToString(sign));
            a.addProperty("signedPdf", s.url() + "files/kscn-" + str(a, "examrowguid") + "-signed.pdf");
            return ok(str(a, "signedPdf"));
        });
        s.route("tExamScoreSG/commitPdf", req -> {
            JsonObject a = commitment(s, req);
            if (a == null) return fail("考试记录不存在");
            if (!a.has("signedPdf") || !str(a, "signedPdf").equals(req.get("pdfurl"))) return fail("请先签署考试承诺书");
            a.addProperty("pdfurl", req.get("pdfurl"));
            return reply(0, "提交成功");
        });

        s.route("tExamScoreSG/getHelp", req -> help(s, req.get("baomingidcard"))
                ? reply(0, "可使用辅助考试") : fail("暂无辅助考试权限"));
        s.route("tQuestion/getSGTkQuestionList", req -> {
            JsonObject user = s.find("users", "UserGuid", req.userGuid);
            if (user == null || !help(s, str(user, "idcardnum"))) return fail("暂无辅助考试权限");
            String keyword = req.get("keyword");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("questions")) {
                String content = str(e.getAsJsonObject(), "questionContent");
                if ("1".equals(req.get("likeType")) ? content.startsWith(keyword) : content.contains(keyword)) rows.add(e);
            }
            JsonObject page = StudyServer.page(rows, req.getInt("currentPage", 1), req.getInt("pageItemNum", 10));
            page.addProperty("allItemNum", rows.size());
            return ok(page);
        });
    }

    /** 0 = may start; 1 not enrolled, 2 not certified (official exams only), 3 outside the exam time, 4 already taken. */
    private static int check(StudyServer s, JsonObject exam, String idcard, String userGuid) {
        JsonObject enrol = enrol(s, "examInfoId", str(exam, "examInfoId"), idcard);
        if (enrol == null) return 1;
        String now = now();
        if (now.compareTo(str(exam, "examStartTime")) < 0 || now.compareTo(str(exam, "examEndTime")) > 0) return 3;
        for (JsonElement e : s.table("examScores")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "userguid").equals(userGuid) && str(a, "examInfoId").equals(str(exam, "examInfoId"))
                    && a.get("submitted").getAsBoolean()) return 4;
        }
        return "1".equals(str(exam, "serviceType")) && !"1".equals(str(enrol, "rzbs")) ? 2 : 0;
    }

    private static JsonObject enrol(StudyServer s, String field, String value, String idcard) {
        for (JsonElement e : s.table("examEnrols")) {
            JsonObject enrol = e.getAsJsonObject();
            if (str(enrol, field).equals(value) && str(enrol, "baomingidcard").equals(idcard)) return enrol;
        }
        return null;
    }

    /** The question bank is open to those enrolled in a skilled-worker exam. */
    private static boolean help(StudyServer s, String idcard) {
        for (JsonElement e : s.table("examEnrols")) {
            JsonObject enrol = e.getAsJsonObject();
            if (!idcard.isEmpty() && str(enrol, "baomingidcard").equals(idcard)
                    && "4".equals(str(s.find("exams", "examInfoId", str(enrol, "examInfoId")), "serviceType"))) return true;
        }
        return false;
    }

    /** The user's attempts of a type (1 practice, 2 official, 4 skilled-worker) not reset, newest first. */
    private static List<JsonObject> attempts(StudyServer s, String userGuid, String type, String examInfoId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("examScores")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "userguid").equals(userGuid) && str(a, "type").equals(type) && !a.get("reset").getAsBoolean()
                    && (examInfoId == null || examInfoId.equals(str(a, "examInfoId")))) out.add(0, a);
        }
        return out;
    }

    private static JsonObject start(StudyServer s, JsonObject exam, JsonObject user, String type) {
        JsonObject a = new JsonObject();
        a.addProperty("examrowguid", s.nextId("er-"));
        a.addProperty("examInfoId", str(exam, "examInfoId"));
        a.addProperty("type", type);
        a.addProperty("userguid", str(user, "UserGuid"));
        a.addProperty("orgnum", str(user, "orgnum"));
        a.addProperty("createtime", now());
        a.addProperty("submitted", false);
        a.addProperty("reset", false);
        a.addProperty("faces", 0);
        s.table("examScores").add(a);
        return a;
    }

    /** The paper as the app answers it: the questions without their answers. */
    private static JsonObject paper(StudyServer s, JsonObject exam, JsonObject attempt) {
        JsonArray questions = new JsonArray();
        for (JsonElement id : exam.getAsJsonArray("questions")) {
            JsonObject q = s.find("questions", "rowGuid", id.getAsString()).deepCopy();
            q.remove("solution");
            questions.add(q);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("examid", str(attempt, "examrowguid"));
        paper.add("tQuestionList", questions);
        paper.add("limitTime", exam.get("limitTime"));
        paper.add("mixSelectScore", exam.get("mixSelectScore"));
        return paper;
    }

    /** Scores a handed-in paper against the questions' answers; a partly chosen multiple choice earns mixSelectScore. */
    private static Object commit(StudyServer s, StudyServer.Req req, String type) {
        JsonObject a = own(s, req, req.get("examid"));
        if (a == null || !type.equals(str(a, "type"))) return fail("考试记录不存在");
        if (a.get("submitted").getAsBoolean()) return fail("试卷已提交");
        JsonObject exam = s.find("exams", "examInfoId", str(a, "examInfoId"));
        if (now().compareTo(str(exam, "examEndTime")) > 0) return fail("考试已结束，无法提交");
        Map<String, String> given = new HashMap<>();
        JsonArray list = req.body.getAsJsonArray("questionBeanList");
        for (JsonElement e : list == null ? new JsonArray() : list) {
            given.put(str(e.getAsJsonObject(), "rowGuid"), str(e.getAsJsonObject(), "userAnswer").trim());
        }
        int score = 0;
        int answered = 0;
        JsonArray answers = new JsonArray();
        for (JsonElement id : exam.getAsJsonArray("questions")) {
            JsonObject q = s.find("questions", "rowGuid", id.getAsString());
            String answer = given.getOrDefault(id.getAsString(), "");
            String solution = str(q, "solution");
            String right = "0";
            String text = answer.isEmpty() ? "未作答" : "错误";
            if (!answer.isEmpty() && answer.equals(solution)) {
                right = "1";
                text = "正确";
                score += Integer.parseInt(str(q, "questionScore"));
            } else if (!answer.isEmpty() && q.get("questionType").getAsInt() == 2 && answer.chars().allMatch(c -> solution.indexOf(c) >= 0)) {
                right = "2";
                text = "漏选";
                score += Integer.parseInt(str(exam, "mixSelectScore"));
            }
            if (!answer.isEmpty()) answered++;
            JsonObject row = new JsonObject();
            row.addProperty("rowGuid", id.getAsString());
            row.addProperty("userAnswer", answer);
            row.addProperty("answerIsRight", right);
            row.addProperty("answerIsRightText", text);
            answers.add(row);
        }
        a.add("answers", answers);
        a.addProperty("score", score);
        a.addProperty("answered", answered);
        a.addProperty("examTime", req.get("examTime"));
        a.addProperty("submitted", true);
        return ok(str(a, "examrowguid"));
    }

    /** The handed-in paper with answers and verdicts, grouped by question type. */
    private static JsonObject review(StudyServer s, JsonObject a) {
        Map<Integer, JsonArray> groups = new TreeMap<>();
        for (JsonElement e : a.has("answers") ? a.getAsJsonArray("answers") : new JsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject q = s.find("questions", "rowGuid", str(answer, "rowGuid")).deepCopy();
            for (Map.Entry<String, JsonElement> field : answer.entrySet()) q.add(field.getKey(), field.getValue());
            if (q.has("optionList")) {
                for (JsonElement o : q.getAsJsonArray("optionList")) {
                    JsonObject option = o.getAsJsonObject();
                    option.addProperty("selected", str(answer, "userAnswer").contains(str(option, "optionType")));
                }
            }
            groups.computeIfAbsent(q.get("questionType").getAsInt(), t -> new JsonArray()).add(q);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonArray> group : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("type", group.getKey());
            row.add("questionBeanList", group.getValue());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", str(a, "score"));
        data.addProperty("createtime", str(a, "createtime"));
        data.addProperty("examTime", str(a, "examTime"));
        data.add("examQuestionBeanList", list);
        return data;
    }

    /** The signer's handed-in skilled-worker attempt named by the commitment's query. */
    private static JsonObject commitment(StudyServer s, StudyServer.Req req) {
        JsonObject a = own(s, req, req.get("examrowguid"));
        boolean match = a != null && "4".equals(str(a, "type")) && a.get("submitted").getAsBoolean()
                && str(a, "orgnum").equals(req.get("orgguid"));
        return match && (!req.params.containsKey("examinfoid") || str(a, "examInfoId").equals(req.get("examinfoid"))) ? a : null;
    }

    private static JsonObject own(StudyServer s, StudyServer.Req req, String examrowguid) {
        JsonObject a = s.find("examScores", "examrowguid", examrowguid);
        return a != null && str(a, "userguid").equals(req.userGuid) && !a.get("reset").getAsBoolean() ? a : null;
    }

    /** A JPEG or PNG picture. */
    private static boolean isImage(byte[] b) {
        return b.length > 3 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 || (b[0] & 0xff) == 0x89 && b[1] == 'P');
    }

    private static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
