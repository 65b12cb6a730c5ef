/*
 * Drives screens and fragments under Robolectric by building them straight from intents, or by
 * attaching fragments to a bare FragmentActivity. The tests then click, type and touch views and
 * check the texts, toasts and results they get, as well as the records kept on the test server.
 * The server handle comes from TestApp in setUp, and most flow tests sign in before opening a
 * screen. Flows that cross screens take the next started activity with TestApp.next and hand its
 * result back through returnResult. The private helpers find views by a predicate (find, row),
 * locate showing dialogs (shown, dialog) and confirm wheel pickers (pick).
 */
package welnevex.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welnevex.study.activity.ExameAnalysisActivity;
import welnevex.study.activity.LocalPdfActivity;
import welnevex.study.activity.OrderListActivity;
import welnevex.study.activity.ReadingAreaActivity;
import welnevex.study.activity.RegistrationAgreementBaoMingActivity;
import welnevex.study.activity.SearchEInvoiceListActivity;
import welnevex.study.activity.SelectCompanyActivity;
import welnevex.study.activity.TextInputActivity2;
import welnevex.study.activity.VideoPayActivity;
import welnevex.study.activity.VideoTestActivity;
import welnevex.study.activity.course.v.EnrolmentActivityBdy;
import welnevex.study.activity.monitoring.ExamDaemonService;
import welnevex.study.activity.quiz.ChooseQuestionTypeActivity;
import welnevex.study.activity.quiz.WrongQuestionExerciseActivity;
import welnevex.study.activity.studyshow.CXKPersonListActivity;
import welnevex.study.activity.vip.AddVipPersonActivity;
import welnevex.study.activity.vip.OpenVIPActivity;
import welnevex.study.entity.Information;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.entity.VipPerson;
import welnevex.study.fragment.IndexFragment;
import welnevex.study.fragment.JobFragment;
import welnevex.study.fragment.TrainListFragment;
import welnevex.study.fragment.VideoAreaListFragment;
import welnevex.study.fragment.mine.MineFragmentNew;
import welnevex.study.server.StudyServer;
import welnevex.study.service.PayService;
import welnevex.study.utils.RxBus;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.VipDialog;
import welnevex.study.widget.YesOrNoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.shows;
import static welnevex.study.TestApp.type;

/** Screens that no navigation reaches, opened by intent as Android would open them. */
@RunWith(RobolectricTestRunner.class)
public class DormantScreensTest {

    /**
     * Test server handle, read with find(collection, field, value) to check stored records such as
     * orders, invoices, agreements and users, and with url() to build media addresses.
     */
    private StudyServer server;

    @Before
    public void setUp() throws Exception {
        // Set before each test so every test body and its lambdas can reach the server through the
        // field.
        server = TestApp.server();
    }

    /** Starts the screen from an intent naming it, as Android would. */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setClass fills in the component, so callers only pass extras; Robolectric's setup() runs
        // create, start, post-create, resume and makes the window visible, so the returned screen
        // is resumed and laid out.
        A activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        // Settling here lets callers assert right away on what the screen shows after starting.
        TestApp.settle();
        return activity;
    }

    /** Shows the fragment in a plain host screen. */
    private static FragmentActivity host(Fragment fragment) {
        // A plain FragmentActivity is the host, so the fragment's own layout is the only content
        // on screen.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the content frame, so it is attached and
        // has a view by the time host returns; a plain commit would leave the transaction pending.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestApp.settle();
        return activity;
    }

    @Test
    public void textInputChecksTheCardNumberThenHandsBackTheText() {
        // The title extra is a string resource id and the limit is 18. The four-character starting
        // text is chosen so that the first save is refused.
        Intent in = new Intent().putExtra("extra_title", R.string.label_card_number).putExtra("extra_input", "1101").putExtra("extra_limit", 18);
        Activity input = open(TextInputActivity2.class, in);
        // The hint text carries the number passed as extra_limit.
        assertTrue(shows(input, "最多输入18个字"));
        EditText field = input.findViewById(R.id.atv_input);
        assertEquals("1101", field.getText().toString());
        // The header's right button saves; a four-character card number fails the check and sets
        // an error on the field that names the title resource.
        click(input.findViewById(R.id.bt_header_right));
        assertEquals("请输入有效的" + input.getString(R.string.label_card_number), field.getError().toString());
        // An 18-character id card number passes, so the screen finishes and returns the typed text
        // under the same extra_input key it was given.
        type(field, "110105198503120012");
        click(input.findViewById(R.id.bt_header_right));
        assertTrue(input.isFinishing());
        assertEquals("110105198503120012", shadowOf(input).getResultIntent().getStringExtra("extra_input"));
    }

    @Test
    public void examAnalysisShowsAnEmptyRadarChart() {
        // An empty intent is enough; the chart view is laid out and shown even with no data to
        // plot.
        Activity analysis = open(ExameAnalysisActivity.class, new Intent());
        assertTrue(shows(analysis, "成绩分析"));
        assertTrue(analysis.findViewById(R.id.chart1).isShown());
    }

    @Test
    public void wrongQuestionExerciseShowsItsToolsAndCloses() {
        Activity wrong = open(WrongQuestionExerciseActivity.class, new Intent());
        // All three labels must be on screen; the back button then finishes the activity.
        assertTrue(shows(wrong, "错题练习") && shows(wrong, "答对后移出错题") && shows(wrong, "清空错题"));
        click(wrong.findViewById(R.id.btnBack));
        assertTrue(wrong.isFinishing());
    }

    @Test
    public void integrityPeopleListRefillsOnRefresh() {
        CXKPersonListActivity cxk = open(CXKPersonListActivity.class, new Intent());
        RecyclerView list = cxk.findViewById(R.id.rvList);
        assertTrue(shows(cxk, "诚信库人员") && shows(cxk, "人员"));
        // The list holds 12 rows before and after onRefresh, so a refresh replaces the rows
        // instead of appending another 12.
        assertEquals(12, list.getAdapter().getItemCount());
        cxk.onRefresh();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void localPdfShowsItsTitle() {
        // The title comes from the title1 extra; address names a pdf file that the screen is given
        // to open.
        Activity pdf = open(LocalPdfActivity.class, new Intent().putExtra("title1", "会员服务细则").putExtra("address", "xx_vipBook.pdf"));
        assertTrue(shows(pdf, "会员服务细则"));
        assertTrue(pdf.findViewById(R.id.mainPage).isShown());
    }

    @Test
    public void videoTestStartsTheGivenVideoAfterTheMobileDataPrompt() {
        // The video address is built on the test server's base url, so the player is pointed at
        // the server and the check on the data source can compare the exact string.
        String url = server.url() + "files/video/a.mp4";
        Activity video = open(VideoTestActivity.class, new Intent().putExtra("url", url).putExtra("title", "高处作业防护视频"));
        assertTrue(shows(video, "高处作业防护视频"));
        Jzvd player = video.findViewById(R.id.videoplayer);
        // Pressing the player's own start button raises an alert first; the next line accepts it
        // through its positive button before the player begins.
        click(video.findViewById(cn.jzvd.R.id.start));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        // The player only reaches STATE_PREPARING here; the next check confirms the data source's
        // current url is the one passed in the intent.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void theShellScreensOpen() {
        // Each shell fragment gets its own host activity; passing means it reached resumed and
        // inflated a view.
        for (Fragment shell : new Fragment[]{new MineFragmentNew(), new JobFragment()}) {
            host(shell);
            assertTrue(shell.isResumed() && shell.getView() != null);
        }
        // The question-type screen must stay open rather than finish itself during start-up.
        assertFalse(open(ChooseQuestionTypeActivity.class, new Intent()).isFinishing());
        // newInstance takes three strings; only the visibility of the product list is checked.
        assertTrue(host(TrainListFragment.newInstance("1", "培训", "安全")).findViewById(R.id.ProductRecyclerView).isShown());
    }

    @Test
    public void videoAreaListFragmentFillsSixtyRows() {
        FragmentActivity videos = host(VideoAreaListFragment.newInstance("2", "视频", ""));
        // The adapter reports 60 rows once the fragment has been hosted and settled.
        assertEquals(60, ((RecyclerView) videos.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void buyMembershipsForTheUnitLeavesTheOrderUnpaid() throws Exception {
        // Signs in as a unit account that the server stores as user u-151, as the agreement lookup
        // further down shows.
        TestApp.signIn("13800000151", "vip2026");
        Activity vip = open(OpenVIPActivity.class, new Intent());
        TextView price = vip.findViewById(R.id.tv_vip_jiage);
        // Prices load asynchronously, so the test waits for the first tab's 980 before switching;
        // the unnumbered line then selects the second tab.
        TestApp.waitUntil("the prices", () -> "980".equals(price.getText().toString()));
        ((TabLayout) vip.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        // The second tab sets the price to 1980 and shows an original price of 2580 a year.
        assertEquals("1980", price.getText().toString());
        assertTrue(shows(vip, "原价:2580元/年"));
        // Opening membership finishes the VIP screen and starts the payment screen, which starts
        // with the signed-in person alone.
        click(vip.findViewById(R.id.iv_lijikaitong));
        Activity pay = TestApp.next(vip);
        assertTrue(vip.isFinishing());
        TextView total = pay.findViewById(R.id.tv_all_count);
        // One person at 1980 gives a total of 1980.00.
        TestApp.waitUntil("the price for one", () -> "1980.00".equals(total.getText().toString()));
        assertTrue(shows(pay, "高级会员"));
        assertTrue(shows(pay, "郑凯"));

        // Adding a second person through the wheel picker gives 2 × 1980 = 3960; the 10% discount
        // brings it to 3564.00, a saving of 3960 − 3564 = 396, which matches the text checked on
        // the line below.
        click(pay.findViewById(R.id.tv_add_vip_person));
        pick(1);
        TestApp.waitUntil("the price for two", () -> "3564.00".equals(total.getText().toString()));
        assertTrue(shows(pay, "已享受9折优惠，节省约396元"));
        // Picking the same option a second time is refused with a toast, so the total stays at two
        // people.
        click(pay.findViewById(R.id.tv_add_vip_person));
        pick(1);
        assertEquals("不能重复添加同一个人", ShadowToast.getTextOfLatestToast());

        // Submitting raises NoInvoiceRemindDialog; confirming it with no payment method chosen
        // only produces a toast.
        click(pay.findViewById(R.id.btn_tijiaodingdan));
        click(dialog(pay, "NoInvoiceRemindDialog").findViewById(R.id.no_invoice_confirm));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // With the Alipay option chosen, the same submit and confirm steps go on to open the
        // agreement screen.
        click(pay.findViewById(R.id.pay_zfb));
        click(pay.findViewById(R.id.btn_tijiaodingdan));
        click(dialog(pay, "NoInvoiceRemindDialog").findViewById(R.id.no_invoice_confirm));
        TestApp.waitUntil("the agreement", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity agreement = TestApp.next(pay);
        // Opening the agreement has already stored a vipAgreements record for u-151 carrying the
        // unit's name.
        assertEquals("广东粤建安全培训有限公司", server.find("vipAgreements", "userGuid", "u-151").get("danWeiName").getAsString());
        click(agreement.findViewById(R.id.cb_check));
        // Ticking the box and agreeing finishes the agreement; returnResult hands that answer to
        // the payment screen.
        click(agreement.findViewById(R.id.yesAgree));
        returnResult(pay, agreement);
        // Waits for both the payment prompt and the stored order, since either one can appear
        // first.
        TestApp.waitUntil("the payment hand-off", () -> shown(YesOrNoDialog.class) != null && server.find("orders", "Amount", "3564.00") != null);
        JsonObject order = server.find("orders", "Amount", "3564.00");
        assertEquals("u-151", order.get("UserGuid").getAsString());
        // The membership order stores isca 17, while the single-video order in the next test
        // stores 15.
        assertEquals("17", order.get("isca").getAsString());
        // payMethod is written after the order record, so the test waits for it separately.
        TestApp.waitUntil("the pay method", () -> order.has("payMethod"));
        // The Alipay hand-off is an activity started with a data uri in the alipayqr scheme.
        assertTrue(shadowOf(pay).getNextStartedActivity().getData().toString().startsWith("alipayqr:"));
        // The prompt's right button starts PayService. Robolectric only records the started
        // service, so the test builds and starts it from that intent itself.
        click(shown(YesOrNoDialog.class).findViewById(R.id.tv_right));
        Intent query = shadowOf(pay).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<PayService> polling = Robolectric.buildService(PayService.class, query).create().startCommand(0, 1);
        TestApp.waitUntil("the unpaid answer", () -> "暂未查询到支付成功结果，或支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Destroying the service after the toast ends its polling before the assertions on stored
        // data.
        polling.destroy();
        // The order stays at status 1, and the added person's user record u-152 reads vipStatus 2.
        assertEquals("1", order.get("OrderStatus").getAsString());
        assertEquals("2", server.find("users", "UserGuid", "u-152").get("vipStatus").getAsString());
    }

    @Test
    public void membershipIsOfferedOnlyToTheStaffOfAUnit() throws Exception {
        TestApp.signIn("13800000156", "vip2026");
        Activity vip = open(OpenVIPActivity.class, new Intent());
        // This account is refused: the VIP screen finishes itself and shows a toast, so no prices
        // are waited for.
        TestApp.waitUntil("the refusal", vip::isFinishing);
        assertTrue(ShadowToast.showedToast("暂时不能开通VIP或续费"));
    }

    @Test
    public void buyOnePaidVideoByAlipayLeavesTheOrderUnpaid() throws Exception {
        TestApp.signIn("13800000151", "vip2026");
        // The video record i-8 is read from the server and its price is set to 20, so the summary
        // shows ¥ 20 and the order is found by Amount 20.
        Information video = new Gson().fromJson(server.find("information", "infoid", "i-8"), Information.class);
        video.setPrice("20");
        Activity pay = open(VideoPayActivity.class, new Intent().putExtra("open_activity", video));
        assertTrue(shows(pay, "电子招投标操作实务") && shows(pay, "¥ 20"));
        click(pay.findViewById(R.id.atv_commitOrder));
        // Committing before choosing a payment mode shows the pay_mode string as a toast.
        assertEquals(pay.getString(R.string.pay_mode), ShadowToast.getTextOfLatestToast());
        // The first child of the pay-mode group is chosen; the stored order later shows payMethod
        // 2 and the hand-off uses the alipayqr scheme.
        click(((ViewGroup) pay.findViewById(R.id.choosePayMode)).getChildAt(0));
        click(pay.findViewById(R.id.atv_commitOrder));
        // The del button of the tagged confirm dialog goes on with the order.
        click(dialog(pay, " ResultComfirmDialog").findViewById(R.id.del));
        TestApp.waitUntil("the payment hand-off", () -> shown(YesOrNoDialog.class) != null);
        JsonObject order = server.find("orders", "Amount", "20");
        assertEquals("15", order.get("isca").getAsString());
        assertEquals("2", order.get("payMethod").getAsString());
        assertEquals("1", order.get("OrderStatus").getAsString());
        assertTrue(shadowOf(pay).getNextStartedActivity().getData().toString().startsWith("alipayqr:"));
        // The prompt's left button dismisses it and leaves the payment screen open.
        click(shown(YesOrNoDialog.class).findViewById(R.id.tv_left));
        assertTrue(shown(YesOrNoDialog.class) == null && !pay.isFinishing());
    }

    @Test
    public void handSignTheEnrolmentAgreement() throws Exception {
        TestApp.signIn("13800000151", "vip2026");
        // a certification enrolment hands its orders to the agreement and takes the signed answer back (request 11004)
        TraCourseDetailBean course = new Gson().fromJson(server.find("courses", "ClassGuid", "c-301"), TraCourseDetailBean.class);
        // Course c-301 is read from the server and passed as data_goods.
        Activity enrol = open(EnrolmentActivityBdy.class, new Intent().putExtra("data_goods", course));
        // The empty first argument and order number NO15001 start the agreement from the enrolment
        // screen for a result.
        RegistrationAgreementBaoMingActivity.launchResult(enrol, "", "NO15001");
        Activity agreement = TestApp.next(enrol);
        // Going on before signing is refused with a toast.
        click(agreement.findViewById(R.id.bt_next));
        assertEquals("请签字", ShadowToast.getTextOfLatestToast());
        click(agreement.findViewById(R.id.bt_sign));
        Activity pad = TestApp.next(agreement);
        assertTrue(shows(pad, "请上传您的签名"));
        // Committing a blank pad is refused, so a stroke must be drawn first.
        click(pad.findViewById(R.id.bt_commit));
        assertEquals("请在上方空白区域签名", ShadowToast.getTextOfLatestToast());
        View canvas = pad.findViewById(R.id.view);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Three events make one stroke: down at (20, 20) at t, move to (80, 40) at t + 50 ms, and
        // up at (140, 60) at t + 100 ms, all with meta state 0.
        for (int i = 0; i < 3; i++) canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 20 + i * 60, 20 + i * 20, 0));
        click(pad.findViewById(R.id.bt_commit));
        // After the pause, returnResult waits for the pad to finish and delivers its result to the
        // agreement screen.
        TestApp.pause(600);
        returnResult(agreement, pad);
        // Once the signature comes back, the sign button reads "重新签字" and the protocol record for
        // NO15001 is marked signed.
        TestApp.waitUntil("the signed agreement", () -> "重新签字".contentEquals(((TextView) agreement.findViewById(R.id.bt_sign)).getText()));
        JsonObject signed = server.find("protocols", "orderNos", "NO15001");
        assertTrue(signed.get("signed").getAsBoolean());
        click(agreement.findViewById(R.id.bt_next));
        // Going on now finishes the agreement with a true boolean under the data extra.
        assertTrue(shadowOf(agreement).getResultIntent().getBooleanExtra("data", false));
        returnResult(enrol, agreement);
        // the enrolment never fills the orders it submits, and shows the server's refusal
        TestApp.waitUntil("the server's answer", () -> "未找到要提交审核的报名订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(enrol.isFinishing());
    }

    @Test
    public void searchTheElectronicInvoicesByKeyword() throws Exception {
        TestApp.signIn("13800000151", "vip2026");
        Activity search = open(SearchEInvoiceListActivity.class, new Intent());
        EditText keyword = search.findViewById(R.id.et_keyword);
        // A keyword with no match ends in the empty-state text; the second keyword finds the
        // unit's invoice.
        type(keyword, "深圳");
        // The search runs from the keyboard's search action rather than a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitUntil("no match", () -> shows(search, "暂无数据"));
        type(keyword, "粤建");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitUntil("the unit's invoice", () -> shows(search, "广东粤建安全培训有限公司"));
        View invoice = row(search, "广东粤建安全培训有限公司");
        // The row shows the amount 980.00, the issued state and the title type.
        assertTrue(TestApp.texts(invoice).containsAll(Arrays.asList("发票金额：¥ 980.00", "开票状态：已开票", "企业")));
        click(invoice);
        // Tapping the row opens the detail screen, which loads the invoice's email address.
        Activity detail = TestApp.next(search);
        TestApp.waitUntil("the invoice", () -> shows(detail, "yuejian@example.com"));
    }

    @Test
    public void cameraWatchdogEndsTheRoomOnlyWhenTheExamIsOver() throws Exception {
        TestApp.signIn("13800000153", "vip2026");
        List<Object> exits = new ArrayList<>();
        // Every event posted under EXIT_METTING is collected into exits.
        RxBus.getInstance().register(ExamDaemonService.EXIT_METTING).subscribe(exits::add);
        // Exam 1515 is still running: after settling and a one-second pause, nothing has been
        // posted and the service has not stopped itself.
        ServiceController<ExamDaemonService> watchdog = Robolectric.buildService(ExamDaemonService.class, new Intent().putExtra("id", "1515"));
        ExamDaemonService running = watchdog.create().startCommand(0, 1).get();
        TestApp.settle();
        TestApp.pause(1000);
        TestApp.settle();
        assertTrue(exits.isEmpty() && !shadowOf(running).isStoppedBySelf());
        // Exam 1516 is over: its service posts true and stops itself, while the first service
        // keeps running.
        ServiceController<ExamDaemonService> over = Robolectric.buildService(ExamDaemonService.class, new Intent().putExtra("id", "1516"));
        ExamDaemonService ended = over.create().startCommand(0, 1).get();
        TestApp.waitUntil("the exit", () -> exits.contains(true));
        assertTrue(shadowOf(ended).isStoppedBySelf() && !shadowOf(running).isStoppedBySelf());
        // Both controllers are destroyed so neither service outlives the test.
        watchdog.destroy();
        over.destroy();
    }

    @Test
    public void addAVipPersonPickedFromTheUnit() throws Exception {
        TestApp.signIn("13800000151", "vip2026");
        Activity add = open(AddVipPersonActivity.class, new Intent());
        assertTrue(shows(add, "添加人员"));
        EditText name = add.findViewById(R.id.et_enrol_person_name);
        // Saving with an empty name sets an error on the name field.
        click(add.findViewById(R.id.bt_header_right));
        assertEquals("请输入姓名", name.getError().toString());
        // Tapping the name field loads the unit's people into a picker dialog, which the test
        // waits for before picking.
        click(name);
        TestApp.waitUntil("the unit's people", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Option 1 fills in that person's name and id card, and the id card field is disabled once
        // it is filled from the unit.
        pick(1);
        EditText card = add.findViewById(R.id.et_enrol_person_idcard);
        assertEquals("钱明", name.getText().toString());
        assertEquals("440103198902020020", card.getText().toString());
        assertFalse(card.isEnabled());
        // With a login id typed, saving finishes the screen and returns the person as a VipPerson
        // under data_person.
        type(add.findViewById(R.id.et_enrol_person_loginid), "13800000152");
        click(add.findViewById(R.id.bt_header_right));
        assertTrue(add.isFinishing());
        VipPerson person = shadowOf(add).getResultIntent().getParcelableExtra("data_person");
        assertEquals("钱明", person.getPersonName());
        assertEquals("13800000152", person.getLoginId());
    }

    @Test
    public void pickTheEmployerAmongTheUnitsThatListTheIdCard() throws Exception {
        TestApp.signIn("13800000155", "bind2026");
        Activity select = open(SelectCompanyActivity.class, new Intent());
        RecyclerView list = select.findViewById(R.id.rv_company_list);
        // The account's id card is listed by two units, so the list fills with two rows.
        TestApp.waitUntil("the units", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(select, "广东粤建安全培训有限公司"));
        // Going on before choosing a unit shows the select_company string as a toast.
        click(select.findViewById(R.id.bt_next));
        assertEquals(select.getString(R.string.select_company), ShadowToast.getTextOfLatestToast());
        // The unit is picked by tapping the text view that shows its name.
        click(find(list, v -> v instanceof TextView && "深圳鹏城工程管理有限公司".contentEquals(((TextView) v).getText())));
        click(select.findViewById(R.id.bt_next));
        TestApp.waitUntil("the binding", select::isFinishing);
        // Binding writes the chosen unit's code to user u-155 on the server and updates the unit
        // name of the local user held by UserUtil.
        assertEquals("91440300600000016B", server.find("users", "UserGuid", "u-155").get("orgnum").getAsString());
        assertEquals("深圳鹏城工程管理有限公司", UserUtil.getUser().getDanWeiName());
    }

    @Test
    public void readingAreaNarrowsTheLawTabByTheCatalogDrawer() {
        Activity area = open(ReadingAreaActivity.class, new Intent());
        // The three tab titles must show before any articles load.
        for (String tab : new String[]{"法律法规", "政策发布", "电子招投标"}) assertTrue(tab, shows(area, tab));
        TestApp.waitUntil("the law articles", () -> shows(area, "招标投标法实施条例要点"));
        // The second right header button opens the catalog drawer. Choosing "法律" and confirming
        // removes the regulation article, and choosing "行政法规" later brings it back.
        click(area.findViewById(R.id.bt_header_right2));
        click(find(area.findViewById(R.id.rv_menu_list), v -> v instanceof CheckBox && "法律".contentEquals(((CheckBox) v).getText())));
        click(area.findViewById(R.id.btn_menu_sure));
        TestApp.waitUntil("the laws alone", () -> !shows(area, "招标投标法实施条例要点"));
        click(area.findViewById(R.id.bt_header_right2));
        click(find(area.findViewById(R.id.rv_menu_list), v -> v instanceof CheckBox && "行政法规".contentEquals(((CheckBox) v).getText())));
        click(area.findViewById(R.id.btn_menu_sure));
        TestApp.waitUntil("the regulations", () -> shows(area, "招标投标法实施条例要点"));
    }

    @Test
    public void oldHomePageShowsTheFeedAndOffersMembership() throws Exception {
        TestApp.signIn("13800000151", "vip2026");
        FragmentActivity home = host(new IndexFragment());
        // The feed loads asynchronously, so the test waits for one article before checking the
        // notice.
        TestApp.waitUntil("the reading list", () -> shows(home, "施工现场临时用电安全要点"));
        assertTrue(shows(home, "关于开展2026年度安全生产培训的通知"));
        // The membership dialog pops up over the page; its right button starts OpenVIPActivity.
        View dialog = shown(VipDialog.class);
        assertTrue(TestApp.texts(dialog).contains("开通VIP会员"));
        click(dialog.findViewById(R.id.tv_right));
        assertTrue(TestApp.next(home) instanceof OpenVIPActivity);
    }

    @Test
    public void oldOrderListRequestsAnInvoiceForAPaidOrder() throws Exception {
        TestApp.signIn("13800000151", "vip2026");
        FragmentActivity orders = open(OrderListActivity.class, new Intent());
        // The three tab titles must show; the rows are then waited for, since the orders load
        // asynchronously.
        for (String tab : new String[]{"全部", "已开发票", "未开发票"}) assertTrue(tab, shows(orders, tab));
        TestApp.waitUntil("the paid orders", () -> shows(orders, "会员费") && shows(orders, "安全生产法律法规精讲（视频）"));
        // The video order's row shows its price, purchase time and an invoice action, while the
        // membership row already reads as invoiced.
        View video = row(orders, "安全生产法律法规精讲（视频）");
        assertTrue(TestApp.texts(video).containsAll(Arrays.asList("¥ 98.00", "购买时间：2026-05-06 10:00:00", "开发票")));
        assertTrue(TestApp.texts(row(orders, "会员费")).contains("已开票"));

        // The invoice action opens the invoice form; an email is typed, then saving raises
        // InvoiceCorfirmDialog, whose del button confirms.
        click(video.findViewById(R.id.status_fapiao));
        Activity invoice = TestApp.next(orders);
        type(invoice.findViewById(R.id.eInvoce_inputEmail), "zhengkai@example.com");
        click(invoice.findViewById(R.id.saveInvoice));
        click(dialog(invoice, "InvoiceCorfirmDialog").findViewById(R.id.del));
        returnResult(orders, invoice);
        // The form's result goes to the first fragment in the order screen, which raises
        // ResultComfirmDialog in its child manager; confirming that stores the invoice.
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        click(((DialogFragment) all.getChildFragmentManager().findFragmentByTag("ResultComfirmDialog")).getView().findViewById(R.id.del));
        TestApp.waitUntil("the invoice", () -> server.find("invoices", "orderGuid", "ord-15-1") != null);
        // The invoice for order ord-15-1 is titled with the unit's name, and the row refreshes to
        // show it as invoiced.
        assertEquals("广东粤建安全培训有限公司", server.find("invoices", "orderGuid", "ord-15-1").get("InvoiceName").getAsString());
        TestApp.waitUntil("the refreshed row", () -> TestApp.texts(row(orders, "安全生产法律法规精讲（视频）")).contains("已开票"));

        // The membership row's invoice action opens the issued invoice, which loads its email
        // address.
        click(row(orders, "会员费").findViewById(R.id.status_fapiao));
        Activity issued = TestApp.next(orders);
        TestApp.waitUntil("the issued invoice", () -> shows(issued, "yuejian@example.com"));
    }

    /** The list row that shows the text. */
    private static View row(Activity activity, String text) {
        // Searches the whole window for a shown TextView whose text matches exactly, then climbs
        // parents until the view is a direct child of a RecyclerView. The text must be on screen,
        // or view is null and the climb throws.
        View view = find(activity.getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Hands a finished screen's result to the screen that started it, as Android would. */
    private static void returnResult(Activity from, Activity started) {
        // Waits until the started screen finishes, so its result code and data are final before
        // they are delivered.
        TestApp.waitUntil("the screen to close", started::isFinishing);
        // receiveResult matches the started intent to the request code the caller used and calls
        // onActivityResult with the started screen's code and data.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // Settling lets the work triggered by onActivityResult run before the caller checks
        // anything.
        TestApp.settle();
    }

    /** The window of the showing dialog of that kind, or null. */
    private static View shown(Class<? extends Dialog> type) {
        // getShownDialogs also keeps dialogs that were shown earlier, so dismissed ones are
        // skipped. The first dialog that is still showing and of the given type wins, and null
        // means none of that type is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d.getWindow().getDecorView();
        return null;
    }

    private static View dialog(Activity activity, String tag) {
        // Waits for the fragment with that tag to be added, then returns its view; the activity
        // must be a FragmentActivity.
        TestApp.waitUntil(tag, () -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Picks the option at the index in the picker the screen showed, then confirms. */
    private static void pick(int index) {
        // The latest dialog must be the picker. The first WheelView in it is moved to the index,
        // so 1 selects the second option, and the "确定" text view confirms.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) find(root, v -> v instanceof WheelView)).setCurrentItem(index);
        click(find(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
    }

    private static View find(View view, Predicate<View> what) {
        // Depth-first, root first: children are tried in order, and the first match is returned,
        // or null if nothing matches.
        if (what.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }
}
