/*
 * Robolectric tests that drive the app's entry screens against the StudyServer that
 * TestApp.server() supplies. They cover a first and a later start from the splash screen,
 * declining the tips dialog, log-in with and without the agreement ticked, a wrong password,
 * registration by SMS code and password retrieval. Each test builds an activity, acts on its views
 * through TestApp's click and type helpers, follows each started screen with next, and polls with
 * waitUntil until asynchronous replies have landed. Assertions check both what the screens show or
 * toast and the rows the server holds for users, push devices and SMS codes.
 */
package welnevex.study;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.epoint.core.utils.code.MDUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import welnevex.study.activity.AdActivity;
import welnevex.study.activity.GuideActivity;
import welnevex.study.activity.HandlerActivity;
import welnevex.study.activity.LoginActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.RetrievePwdActivity;
import welnevex.study.activity.SplashActivity;
import welnevex.study.dialog.SafetyTipsDialog;
import welnevex.study.server.StudyServer;
import welnevex.study.utils.SPUtils;
import welnevex.study.utils.UserUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.next;
import static welnevex.study.TestApp.type;
import static welnevex.study.TestApp.waitUntil;

/** The start, log-in, registration and password retrieval. */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest {

    /**
     * The fake back end the app talks to. Tests read its tables to check side effects, and read
     * the SMS codes it sent so they can type what a user would receive.
     */
    private StudyServer server;

    @Before
    public void setUp() throws Exception {
        // Taken from TestApp before each test.
        server = TestApp.server();
    }

    /**
     * The tips dialog is found by a tag equal to its class's simple name. It is null when the
     * splash did not show the dialog, which the later-start check relies on.
     */
    private static DialogFragment tips(Activity splash) {
        return (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag(SafetyTipsDialog.class.getSimpleName());
    }

    @Test
    public void startAcceptsTheTipsShowsTheGuideOnceThenTheHomeTabs() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's pending work so the tips dialog is attached before it is looked up.
        TestApp.settle();
        DialogFragment tips = tips(splash);
        click(tips.getView().findViewById(R.id.del));
        // Confirming before the agreement box is ticked only toasts and keeps the dialog open.
        assertTrue(ShadowToast.showedToast("请阅读并勾选用户服务协议以及隐私政策"));
        ((CheckBox) tips.getView().findViewById(R.id.chk_agree)).setChecked(true);
        click(tips.getView().findViewById(R.id.del));
        // next returns the screen the splash started once the tips were accepted.
        Activity guide = next(splash);
        assertTrue(guide instanceof GuideActivity);
        // The start button stays hidden until the last guide page is shown.
        assertFalse(guide.findViewById(R.id.start_btn).isShown());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        // setCurrentItem(2) selected the third guide page and settle let the pager apply it, after
        // which the start button must be showing.
        TestApp.settle();
        assertTrue(guide.findViewById(R.id.start_btn).isShown());
        click(guide.findViewById(R.id.start_btn));
        Activity main = next(guide);
        // The home tab's content arrives asynchronously from the server, so this waits for a known
        // notice title.
        waitUntil("the home data", () -> TestApp.shows(main, "关于开展2026年度安全生产培训的通知"));
        for (String tab : new String[]{"首页", "培训", "考试", "学术", "我的"}) assertTrue(tab, TestApp.shows(main, tab));
        // The second start below expects the ad screen, so this first waits until the first run
        // has stored an ad image in shared preferences.
        waitUntil("the splash ad to be cached", () -> !"".equals(SPUtils.get(main, "ad_image", "")));

        // a later start: no tips, no guide, the handler screen and then the home tabs again
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Second start: no tips, no guide, the handler screen, then the home tabs again.
        TestApp.settle();
        assertNull(tips(again));
        Activity handler = next(again);
        assertTrue(handler instanceof HandlerActivity);
        // The handler screen chooses its next screen asynchronously. peekNextStartedActivity does
        // not consume the started intent, so next can still take it.
        TestApp.waitUntil("the handler's choice", () -> org.robolectric.Shadows.shadowOf(handler).peekNextStartedActivity() != null);
        Activity ad = next(handler);
        assertTrue(ad instanceof AdActivity);
        // Skipping the ad must lead straight to the main screen.
        click(ad.findViewById(R.id.tv_ad_skip));
        assertTrue(next(ad) instanceof MainActivity);
    }

    @Test
    public void decliningTheTipsExits() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.settle();
        // The current manager is kept so the finally block restores it and later tests exit
        // normally.
        SecurityManager before = System.getSecurityManager();
        // checkExit throws, so System.exit becomes a catchable exception carrying the status.
        // checkPermission allows everything else, so the rest of the test runs unaffected.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            tips(splash).getView().findViewById(R.id.cancel).performClick();
            // Reached only if declining did not try to exit.
            fail("declining should exit");
        } catch (SecurityException e) {
            // The message built in checkExit shows the exit status was 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The splash finishes itself before it exits.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logInNeedsTheAgreementThenBindsThePushClient() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the fifth tab while logged out opens the log-in screen.
        click(main.findViewById(R.id.tv_tab5));
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        type(login.findViewById(R.id.et_username), "13800000001");
        type(login.findViewById(R.id.et_password), "study2026");
        click(login.findViewById(R.id.btn_comfirm));
        // Without the agreement ticked, the confirm only toasts and nothing is logged in.
        assertTrue(ShadowToast.showedToast("请勾选用户服务协议"));
        assertFalse(UserUtil.isLogin());

        ((CheckBox) login.findViewById(R.id.rb_agreessment)).setChecked(true);
        // The agreement box was ticked just before this tap.
        click(login.findViewById(R.id.btn_comfirm));
        waitUntil("the log-in", UserUtil::isLogin);
        assertEquals("张伟", UserUtil.getUser().getRealname());
        // After log-in the app binds the push client, which the server records as a push device
        // row keyed by the user's phone.
        waitUntil("the push binding", () -> server.find("pushDevices", "m_user_phone", "13800000001") != null);
        // The log-in screen closes itself once the log-in completes.
        waitUntil("the screen to close", login::isFinishing);
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_username), "13800000002");
        type(login.findViewById(R.id.et_password), "wrong-password");
        ((CheckBox) login.findViewById(R.id.rb_agreessment)).setChecked(true);
        click(login.findViewById(R.id.btn_comfirm));
        // The refusal comes back asynchronously as a toast, and the user stays logged out.
        waitUntil("the refusal", () -> ShadowToast.showedToast("用户名或密码错误"));
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void registerWithTheSmsCodeThenLogInByItself() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the log-in screen to its registration tab.
        click(login.findViewById(R.id.tab_reg));
        String phone = "13912345678";
        type(login.findViewById(R.id.et_username), phone);
        click(login.findViewById(R.id.tv_getVerCode));
        waitUntil("the SMS code", () -> server.smsCodes.containsKey(phone));
        ((CheckBox) login.findViewById(R.id.rb_agreessment)).setChecked(true);

        // Types a code that must differ from the one sent: 111111 if the sent code happens to be
        // 000000, otherwise 000000.
        type(login.findViewById(R.id.et_vercode), "000000".equals(server.smsCodes.get(phone)) ? "111111" : "000000");
        click(login.findViewById(R.id.btn_comfirm));
        waitUntil("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        // A wrong code must create no user row.
        assertNull(server.find("users", "LoginID", phone));

        type(login.findViewById(R.id.et_vercode), server.smsCodes.get(phone));
        click(login.findViewById(R.id.btn_comfirm));
        // Registering with the right code logs the new user in without a separate log-in.
        waitUntil("the automatic log-in", UserUtil::isLogin);
        JsonObject user = server.find("users", "LoginID", phone);
        // the first password, shown to the user, is drawn at random: not the phone's last six digits + "@wl"
        String first = ((TextView) login.findViewById(R.id.et_password)).getText().toString();
        assertNotEquals("345678@wl", first);
        // The server stores authPassword of the password shown, so matching that hash proves the
        // shown text is the real first password.
        assertEquals(MDUtil.authPassword(first), user.get("PassWD").getAsString());
        assertEquals(phone, UserUtil.getUser().getLoginID());
    }

    @Test
    public void retrieveThePasswordBySmsCodeThenLogInWithIt() throws InterruptedException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_retrievePwd));
        Activity retrieve = next(login);
        assertTrue(retrieve instanceof RetrievePwdActivity);
        String phone = "13800000002";
        type(retrieve.findViewById(R.id.et_username), phone);
        click(retrieve.findViewById(R.id.btn_verification_code));
        waitUntil("the SMS code", () -> server.smsCodes.containsKey(phone));
        type(retrieve.findViewById(R.id.et_verification_code), server.smsCodes.get(phone));
        type(retrieve.findViewById(R.id.et_new_password), "12");
        type(retrieve.findViewById(R.id.et_confirm_password), "12");
        click(retrieve.findViewById(R.id.bt_confirm));
        // A two-character password is refused with a field error on the new-password input.
        assertNotNull(((android.widget.EditText) retrieve.findViewById(R.id.et_new_password)).getError());

        Thread.sleep(1000); // the screen's double-tap guard reads the wall clock
        // Without the pause the second tap would fall inside the guard's interval.
        type(retrieve.findViewById(R.id.et_new_password), "newpass2026");
        type(retrieve.findViewById(R.id.et_confirm_password), "newpass2026");
        click(retrieve.findViewById(R.id.bt_confirm));
        // The server stores the hash, so the reset is done once the stored hash equals
        // authPassword of the new password.
        waitUntil("the reset", () -> MDUtil.authPassword("newpass2026").equals(
                server.find("users", "LoginID", phone).get("PassWD").getAsString()));
        // A successful reset also logs the user in.
        waitUntil("the automatic log-in", UserUtil::isLogin);
    }
}
