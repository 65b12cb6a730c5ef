/*
 * Drives the exam screens end to end under Robolectric against the in-process study server, then
 * reads that server's tables back to check scores and flags. Each test signs a different account
 * in through quizTab, which also stores the MainActivity controller in home. Later steps start
 * screens from that controller and pause and resume it to make the quiz tab reload. Screens the
 * app starts are picked up with opened. Screens started for a result are finished and fed back
 * with handBack, so each step follows the app's own order: open, act, hand back, then continue on
 * the caller.
 */
package welnevex.study;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import welnevex.study.activity.MainActivity;
import welnevex.study.activity.course.v.AExamG;
import welnevex.study.activity.quiz.RealExamDetailActivity;
import welnevex.study.activity.quiz.widget.SubmitDialog;
import welnevex.study.fragment.QuizFragment;
import welnevex.study.fragment.module.BdyExamBean;
import welnevex.study.server.StudyServer;
import welnevex.study.widget.YesOrNoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.next;
import static welnevex.study.TestApp.shows;
import static welnevex.study.TestApp.texts;
import static welnevex.study.TestApp.type;
import static welnevex.study.TestApp.waitUntil;

/** The practice exam, identity certification, the official exam with face captures, the skilled-worker exam with its signed commitment, the question-bank search. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    /**
     * Rows that a test adds to this server's tables are removed again in a finally block by that
     * same test, so the other tests see the seeded rows.
     */
    private StudyServer server;
    /**
     * Set by quizTab. Tests start screens from home.get() and call pause().resume() on it to make
     * the quiz tab fetch its summary and lists again.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Granted before any screen is built, because the face-capture, letter and signature steps
        // below run without answering a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void practiceExamIsScoredReviewedAndReset() throws Exception {
        View quiz = quizTab("13800000135", "exam2026");
        View start = quiz.findViewById(R.id.bt_start_quiz);
        // The start button only becomes clickable once the practice summary has loaded, so waiting
        // on it keeps the tap from racing the summary request.
        waitUntil("the practice summary", start::isClickable);
        click(start);
        Activity exam = opened(home.get());
        // The bitwise AND isolates the FLAG_SECURE bit from the other window flags, so any nonzero
        // result means the exam window is marked secure.
        assertTrue((exam.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Progress reads current/total, so 1/4 means a four-question paper that has opened on its
        // first question.
        waitUntil("the paper", () -> "1/4".equals(text(exam, R.id.tv_progress)));
        // On question one, the previous button only shows a toast instead of moving.
        click(exam.findViewById(R.id.bt_forward));
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());
        choose(exam, 0);
        click(exam.findViewById(R.id.bt_next));
        // Leaving in mid-paper asks for confirmation. Confirming finishes the screen with one
        // answer given, which is the progress the second start must restore.
        exam.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(exam.isFinishing());

        click(start);
        Activity again = opened(home.get());
        // The restored paper reopens on question one, so the next tap moves past the answer
        // already given.
        waitUntil("the resumed paper", () -> "已恢复上次的答题进度".equals(ShadowToast.getTextOfLatestToast()));
        click(again.findViewById(R.id.bt_next));
        // Question two is multiple choice. Picking only options 0 and 1 leaves it partly answered,
        // which the review below reports as missed options.
        choose(again, 0, 1);
        click(again.findViewById(R.id.bt_next));
        // The remaining two questions are a yes/no question, answered yes, and a fill-in blank
        // typed into its field.
        click(again.findViewById(R.id.exam_yesno).findViewById(R.id.ll_yes));
        click(again.findViewById(R.id.bt_next));
        type(again.findViewById(R.id.exam_blank).findViewById(R.id.et_content), "综合治理");
        submit(again);
        Activity paper = opened(again);
        // attempts lists newest first, so index 0 is the paper just handed in. The object is the
        // server's own row, so the reset flag read further down is the server's later write.
        JsonObject attempt = attempts("u-135").get(0);
        assertEquals(85, attempt.get("score").getAsInt());
        click(paper.findViewById(R.id.tv_see_score));
        Activity review = opened(paper);
        waitUntil("the review", () -> shows(review, "85分"));
        RecyclerView groups = review.findViewById(R.id.rvList);
        // The review groups questions by type, and child 1 is the multiple-choice group. Tapping
        // its first number opens that question with the user's answer and its status.
        assertEquals("多选题", text(groups.getChildAt(1), R.id.tv_question_type_name));
        click(((RecyclerView) groups.getChildAt(1).findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_num));
        Activity one = opened(review);
        assertEquals("您的答案：AB\n答题状态：漏选", text(one.findViewById(R.id.exam_select), R.id.tv_answer_parse));

        // Pausing and resuming the home screen reloads the tab. The summary then shows the average
        // score, one attempt and four questions, and the start button stays locked.
        home.pause().resume();
        waitUntil("the summary", () -> "85".equals(text(quiz, R.id.tv_av_score)));
        assertEquals("1", text(quiz, R.id.tv_test_num));
        assertEquals("4", text(quiz, R.id.test_ques_num));
        assertFalse(start.isClickable());
        // Reset makes the practice startable again. The attempt count stays at 1, but the server
        // row gets reset set to true, and the next start opens a new paper that adds a second
        // attempt row.
        click(quiz.findViewById(R.id.ll_return));
        waitUntil("the reset", start::isClickable);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(quiz, R.id.tv_test_num));
        assertTrue(attempt.get("reset").getAsBoolean());
        click(start);
        opened(home.get());
        waitUntil("a new paper", () -> "考试开始".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, attempts("u-135").size());
    }

    @Test
    public void certifyNameAndFaceForAnOfficialExam() throws Exception {
        View quiz = quizTab("13800000131", "exam2026");
        click(quiz.findViewById(R.id.ll_real_exam));
        RecyclerView list = quiz.findViewById(R.id.rv_list);
        waitUntil("the exam list", () -> list.getChildCount() > 0);
        // A row whose enrolment is not yet certified offers to start certification.
        assertTrue(texts(list.getChildAt(0)).contains("开始认证"));
        click(list.getChildAt(0));
        Activity detail = opened(home.get());
        assertTrue(shows(detail, "考试地址：北京市丰台区安全培训考试中心"));
        // Certification first opens the commitment letter. The letter is shown in a WebView
        // through the bundled viewer page, with the PDF path passed as its file parameter.
        click(detail.findViewById(R.id.bt_do_ca));
        Activity letter = opened(detail);
        String pdf = shadowOf((WebView) letter.findViewById(R.id.fwxy_pdf)).getLastLoadedUrl();
        assertTrue(pdf, pdf.startsWith("file:///android_asset/web/viewer.html?file=") && pdf.endsWith("app_kscn.pdf"));
        // Declining finishes the letter. Only after its result is handed back does the detail
        // screen react, with a toast asking for agreement.
        click(letter.findViewById(R.id.noAgree));
        handBack(detail, letter);
        assertEquals("请同意相关协议", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.bt_do_ca));
        letter = opened(detail);
        // Agreeing hands back a result that makes the detail screen start the certification
        // screen.
        click(letter.findViewById(R.id.yesAgree));
        handBack(detail, letter);
        Activity certy = opened(detail);
        // Name and ID number come from the enrolment record, and the ID field is disabled so it
        // cannot be edited.
        waitUntil("the enrolment record", () -> "王芳".equals(text(certy, R.id.name)));
        assertEquals("110101199001010023", text(certy, R.id.idcard));
        assertFalse(certy.findViewById(R.id.idcard).isEnabled());
        // Certifying asks for confirmation, then starts a capture screen for a result. Handing
        // that result back is what sends the certification.
        click(certy.findViewById(R.id.certy));
        click(dialog(YesOrNoDialog.class).findViewById(R.id.tv_right));
        handBack(certy, opened(certy));
        // enrol is the server's live row, so waiting on its rzbs field observes the server's
        // write.
        JsonObject enrol = server.find("examEnrols", "RowGuid", "en-1");
        waitUntil("the certification", () -> "1".equals(enrol.get("rzbs").getAsString()));

        home.pause().resume();
        waitUntil("the certified row", () -> texts(list).contains("已认证"));
    }

    @Test
    public void aTappedExamRowOpensThatExam() throws Exception {
        // deepCopy leaves the seeded EX-1 rows untouched. The copies get new ids and a different
        // address, giving this user a second exam and enrolment.
        JsonObject exam = server.find("exams", "examInfoId", "EX-1").deepCopy();
        exam.addProperty("examInfoId", "EX-2");
        exam.addProperty("examAddress", "北京市海淀区安全培训考试中心");
        JsonObject enrol = server.find("examEnrols", "RowGuid", "en-1").deepCopy();
        enrol.addProperty("RowGuid", "en-9");
        enrol.addProperty("examInfoId", "EX-2");
        server.table("exams").add(exam);
        server.table("examEnrols").add(enrol);
        // The finally block takes both copies out again even when an assertion fails.
        try {
            View quiz = quizTab("13800000131", "exam2026");
            click(quiz.findViewById(R.id.ll_real_exam));
            RecyclerView list = quiz.findViewById(R.id.rv_list);
            waitUntil("both exams", () -> list.getChildCount() == 2);
            // Tapping the second row must open that row's exam. The intent carries a parcelable
            // bean with EX-2, and the detail shows its address rather than the first row's.
            click(list.getChildAt(1));
            Activity detail = opened(home.get());
            assertEquals("EX-2", ((BdyExamBean) detail.getIntent().getParcelableExtra("data")).getExamInfoId());
            assertTrue(shows(detail, "考试地址：北京市海淀区安全培训考试中心"));
        } finally {
            server.table("exams").remove(exam);
            server.table("examEnrols").remove(enrol);
        }
    }

    @Test
    public void officialExamCapturesTheFaceAtEachChosenQuestion() throws Exception {
        View quiz = quizTab("13800000132", "exam2026");
        click(quiz.findViewById(R.id.ll_real_exam));
        Activity exam = startRealExam(quiz);
        // The start dialog's right button accepts. A capture screen is then opened before each
        // question, and handing each one back lets the paper continue, three captures for three
        // questions.
        click(dialog(YesOrNoDialog.class).findViewById(R.id.tv_right));
        waitUntil("the paper", () -> "1/3".equals(text(exam, R.id.tv_progress)));
        handBack(exam, opened(exam));
        choose(exam, 0);
        click(exam.findViewById(R.id.bt_next));
        handBack(exam, opened(exam));
        choose(exam, 0, 1, 2);
        click(exam.findViewById(R.id.bt_next));
        handBack(exam, opened(exam));
        click(exam.findViewById(R.id.exam_yesno).findViewById(R.id.tv_no));
        click(exam.findViewById(R.id.bt_next));
        // Next on the last question only shows a toast.
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        submit(exam);
        Activity paper = opened(exam);
        JsonObject attempt = attempts("u-132").get(0);
        // The captures are counted on the attempt row, so the count is awaited until all three
        // have been recorded, before the score is read.
        waitUntil("the face captures", () -> attempt.get("faces").getAsInt() == 3);
        assertEquals(70, attempt.get("score").getAsInt());
        click(paper.findViewById(R.id.tv_see_score));
        Activity review = opened(paper);
        waitUntil("the review", () -> shows(review, "70分"));
    }

    @Test
    public void skilledWorkerExamEndsWithTheSignedCommitment() throws Exception {
        View quiz = quizTab("13800000133", "exam2026");
        click(quiz.findViewById(R.id.ll_real_exam));
        // The skilled-worker tab lists three exams. The third is outside its exam time and is
        // refused with a toast instead of opening.
        click(quiz.findViewById(R.id.tv_jn));
        RecyclerView list = quiz.findViewById(R.id.rv_jn);
        waitUntil("the skilled-worker exams", () -> list.getChildCount() == 3);
        click(list.getChildAt(2));
        waitUntil("the refusal", () -> "不在考试时间内".equals(ShadowToast.getTextOfLatestToast()));
        // Each of the first two exams runs the full chain: paper, submit, commitment letter,
        // signature, commit.
        for (int i = 0; i < 2; i++) {
            click(list.getChildAt(i));
            Activity exam = opened(home.get());
            waitUntil("the paper", () -> "1/2".equals(text(exam, R.id.tv_progress)));
            choose(exam, 0);
            click(exam.findViewById(R.id.bt_next));
            click(exam.findViewById(R.id.exam_yesno).findViewById(R.id.tv_no));
            submit(exam);
            Activity letter = opened(exam);
            WebView web = letter.findViewById(R.id.fwxy_pdf);
            waitUntil("the commitment letter", () -> shadowOf(web).getLastLoadedUrl() != null);
            // Next is refused until the letter has been signed.
            click(letter.findViewById(R.id.bt_next));
            assertEquals("请签字", ShadowToast.getTextOfLatestToast());
            click(letter.findViewById(R.id.bt_sign));
            Activity pad = opened(letter);
            // The stroke drawn on the pad is the signature that the commit button sends.
            draw(pad.findViewById(R.id.view));
            click(pad.findViewById(R.id.bt_commit));
            // Waits 600 ms before the signature screen's result is handed back to the letter.
            TestApp.pause(600);
            handBack(letter, pad);
            // Once signed, the button's label changes to the re-sign text, and the viewer loads
            // the PDF whose name ends in -signed.pdf.
            waitUntil("the signed letter", () -> "重新签字".equals(text(letter, R.id.bt_sign)));
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("-signed.pdf"));
            click(letter.findViewById(R.id.bt_next));
            waitUntil("the commitment", letter::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        }
        // Newest first, so index 0 is the exam from list row 1 (score 50) and index 1 is the one
        // from row 0 (score 100), although both were answered the same way.
        List<JsonObject> done = attempts("u-133");
        assertEquals(50, done.get(0).get("score").getAsInt());
        assertEquals(100, done.get(1).get("score").getAsInt());
        // Each attempt stores the signed letter as its pdfurl.
        for (JsonObject a : done) assertEquals(a.get("signedPdf"), a.get("pdfurl"));
        // Starting an exam the user has already taken is refused with a toast.
        click(list.getChildAt(0));
        waitUntil("the refusal", () -> "您已参加过本场考试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void questionBankSearchStartsWithOrContainsTheKeyword() throws Exception {
        // A study account, not one of the exam accounts, is the one that has the question-bank
        // entry.
        View quiz = quizTab("13800000001", "study2026");
        click(quiz.findViewById(R.id.ll_real_exam));
        click(quiz.findViewById(R.id.tv_zy));
        waitUntil("the question-bank entry", () -> quiz.findViewById(R.id.ll_exam_g).isShown());
        click(quiz.findViewById(R.id.bt_exam_g));
        Activity bank = opened(home.get());
        // Before any search, the tip counts every row of the server's questions table.
        waitUntil("the whole bank", () -> text(bank, R.id.tv_tips).equals("题库共有题目" + server.table("questions").size() + "道"));
        // The default mode matches the keyword anywhere in a question, and six questions contain
        // it.
        search(bank, "作业");
        waitUntil("the contains search", () -> text(bank, R.id.tv_tips).equals("共搜索到题中含有\"作业\"关键字的题目6道"));
        // tv_start switches to starts-with mode, which the later searches keep.
        click(bank.findViewById(R.id.tv_start));
        search(bank, "焊");
        waitUntil("the starts-with search", () -> text(bank, R.id.tv_tips).equals("共搜索到题首含有\"焊\"关键字的题目2道"));
        RecyclerView rows = bank.findViewById(R.id.rv_list);
        // The first hit is a choice question showing answer A. After scrolling and settling, the
        // last laid-out row is a true/false question whose answer reads correct.
        assertTrue(texts(rows.getChildAt(0)).contains("答案：A"));
        rows.scrollToPosition(1);
        TestApp.settle();
        assertTrue(texts(rows.getChildAt(rows.getChildCount() - 1)).contains("答案：正确"));
        // A keyword with no match still gets the starts-with tip, with a count of 0.
        search(bank, "隧道");
        waitUntil("no hit", () -> text(bank, R.id.tv_tips).equals("共搜索到题首含有\"隧道\"关键字的题目0道"));
    }

    @Test
    public void questionBankIsClosedWithoutASkilledWorkerEnrolment() throws Exception {
        View quiz = quizTab("13800000132", "exam2026");
        click(quiz.findViewById(R.id.ll_real_exam));
        click(quiz.findViewById(R.id.tv_zy));
        TestApp.settle();
        // For this account the entry stays hidden on the same tab.
        assertFalse(quiz.findViewById(R.id.ll_exam_g).isShown());
        // Launching the bank screen directly is also refused with a no-permission toast, so the
        // hidden entry is not the only check.
        Robolectric.buildActivity(AExamG.class).setup();
        waitUntil("the refusal", () -> "暂无辅助考试权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void officialExamNeedsTheCertificationFirst() throws Exception {
        View quiz = quizTab("13800000133", "exam2026");
        click(quiz.findViewById(R.id.ll_real_exam));
        // This account's enrolment is not certified. Starting stays on the detail screen, shows a
        // toast asking for certification, and relabels the button to certify now.
        Activity detail = startRealExam(quiz);
        assertTrue(detail instanceof RealExamDetailActivity);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals("立即认证", text(detail, R.id.bt_do_ca));
    }

    @Test
    public void theCountdownLocksTheExamUntilItIsHandedIn() throws Exception {
        View quiz = quizTab("13800000134", "exam2026");
        click(quiz.findViewById(R.id.ll_real_exam));
        Activity declined = startRealExam(quiz);
        // The left button declines. It finishes the screen, and no attempt row is written.
        click(dialog(YesOrNoDialog.class).findViewById(R.id.tv_left));
        assertTrue(declined.isFinishing());
        assertTrue(attempts("u-134").isEmpty());

        Activity exam = startRealExam(quiz);
        click(dialog(YesOrNoDialog.class).findViewById(R.id.tv_right));
        waitUntil("the paper", () -> "1/3".equals(text(exam, R.id.tv_progress)));
        handBack(exam, opened(exam));
        choose(exam, 0);
        // Idling the main looper for an hour runs the countdown out without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("考试时间到，请交卷", ShadowToast.getTextOfLatestToast());
        // When time is up, the submit dialog hides its continue option, so the paper can only be
        // handed in.
        assertEquals(View.GONE, dialog(SubmitDialog.class).findViewById(R.id.tv_go_on).getVisibility());
        submit(exam);
        opened(exam);
        // Only one answer and one face capture were made before the time ran out, and the server
        // scored that paper 40.
        JsonObject attempt = attempts("u-134").get(0);
        assertEquals(40, attempt.get("score").getAsInt());
        assertEquals(1, attempt.get("answered").getAsInt());
        assertEquals(1, attempt.get("faces").getAsInt());
    }

    /** Signs in and opens the 考试 tab. */
    private View quizTab(String phone, String password) throws Exception {
        TestApp.signIn(phone, password);
        // Kept in home so tests can start screens from it and pause and resume it.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get().findViewById(R.id.tv_tab3));
        // After tab 3 is tapped, the quiz fragment is found by type among the fragment manager's
        // fragments, and its root view is returned.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof QuizFragment) return f.getView();
        }
        throw new AssertionError("no quiz tab");
    }

    /** Taps 开始考试 on the live panel, which validates the first exam of the list. */
    private Activity startRealExam(View quiz) {
        RecyclerView list = quiz.findViewById(R.id.rv_list);
        // Waits on the adapter's item count rather than on laid-out children, so the tap comes
        // once the list data has arrived.
        waitUntil("the exam list", () -> list.getAdapter().getItemCount() > 0);
        click(quiz.findViewById(R.id.ll_start_real_exam));
        return opened(home.get());
    }

    /** The screen the app started, once it has. */
    private static Activity opened(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so next can still consume it after the
        // wait.
        waitUntil("a screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Lets a screen started for a result finish and hands its result back to its caller. */
    private static void handBack(Activity caller, Activity started) {
        // The result code and data are read only after the screen is finishing. receiveResult then
        // delivers them to the caller, matched to the request through the started intent.
        waitUntil(started.getClass().getSimpleName() + " to finish", started::isFinishing);
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        TestApp.settle();
    }

    private static void choose(Activity exam, int... options) {
        RecyclerView rows = exam.findViewById(R.id.exam_select).findViewById(R.id.rv_list);
        // Options are child positions in the select list, so they must be laid out on screen. Taps
        // go in the order given.
        for (int option : options) click(rows.getChildAt(option));
    }

    /** Hands the paper in through the submit dialog, whose button takes one tap a second. */
    private static void submit(Activity exam) {
        // A submit dialog that is already showing, as after the time-up toast, is reused instead
        // of tapping the submit button.
        if (dialogs(SubmitDialog.class) == null) click(exam.findViewById(R.id.btSubmit));
        SubmitDialog dialog = dialog(SubmitDialog.class);
        waitUntil("the paper handed in", () -> {
            // Tapping again on every poll retries until one tap is accepted and the dialog closes.
            if (dialog.isShowing()) dialog.findViewById(R.id.tv_submit_now).performClick();
            return !dialog.isShowing();
        });
    }

    private static void draw(View pad) {
        // Down, move and up share the same down time t and are 50 ms apart, giving one stroke from
        // (20,20) through (120,60) to (200,90).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 90, 0));
    }

    private static void search(Activity bank, String keyword) {
        TextView field = bank.findViewById(R.id.et_search);
        field.setText(keyword);
        // The search runs when an Enter key-down is dispatched to the field, after its text has
        // been set.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestApp.settle();
    }

    private static <D extends Dialog> D dialogs(Class<D> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog back to the oldest. The isShowing check skips dialogs
        // that have since been dismissed, and null means none of the type is up.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
        return null;
    }

    private static <D extends Dialog> D dialog(Class<D> type) {
        // Looks the dialog up a second time after the wait, because the lambda cannot hand back
        // the dialog it found.
        waitUntil("a " + type.getSimpleName(), () -> dialogs(type) != null);
        return dialogs(type);
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so any view in the window is found. The cast to TextView
        // fails for other view types.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user's exam attempts on the server, newest first. */
    private List<JsonObject> attempts(String userGuid) {
        List<JsonObject> out = new ArrayList<>();
        // Holds the server object's monitor while iterating its table. This only excludes other
        // code that synchronizes on the same object.
        synchronized (server) {
            for (JsonElement e : server.table("examScores")) {
                // Inserting each match at index 0 reverses table order, so the most recently
                // appended row comes first. The rows are the server's own objects, so later reads
                // see its updates.
                if (userGuid.equals(e.getAsJsonObject().get("userguid").getAsString())) out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }
}
