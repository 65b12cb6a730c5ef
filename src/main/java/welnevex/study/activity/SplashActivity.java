/*
 * Splash screen that first requires agreement to the safety tips dialog, then opens the guide on
 * the first launch or HandlerActivity on later launches. Declining closes the app.
 */
package welnevex.study.activity;

import android.content.Intent;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.dialog.SafetyTipsDialog;
import welnevex.study.utils.SPUtils;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void beforeSuper() {
        setTheme(R.style.AppTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        showTipsDialog();

    }

    private void showTipsDialog() {
        // When showDialog returns true the app goes straight on; otherwise the dialog is shown,
        // and declining finishes and exits the process.
        if (SafetyTipsDialog.showDialog(this)) {
            jumpToPage();
        } else {
            SafetyTipsDialog dialog = SafetyTipsDialog.newInstance();
            dialog.setResult(isAgree -> {
                if (isAgree) {
                    jumpToPage();
                } else {
                    finish();
                    System.exit(0);
                }
            });
            dialog.setContext(this);
            dialog.show(this.getSupportFragmentManager(), SafetyTipsDialog.class.getSimpleName());
        }
    }

    private void jumpToPage() {
        // The flag defaults to true when it has never been stored, so the first run goes to the
        // guide.
        boolean firstInit = (Boolean) SPUtils.get(this, "first_user_app", true);
        if (firstInit) {
            goToGuide();
        } else {
            goToMain();
        }
        finish();
        // Written false only after navigating, so every later launch goes to HandlerActivity.
        SPUtils.put(this, "first_user_app", false);
    }

    private void goToMain() {
        startActivity(new Intent(this, HandlerActivity.class));
    }

    private void goToGuide() {
        startActivity(new Intent(this, GuideActivity.class));
    }

}
