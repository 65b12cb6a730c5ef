/*
 * Robolectric tests for the training-course flows, run against TestApp's StudyServer. They cover
 * browsing and searching the train tab, enrolling oneself or colleagues in paid, free,
 * certification, degree, gas and skilled-worker courses, posting on course and live message
 * boards, and unlocking live videos by invitation code. Helpers stand in for a user's hand: find
 * and tap locate shown text and click its nearest clickable ancestor, pick turns a wheel picker,
 * picture and choose fake a photo from the picture picker, and back hands a finished screen's
 * result to the screen that started it. Tests chain these helpers through screens, wait for
 * asynchronous replies with waitUntil, then check the orders, invoices, guestbook and
 * invitation-code rows the server holds.
 */
package welnevex.study;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import welnevex.study.activity.EnrolmentActivity;
import welnevex.study.activity.EnrolmentSuccessActivity;
import welnevex.study.activity.GuestbookActivity;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.PersonInfoActivity;
import welnevex.study.activity.PurchasePayActivity;
import welnevex.study.activity.TraCourseDetailActivity;
import welnevex.study.activity.course.v.EnrolPersonAddActivityBdy08;
import welnevex.study.activity.course.v.EnrolPersonAddActivityBdy09;
import welnevex.study.activity.course.v.EnrolPersonAddActivityBdy10;
import welnevex.study.activity.course.v.EnrolPersonAddActivityBdy11;
import welnevex.study.activity.course.v.EnrolPersonAddActivityJg;
import welnevex.study.activity.course.v.EnrolmentActivityBdy;
import welnevex.study.activity.mine.OrderListTabActivity;
import welnevex.study.activity.train.AllCourseTabActivity;
import welnevex.study.activity.train.TrainSearchActivity;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.fragment.TrainFragment;
import welnevex.study.server.StudyServer;
import welnevex.study.widget.CustomVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.next;
import static welnevex.study.TestApp.shows;
import static welnevex.study.TestApp.type;
import static welnevex.study.TestApp.waitUntil;

/** Training courses, enrolment, the course message board and invitation codes. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * The fake back end, read directly to check the orders, invoices and messages that the screens
     * produce.
     */
    private StudyServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /** The shown view whose text is the given one (or, failing that, holds it). */
    private static View find(View root, String text) {
        // Hidden views and their subtrees are skipped, so text in a GONE row never matches. The
        // search is depth-first in child order and the first TextView whose text contains the
        // string wins, even if a later one matches exactly.
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text, as a finger on it would. */
    private static void tap(View root, String text) {
        // Finds the text first, then climbs from it to the nearest ancestor that has a click
        // listener. For example, a list row whose label has no listener of its own is clicked as a
        // whole row.
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Turns the open picker's wheel to the item that starts with the label and confirms it. */
    private static void pick(String label) throws Exception {
        // Works on the most recent dialog, so the picker must be the last dialog opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        WheelView wheel = first(root, WheelView.class);
        // WheelView keeps its adapter in a private field, which is read by reflection to match
        // labels to indices.
        Field field = WheelView.class.getDeclaredField("adapter");
        field.setAccessible(true);
        WheelAdapter<?> items = (WheelAdapter<?>) field.get(wheel);
        // Each matching item moves the wheel, so if several items start with the label, the last
        // one is selected. With no match the wheel keeps its current item, and that item is
        // confirmed.
        for (int i = 0; i < items.getItemsCount(); i++) {
            if (String.valueOf(items.getItem(i)).startsWith(label)) wheel.setCurrentItem(i);
        }
        tap(root, "确定");
    }

    /** The first view of the type under the root. */
    private static <T extends View> T first(View v, Class<T> type) {
        // Pre-order search, so the root itself is returned when it has the type.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View trainTab(Activity main) {
        // Only the train tab's fragment is wanted. It is present only after that tab has been
        // created, otherwise this fails.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainFragment) return f.getView();
        }
        throw new AssertionError("no train tab");
    }

    /** Hands a finished screen's result to the screen that started it, as Android would. */
    private static void back(Activity child, Activity parent) {
        // A result can be delivered only from a screen that is finishing. The message adds the
        // latest toast to show why the screen stayed open.
        assertTrue(child.getClass().getSimpleName() + " still open: " + toast(), child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        // receiveResult matches the child's starting intent to the request the parent made, so the
        // parent's onActivityResult gets the original request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        TestApp.settle();
    }

    private static Activity course(String id) {
        // The detail screen is opened with the course id alone in the data_id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraCourseDetailActivity.class).putExtra("data_id", id);
        Activity detail = Robolectric.buildActivity(TraCourseDetailActivity.class, intent).setup().get();
        // The course name field fills only when the detail reply arrives, so non-empty text means
        // the screen is ready.
        waitUntil("the course detail", () -> ((TextView) detail.findViewById(R.id.productName)).length() > 0);
        return detail;
    }

    /** Adds a colleague on the trainee form (picked by name), sets the sex and saves the form into the order. */
    private static void addColleague(Activity enrol, String name, String sex) throws Exception {
        Activity form = traineeForm(enrol);
        // With a null name the form keeps the person it opened with, and only the sex is set.
        if (name != null) {
            click(form.findViewById(R.id.et_enrol_person_name));
            pick(name);
            waitUntil("the colleague's phone", () -> ((TextView) form.findViewById(R.id.et_enrol_person_phone)).length() > 0);
        }
        click(form.findViewById(R.id.et_enrol_person_sex));
        pick(sex);
        // The header's right button saves the form and finishes it, and back then adds the person
        // to the enrolment list.
        click(form.findViewById(R.id.bt_header_right));
        back(form, enrol);
    }

    /** Opens a listed trainee's entry, picks another colleague in it unless other is null, and saves it. */
    private static void editEntry(Activity enrol, String name, String other, String otherPhone) throws Exception {
        View entry = find(enrol.getWindow().getDecorView(), name);
        while (entry.getId() != R.id.contentBody) entry = (View) entry.getParent();
        // Climbs from the name text to the contentBody row, the view that opens the entry for
        // editing.
        click(entry);
        Activity form = next(enrol);
        if (other != null) {
            click(form.findViewById(R.id.et_enrol_person_name));
            pick(other);
            // The new colleague's phone showing means the form has loaded that person.
            waitUntil("the colleague's phone", () -> shows(form, otherPhone));
        }
        click(form.findViewById(R.id.bt_header_right));
        back(form, enrol);
    }

    /** A picture file: blank paper with a QR code of the text in the given corner (0 top left, 1 bottom left), as a card or certificate shows it. */
    private static File picture(String name, String text, int corner) throws Exception {
        // Draws a 900 by 600 white image. A null text leaves it blank, which lets tests check a
        // picture with no QR code.
        BufferedImage image = new BufferedImage(900, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 600);
        if (text != null) {
            // The 140 by 140 QR code is drawn pixel by pixel at x offset 10. Its y offset is 10
            // for corner 0 and 455 for corner 1, so a bottom-left code ends at row 594 of the 600.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 140, 140, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            g.setColor(Color.BLACK);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) if (code.get(x, y)) g.fillRect(10 + x, (corner == 0 ? 10 : 455) + y, 1, 1);
            }
        }
        // Written as name.png in the app's cache directory, so a repeated name overwrites the
        // earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Hands the picture picker's result to the form, as Android would after the user chose the file. */
    private static void choose(Activity form, File picture) {
        // The form must have asked the picker for a result with request code 188. The assertion
        // fails if another screen or code was used.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(188, asked.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        // PictureSelector.putIntentResult packs the one-item media list into a result intent in
        // the library's own format, so the form reads it as a real choice.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        TestApp.settle();
    }

    /** Taps attachment slot n of the form and chooses the picture for it. */
    private static void attach(Activity form, int n, File picture) {
        RecyclerView slots = form.findViewById(R.id.rv_list);
        // Scrolls first so the slot is laid out. findViewHolderForAdapterPosition returns null for
        // slots that are not laid out.
        slots.scrollToPosition(n);
        TestApp.settle();
        click(slots.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.ll_add_pic));
        choose(form, picture);
    }

    private static void grantCameraAndStorage() {
        // Grants storage and camera up front, so the forms' picture pickers open without
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static void fill(Activity form, Object... idsAndTexts) {
        // Arguments come in pairs: even indices are view ids, odd indices the text to type into
        // that view.
        for (int i = 0; i < idsAndTexts.length; i += 2) type(form.findViewById((Integer) idsAndTexts[i]), (String) idsAndTexts[i + 1]);
    }

    /** Confirms the order on the enrolment screen and opens the agreement it brings. */
    private static Activity agreement(Activity enrol) {
        // The bottom confirm button brings a confirmation dialog, whose confirm item is tapped
        // next.
        click(enrol.findViewById(R.id.balanceTextView));
        select("确定");
        // The agreement is started for a result. Peeking leaves the intent in place so next can
        // still take it.
        waitUntil("the agreement", () -> shadowOf(enrol).peekNextStartedActivityForResult() != null);
        return next(enrol);
    }

    /** Taps the item that shows the text in the dialog now open. */
    private static void select(String text) {
        // Always the latest dialog, so this must follow the tap that opened it.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Whether attachment slot n of the form shows an uploaded picture. */
    private static boolean holds(Activity form, int n) {
        RecyclerView slots = form.findViewById(R.id.rv_list);
        // A slot holds a picture when its inner picture list has at least one item.
        return ((RecyclerView) slots.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.rv_pic_list)).getAdapter().getItemCount() > 0;
    }

    /** Saves the trainee form into the certification enrolment, submits it and waits for the message; the trainee's order. */
    private JsonObject submit(Activity form, Activity enrol, String message) {
        // The form is saved into the enrolment first, so the submit tap that follows sends it
        // along with the order.
        click(form.findViewById(R.id.bt_header_right));
        back(form, enrol);
        click(enrol.findViewById(R.id.balanceTextView));
        // Waits for the exact toast text. Any other message keeps the wait running until it gives
        // up.
        waitUntil(message, () -> message.equals(toast()));
        // The order is found by the class guid carried in the enrolment screen's data_goods extra.
        return server.find("orders", "ClassGuid", ((TraCourseDetailBean) enrol.getIntent().getSerializableExtra("data_goods")).getClassGuid());
    }

    private static String trainee(JsonObject order, String field) {
        // Reads a field of the order's first trainee only.
        return order.getAsJsonArray("enrolPersonList").get(0).getAsJsonObject().get(field).getAsString();
    }

    /** The enrolment screen of a course opened as a live or certification course, reached by its enrol button. */
    private static Activity enrolFromLive(String id) {
        // Type "0" opens the course as a live or certification course, and its enrol button leads
        // to the enrolment screen.
        Activity live = live(id, "0");
        click(live.findViewById(R.id.lijibaoming));
        return next(live);
    }

    /** Opens the trainee form from the enrolment screen's add button. */
    private static Activity traineeForm(Activity enrol) {
        // The person row opens the trainee form for the course's type of enrolment.
        click(enrol.findViewById(R.id.personRelativeLayout));
        return next(enrol);
    }

    /** Picks a colleague on a certification trainee form and waits for the colleague's data. */
    private static void colleague(Activity form, String name, String phone) throws Exception {
        // Certification forms pick the colleague through tv_select_person rather than the name
        // field.
        click(form.findViewById(R.id.tv_select_person));
        pick(name);
        waitUntil("the colleague's data", () -> shows(form, phone));
    }

    /** Attaches both sides of a person's ID card to slots n and n + 1 and waits until the OCR has accepted them. */
    private static void idCard(Activity form, int n, String name, String id, String office) throws Exception {
        // The front carries the name and id number, the back the issuing office and validity
        // period, both as QR text in the top-left corner. The wait ends only when both slots show
        // an uploaded picture.
        attach(form, n, picture("front-" + id, "姓名:" + name + ";公民身份号码:" + id, 0));
        attach(form, n + 1, picture("back-" + id, "签发机关:" + office + ";有效期限:2016.07.15-2036.07.15", 0));
        waitUntil("both sides read", () -> holds(form, n) && holds(form, n + 1));
    }

    private static String toast() {
        // Text of the latest toast, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void browseTheTrainTabTheCourseListsAndSearch() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second tab is the train tab, whose course lists load from the server.
        click(main.findViewById(R.id.tv_tab2));
        waitUntil("the newest courses", () -> shows(main, "BIM技术应用直播课") && shows(main, "项目经理高级研修班"));
        ((RecyclerView) main.findViewById(R.id.rv_list)).scrollToPosition(3);
        // The scroll just before lays out the lower section, so the most wanted courses can bind
        // and be seen.
        waitUntil("the most wanted courses", () -> shows(main, "热门课程") && shows(main, "安全员岗位能力提升班"));
        assertTrue(shows(main, "已报名30/30人"));
        ((RecyclerView) main.findViewById(R.id.rv_list)).scrollToPosition(0);
        // Back at the top the banner is laid out again, ready to be clicked.
        TestApp.settle();

        // The banner's first child is its pager, and that pager's children are the pages.
        ViewGroup banner = (ViewGroup) ((ViewGroup) trainTab(main).findViewById(R.id.banner)).getChildAt(0);
        click(banner.getChildAt(0));
        // The first banner page starts the detail screen of course c-201.
        assertEquals("c-201", shadowOf(main).getNextStartedActivity().getStringExtra("data_id"));

        click(main.findViewById(R.id.ll_free));
        Activity all = next(main);
        assertTrue(all instanceof AllCourseTabActivity);
        waitUntil("the free courses", () -> shows(all, "建设工程消防安全公开课"));
        assertFalse(shows(all, "项目经理高级研修班"));
        click(all.findViewById(R.id.tv_search));
        // The free-course screen refuses a search with an empty keyword.
        assertEquals("请输入搜索内容", toast());

        TestApp.signIn("13800000001", "study2026");
        trainTab(main).findViewById(R.id.ll_search).performClick();
        TrainSearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.et_keyword);
        type(keyword, "消防");
        // The keyboard's search action runs the query, with no button needed.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search results", () -> shows(search, "施工现场消防安全在线课"));
        assertTrue(shows(search, "建设工程消防安全公开课"));
        // A course without the keyword in its name is not listed.
        assertFalse(shows(search, "建筑施工企业安全生产管理培训班"));
        tap(search, "建设工程消防安全公开课");
        Activity detail = next(search);
        assertTrue(detail instanceof TraCourseDetailActivity);
        waitUntil("the course detail", () -> shows(detail, "25/100人报名"));

        click(banner.getChildAt(1));
        // The second banner page switches to the member's tab rather than opening a course.
        waitUntil("the member's page", () -> ((CheckedTextView) main.findViewById(R.id.tv_tab5)).isChecked());
    }

    @Test
    public void enrolColleaguesInAPaidCourseWithAnInvoiceAndTheAgreementThenPay() throws Exception {
        TestApp.signIn("13800000111", "course2026");
        Activity detail = course("c-101");
        click(detail.findViewById(R.id.immediatelyBuy));
        Activity enrol = next(detail);
        assertTrue(enrol instanceof EnrolmentActivity);
        // Confirming before any trainee is added only toasts.
        click(enrol.findViewById(R.id.balanceTextView));
        assertEquals("请添加报名人员", toast());

        addColleague(enrol, "林静", "女");
        addColleague(enrol, "陈晨", "男");
        // Both colleagues are listed, with the count and total updated for two trainees.
        assertTrue(shows(enrol, "X2人"));
        assertTrue(shows(enrol, "13800000112"));
        assertTrue(shows(enrol, "合计：¥ 280.00"));

        click(enrol.findViewById(R.id.invoiceRelativeLayout));
        Activity invoice = next(enrol);
        // Saving the invoice opens a confirmation dialog fragment, and its del button confirms the
        // save.
        click(invoice.findViewById(R.id.saveInvoice));
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) invoice).getSupportFragmentManager().findFragmentByTag("InvoiceCorfirmDialog");
        click(confirm.getView().findViewById(R.id.del));
        back(invoice, enrol);
        assertTrue(shows(enrol, "北京建工培训有限公司"));

        // Confirming creates the order and opens the agreement, which is then declined.
        Activity declined = agreement(enrol);
        click(declined.findViewById(R.id.noAgree));
        back(declined, enrol);
        // Declining the agreement marks the order just created with status 3.
        waitUntil("the declined order cancelled", () -> "3".equals(server.find("orders", "Title", "建筑施工企业安全生产管理培训班").get("OrderStatus").getAsString()));
        Activity agreement = agreement(enrol);
        click(agreement.findViewById(R.id.yesAgree));
        // Agreeing before the box is ticked only toasts and keeps the screen open.
        assertEquals("请认真阅读并理解接受以上协议全部内容", toast());
        ((CheckBox) agreement.findViewById(R.id.cb_check)).setChecked(true);
        // The box was ticked just before this tap.
        click(agreement.findViewById(R.id.yesAgree));
        back(agreement, enrol);
        // Accepting the agreement leads on to the pay screen.
        Activity pay = next(enrol);
        assertTrue(pay instanceof PurchasePayActivity);
        assertTrue(shows(pay, "280.00"));

        // The order is found by the guid carried in the pay screen's data_pay extra. It must be
        // unpaid (status 1) and hold both trainees and the saved invoice.
        JsonObject order = server.find("orders", "orderguid", ((PayNeedBean) pay.getIntent().getSerializableExtra("data_pay")).getOrderGuid());
        assertEquals("280.00", order.get("Amount").getAsString());
        assertEquals("1", order.get("OrderStatus").getAsString());
        assertEquals(2, order.getAsJsonArray("enrolPersonList").size());
        assertEquals("北京建工培训有限公司", server.find("invoices", "RowGuid", order.get("invoiceGuid").getAsString()).get("InvoiceName").getAsString());
        // The course's enrolled count is raised by the order.
        assertEquals("14", server.find("courses", "ClassGuid", "c-101").get("alreadybaomingnum").getAsString());
    }

    @Test
    public void enrolOneselfInAFreeCourseAfterTheFaceCheckEndsOnTheSuccessPage() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        Activity detail = course("c-102");
        click(detail.findViewById(R.id.immediatelyBuy));
        // For this course the enrol tap first opens a face check. Handing back its result makes
        // the detail screen toast success and move on to enrolment.
        Activity face = next(detail);
        back(face, detail);
        waitUntil("the face check", () -> "人脸认证成功".equals(toast()));
        Activity enrol = next(detail);
        click(enrol.findViewById(R.id.invoiceRelativeLayout));
        // A free course refuses to open the invoice screen.
        assertEquals("免费课程无需开具发票", toast());
        // A null name keeps the signed-in user as the trainee, so the user enrols themself.
        addColleague(enrol, null, "男");
        assertTrue(shows(enrol, "张伟"));
        click(enrol.findViewById(R.id.personRelativeLayout));
        // This course accepts only the one trainee already listed.
        assertEquals("此次报名人数超出限制人数", toast());
        click(enrol.findViewById(R.id.balanceTextView));
        waitUntil("the success page", () -> shadowOf(enrol).peekNextStartedActivity() != null);
        Activity done = next(enrol);
        assertTrue(done instanceof EnrolmentSuccessActivity);
        assertTrue(shows(done, "报名结果"));
        JsonObject order = server.find("orders", "Title", "建设工程消防安全公开课");
        // The free order is stored with status 4, unlike the unpaid status 1 of the paid course.
        assertEquals("4", order.get("OrderStatus").getAsString());
        assertEquals("110105198503120012", trainee(order, "baomingidcard"));
    }

    @Test
    public void postOnTheMessageBoardsOfACourseAndOfALiveCourse() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        Activity detail = course("c-101");
        click(detail.findViewById(R.id.liiyanban));
        Activity board = next(detail);
        assertTrue(board instanceof GuestbookActivity);
        int before = server.table("guestbook").size();
        click(board.findViewById(R.id.send));
        // Sending an empty message stores nothing.
        assertEquals(before, server.table("guestbook").size());
        type(board.findViewById(R.id.acet_pinglun), "培训教材会提前发放吗？");
        click(board.findViewById(R.id.send));
        waitUntil("the message stored", () -> server.find("guestbook", "content", "培训教材会提前发放吗？") != null);
        assertEquals("c-101", server.find("guestbook", "content", "培训教材会提前发放吗？").get("classGuid").getAsString());
        // The input is cleared after a successful send.
        assertEquals("", ((TextView) board.findViewById(R.id.acet_pinglun)).getText().toString());
        type(board.findViewById(R.id.acet_pinglun), "报到需要带哪些材料？");
        click(board.findViewById(R.id.send));
        View messages = board.findViewById(R.id.list);
        waitUntil("both messages listed", () -> TestApp.texts(messages).contains("报到需要带哪些材料？"));
        List<String> listed = TestApp.texts(messages);
        // The newer message is listed above the older one.
        assertTrue(listed.toString(), listed.indexOf("报到需要带哪些材料？") < listed.indexOf("培训教材会提前发放吗？"));

        Activity live = live("c-201", "0");
        ((ViewPager) live.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The live screen shows its message board as the second page of its pager.
        waitUntil("the board's messages", () -> shows(live, "请问直播回放什么时候上线？"));
        type(live.findViewById(R.id.acet_pinglun), "回放已经上线了吗？");
        click(live.findViewById(R.id.send));
        waitUntil("the new message on the board", () -> shows(live, "回放已经上线了吗？"));
        // The stored message carries the signed-in user's real name.
        assertEquals("张伟", server.find("guestbook", "content", "回放已经上线了吗？").get("name").getAsString());
    }

    private static Activity live(String id, String ishy) {
        // The data_type extra selects the live screen's variant: "0" in most tests, "3" for a
        // course without tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("data_id", id).putExtra("data_type", ishy);
        Activity live = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        // The null check covers the time before the name view exists. Text in it means the course
        // reply has arrived.
        waitUntil("the live course", () -> live.findViewById(R.id.productName) != null && ((TextView) live.findViewById(R.id.productName)).length() > 0);
        return live;
    }

    /** Types the invitation code into the panel's dialog and confirms it. */
    private static void code(Activity live, String code) {
        // The pay panel's button opens an AlertDialog whose only text field takes the code, and
        // its positive button submits it.
        click(live.findViewById(R.id.atv_toPay));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        type(first(dialog.getWindow().getDecorView(), EditText.class), code);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }


    @Test
    public void unlockLiveCourseVideosWithTheirInvitationCodes() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        Activity live = live("c-201", "0");
        code(live, "123456");
        waitUntil("the refusal", () -> "邀请码错误".equals(toast()));
        // After a wrong code the paid panel stays in front of the video.
        assertEquals(View.VISIBLE, live.findViewById(R.id.rl_needPay_panel).getVisibility());
        code(live, "260315");
        // A right code hides the panel and loads the video URL from the server.
        waitUntil("the video", () -> live.findViewById(R.id.rl_needPay_panel).getVisibility() == View.GONE);
        assertEquals(server.url() + "files/bim-live.mp4", ((CustomVideo) live.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl());
        // The server records the code's use against the signed-in user's id card.
        assertEquals("110105198503120012", server.find("authCodeUses", "infoid", "c-201").get("idcard").getAsString());

        Activity open = live("c-202", "3");
        // Type "3" hides the tabs but still asks for an invitation code.
        assertEquals(View.GONE, open.findViewById(R.id.tl_tabs).getVisibility());
        code(open, "260420");
        waitUntil("the second video", () -> open.findViewById(R.id.rl_needPay_panel).getVisibility() == View.GONE);
        assertEquals(server.url() + "files/fire-live.mp4", ((CustomVideo) open.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl());
    }

    @Test
    public void enrolInAContinuingEducationCourseFromTheCertificateAndIdCardPhotos() throws Exception {
        grantCameraAndStorage();
        TestApp.signIn("13800000111", "course2026");
        Activity enrol = enrolFromLive("c-302");
        assertTrue(enrol instanceof EnrolmentActivityBdy);
        Activity form = traineeForm(enrol);
        assertTrue(form instanceof EnrolPersonAddActivityBdy09);
        // The form opens with a dialog offering an immediate upload, and its button starts the
        // picture picker.
        select("立即上传");
        choose(form, picture("blank", null, 1));
        // A picture without a QR code is refused with a recognition error.
        assertEquals("二维码识别错误，请重新上传", toast());
        // The certificate's QR code sits in the bottom-left corner. The form reads the holder's
        // name, id number and certificate date from it.
        attach(form, 0, picture("cert", "http://person.zhujianpeixun.com/Certificate/Query?constructionInfoIdStr=CERT0901", 1));
        waitUntil("the certificate's holder", () -> shows(form, "310115199506060064") && shows(form, "2023-06-18"));
        assertTrue(shows(form, "刘洋"));

        attach(form, 1, picture("back", "签发机关:上海市公安局浦东分局;有效期限:2015.06.01-2035.06.01", 0));
        // A back side placed in the slot meant for the portrait side is refused by the OCR.
        waitUntil("the OCR's refusal", () -> "请上传正确的身份证人像面照片".equals(toast()));
        // Slots 1 and 2 then get both sides of the holder's id card.
        idCard(form, 1, "刘洋", "310115199506060064", "上海市公安局浦东分局");
        fill(form, R.id.et_enrol_person_phone, "13900000901", R.id.et_xxmc, "同济大学", R.id.et_sxzy, "土木工程",
                R.id.et_dwlxr, "陈晨", R.id.et_lxdh, "13800000111");
        click(form.findViewById(R.id.tv_bysj));
        // The graduation date picker is confirmed with its default date.
        select("确定");
        click(form.findViewById(R.id.et_wenhua));
        pick("本科学历");
        click(form.findViewById(R.id.tv_year));
        pick("三年");
        ((RadioButton) form.findViewById(R.id.rb_32)).setChecked(true);
        // This option must be ticked before submitting.
        JsonObject order = submit(form, enrol, "提交成功，请耐心等待审核");
        assertTrue(next(enrol) instanceof OrderListTabActivity);
        // The order waits for review, with audit status 2 and three attachments: the certificate
        // and both id sides.
        assertEquals("2", order.get("auditstatus").getAsString());
        assertEquals("310115199506060064", trainee(order, "baomingidcard"));
        assertEquals("2023-06-18", trainee(order, "certDate"));
        assertEquals(3, order.getAsJsonArray("enrolPersonList").get(0).getAsJsonObject().getAsJsonArray("classAttachmentFileBeanList").size());
    }

    @Test
    public void enrolColleaguesForACertificationExamThenGoToPay() throws Exception {
        grantCameraAndStorage();
        TestApp.signIn("13800000111", "course2026");
        Activity enrol = enrolFromLive("c-301");
        Activity form = traineeForm(enrol);
        assertTrue(form instanceof EnrolPersonAddActivityBdy08);
        colleague(form, "周杰", "13800000134");
        click(form.findViewById(R.id.bt_header_right));
        // Saving before a specialty category is chosen only toasts.
        assertEquals("请选择专业类别", toast());

        click(form.findViewById(R.id.tv_zy_type));
        pick("土建类");
        click(form.findViewById(R.id.et_wenhua));
        pick("大专");
        click(form.findViewById(R.id.tv_year));
        pick("三年");
        click(form.findViewById(R.id.tv_zy));
        // The post dialog allows several choices. Both taps stay in this one dialog, and
        // tv_confirm closes it with the count shown on the form.
        View posts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(posts, "施工员");
        tap(posts, "质量员");
        click(posts.findViewById(R.id.tv_confirm));
        assertTrue(shows(form, "已选2个报考岗位"));
        fill(form, R.id.et_xxmc, "北京城市学院", R.id.et_sxzy, "建筑工程技术", R.id.et_dwlxr, "陈晨", R.id.et_lxdh, "13800000111");
        click(form.findViewById(R.id.tv_bysj));
        select("确定");
        ((RadioButton) form.findViewById(R.id.rb_lq)).setChecked(true);
        // Slot 0 takes a plain photo with no QR code.
        attach(form, 0, picture("photo", null, 0));
        waitUntil("the photo uploaded", () -> holds(form, 0));
        attach(form, 1, picture("back-only", "签发机关:北京市公安局东城分局;有效期限:2016.07.15-2036.07.15", 0));
        waitUntil("the OCR's refusal", () -> "请上传正确的身份证人像面照片".equals(toast()));
        // A back side alone is refused by the OCR and the slot stays empty.
        assertFalse(holds(form, 1));
        idCard(form, 1, "周杰", "110101198707070058", "北京市公安局东城分局");
        JsonObject order = submit(form, enrol, "提交成功，请前去支付");
        // The screen's total and the order's separate amount and book price are checked.
        assertTrue(shows(enrol, "合计：¥ 720.00"));
        assertTrue(next(enrol) instanceof OrderListTabActivity);
        assertEquals("600.00", order.get("Amount").getAsString());
        assertEquals("60.00", order.get("bookPrice").getAsString());
        // The chosen posts are stored comma-joined in the order they were tapped.
        assertEquals("施工员,质量员", trainee(order, "type"));
    }

    @Test
    public void enrolAColleagueForADegreeCourseWithTheInvitationCode() throws Exception {
        grantCameraAndStorage();
        TestApp.signIn("13800000111", "course2026");
        Activity live = live("c-303", "0");
        click(live.findViewById(R.id.lijibaoming));
        // This course asks for an invitation code in its own dialog before the enrolment screen
        // opens.
        Dialog code = ShadowDialog.getLatestDialog();
        type(code.findViewById(R.id.et_input), "AUTUMN2026");
        click(code.findViewById(R.id.tv_confirm));
        Activity enrol = next(live);
        Activity form = traineeForm(enrol);
        assertTrue(form instanceof EnrolPersonAddActivityBdy10);
        colleague(form, "林静", "13800000112");
        idCard(form, 0, "林静", "110102199202080040", "北京市公安局西城分局");
        click(form.findViewById(R.id.tv_bkzy));
        select("土木工程");
        click(form.findViewById(R.id.bt_header_right));
        // Saving before a school is chosen fails with a level data error.
        assertEquals("报考等级数据错误", toast());
        click(form.findViewById(R.id.tv_school));
        select("北京建筑大学");
        // Choosing the school loads its levels with their fees.
        waitUntil("the levels and their fees", () -> shows(form, "专升本（2800元）"));
        JsonObject order = submit(form, enrol, "提交成功，请耐心等待审核");
        // The screen shows the total with one decimal place, while the order stores two.
        assertTrue(shows(enrol, "合计：¥ 2800.0"));
        assertEquals("2800.00", order.get("Amount").getAsString());
        // The invitation code is carried into the trainee's entry.
        assertEquals("AUTUMN2026", trainee(order, "inviteCode"));
    }

    @Test
    public void enrolGasStaffAndASkilledWorkerForReview() throws Exception {
        grantCameraAndStorage();
        TestApp.signIn("13800000111", "course2026");
        Activity gas = enrolFromLive("c-304");
        Activity form = traineeForm(gas);
        assertTrue(form instanceof EnrolPersonAddActivityBdy11);
        // This form takes the name, id number and phone typed in directly, not picked from
        // colleagues.
        fill(form, R.id.et_enrol_person_name, "周明", R.id.et_enrol_person_idcard, "440305198709090071", R.id.et_enrol_person_phone, "13900000304");
        click(form.findViewById(R.id.tv_person_type));
        // The person type cannot be chosen before the business type.
        assertEquals("请选择经营类别", toast());
        click(form.findViewById(R.id.tv_business_type));
        select("管道燃气");
        click(form.findViewById(R.id.tv_person_type));
        select("运行、维护和抢修人员");
        click(form.findViewById(R.id.tv_job_name));
        select("燃气管网运行工");
        attach(form, 0, picture("photo2", null, 0));
        waitUntil("the photo uploaded", () -> holds(form, 0));
        // The chosen job is stored as a code in the trainee's type field.
        assertEquals("PQYXQX", trainee(submit(form, gas, "提交成功，请耐心等待审核"), "type"));

        Activity detail = course("c-305");
        click(detail.findViewById(R.id.immediatelyBuy));
        Activity skilled = next(detail);
        Activity jg = traineeForm(skilled);
        // This course's enrolment add button opens the skilled-worker form.
        assertTrue(jg instanceof EnrolPersonAddActivityJg);
        colleague(jg, "陈晨", "13800000111");
        idCard(jg, 0, "陈晨", "11010819900715003X", "北京市公安局海淀分局");
        // The place of origin typed here is stored as the trainee's cityfrom.
        fill(jg, R.id.et_enrol_person_jg, "北京市海淀区");
        click(jg.findViewById(R.id.et_wenhua));
        pick("本科学历");
        click(jg.findViewById(R.id.tv_year));
        pick("三年");
        click(jg.findViewById(R.id.tv_zy));
        select("钢筋工");
        click(jg.findViewById(R.id.tv_level));
        pick("中级工");
        // The order is submitted for review and its amount and place of origin are then checked.
        JsonObject order = submit(jg, skilled, "提交成功，请耐心等待审核");
        assertTrue(shows(skilled, "合计：¥ 260.0"));
        assertEquals("260.00", order.get("Amount").getAsString());
        assertEquals("北京市海淀区", trainee(order, "cityfrom"));
    }

    @Test
    public void enrolmentKeepsItsGatesOfIdCardEnterpriseVipLevelCapacityAndOneEntryPerPerson() throws Exception {
        TestApp.signIn("13800000114", "course2026");
        // a course the server doesn't know: its buttons do nothing
        Activity unknown = Robolectric.buildActivity(TraCourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TraCourseDetailActivity.class).putExtra("data_id", "c-000")).setup().get();
        // There is no course name to wait for, so settle only lets the failed load finish.
        TestApp.settle();
        click(unknown.findViewById(R.id.immediatelyBuy));
        click(unknown.findViewById(R.id.liiyanban));
        // Neither the enrol nor the message board button started a screen.
        assertNull(shadowOf(unknown).getNextStartedActivity());

        Activity detail = course("c-101");
        click(detail.findViewById(R.id.immediatelyBuy));
        // This user lacks id data, so enrolling toasts and sends them to the personal info screen.
        assertEquals("请到个人信息页面填写身份证号码和姓名", toast());
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        TestApp.signIn("13800000113", "course2026");
        click(course("c-101").findViewById(R.id.immediatelyBuy));
        // A user who is not an enterprise user cannot enrol colleagues.
        assertEquals("仅企业用户可以使用此功能", toast());
        click(course("c-103").findViewById(R.id.immediatelyBuy));
        // The membership level is checked asynchronously, so the refusal is waited for.
        waitUntil("the VIP refusal", () -> "只有高级及以上会员才可以报名该课程".equals(toast()));
        Activity full = course("c-104");
        assertTrue(shows(full, "报名已满"));
        click(full.findViewById(R.id.immediatelyBuy));
        // A full course shows so on its detail screen and refuses enrolment.
        assertEquals("报名人数已满", toast());

        TestApp.signIn("13800000111", "course2026");
        Activity vipCourse = course("c-103");
        click(vipCourse.findViewById(R.id.immediatelyBuy));
        // This user is both an enterprise user and a high enough member, so the enrolment screen
        // opens.
        waitUntil("the enrolment screen", () -> shadowOf(vipCourse).peekNextStartedActivity() != null);
        Activity enrol = next(vipCourse);
        addColleague(enrol, "林静", "女");
        addColleague(enrol, "林静", "女");
        // Adding the same colleague twice is refused and the count stays at one.
        assertEquals("该人员已添加，不能重复添加", toast());
        assertTrue(shows(enrol, "X1人"));
        // an entry changed into a person already listed stays listed
        addColleague(enrol, "陈晨", "男");
        // Changing an entry into a person already listed is refused.
        editEntry(enrol, "陈晨", "林静", "13800000112");
        assertEquals("该人员已添加，不能重复添加", toast());
        // Reopening the entry and saving it unchanged keeps both trainees.
        editEntry(enrol, "陈晨", null, null);
        assertTrue(shows(enrol, "X2人"));
    }
}
