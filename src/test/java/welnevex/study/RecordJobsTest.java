/*
 * End-to-end Robolectric tests that sign in against the shared test back end, drive the app's
 * screens by clicking views, and check both the text the screens show and the records the server
 * holds. Each test builds MainActivity (or a screen directly), follows the activities it starts
 * through their shadows, and waits with waitUntil because data arrives asynchronously. The cases
 * cover exam history and ranking, the personal and company report PDFs, access limits for accounts
 * that are not the company owner, the exam room, question authoring and review, staff management,
 * settings and the academic tab. The private helpers chain together: home signs in and opens a
 * tab, fragment or page finds a view, and opened or next follows the next started screen.
 */
package welnevex.study;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.tabs.TabLayout;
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

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import welnevex.study.activity.AboutUsBActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.WebActivity;
import welnevex.study.adapter.FragmentTabPagerAdapter;
import welnevex.study.activity.createquestion.EditQuestionActivity;
import welnevex.study.activity.createquestion.SelectQuestionTypeActivity;
import welnevex.study.activity.mine.APersonManager;
import welnevex.study.activity.mine.SettingActivity;
import welnevex.study.activity.monitoring.EMExamListActivity;
import welnevex.study.activity.monitoring.MeetingMainActivity;
import welnevex.study.activity.quiz.HistoryReportTabActivity;
import welnevex.study.activity.studyshow.CompanyReportFragment;
import welnevex.study.activity.studyshow.PersonalReportFragment;
import welnevex.study.activity.studyshow.StudyReportCompany;
import welnevex.study.activity.studyshow.StudyReportPersonal;
import welnevex.study.fragment.AcademicFragment;
import welnevex.study.fragment.QuizFragment;
import welnevex.study.server.StudyServer;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.EditPersonDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.next;
import static welnevex.study.TestApp.shows;
import static welnevex.study.TestApp.texts;
import static welnevex.study.TestApp.type;
import static welnevex.study.TestApp.waitUntil;

/** Exam records and reports, the proctored exam room, question authoring, staff accounts, settings, the 学术 tab. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    /**
     * Login phone of the account that manages staff, reviews questions and can read the company
     * report; ORG is the organisation number that its company report file name and its new staff
     * accounts are expected to carry.
     */
    private static final String OWNER = "13800001401";
    private static final String ORG = "91110108MA0014000A";
    /**
     * Test back end, fetched again before every test; the tests query its collections with
     * find(collection, field, value) to check what the screens wrote.
     */
    private StudyServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void examHistoryGradesRankingAndReportPdfs() throws Exception {
        // The third bottom tab hosts a QuizFragment, which is found by type because it can sit
        // inside nested fragment managers.
        MainActivity main = home(OWNER, "owner2026", R.id.tv_tab3);
        View quiz = fragment(main.getSupportFragmentManager(), QuizFragment.class);
        click(quiz.findViewById(R.id.ll_history));
        Activity tabs = opened(main);
        assertTrue(tabs instanceof HistoryReportTabActivity);
        RecyclerView grades = page(tabs, 0).findViewById(R.id.rv_list);
        // Rows are bound only after the asynchronous load, so asserting on children straight away
        // would see an empty list.
        waitUntil("my grades", () -> grades.getChildCount() == 2);
        assertTrue(texts(grades.getChildAt(0)).contains("85分"));
        assertTrue(texts(grades.getChildAt(1)).contains("测试时间：2026-03-20"));
        ((TabLayout) tabs.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 makes the ranking page load. The header helper then reads that page's
        // first row as name, quiz count, rank and best score, in that order.
        waitUntil("the ranking", () -> shows(tabs, "最好成绩：95分"));
        assertEquals("[王强, 2, 2, 85]", header(tabs).toString());

        // The real-exam section has to be opened before its history entry can be clicked.
        click(quiz.findViewById(R.id.ll_real_exam));
        click(quiz.findViewById(R.id.ll_history_real_exam));
        Activity history = opened(main);
        waitUntil("the exam history", () -> shows(history, "2026年度特种设备安全管理考试"));
        RecyclerView rows = history.findViewById(R.id.rvList);
        assertTrue(texts(rows.getChildAt(0)).contains("88分"));
        assertTrue(texts(rows.getChildAt(1)).contains("用时：20分"));
        click(rows.getChildAt(0));
        // Clicking a row opens the personal report for that exam. The helper shows it, downloads
        // it and returns the saved PDF's text.
        String personal = report(opened(history), "er-141c.pdf");
        // The PDF's content stream is matched on literal text operators, so the score and result
        // lines must be written exactly in this form.
        assertTrue(personal, personal.contains("(Score: 88) '") && personal.contains("(Result: PASS) '"));
        // The company report is opened from the same history screen and aggregates the company's
        // exams: 3 taken, average 72.
        click(history.findViewById(R.id.tv_conpany_report));
        String company = report(opened(history), "company-" + ORG + ".pdf");
        assertTrue(company, company.contains("(Exams taken: 3) '") && company.contains("(Average score: 72) '"));

        // The ks entry on the fifth tab opens a separate list of the user's exams, with its own
        // scores.
        click(main.findViewById(R.id.tv_tab5));
        click(main.findViewById(R.id.ks));
        Activity mine = opened(main);
        waitUntil("my exams", () -> shows(mine, "考试得分：52"));
        assertTrue(shows(mine, "焊工技能考试"));
    }

    @Test
    public void recordsStayWithTheirOwnerAndCompany() throws Exception {
        // An account that is not the owner; the history entry has to refuse it with a toast and
        // start no screen.
        MainActivity main = home("13800001404", "staff2026", R.id.tv_tab3);
        View quiz = fragment(main.getSupportFragmentManager(), QuizFragment.class);
        click(quiz.findViewById(R.id.ll_history));
        assertEquals("仅企业用户可以使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // This account reaches an exam history through the tv_zy section instead.
        click(quiz.findViewById(R.id.tv_zy));
        click(quiz.findViewById(R.id.tv_zy_his));
        Activity history = opened(main);
        // The toast count is cleared so the wait below counts only a toast raised after the
        // company report opens.
        ShadowToast.reset();
        click(history.findViewById(R.id.tv_conpany_report));
        Activity company = opened(history);
        waitUntil("the refusal shown", () -> ShadowToast.shownToastCount() > 0);
        // When the company report is refused, the download button stays hidden.
        assertEquals(View.GONE, company.findViewById(R.id.tv_download).getVisibility());
    }

    @Test
    public void joinTheProctoredExamRoom() throws Exception {
        // The permissions are granted before any screen starts, so the permission checks made by
        // the monitoring screens find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        MainActivity main = home(OWNER, "owner2026", R.id.tv_tab5);
        // The monitoring dialog's tv_2start choice leads to the mock environment list.
        Activity mock = monitoring(main, R.id.tv_2start);
        // Pins the base address the app uses for the PC exam site.
        assertEquals("https://exam.training.example/", ApplicationUtil.STUDY_PC_BASE_URL);
        assertTrue(shows(mock, "模拟环境监控"));
        waitUntil("the mock exam", () -> shows(mock, "特种设备安全管理模拟考试"));
        // Monitoring cannot start until the exam has begun on the PC side, so the app shows a
        // toast and opens no screen.
        click(mock.findViewById(R.id.bt_start_jk1));
        waitUntil("the refusal", () -> "请先在PC端开始考试，再开启环境监控".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(mock).peekNextStartedActivity());

        // The tv_3start choice leads to the formal environment, where the second start button
        // leads into the exam room.
        Activity formal = monitoring(main, R.id.tv_3start);
        waitUntil("the formal exam", () -> shows(formal, "开启监控1"));
        assertTrue(formal.findViewById(R.id.bt_start_jk2).isShown());
        click(formal.findViewById(R.id.bt_start_jk2));
        Activity room = opened(formal);
        assertTrue(room instanceof MeetingMainActivity);
        assertTrue(shows(room, "房间号：2048") && shows(room, "考生：王强"));
        // Joining the room writes an examRoomLines record. It is looked up by userID and must be
        // online and tied to the owner's user guid.
        JsonObject line = server.find("examRoomLines", "userID", "PC-141_110108198002151418_2");
        assertEquals("online", line.get("status").getAsString());
        assertEquals("u-141", line.get("userguid").getAsString());
    }

    @Test
    public void authorReviewAndAlterQuestions() throws Exception {
        // A staff account authors the question; the owner reviews it later in this test.
        MainActivity main = home("13800001402", "staff2026", R.id.tv_tab5);
        click(main.findViewById(R.id.tv_creat_question));
        Activity select = opened(main);
        waitUntil("the question types", () -> select.findViewById(R.id.ll_types).isShown());
        assertEquals(3, ((TabLayout) select.findViewById(R.id.tab_layout)).getTabCount());
        waitUntil("my pending question", () -> shows(select, "高处作业的高度基准是多少米？"));
        click(select.findViewById(R.id.tv_type_2));
        Activity edit = opened(select);
        assertTrue(shows(edit, "新增题目"));
        // Publishing with an empty editor is refused until a question stem is entered.
        click(edit.findViewById(R.id.bt_publish));
        assertEquals("请输入题干", ShadowToast.getTextOfLatestToast());
        View editor = edit.findViewById(R.id.select_topic_view);
        type(editor.findViewById(R.id.et_question_content), "下列哪些属于动火作业的安全措施？");
        LinearLayout options = editor.findViewById(R.id.ll_options);
        String[] texts = {"清理可燃物", "配备灭火器", "边动火边吸烟", "设专人监护"};
        // Each option row is a LinearLayout: child 0 is its CheckBox and child 1 its text field.
        // Rows map to letters A to D by index, so checking rows 0 and 3 must yield the stored
        // answer "AD".
        for (int i = 0; i < 4; i++) type(((LinearLayout) options.getChildAt(i)).getChildAt(1), texts[i]);
        ((CheckBox) ((LinearLayout) options.getChildAt(0)).getChildAt(0)).setChecked(true);
        ((CheckBox) ((LinearLayout) options.getChildAt(3)).getChildAt(0)).setChecked(true);
        click(edit.findViewById(R.id.bt_publish));
        // Publishing asks for confirmation, and only the positive button submits.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("the submission", edit::isFinishing);
        JsonObject added = server.find("authoredQuestions", "questionContent", "下列哪些属于动火作业的安全措施？");
        // A fresh submission is stored with auditStatus "2". Later assertions read this same
        // object to follow its status.
        assertEquals("2", added.get("auditStatus").getAsString());
        assertEquals("AD", added.get("answer").getAsString());

        // Opens the question screen directly as the owner, whose layout has a fourth tab (index 3)
        // holding the questions to review.
        Activity owner = questions(OWNER, "owner2026");
        TabLayout tabs = owner.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).select();
        RecyclerView review = page(owner, 3).findViewById(R.id.rv_list);
        waitUntil("the questions to review", () -> review.getChildCount() == 2);
        // Row 1 is the question just submitted, as the refusal turns its status to "6". Row 0 is
        // the record tq-141, which approval turns to "4".
        click(review.getChildAt(1));
        Activity check = opened(owner);
        assertTrue(shows(check, "审核题目"));
        click(check.findViewById(R.id.bt_refuse));
        waitUntil("the refusal", check::isFinishing);
        assertEquals("6", added.get("auditStatus").getAsString());
        click(review.getChildAt(0));
        click(opened(owner).findViewById(R.id.bt_agree));
        waitUntil("the approval", () -> "4".equals(server.find("authoredQuestions", "rowGuid", "tq-141").get("auditStatus").getAsString()));

        // Back as the author: tab 2 lists this account's refused questions, which holds only the
        // one just refused.
        Activity staff = questions("13800001402", "staff2026");
        ((TabLayout) staff.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView refused = page(staff, 2).findViewById(R.id.rv_list);
        waitUntil("my refused question", () -> refused.getChildCount() == 1);
        click(refused.getChildAt(0));
        Activity alter = opened(staff);
        // The alter screen opens filled with the stored stem and options.
        assertTrue(shows(alter, "修改题目") && shows(alter, "清理可燃物"));
        type(alter.findViewById(R.id.select_topic_view).findViewById(R.id.et_question_content), "下列哪些属于动火作业必须落实的安全措施？");
        click(alter.findViewById(R.id.bt_alter));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("the update", alter::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Updating a refused question returns it to auditStatus "2" and replaces its stem.
        assertEquals("2", added.get("auditStatus").getAsString());
        assertEquals("下列哪些属于动火作业必须落实的安全措施？", added.get("questionContent").getAsString());
    }

    @Test
    public void manageTheCompanyStaff() throws Exception {
        MainActivity main = home(OWNER, "owner2026", R.id.tv_tab5);
        // The rygl entry is shown only for the owner; the other account in
        // staffRightsStayWithTheMainAccount does not see it.
        assertTrue(main.findViewById(R.id.rygl).isShown());
        click(main.findViewById(R.id.rygl));
        // The screen is built through its own controller, not through opened, so the test can
        // pause and resume it later and make the list load again.
        ActivityController<APersonManager> screen = Robolectric.buildActivity(APersonManager.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Activity manager = screen.get();
        RecyclerView list = manager.findViewById(R.id.rv_list);
        waitUntil("the staff", () -> list.getChildCount() == 2);
        assertTrue(shows(manager, "赵敏") && shows(manager, "企业副"));

        click(manager.findViewById(R.id.bt_header_right));
        Activity create = opened(manager);
        click(create.findViewById(R.id.bt_header_right));
        // Saving with no name is refused locally with a toast.
        assertEquals("请填写企业人员姓名", ShadowToast.getTextOfLatestToast());
        type(create.findViewById(R.id.personName), "钱进");
        type(create.findViewById(R.id.inputTelPhone), "13800001405");
        type(create.findViewById(R.id.inputPersonNo), "110108199501011449");
        click(create.findViewById(R.id.bt_header_right));
        waitUntil("the new account", create::isFinishing);
        // The new account carries the owner's organisation number and UserType "4".
        JsonObject added = server.find("users", "LoginID", "13800001405");
        assertEquals(ORG, added.get("orgnum").getAsString());
        assertEquals("4", added.get("UserType").getAsString());
        TestApp.signIn("13800001405", "001405@wl"); // the first password the back end gives: the phone's last six digits + "@wl"
        assertEquals("钱进", UserUtil.getUser().getRealname());
        // Signing in as the new account switched the current user, so the owner signs in again
        // before the list is reloaded.
        TestApp.signIn(OWNER, "owner2026");
        // Pausing and resuming the screen makes it fetch the staff again, which now gives three
        // rows.
        screen.pause().resume();
        waitUntil("the new person", () -> list.getChildCount() == 3);
        assertTrue(texts(list.getChildAt(2)).contains("钱进"));

        // The edit icon opens an EditPersonDialog. Confirming a new phone changes the account's
        // LoginID on the server.
        click(list.getChildAt(2).findViewById(R.id.iv_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit instanceof EditPersonDialog);
        type(edit.findViewById(R.id.et_input), "13800001406");
        click(edit.findViewById(R.id.tv_confirm));
        waitUntil("the new phone", () -> shows(manager, "13800001406"));
        assertEquals("13800001406", added.get("LoginID").getAsString());

        // Deleting asks for confirmation through the dialog's tv_right button. Afterwards the
        // record is gone when looked up by its ID-card number.
        click(list.getChildAt(2).findViewById(R.id.iv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.find("users", "idcardnum", "110108199501011449"));
        waitUntil("the list", () -> !shows(manager, "钱进"));
    }

    @Test
    public void staffRightsStayWithTheMainAccount() throws Exception {
        MainActivity main = home(OWNER, "owner2026", R.id.tv_tab5);
        click(main.findViewById(R.id.rygl));
        Activity manager = opened(main);
        RecyclerView list = manager.findViewById(R.id.rv_list);
        waitUntil("the staff", () -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.iv_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        // A phone number that is too short is rejected on the device, so the toast shows at once
        // with no wait.
        type(edit.findViewById(R.id.et_input), "1380000");
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A well-formed number that another account already uses is refused by the server, so its
        // toast shows only after the reply.
        type(edit.findViewById(R.id.et_input), "13800000001");
        click(edit.findViewById(R.id.tv_confirm));
        waitUntil("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // The other account does not see staff management. The question screen it starts shows a
        // toast refusing it and finishes itself.
        MainActivity other = home("13800000001", "study2026", R.id.tv_tab5);
        assertFalse(other.findViewById(R.id.rygl).isShown());
        click(other.findViewById(R.id.tv_creat_question));
        Activity select = opened(other);
        waitUntil("the refusal", () -> "您所在单位暂无出题权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(select.isFinishing());
    }

    @Test
    public void settingsClearTheCacheDialAndShowTheTerms() throws Exception {
        MainActivity main = home(OWNER, "owner2026", R.id.tv_tab5);
        // A 4096-byte file gives the cache a non-zero size, which the settings screen shows with
        // two decimals and a K suffix, such as 4.00K.
        Files.write(new File(main.getCacheDir(), "pictures.tmp").toPath(), new byte[4096]);
        click(main.findViewById(R.id.sz));
        Activity again = opened(main);
        assertTrue(again instanceof SettingActivity);
        TextView cache = again.findViewById(R.id.tv_cache);
        assertTrue(cache.getText().toString(), cache.getText().toString().matches("\\d+\\.\\d\\dK"));
        // Clearing must both reset the label to "0K" and empty the cache directory.
        click(again.findViewById(R.id.rl_clear_cache));
        assertEquals("0K", cache.getText().toString());
        assertEquals(0, again.getCacheDir().list().length);

        click(again.findViewById(R.id.rl_contract));
        // The contact row starts a dial intent, so the number is only put on the dialler and no
        // call is placed.
        Intent dial = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(again.findViewById(R.id.tv_agreement));
        // These rows start their screens as soon as they are clicked, so next is used without
        // waiting.
        Activity terms = next(again);
        assertTrue(terms instanceof WebActivity && shows(terms, "用户服务协议"));
        click(again.findViewById(R.id.rl_gywm));
        Activity about = next(again);
        assertTrue(about instanceof AboutUsBActivity && shows(about, "000-55501234"));
        click(about.findViewById(R.id.rl_yszc));
        assertTrue(shows(next(about), "隐私政策"));
    }

    @Test
    public void academicTabShowsTheRadarAndTheReports() throws Exception {
        // The fourth bottom tab hosts the AcademicFragment, with its radar chart and four inner
        // tabs.
        MainActivity main = home(OWNER, "owner2026", R.id.tv_tab4);
        View academic = fragment(main.getSupportFragmentManager(), AcademicFragment.class);
        for (String tab : new String[]{"学空间", "学课程", "学资源", "学习报告"}) assertTrue(tab, shows(main, tab));
        assertTrue(academic.findViewById(R.id.chart_zonghenengli) instanceof RadarChart);
        assertTrue(academic.findViewById(R.id.chart_zonghenengli).isShown());
        ViewPager pages = academic.findViewById(R.id.vp_content);
        // Page 3 holds the study reports. settle lets the pager create that page's fragments
        // before they are searched.
        pages.setCurrentItem(3);
        TestApp.settle();
        assertTrue(shows(main, "个人综合报告") && shows(main, "考核历史"));
        click(fragment(main.getSupportFragmentManager(), PersonalReportFragment.class).findViewById(R.id.tv_report));
        Activity report = next(main);
        assertTrue(report instanceof StudyReportPersonal && shows(report, "个人考核结果"));
        ((TabLayout) academic.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestApp.settle();
        // The company report fragment is reached through the fragment's own tab 1. Its link is
        // found by its label because no id is used here.
        click(withText(fragment(main.getSupportFragmentManager(), CompanyReportFragment.class), "考核报告"));
        assertTrue(next(main) instanceof StudyReportCompany);
    }

    /**
     * Signs in, builds a new MainActivity through the full setup lifecycle and clicks the given
     * bottom tab. Each call gives a separate activity.
     */
    private static MainActivity home(String phone, String password, int tab) throws Exception {
        TestApp.signIn(phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tab));
        return main;
    }

    /** The view of the first fragment of the type, searched through the nested fragment managers. */
    private static View fragment(FragmentManager manager, Class<? extends Fragment> type) {
        // Searches depth first and returns the first match's view, or null when none is found. It
        // recurses only into added fragments, because getChildFragmentManager throws on a fragment
        // that is not attached.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f.getView();
            View inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The view of a tab page of the screen's pager. */
    private static View page(Activity activity, int position) {
        // Relies on the adapter's getItem returning the fragment the pager shows. Its view is null
        // until the pager has created that page.
        return ((FragmentTabPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_pager)).getAdapter()).getItem(position).getView();
    }

    /**
     * Searches depth first for the first TextView whose text equals the given string exactly.
     * contentEquals compares the characters, so spans in the view's text do not matter. Returns
     * null when nothing matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Activity opened(Activity from) {
        // Waits for the activity to record a started intent, then next turns that intent into the
        // started screen.
        waitUntil("a screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /**
     * Reads the four columns of the ranking list's first row, in the order its header assertion
     * expects.
     */
    private static List<String> header(Activity tabs) {
        View rank = page(tabs, 1);
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.tv_name, R.id.tv_quiz_times, R.id.tv_rank, R.id.tv_best_score}) {
            out.add(((TextView) ((RecyclerView) rank.findViewById(R.id.rv_list)).getChildAt(0).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Shows the report through the PDF viewer, downloads it and returns the saved file's text. */
    private static String report(Activity detail, String name) throws Exception {
        WebView pdf = detail.findViewById(R.id.wv_pdf);
        waitUntil("the report", () -> shadowOf(pdf).getLastLoadedUrl() != null);
        // The viewer URL carries the remote report address percent-encoded in its file parameter,
        // so it is decoded before the prefix and file name are checked.
        String url = URLDecoder.decode(shadowOf(pdf).getLastLoadedUrl(), StandardCharsets.UTF_8.name());
        assertTrue(url, url.startsWith("file:///android_asset/web/viewer.html?file=http") && url.endsWith("/tExamScore/report/" + name));
        click(detail.findViewById(R.id.tv_download));
        waitUntil("the download", () -> "下载成功，文件保存在手机存储/LNWL_PDF文件夹".equals(ShadowToast.getTextOfLatestToast()));
        // The download toast names the LNWL_PDF folder, and the file is read from that folder in
        // external storage under the same name as in the URL.
        File file = new File(new File(Environment.getExternalStorageDirectory(), "LNWL_PDF"), name);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        // The PDF header and the trailing end-of-file marker prove the whole file was saved.
        assertTrue(text.startsWith("%PDF-1.4") && text.endsWith("%%EOF\n"));
        return text;
    }

    private static Activity monitoring(MainActivity main, int choice) {
        click(main.findViewById(R.id.exam_live));
        // The environment dialog appears asynchronously, so the wait checks that the latest dialog
        // exists and is showing before it is clicked.
        waitUntil("the environment choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(choice));
        Activity list = opened(main);
        assertTrue(list instanceof EMExamListActivity);
        return list;
    }

    private static Activity questions(String phone, String password) throws Exception {
        TestApp.signIn(phone, password);
        // Builds the question screen without MainActivity. The types row becoming visible is taken
        // as the sign that the lists have loaded.
        Activity select = Robolectric.buildActivity(SelectQuestionTypeActivity.class).setup().get();
        waitUntil("the question lists", () -> select.findViewById(R.id.ll_types).isShown());
        return select;
    }
}
