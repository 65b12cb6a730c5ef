/*
 * Robolectric tests that drive the account and profile screens of the app against the StudyServer
 * from TestApp, whose tables they read and write directly. Each test signs in or builds a screen,
 * then taps views with TestApp helpers. It waits with waitUntil for the asynchronous requests to
 * land, and checks both what the user sees (toasts, dialogs, list rows) and the rows the server
 * stored. The private helpers find dialogs and list rows, turn picker wheels, and deliver activity
 * results the way Android would. Tests that add release rows or replace a route undo that in a
 * finally block, so the change does not outlive the test.
 */
package welnevex.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.epoint.core.utils.code.MDUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import welnevex.study.activity.AboutUsBActivity;
import welnevex.study.activity.AddressManageListActivity2;
import welnevex.study.activity.ChangePswActivity;
import welnevex.study.activity.EditAddressActivity;
import welnevex.study.activity.InputIdCardActivity;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.activity.LoginActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.PersonInfoActivity;
import welnevex.study.activity.mine.SettingActivity;
import welnevex.study.activity.mine.UserCancel;
import welnevex.study.server.RealRoutes;
import welnevex.study.server.StudyServer;
import welnevex.study.utils.UserUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.next;
import static welnevex.study.TestApp.shows;
import static welnevex.study.TestApp.type;
import static welnevex.study.TestApp.waitUntil;

/** Upgrade check, password, log-out, account cancel, ID card and employer, profile, addresses. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Set before every test. The helpers query its tables to check what the app's requests
     * actually stored.
     */
    private StudyServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /** The Mine tab of the home screen, as a signed-in user taps it. */
    private static MainActivity mineTab() {
        // setup() runs create, start and resume, so the tab views exist and are laid out before
        // the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab5));
        return main;
    }

    /**
     * Reads the server-side row, not the app's cached user, so assertions see what requests really
     * stored. The result is null when no row matches, as the deletion checks rely on.
     */
    private JsonObject user(String guid) {
        return server.find("users", "UserGuid", guid);
    }

    /**
     * Compares only the latest toast, and exactly. A second toast shown before the check makes
     * this wait fail, unlike ShadowToast.showedToast, which looks at every toast shown.
     */
    private static void toast(String text) {
        waitUntil("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Only the latest dialog counts, and its gathered text need only contain the given text.
     * Partial labels such as a bare ID number therefore match a longer message.
     */
    private static Dialog dialogShowing(String text) {
        waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static View fragmentDialog(Activity activity, String tag) {
        // The cast means the activity must be a FragmentActivity. The tag must match exactly,
        // including any leading space the screen uses.
        waitUntil("the dialog " + tag, () -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null);
        // Returns the fragment's own view, so later findViewById calls search only the dialog's
        // layout.
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Turns the picker's wheels to the given rows and confirms. */
    private static void pick(int... rows) {
        // The wheels are found in layout order, so rows[0] goes to the first wheel in the layout.
        // Passing more rows than there are wheels fails on the list lookup.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = views(root, WheelView.class);
        for (int i = 0; i < rows.length; i++) {
            // the finger lets the wheel go at the row: it reports the row, and the next wheel follows it
            wheels.get(i).setCurrentItem(rows[i]);
            // Both events share one timestamp and one point, so the wheel sees a tap with no drag
            // and keeps the row set just before.
            long t = SystemClock.uptimeMillis();
            wheels.get(i).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            wheels.get(i).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        // Every text view whose label equals the confirm text is clicked, not only the first one.
        for (TextView view : views(root, TextView.class)) {
            if ("确定".contentEquals(view.getText())) click(view);
        }
    }

    /** The shown row of a list that holds the text. */
    private static View row(Activity activity, int list, String text) {
        // Waits on the whole list's text first, because rows arrive after an asynchronous load.
        RecyclerView rv = activity.findViewById(list);
        waitUntil("a row with " + text, () -> TestApp.texts(rv).toString().contains(text));
        // Only the children the RecyclerView currently holds are scanned. The first match wins, so
        // the text should be specific to one row.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestApp.texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Hands a finished screen's result to the screen that started it, as Android would. */
    private static void returnResult(Activity from, Activity started) {
        // The started screen must already be finishing. Otherwise its result code and intent are
        // not final.
        assertTrue(started.isFinishing());
        ShadowActivity shadow = shadowOf(started);
        // started.getIntent() serves as the request intent, which receiveResult uses to find the
        // request code of the matching start. settle then runs the work onActivityResult queued.
        shadowOf(from).receiveResult(started.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        TestApp.settle();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add((V) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Adds one app release to the appReleases table and returns that same object, so the finally
     * block can remove exactly it. For example, release(73, "4.39.0", false) points the download
     * at files/study-4.39.0.apk under the server URL.
     */
    private JsonObject release(int code, String name, boolean force) {
        JsonObject row = new JsonObject();
        row.addProperty("appId", 1);
        row.addProperty("versionCode", code);
        row.addProperty("versionName", name);
        row.addProperty("downloadUrl", server.url() + "files/study-" + name + ".apk");
        row.addProperty("description", "修复已知问题");
        row.addProperty("forceUpdate", force);
        server.table("appReleases").add(row);
        return row;
    }

    @Test
    public void upgradeCheckSaysUpToDateThenOffersAPublishedReleaseAndHandsTheDownloadToTheSystem() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // No test release exists yet, so the first check must report the up-to-date message.
        click(settings.findViewById(R.id.rl_version));
        toast("当前已是最新版本");

        JsonObject optional = release(73, "4.39.0", false);
        // Starts as null so the finally block removes the forced release only if it was added.
        JsonObject forced = null;
        try {
            click(settings.findViewById(R.id.rl_version));
            Dialog offer = dialogShowing("发现新版本 V4.39.0");
            // The right button of the offer starts a VIEW intent on the download URL. The app
            // itself downloads nothing, and the settings screen stays open because the release is
            // optional.
            click(offer.findViewById(R.id.tv_right));
            Intent download = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(optional.get("downloadUrl").getAsString(), download.getDataString());
            assertFalse(settings.isFinishing());

            // a forced release offered by the home screen on its own: declining it closes the app
            forced = release(74, "4.40.0", true);
            // Building the home screen is enough to raise the offer; no tap is needed. Both
            // releases exist now, and the offer names the higher one, 74.
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Dialog must = dialogShowing("发现新版本 V4.40.0");
            assertTrue(TestApp.texts(must.getWindow().getDecorView()).contains("退出"));
            // For a forced release the left button is the exit choice, and taking it finishes the
            // home screen.
            click(must.findViewById(R.id.tv_left));
            assertTrue(main.isFinishing());

            Activity about = Robolectric.buildActivity(AboutUsBActivity.class).setup().get();
            // The about screen's version row runs the same check and offers the same newest
            // release.
            click(about.findViewById(R.id.rl_dqbb));
            dialogShowing("发现新版本 V4.40.0");
        } finally {
            server.table("appReleases").remove(optional);
            if (forced != null) server.table("appReleases").remove(forced);
        }
    }

    @Test
    public void changePasswordChecksTheOldOneThenStoresTheNew() throws Exception {
        TestApp.signIn("13800000901", "profile901");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.zhxxyaq));
        Activity change = next(main);
        assertTrue(change instanceof ChangePswActivity);
        type(change.findViewById(R.id.et_old_password), "wrong901");
        type(change.findViewById(R.id.et_new_password), "changed901");
        type(change.findViewById(R.id.et_confirm_password), "changed902");
        click(change.findViewById(R.id.changePwd));
        // A mismatch between the new password and its confirmation is caught on the field itself,
        // before any request.
        assertEquals("两次输入密码不一致", ((EditText) change.findViewById(R.id.et_confirm_password)).getError().toString());

        type(change.findViewById(R.id.et_confirm_password), "changed901");
        click(change.findViewById(R.id.changePwd));
        toast("原密码错误");
        assertFalse(change.isFinishing());
        // After the wrong old password the stored hash must still be that of the original
        // password. It is compared through MDUtil.authPassword, the same hashing the server keeps.
        assertEquals(MDUtil.authPassword("profile901"), user("u-901").get("PassWD").getAsString());

        // Only the old password is retyped; the new and confirm fields keep their matching values
        // from before.
        type(change.findViewById(R.id.et_old_password), "profile901");
        click(change.findViewById(R.id.changePwd));
        waitUntil("the screen to close", change::isFinishing);
        assertEquals(MDUtil.authPassword("changed901"), user("u-901").get("PassWD").getAsString());
    }

    @Test
    public void logOutClearsTheSessionOpensLoginAndReturnsHomeToTheFirstTab() throws Exception {
        TestApp.signIn("13800000902", "profile902");
        // Signing in gives the server row a token, and logging out must remove it.
        assertTrue(user("u-902").has("token"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main.findViewById(R.id.tv_tab5));
        click(main.findViewById(R.id.sz));
        Activity settings = next(main);
        assertTrue(settings instanceof SettingActivity);
        // Pausing home mimics it sitting under the settings screen, so the later resume is what
        // makes it refresh for a signed-out user.
        home.pause();
        click(settings.findViewById(R.id.bt_login_out));
        Activity login = next(settings);
        assertTrue(login instanceof LoginActivity);
        assertTrue(settings.isFinishing());
        // The local sign-out is awaited because the server call runs asynchronously.
        waitUntil("the local sign-out", () -> !UserUtil.isLogin());
        assertFalse(user("u-902").has("token"));

        // back from the log-in screen: home refreshes its tabs for a signed-out user, who stays signed out
        login.onBackPressed();
        home.resume();
        TestApp.settle();
        assertTrue(((Checkable) main.findViewById(R.id.tv_tab1)).isChecked());
        assertFalse(((Checkable) main.findViewById(R.id.tv_tab5)).isChecked());
        // The application must not start another screen on its own, such as a second log-in.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        // A deliberate log-out must not show the expired-session message that a server-dropped
        // session shows.
        assertNotEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSessionTheServerDroppedSignsTheUserOutAndOpensLogin() throws Exception {
        TestApp.signIn("13800000907", "profile907");
        user("u-907").remove("token"); // the server ends the session while the app still holds it
        MainActivity main = mineTab();
        // Any authenticated request does here; the address list's load is the one that meets the
        // missing token.
        click(main.findViewById(R.id.dzgl));
        next(main);
        waitUntil("the forced sign-out", () -> !UserUtil.isLogin());
        waitUntil("the message", () -> ShadowToast.showedToast("登录已失效，请重新登录"));
        // The log-in screen is started from the application context, so the application's shadow
        // is checked, not the home screen's.
        Intent login = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void cancelTheAccountWithTheSmsCode() throws Exception {
        TestApp.signIn("13800000903", "profile903");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.sz));
        Activity settings = next(main);
        click(settings.findViewById(R.id.tv_cancle));
        Activity cancel = next(settings);
        assertTrue(cancel instanceof UserCancel);
        assertTrue(shows(cancel, "13800000903"));
        click(cancel.findViewById(R.id.bt_submit));
        // Submitting with an empty code is refused locally, before any request.
        toast("请输入手机验证码");

        click(cancel.findViewById(R.id.tv_send));
        // The server keeps the issued code per phone number in smsCodes.
        waitUntil("the SMS code", () -> server.smsCodes.containsKey("13800000903"));
        String code = server.smsCodes.get("13800000903");
        // Picks a six-digit code sure to differ from the issued one. If the server issued 000000
        // the test types 111111, otherwise 000000.
        type(cancel.findViewById(R.id.et_code), "000000".equals(code) ? "111111" : "000000");
        click(cancel.findViewById(R.id.bt_submit));
        // The wrong code is only rejected after the confirm dialog, so the check happens on the
        // server.
        click(dialogShowing("确认申请删除当前账户").findViewById(R.id.tv_right));
        toast("验证码错误");

        type(cancel.findViewById(R.id.et_code), code);
        click(cancel.findViewById(R.id.bt_submit));
        click(dialogShowing("确认申请删除当前账户").findViewById(R.id.tv_right));
        click(dialogShowing("申请删除账号成功").findViewById(R.id.tv_right));
        assertTrue(cancel.isFinishing());
        // The cancellation creates a request row awaiting review; it does not remove the user row.
        assertEquals("待审核", server.find("cancelRequests", "UserGuid", "u-903").get("status").getAsString());
    }

    @Test
    public void bindIdCardAfterLogInThenPickAnEmployerThatListsIt() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_username), "13800000904");
        type(login.findViewById(R.id.et_password), "profile904");
        ((CheckBox) login.findViewById(R.id.rb_agreessment)).setChecked(true);
        click(login.findViewById(R.id.btn_comfirm));
        waitUntil("the sign-in", UserUtil::isLogin);
        // A user without a bound ID card is sent from log-in straight to the ID card screen.
        Activity card = next(login);
        assertTrue(card instanceof InputIdCardActivity);

        type(card.findViewById(R.id.input_name), "周杰");
        type(card.findViewById(R.id.input_idcard), "110101199003071234");
        click(card.findViewById(R.id.bt_next));
        // The two ID numbers differ only in their last digit, so the screen's local check covers
        // that final character.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        type(card.findViewById(R.id.input_idcard), "110101199003071233");
        click(card.findViewById(R.id.bt_next));
        // Confirming the dialog that repeats the ID number sends it. The name and ID are stored at
        // once, before any company is saved.
        click(dialogShowing("身份证号：110101199003071233").findViewById(R.id.tv_right));
        row(card, R.id.rv_list, "北京建工培训有限公司");
        assertEquals("周杰", user("u-904").get("Realname").getAsString());
        assertEquals("110101199003071233", user("u-904").get("idcardnum").getAsString());
        click(card.findViewById(R.id.bt_save));
        // Saving with no company selected is refused with a message.
        toast("请选择公司");

        // The tap goes to the row's ll_all view, which is the part that selects it.
        click(row(card, R.id.rv_list, "上海申城建设集团有限公司").findViewById(R.id.ll_all));
        click(card.findViewById(R.id.bt_save));
        waitUntil("the screen to close", card::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving stores the company's code on the server row and its name on the locally cached
        // user, and the user stays signed in.
        assertEquals("91310000200000002Y", user("u-904").get("orgnum").getAsString());
        assertEquals("上海申城建设集团有限公司", UserUtil.getUser().getDanWeiName());
        assertTrue(UserUtil.isLogin());
    }

    @Test
    public void anIdCardNoCompanyListsSearchesCompaniesByName() throws Exception {
        TestApp.signIn("13800000905", "profile905");
        Activity card = Robolectric.buildActivity(InputIdCardActivity.class).setup().get();
        type(card.findViewById(R.id.input_name), "陈晨");
        type(card.findViewById(R.id.input_idcard), "330106199707075673");
        click(card.findViewById(R.id.bt_next));
        click(dialogShowing("陈晨").findViewById(R.id.tv_right));
        // An ID with no linked companies shows an empty-state row instead of companies.
        row(card, R.id.rv_list, "暂无单位");
        click(card.findViewById(R.id.tv_search));
        // Searching with an empty name field is refused locally.
        assertEquals("请输入单位名称进行搜索", ShadowToast.getTextOfLatestToast());

        type(card.findViewById(R.id.et_company), "建工");
        // Searching by part of a name lists every company whose name contains it, from which one
        // is picked.
        click(card.findViewById(R.id.tv_search));
        row(card, R.id.rv_list, "北京建工培训有限公司");
        click(row(card, R.id.rv_list, "北京建工监理有限公司").findViewById(R.id.ll_all));
        click(card.findViewById(R.id.bt_save));
        waitUntil("the screen to close", card::isFinishing);
        assertEquals("91110000400000004W", user("u-905").get("orgnum").getAsString());

        // the ID card stays as first bound
        Activity again = Robolectric.buildActivity(InputIdCardActivity.class).setup().get();
        // Once an ID is bound, reopening the screen shows it prefilled and no longer editable.
        assertFalse(again.findViewById(R.id.input_idcard).isEnabled());
        assertEquals("330106199707075673", ((EditText) again.findViewById(R.id.input_idcard)).getText().toString());
    }

    @Test
    public void aFailedCompanyLookupGivesTheNextStepBack() throws Exception {
        TestApp.signIn("13800000155", "bind2026");
        Activity card = Robolectric.buildActivity(InputIdCardActivity.class).setup().get();
        // Replaces the company lookup route so it fails. The finally block restores the normal
        // profile routes even if an assertion throws.
        server.route("search/getCompanyListByID", req -> StudyServer.fail("单位查询失败"));
        try {
            click(card.findViewById(R.id.bt_next));
            // This user already has an ID, so the dialog can be confirmed without typing one.
            click(dialogShowing("440103199505050044").findViewById(R.id.tv_right));
            toast("单位查询失败");
        } finally {
            RealRoutes.profile(server);
        }
        // After the failed lookup the screen stays on its first step: next visible, save hidden.
        // The user can therefore retry.
        assertEquals(View.VISIBLE, card.findViewById(R.id.bt_next).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.bt_save).getVisibility());

        click(card.findViewById(R.id.bt_next));
        click(dialogShowing("440103199505050044").findViewById(R.id.tv_right));
        // The retry reaches the restored route, lists companies, and only then reveals the save
        // button.
        row(card, R.id.rv_list, "深圳鹏城工程管理有限公司");
        assertEquals(View.VISIBLE, card.findViewById(R.id.bt_save).getVisibility());
    }

    @Test
    public void editTheProfileFromTheBindPromptAndUploadAnAvatar() throws Exception {
        TestApp.signIn("13800000906", "profile906");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signing this user in makes the home screen show a ResultComfirmDialog. Its del button
        // opens the personal info screen.
        click(fragmentDialog(main, "ResultComfirmDialog").findViewById(R.id.del));
        Activity info = next(main);
        assertTrue(info instanceof PersonInfoActivity);
        assertTrue(shows(info, "上海申城建设集团有限公司"));

        click(info.findViewById(R.id.iv_avatar));
        click(dialogShowing("更换头像").findViewById(R.id.tv_right));
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        // The avatar picker must be started for a result with PictureSelector's choose request
        // code, which receiveResult below must match.
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        assertTrue(picker.intent.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        File photo = File.createTempFile("avatar", ".png");
        // Eight bytes are written. The size check on the server's avatar row later proves the
        // whole file was uploaded.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        // The compress path is the same file, so whichever path the screen reads, it uploads these
        // eight bytes.
        media.setCompressPath(photo.getPath());
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil("the avatar upload", () -> UserUtil.getUser().getAvatarPath() != null);
        assertEquals(user("u-906").get("avatarPath").getAsString(), UserUtil.getUser().getAvatarPath());
        // The server names the stored avatar by the last segment of the path, so everything up to
        // the final slash is stripped before the lookup.
        assertEquals(8, server.find("avatars", "name", UserUtil.getUser().getAvatarPath().replaceFirst(".*/", "")).get("size").getAsInt());

        click(info.findViewById(R.id.layout_mail));
        View input = fragmentDialog(info, welnevex.study.dialog.InputDialog.TAG);
        type(input.findViewById(R.id.message), "wufang-at-example");
        click(input.findViewById(R.id.confirm));
        // An address without an at sign is refused in the dialog, and the dialog stays open for
        // the retry.
        assertEquals("请输入有效的邮箱", ShadowToast.getTextOfLatestToast());
        type(input.findViewById(R.id.message), "wufang@example.com");
        click(input.findViewById(R.id.confirm));
        click(info.findViewById(R.id.layout_weixin));
        View wx = fragmentDialog(info, welnevex.study.dialog.InputDialog.TAG);
        type(wx.findViewById(R.id.message), "wufang_wx");
        click(wx.findViewById(R.id.confirm));
        click(info.findViewById(R.id.lat_enterprise_nature_panel));
        // Row index 2 of the enterprise nature picker is saved as orgtype 3, both on the server
        // and on the cached user.
        pick(2);
        assertTrue(shows(info, "监督管理部门"));

        // The header's right button saves all edits in one request and closes the screen.
        click(info.findViewById(R.id.bt_header_right));
        waitUntil("the screen to close", info::isFinishing);
        JsonObject saved = user("u-906");
        assertEquals("wufang@example.com", saved.get("EMail").getAsString());
        assertEquals("wufang_wx", saved.get("weixin").getAsString());
        assertEquals(3, saved.get("orgtype").getAsInt());
        assertEquals(3, UserUtil.getUser().getOrgtype());
    }

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        TestApp.signIn("13800000902", "profile902");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.dzgl));
        Activity list = next(main);
        assertTrue(list instanceof AddressManageListActivity2);
        row(list, R.id.rv_address_list, "建国路88号");

        click(list.findViewById(R.id.btn_add_address));
        Activity add = next(list);
        assertTrue(add instanceof EditAddressActivity);
        // On this screen the btn_delete_address button is the one that submits the form. An empty
        // consignee is flagged on the field first.
        click(add.findViewById(R.id.btn_delete_address));
        assertEquals("请输入收货人姓名", ((EditText) add.findViewById(R.id.et_consignee)).getError().toString());
        type(add.findViewById(R.id.et_consignee), "钱多多");
        type(add.findViewById(R.id.et_phone), "13900000902");
        type(add.findViewById(R.id.et_street), "深南大道9988号");
        click(add.findViewById(R.id.btn_delete_address));
        // The region is checked only after the typed fields pass.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_choose_district));
        // Three wheels, province then city then district, turned to rows 18, 2 and 3, give the
        // region line checked next.
        pick(18, 2, 3);
        assertTrue(shows(add, "广东省 深圳市 南山区"));
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        click(add.findViewById(R.id.btn_delete_address));
        returnResult(list, add);
        // The list shows region and street joined without the spaces the form showed.
        row(list, R.id.rv_address_list, "广东省深圳市南山区深南大道9988号");
        JsonObject added = server.find("addresses", "Address", "深南大道9988号");
        assertEquals("u-902", added.get("CGRUserGuid").getAsString());
        assertEquals(1, added.get("IsDefault").getAsInt());
        // Saving the new default clears the default flag on the user's earlier address.
        assertEquals(0, server.find("addresses", "RowGuid", "addr-1").get("IsDefault").getAsInt());

        click(row(list, R.id.rv_address_list, "建国路88号").findViewById(R.id.modify_address));
        Activity edit = next(list);
        type(edit.findViewById(R.id.et_street), "建国路99号");
        click(edit.findViewById(R.id.btn_delete_address));
        returnResult(list, edit);
        row(list, R.id.rv_address_list, "建国路99号");
        // Editing keeps the row's RowGuid and changes only the street.
        assertEquals("建国路99号", server.find("addresses", "RowGuid", "addr-1").get("Address").getAsString());

        click(row(list, R.id.rv_address_list, "深南大道9988号").findViewById(R.id.modify_address));
        Activity delete = next(list);
        click(delete.findViewById(R.id.bt_header_right));
        // The delete screen's confirm dialog uses a tag with a leading space, which fragmentDialog
        // must match exactly.
        click(fragmentDialog(delete, " ResultComfirmDialog").findViewById(R.id.del));
        waitUntil("the deletion", delete::isFinishing);
        returnResult(list, delete);
        // The server row is gone by the time the screen finishes. The list refresh is awaited
        // separately, since it reloads after the result.
        assertEquals(null, server.find("addresses", "RowGuid", added.get("RowGuid").getAsString()));
        waitUntil("the list without it", () -> !shows(list, "深南大道9988号"));
    }

    @Test
    public void theAddressListPicksTheInvoiceMailingAddress() throws Exception {
        TestApp.signIn("13800000902", "profile902");
        Activity invoice = Robolectric.buildActivity(InvoiceAddActivity.class).setup().get();
        click(invoice.findViewById(R.id.invoice_mail_name));
        Activity picker = next(invoice);
        // Opened from the invoice form, the address list runs in its picking mode, titled for
        // choosing.
        assertTrue(shows(picker, "选择地址"));
        // Tapping the row itself, not its modify button, picks it and finishes the list with that
        // address.
        click(row(picker, R.id.rv_address_list, "13800000902"));
        returnResult(invoice, picker);
        assertEquals("钱进", ((TextView) invoice.findViewById(R.id.invoice_mail_name)).getText().toString());
        assertEquals("13800000902", ((TextView) invoice.findViewById(R.id.invoice_mail_phone)).getText().toString());
        // The address field starts with the region words separated by spaces, then the street.
        assertTrue(((TextView) invoice.findViewById(R.id.invoice_mail_address)).getText().toString().startsWith("北京市 北京市 朝阳区 建国路"));
    }

    @Test
    public void deletingTheLastAddressEmptiesTheList() throws Exception {
        TestApp.signIn("13800000903", "profile903");
        Activity list = Robolectric.buildActivity(AddressManageListActivity2.class).setup().get();
        click(row(list, R.id.rv_address_list, "中山路3号").findViewById(R.id.modify_address));
        Activity delete = next(list);
        click(delete.findViewById(R.id.bt_header_right));
        click(fragmentDialog(delete, " ResultComfirmDialog").findViewById(R.id.del));
        waitUntil("the deletion", delete::isFinishing);
        returnResult(list, delete);
        // No address row is left for the user, so the list must show none of it.
        assertTrue(server.find("addresses", "CGRUserGuid", "u-903") == null);
        assertFalse(shows(list, "中山路3号"));
    }

    @Test
    public void aRefusedInvoiceListShowsTheErrorViewWhoseTapLoadsItAgain() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        MainActivity main = mineTab();
        // Makes the invoice list load fail. The finally block restores the normal order routes, so
        // the retry below succeeds.
        server.route("sporderinvoice/getInvoiceList", req -> StudyServer.fail("发票查询失败"));
        Activity list;
        try {
            click(main.findViewById(R.id.fpgl));
            list = next(main);
            toast("发票查询失败");
        } finally {
            RealRoutes.orders(server);
        }
        assertTrue(shows(list, "加载失败，点击重试"));

        ViewGroup state = list.findViewById(R.id.stateLayout);
        // The test taps the last child of the state layout, where the error view is expected. That
        // tap reloads through the restored route.
        click(state.getChildAt(state.getChildCount() - 1));
        row(list, R.id.rv_list, "发票金额：¥ 1600.00");
        assertFalse(shows(list, "加载失败，点击重试"));
    }
}
