/*
 * Drives the app's order, invoice and course-study screens under Robolectric against the
 * in-process StudyServer, and checks both what each screen shows and which rows the server's
 * tables hold afterwards. Tests sign in, open a Mine entry or tab, and find list rows by their
 * text. They then step through follow-on screens, handing each one's result back to its starter
 * the way Android would. Gallery picks, signature strokes, face capture and the payment-status
 * service are simulated in place rather than run on a device. Controllers built by started()
 * accumulate in screens and are destroyed after each test. Waiting relies on waitUntil,
 * TestApp.settle and TestApp.pause.
 */
package welnevex.study;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umf.pay.plugin.UmfPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import welnevex.study.activity.EnrolmentSuccessActivity;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.PhotoViewActivity;
import welnevex.study.activity.PurchasePayActivity;
import welnevex.study.activity.TraEnrolDetailActivity;
import welnevex.study.activity.course.v.OrderDetailBdy;
import welnevex.study.activity.course.v.ProtocolBdy;
import welnevex.study.activity.mine.VipOrderDetailActivity;
import welnevex.study.activity.selfstudy.SelfStudyVideoBdyActivity;
import welnevex.study.adapter.FragmentTabPagerAdapter;
import welnevex.study.entity.HandData;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.server.StudyServer;
import welnevex.study.service.PayService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.next;
import static welnevex.study.TestApp.shows;
import static welnevex.study.TestApp.texts;
import static welnevex.study.TestApp.waitUntil;

/** Paying orders, certification orders, vouchers, revisions, order lists, invoices and enrolled-course study. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Tests read the server's JSON tables to check what a flow stored, and write paidOrders so
     * that a later pay/query poll reports success.
     */
    private StudyServer server;
    /**
     * Filled by started() and by the direct pay-screen build; closeScreens destroys every entry
     * after each test.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Fetched from TestApp before every test, so each test reads and seeds the server that the
        // app is talking to.
        server = TestApp.server();
    }

    /** Signs in as 张伟 and opens an entry of the Mine tab. */
    private static Activity mine(int entry) throws Exception {
        // Default account for most tests; the failed-face test passes its own credentials to the
        // three-argument overload instead.
        return mine("13800000001", "study2026", entry);
    }

    private static Activity mine(String phone, String password, int entry) throws Exception {
        // Signs in before MainActivity is built, so the home screen is set up with that session
        // already in place.
        TestApp.signIn(phone, password);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab5));
        click(main.findViewById(entry));
        // next() yields the screen that the entry tap started, and that screen is what the caller
        // gets back.
        return next(main);
    }

    /** The page of the order-list tab, after the user taps that tab. */
    private static View tab(Activity orders, int position) {
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Lets the pager create and attach the selected page's fragment; without this, getView()
        // below can still be null.
        TestApp.settle();
        // The adapter's getItem is read for the page's fragment, and its root view is what callers
        // search for rows and buttons.
        return ((FragmentTabPagerAdapter) ((ViewPager) orders.findViewById(R.id.vp_pager)).getAdapter())
                .getItem(position).getView();
    }

    private JsonObject order(String guid) {
        // Looks up a row of the orders table by its orderguid key, such as "ord-12-7".
        return server.find("orders", "orderguid", guid);
    }

    private boolean any(String table, Predicate<JsonObject> test) {
        // Linear scan that stops at the first match; an empty table gives false.
        for (JsonElement e : server.table(table)) if (test.test(e.getAsJsonObject())) return true;
        return false;
    }

    private static String field(JsonObject row, String name) {
        // A null row, an absent field and a JSON null all give "", so assertions compare against
        // text instead of failing on null.
        JsonElement e = row == null ? null : row.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void toast(String text) {
        // ShadowToast keeps the toasts shown so far, so a toast from an earlier step with the same
        // text also satisfies this wait.
        waitUntil("the message " + text, () -> ShadowToast.showedToast(text));
    }

    private static Dialog dialogShowing(String text) {
        // Single-slot array so the lambda can hand the dialog it found back out of the wait.
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only dialogs still showing count, and each is matched on the text anywhere in
                // its window; if several match, the last one in the shown list wins.
                if (d.isShowing() && texts(d.getWindow().getDecorView()).toString().contains(text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The shown row of a list that holds the text. */
    private static View row(View root, int list, String text) {
        RecyclerView rv = root.findViewById(list);
        waitUntil("a row with " + text, () -> {
            // Measured and laid out on every poll, so that rows arriving later get bound as child
            // views; a height of 4000 lets many rows exist at once.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 4000);
            return texts(rv).toString().contains(text);
        });
        // Only rows laid out within those 4000 pixels are children, and the first child whose text
        // contains the target is returned.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The app's screen the given one started, once it has started it (other apps' screens are passed over).
     * It is destroyed after the test, so that its payment-result subscription ends as on a device.
     */
    private Activity started(Activity from) throws Exception {
        // Intents without a component are taken off the queue, so the next poll can reach the
        // explicit intent behind them. Each poll inspects only the head of the queue.
        waitUntil("a new screen", () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            if (intent != null && intent.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return intent != null && intent.getComponent() != null;
        });
        // Now removes the explicit intent that the wait found at the head of the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Builds the activity named by the intent's component with that same intent; setup()
        // creates, starts and resumes it, and its controller is kept so it can be destroyed.
        screens.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        TestApp.settle();
        return screens.get(screens.size() - 1).get();
    }

    @After
    public void closeScreens() {
        // Destroys the screens in the order they were started, ending anything they registered
        // while they ran.
        for (ActivityController<? extends Activity> screen : screens) screen.destroy();
    }

    /** Hands a finished screen's result to the screen that started it, as Android would. */
    private static void returnResult(Activity from, Activity started) {
        // The result code and data are read only after finish(), since a screen may set them right
        // up to that call.
        waitUntil("the screen to close", started::isFinishing);
        ShadowActivity shadow = shadowOf(started);
        // receiveResult matches the started screen's intent against the request that the starter
        // recorded, which yields the request code passed to onActivityResult.
        shadowOf(from).receiveResult(started.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        TestApp.settle();
    }

    /** Chooses one picture in the gallery the screen opened. */
    private static void pickPicture(Activity screen) throws Exception {
        // A small temporary file that begins like a PNG, enough to give the picker result a real
        // path.
        File photo = File.createTempFile("picked", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // Answers the pending for-result start, the gallery, with RESULT_OK and one LocalMedia; a
        // screen with no such pending start makes this step fail.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Adds a picture to an attachment row of the revision screen. */
    private static void attach(Activity alter, String title) throws Exception {
        // The row is looked up again after each step, since its view can be rebound once a picture
        // is added.
        click(row(alter.getWindow().getDecorView(), R.id.rv_list, title).findViewById(R.id.ll_add_pic));
        pickPicture(alter);
        // Waits until that row's picture list holds exactly one picture, the one just picked.
        waitUntil("the picture of " + title, () -> ((RecyclerView) row(alter.getWindow().getDecorView(), R.id.rv_list, title)
                .findViewById(R.id.rv_pic_list)).getAdapter().getItemCount() == 1);
    }

    /** Draws a stroke on the signature pad and hands the signature to the agreement screen. */
    private static void sign(Activity protocol) {
        click(protocol.findViewById(R.id.bt_sign));
        Activity pad = next(protocol);
        View canvas = pad.findViewById(R.id.view);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Three events share down time t and are 50 ms apart. They go down at (20,20), move to
        // (80,40) and lift at (140,60), so the pad records one stroke.
        for (int i = 0; i < 3; i++) canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 20 + i * 60, 20 + i * 20, 0));
        click(pad.findViewById(R.id.bt_commit));
        // Real time for the pad to finish its commit before the result is collected.
        TestApp.pause(600);
        returnResult(protocol, pad);
    }

    /** The face-capture screen the given one opened: it completes, and its result goes back. */
    private void showFace(Activity screen) throws Exception {
        // Found through started(), so any implicit intents before the face screen are skipped, and
        // it is destroyed after the test.
        Activity face = started(screen);
        returnResult(screen, face);
    }

    /** Runs the payment-status service the pay screen started (it polls pay/query) until it stops itself, as Android would. */
    private static void runPayService(String outcome) {
        // Takes the service intent that the pay screen started, so that the service sees the same
        // extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Start id 1 is the id the service will later pass when it stops itself.
        ServiceController<PayService> service = Robolectric.buildService(PayService.class, intent).create().startCommand(0, 1);
        // Waits for the service to stop itself, which happens once its polling reaches an outcome.
        waitUntil("the payment service to stop", () -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // The outcome toast is only checked after the service has stopped.
        toast(outcome);
    }

    /** Lets the video play on, a second a step, until the condition holds. */
    private static void play(String what, BooleanSupplier done) throws InterruptedException {
        // At most 200 steps. Each step advances the main-looper clock by one second, sleeps 40 ms
        // in real time so background work can post back, and then runs what was posted.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("played until " + what, done.getAsBoolean());
    }

    /**
     * Builds the pay screen directly from a PayNeedBean extra, then tries paying by each mode in
     * turn.
     */
    @Test
    public void payForACourseOrderWithEachModeUntilItIsPaid() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        PayNeedBean bean = new PayNeedBean();
        bean.setOut_trade_no("NO12007");
        bean.setOrderGuid("ord-12-7");
        bean.setCost("680.00");
        bean.setOrderDetailBean("{}");
        bean.setBody("课程名称:建筑施工安全管理人员培训");
        screens.add(Robolectric.buildActivity(PurchasePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchasePayActivity.class).putExtra("data_pay", bean)).setup());
        Activity pay = screens.get(0).get();
        assertTrue(shows(pay, "¥ 680.00"));
        click(pay.findViewById(R.id.tv_pay));
        // Tapping pay with no mode chosen only shows a prompt.
        toast("请选择支付方式");

        click(pay.findViewById(R.id.pay_zfb));
        click(pay.findViewById(R.id.tv_pay));
        click(dialogShowing("已完成支付").findViewById(R.id.tv_right));
        Intent alipay = shadowOf(pay).getNextStartedActivity();
        assertTrue(alipay.getDataString(), alipay.getDataString().startsWith("alipayqr://") && alipay.getDataString().contains("pay/qr/PAY"));
        assertEquals("2", field(order("ord-12-7"), "payMethod"));
        // paidOrders has no entry yet, so the poll reports no successful payment.
        runPayService("暂未查询到支付成功结果，或支付失败");
        // restarted by the system after its process died, the service gets no intent and stops
        PayService restarted = Robolectric.buildService(PayService.class).create().get();
        restarted.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());

        click(pay.findViewById(R.id.pay_uppay));
        click(pay.findViewById(R.id.tv_pay));
        Activity union = started(pay);
        assertTrue(union instanceof UmfPayActivity);
        // The amount goes over in cents: 680.00 becomes "68000".
        assertEquals("68000", union.getIntent().getStringExtra("amount"));
        // The payment screen ends without a result, so the pay screen reports a cancel and
        // OrderStatus stays "1".
        returnResult(pay, union);
        toast("支付取消");
        assertEquals("1", field(order("ord-12-7"), "OrderStatus"));

        click(pay.findViewById(R.id.pay_wx));
        click(pay.findViewById(R.id.tv_pay));
        Dialog confirm = dialogShowing("已完成支付");
        // Marked paid before the confirm tap, so the first pay/query poll already reports success.
        server.paidOrders.put("NO12007", true);
        click(confirm.findViewById(R.id.tv_right));
        runPayService("支付成功");
        Activity result = started(pay);
        assertTrue(result instanceof EnrolmentSuccessActivity);
        // After a successful payment, OrderStatus moves from "1" to "2" and payMethod records "1"
        // for this mode.
        assertEquals("2", field(order("ord-12-7"), "OrderStatus"));
        assertEquals("1", field(order("ord-12-7"), "payMethod"));
        click(result.findViewById(R.id.tv_see_score));
        Activity detail = next(result);
        assertTrue(detail instanceof TraEnrolDetailActivity);
        waitUntil("the paid order", () -> shows(detail, "NO12007") && shows(detail, "微信"));
    }

    @Test
    public void combineTwoCertificationOrdersWithAnInvoiceSignTheAgreementAndPayByTransfer() throws Exception {
        // Certification orders are on tab 0. One row can't be selected, while two others are
        // combined into a single payment.
        Activity orders = mine(R.id.ddgl);
        View list = tab(orders, 0);
        View wang = row(list, R.id.rv_list, "考前培训-王强");
        assertTrue(texts(wang).containsAll(Arrays.asList("待付款", "审核通过", "总计：¥350.0")));
        // The refused order's checkbox is invisible, so it can't join a combined payment.
        assertEquals(View.INVISIBLE, row(list, R.id.rv_list, "考前培训-赵红").findViewById(R.id.cb_select).getVisibility());
        click(list.findViewById(R.id.bt_submit));
        toast("请勾选要支付的订单");
        click(wang.findViewById(R.id.cb_select));
        click(row(list, R.id.rv_list, "考前培训-刘洋").findViewById(R.id.cb_select));
        // Two selected orders at 350 each give a total of "700".
        assertEquals("700", text(list.findViewById(R.id.tv_price)));
        click(list.findViewById(R.id.bt_submit));
        Activity detail = next(orders);
        waitUntil("the two orders", () -> shows(detail, "NO12001") && shows(detail, "NO12002"));
        assertEquals("¥700", text(detail.findViewById(R.id.tv_price)));

        click(detail.findViewById(R.id.rb_yes_fp_d));
        click(detail.findViewById(R.id.bt_submit));
        // Choosing to ask for an invoice blocks submitting until invoice details are chosen.
        toast("请选择发票信息");
        click(detail.findViewById(R.id.ll_add_fp));
        Activity invoice = next(detail);
        click(invoice.findViewById(R.id.saveInvoice));
        // The save tap shows a check dialog found by its fragment tag; tapping its del button
        // closes the invoice screen with a result.
        waitUntil("the invoice check", () -> ((FragmentActivity) invoice).getSupportFragmentManager().findFragmentByTag("InvoiceCorfirmDialog") != null);
        click(((DialogFragment) ((FragmentActivity) invoice).getSupportFragmentManager().findFragmentByTag("InvoiceCorfirmDialog")).getView().findViewById(R.id.del));
        returnResult(detail, invoice);
        assertEquals("企业-电子普票", text(detail.findViewById(R.id.et_add_fp)));

        click(detail.findViewById(R.id.bt_submit));
        Activity protocol = next(detail);
        assertTrue(protocol instanceof ProtocolBdy);
        // The server keys the agreement on these four numbers, comma-joined in this order.
        String nos = "NO12001,BK12001,NO12002,BK12002";
        waitUntil("the blank agreement", () -> server.find("protocols", "orderNos", nos) != null);
        click(protocol.findViewById(R.id.bt_next));
        // Moving on before signing is refused.
        toast("请签字");
        sign(protocol);
        waitUntil("the signed agreement", () -> any("protocols", r -> nos.equals(field(r, "orderNos")) && r.get("signed").getAsBoolean()));
        click(protocol.findViewById(R.id.bt_next));
        returnResult(detail, protocol);
        Activity pay = started(detail);
        assertTrue(shows(pay, "¥700") && shows(pay, "报名考试"));
        // The combined order carries the summed cost, and the invoice row hangs off the combined
        // order's number rather than either original order.
        JsonObject combined = server.find("combinedOrders", "orderNos", nos);
        assertEquals("700", field(combined, "cost"));
        JsonObject fp = server.find("invoices", "orderGuid", field(combined, "orderNo"));
        assertEquals("北京建工培训有限公司", field(fp, "InvoiceName"));
        // The member order is linked to that invoice through invoiceGuid.
        assertEquals(field(fp, "RowGuid"), field(order("ord-12-2"), "invoiceGuid"));

        click(pay.findViewById(R.id.pay_b2b));
        click(pay.findViewById(R.id.tv_pay));
        toast("请您仔细核对公对公支付信息，完成公对公支付后请上传凭证信息。");
        // Choosing the transfer mode records payMethod "5" on the member orders without leaving
        // the screen.
        assertEquals("5", field(order("ord-12-1"), "payMethod"));
        ((OrderDetailBdy) detail).onRefresh();
        waitUntil("the transfer details", () -> detail.findViewById(R.id.ll_b2b_info).isShown());
        assertTrue(shows(detail, "0200001234567890123") && shows(detail, "北京建工培训有限公司"));
        assertEquals(View.GONE, detail.findViewById(R.id.bt_submit).getVisibility());
    }

    @Test
    public void aReEducationOrderIsSignedWithAFaceCheckThenPaidByWeChat() throws Exception {
        Activity orders = mine(R.id.ddgl);
        // Tab 3 lists this order, which goes through an agreement with a face check before it can
        // be paid.
        click(row(tab(orders, 3), R.id.rv_list, "再教育培训-张伟"));
        Activity detail = next(orders);
        waitUntil("the order", () -> shows(detail, "NO12004") && shows(detail, "待审核"));
        click(detail.findViewById(R.id.bt_submit));
        Activity protocol = next(detail);
        waitUntil("the blank agreement", () -> server.find("protocols", "orderNos", "NO12004") != null);
        sign(protocol);
        // The sign button's text changes once a signature is held, which shows the pad's result
        // arrived.
        waitUntil("the signature", () -> shows(protocol, "重新签字"));
        click(protocol.findViewById(R.id.bt_next));
        showFace(protocol);
        returnResult(detail, protocol);
        Activity pay = started(detail);
        assertTrue(shows(pay, "¥260"));

        click(pay.findViewById(R.id.pay_wx));
        click(pay.findViewById(R.id.tv_pay));
        Dialog confirm = dialogShowing("已完成支付");
        // The paid flag is keyed by the combined order's number, which the server assigned when
        // the agreement was completed.
        server.paidOrders.put(field(server.find("combinedOrders", "orderNos", "NO12004"), "orderNo"), true);
        click(confirm.findViewById(R.id.tv_right));
        runPayService("支付成功");
        assertTrue(started(pay) instanceof EnrolmentSuccessActivity);
        assertEquals("2", field(order("ord-12-4"), "OrderStatus"));
        assertEquals("1", field(order("ord-12-4"), "payMethod"));
    }

    @Test
    public void uploadAPaymentVoucherForTwoOrdersAndViewIt() throws Exception {
        Activity orders = mine(R.id.ddgl);
        View list = tab(orders, 1);
        // Two orders on tab 1 share one voucher upload.
        click(row(list, R.id.rv_list, "继续教育-陈刚").findViewById(R.id.cb_select));
        click(row(list, R.id.rv_list, "继续教育-李静").findViewById(R.id.cb_select));
        click(list.findViewById(R.id.bt_submit));
        Activity detail = next(orders);
        waitUntil("the orders", () -> shows(detail, "NO12005") && shows(detail, "NO12011"));
        // The view-voucher link stays hidden until a voucher exists.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_see).getVisibility());

        click(detail.findViewById(R.id.tv_upload));
        // Cancelling the gallery gives a message and uploads nothing.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        toast("操作取消");
        Thread.sleep(800);
        click(detail.findViewById(R.id.tv_upload));
        pickPicture(detail);
        toast("图片上传成功");
        waitUntil("the voucher", () -> detail.findViewById(R.id.tv_see).isShown());
        String url = field(order("ord-12-5"), "orderUrl");
        // The uploaded file is served under the server's files path, and both orders store the
        // same URL.
        assertTrue(url, url.startsWith(server.url() + "files/"));
        assertEquals(url, field(order("ord-12-11"), "orderUrl"));
        // Once a voucher is stored, submit is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_submit).getVisibility());

        click(detail.findViewById(R.id.tv_see));
        Activity photo = next(detail);
        assertTrue(photo instanceof PhotoViewActivity && shows(photo, "查看图片"));
        // The photo screen receives the voucher URL as data1 of its HandData extra.
        assertEquals(url, ((HandData) photo.getIntent().getParcelableExtra("open_activity")).getData1());
    }

    @Test
    public void reviseTheAttachmentsOfARefusedEnrolmentAndResubmit() throws Exception {
        Activity orders = mine(R.id.ddgl);
        click(row(tab(orders, 0), R.id.rv_list, "考前培训-赵红"));
        Activity detail = next(orders);
        // Waits for the refused status and for the revise button, which shows only on such orders.
        waitUntil("the refused order", () -> shows(detail, "退回") && detail.findViewById(R.id.bt_alter).isShown());
        click(detail.findViewById(R.id.bt_alter));
        Activity alter = next(detail);
        assertTrue(shows(alter, "拒绝原因：身份证照片不清晰，请重新上传"));
        click(alter.findViewById(R.id.bt_submit));
        click(dialogShowing("确认修改并提交审核").findViewById(R.id.tv_right));
        // Submitting without the required ID photo is refused with a message.
        toast("身份证人像面不能为空");

        // Storage and camera permissions are granted before pictures are added.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        attach(alter, "身份证人像面");
        // Real time passes between the two attachment rows.
        Thread.sleep(800);
        attach(alter, "其他材料");
        click(alter.findViewById(R.id.bt_submit));
        click(dialogShowing("确认修改并提交审核").findViewById(R.id.tv_right));
        toast("提交成功");
        assertTrue(alter.isFinishing());
        JsonObject o = order("ord-12-3");
        // The resubmitted order's auditstatus is "2".
        assertEquals("2", field(o, "auditstatus"));
        // Attachment slots 0 and 2 of the first enrolled person must now hold uploaded server
        // URLs.
        for (int i : new int[]{0, 2}) {
            JsonObject file = o.getAsJsonArray("enrolPersonList").get(0).getAsJsonObject()
                    .getAsJsonArray("classAttachmentFileBeanList").get(i).getAsJsonObject();
            assertTrue(field(file, "userTemplate").startsWith(server.url() + "files/"));
        }
    }

    @Test
    public void myCourseOrdersAndTheirDetails() throws Exception {
        Activity orders = mine(R.id.ddgl);
        View list = tab(orders, 4);
        // That course's row shows no price text, since none of its texts starts with the fullwidth
        // yen sign.
        assertTrue(texts(row(list, R.id.rv_list, "BIM技术应用网络课程")).stream().noneMatch(t -> t.startsWith("￥")));
        click(row(list, R.id.rv_list, "消防安全知识网络课程"));
        Activity fire = next(orders);
        waitUntil("the paid order", () -> shows(fire, "NO12009") && shows(fire, "¥ 120.00") && shows(fire, "微信"));

        click(row(list, R.id.rv_list, "建筑施工安全管理人员培训"));
        Activity detail = next(orders);
        waitUntil("the order", () -> shows(detail, "NO12007") && shows(detail, "X2人"));
        assertTrue(shows(detail, "¥ 680.00") && shows(detail, "张伟") && shows(detail, "王芳"));
        // The invoice row's copy button opens the invoice form already filled from that invoice.
        click(row(detail.getWindow().getDecorView(), R.id.orderDetailRecyclerView, "北京建工培训有限公司").findViewById(R.id.tv_copy));
        Activity invoice = next(detail);
        assertTrue(invoice instanceof InvoiceAddActivity && shows(invoice, "zhangwei@example.com"));
    }

    @Test
    public void myVipOrdersAndTheirInvoice() throws Exception {
        Activity orders = mine(R.id.ddgl);
        // Tab 5 holds member orders; the renewal has no invoice, so its see-invoice row is hidden.
        View list = tab(orders, 5);
        assertTrue(texts(row(list, R.id.rv_list, "续费普通会员")).contains("¥ 1000.00"));
        click(row(list, R.id.rv_list, "续费普通会员"));
        Activity renewal = next(orders);
        assertTrue(renewal instanceof VipOrderDetailActivity && shows(renewal, "VIP2027022002") && shows(renewal, "微信"));
        assertEquals(View.GONE, renewal.findViewById(R.id.rl_see).getVisibility());

        View opening = row(list, R.id.rv_list, "开通普通会员");
        // The opening order shows its discount label next to the price paid.
        assertTrue(texts(opening).containsAll(Arrays.asList("已享8折优惠", "¥ 1600.00")));
        click(opening);
        Activity detail = next(orders);
        assertTrue(shows(detail, "会员级别：普通会员") && shows(detail, "X2人") && shows(detail, "张伟    王芳") && shows(detail, "支付宝"));
        click(detail.findViewById(R.id.rl_see));
        Activity invoice = next(detail);
        waitUntil("the e-invoice", () -> shows(invoice, "91110000100000001X") && shows(invoice, "查看发票"));
    }

    @Test
    public void myElectronicInvoices() throws Exception {
        Activity invoices = mine(R.id.fpgl);
        View root = invoices.getWindow().getDecorView();
        // The issued and unissued invoices each show their status; opening an unissued one shows
        // its bank details.
        assertTrue(texts(row(root, R.id.rv_list, "发票金额：¥ 1600.00")).contains("开票状态：已开票"));
        row(root, R.id.rv_list, "发票金额：¥ 680.00");
        View paper = row(root, R.id.rv_list, "发票金额：¥ 900.00");
        assertTrue(texts(paper).contains("开票状态：未开票"));
        click(paper);
        Activity invoice = next(invoices);
        waitUntil("the invoice", () -> shows(invoice, "中国银行北京广安门支行") && shows(invoice, "320100112233"));
    }

    @Test
    public void studyAnEnrolledCourseWithFaceChecksWhileProgressIsKept() throws Exception {
        // Granted before study begins, for the face captures the course asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity courses = mine(R.id.kc);
        View root = courses.getWindow().getDecorView();
        // That course's study button is hidden, so only the other course can be opened.
        assertEquals(View.GONE, row(root, R.id.rv_list, "消防安全知识网络课程").findViewById(R.id.bt_study).getVisibility());
        click(row(root, R.id.rv_list, "BIM技术应用网络课程").findViewById(R.id.bt_study));
        Activity study = next(courses);
        assertTrue(study instanceof SelfStudyVideoBdyActivity);
        showFace(study);
        // Opening the course triggers a face check, which the server records with type "1" for
        // this course and user.
        waitUntil("the course face check", () -> any("faceRecords", r -> "c-12-bim".equals(field(r, "classGuid"))
                && "1".equals(field(r, "type")) && "u-1".equals(field(r, "userGuid"))));
        waitUntil("the course description", () -> shadowOf((WebView) study.findViewById(R.id.content))
                .getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) study.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data.contains("BIM建模"));
        View first = row(study.getWindow().getDecorView(), R.id.rl_list, "第一讲 BIM概论");
        assertTrue(texts(first).contains("未学习"));
        assertTrue(texts(row(study.getWindow().getDecorView(), R.id.rl_list, "第二讲 建模基础")).contains("未学习"));

        click(first);
        // Playing on until the video reaches its face-check moment and starts the face screen.
        play("the face moment", () -> shadowOf(study).peekNextStartedActivity() != null);
        showFace(study);
        toast("人脸认证成功，请您继续学习");
        // Plays until the server holds a progress row for this lesson at 80 or more, which must
        // also carry isFace "1".
        play("80 %", () -> any("videoProgress", r -> "v-12-1".equals(field(r, "videoGuid"))
                && "u-1".equals(field(r, "userGuid")) && r.get("maxRate").getAsInt() >= 80));
        assertTrue(any("videoProgress", r -> "v-12-1".equals(field(r, "videoGuid")) && "1".equals(field(r, "isFace"))));
        // After that, the lesson's row changes from unstudied to studied.
        waitUntil("the studied mark", () -> texts(row(study.getWindow().getDecorView(), R.id.rl_list, "第一讲 BIM概论")).contains("已学习"));
    }

    @Test
    public void aFailedFaceCheckBeforeTheCourseClosesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This account's face check fails, so the course screen shows a failure message and
        // closes.
        Activity courses = mine("13800001201", "order2026", R.id.kc);
        click(row(courses.getWindow().getDecorView(), R.id.rv_list, "BIM技术应用网络课程").findViewById(R.id.bt_study));
        Activity study = next(courses);
        showFace(study);
        toast("人脸认证失败");
        waitUntil("the course to close", study::isFinishing);
    }
}
