package welnevex.study;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welnevex.study.activity.MainActivity;
import welnevex.study.activity.SplashActivity;
import welnevex.study.dialog.SafetyTipsDialog;

/**
 * The program's start, as the README gives it: starts the server stand-in, points the app at it,
 * launches the launcher activity, accepts the safety tips as a user would and follows each screen
 * the app starts, printing it, until MainActivity shows its tabs with the home tab's data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + TestApp.server().url());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.settle();
        print(screen);
        DialogFragment tips = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(SafetyTipsDialog.class.getSimpleName());
        print("SafetyTipsDialog", tips.getView());
        ((CheckBox) tips.getView().findViewById(R.id.chk_agree)).setChecked(true);
        TestApp.click(tips.getView().findViewById(R.id.del));
        while (!(screen instanceof MainActivity)) {
            screen = TestApp.next(screen);
            print(screen);
            if (screen.findViewById(R.id.start_btn) != null) {
                TestApp.click(screen.findViewById(R.id.start_btn));
            }
        }
        Activity main = screen;
        TestApp.waitUntil("the home tab's data", () -> TestApp.shows(main, "安全生产"));
        print(main);
    }

    private static void print(Activity screen) {
        print(screen.getClass().getName(), screen.getWindow().getDecorView());
    }

    private static void print(String name, android.view.View root) {
        System.out.println("== " + name);
        for (String text : TestApp.texts(root)) System.out.println("   " + text.replace('\n', ' '));
    }
}
