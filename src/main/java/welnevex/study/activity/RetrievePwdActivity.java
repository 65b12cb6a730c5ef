/*
 * Runs the password-reset screen: the user enters a mobile number, requests an SMS code, then
 * submits the code with a new password. Clicks arrive through onViewClicked, which runs the
 * isCheck methods. Those methods read the text fields into userName, verificationCode and
 * password, so a request only goes out after they pass. LoginModel sends both requests. A
 * successful SMS request starts a 60-second countdown that is shown on the code button. A
 * successful reset posts the updated User on LiveEventBus and closes the screen.
 */
package welnevex.study.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.epoint.core.utils.code.MDUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.TXtSms;
import welnevex.study.entity.User;
import welnevex.study.model.LoginModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.FastDoubleClickTools;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.Validator;
import welnevex.study.widget.progress.ObserverResponseListener;

public class RetrievePwdActivity extends BaseActivity {

    @BindView(R.id.iv_reback)
    ImageView ivReback;
    @BindView(R.id.et_username)
    AppCompatEditText etUsername;
    @BindView(R.id.et_verification_code)
    AppCompatEditText etVerificationCode;
    @BindView(R.id.btn_verification_code)
    TextView btnVerificationCode;
    @BindView(R.id.et_new_password)
    AppCompatEditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    AppCompatEditText etConfirmPassword;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Filled as a side effect of isCheckName, isCheckVerificationCode and isCheckPassword;
     * retrievePassword reads these fields only after those checks return true.
     */
    private String userName;
    private String verificationCode;
    private String password;
    /**
     * Holds the most recent countdown Observable built by countDownHandle; null before the first
     * successful SMS request.
     */
    private Observable<Integer> countdown;
    private LoginModel loginModel;

    @Override
    public void init() {
        // The model is created here rather than in a field initializer, so it exists before any
        // click can reach sendShortMessage or resetPassword.
        loginModel = new LoginModel();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen calls LoginModel directly.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @Override
    public void setWindowFlag() {
        // Lets the layout draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_reback, R.id.btn_verification_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reback:
                finish();
                break;
            case R.id.btn_verification_code:
                // The phone number is validated before any network call; on failure isCheckName
                // shows a toast and the button stays enabled.
                if (isCheckName()) {
                    // Disabled before the request so repeated taps cannot send several SMS
                    // requests; it is re-enabled when the request fails or is rejected.
                    btnVerificationCode.setEnabled(false);
                    TXtSms TXtSms = new TXtSms();
                    TXtSms.setYhdh(etUsername.getText().toString());
                    loginModel.sendShortMessage(this, TXtSms, bindToLifecycle(), new ObserverResponseListener() {
                        @Override
                        public void onNext(Object o) {
                            if (ResponeUtils.isSuccess((BaseResponse<Object>) o, true)) {
                                BToast.success(RetrievePwdActivity.this).text("发送验证码成功").show();
                                // The countdown starts only when the response counts as a success;
                                // a rejected request re-enables the button without a countdown.
                                countDownHandle();
                            } else {
                                btnVerificationCode.setEnabled(true);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // A failed request re-enables the button so the user can try again.
                            btnVerificationCode.setEnabled(true);
                        }
                    });
                }
                break;
            case R.id.bt_confirm:
                // The reset goes ahead only when FastDoubleClickTools.isFastDoubleClick() returns
                // true.
                if (FastDoubleClickTools.isFastDoubleClick()) {
                    retrievePassword();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 找回密码提交信息
     */
    private void retrievePassword() {
        // The && chain stops at the first failing check, so only one error is shown at a time and
        // later fields are not read into their members.
        if (isCheckName() && isCheckVerificationCode() && isCheckPassword()) {
            User user = new User();
            user.setYhdh(userName);
            user.setYzm(verificationCode);
            // The server receives the value produced by MDUtil.authPassword, while the password
            // field keeps the typed text.
            user.setPassWD(MDUtil.authPassword(password));
            loginModel.resetPassword(this, user, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    if (ResponeUtils.isSuccess((BaseResponse<Object>) o, true)) {
                        BToast.success(RetrievePwdActivity.this).text("重置密码成功").show();
                        //重置密码成功，发送用户数据通知
                        user.setPassWD(password);
                        user.setAuditStatus("1");
                        // Listeners of "data_user" get the user 500 ms later, after finish() has
                        // already been called on this screen.
                        LiveEventBus.get().with("data_user").postDelay(user, 500);
                        finish();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    //密码重置失败
                }
            });
        }
    }


    /**
     * Checks in order: new password not empty, passes Validator.isPassword, confirmation not
     * empty, confirmation equal to the password. Each failure sets an error on the field at fault.
     */
    private boolean isCheckPassword() {
        password = etNewPassword.getText().toString();
        if (StringUtils.isEmpty(password)) {
            etNewPassword.setError("密码不能为空");
            return false;
        } else if (!Validator.isPassword(password)) {
            etNewPassword.setError(getString(R.string.password_valiable));
            return false;
        }
        String confirmPassword = etConfirmPassword.getText().toString();
        if (StringUtils.isEmpty(confirmPassword)) {
            etConfirmPassword.setError("请再次输入密码");
            return false;
        } else if (!confirmPassword.equals(password)) {
            etConfirmPassword.setError("两次输入密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked here; whether the code is correct is left to the server.
     */
    private boolean isCheckVerificationCode() {
        verificationCode = etVerificationCode.getText().toString();
        if (StringUtils.isEmpty(verificationCode)) {
            etVerificationCode.setError("请输入有效的验证码");
            return false;
        }
        return true;
    }


    /**
     * 开始倒计时
     */
    private void countDownHandle() {
        // Any stored countdown is cleared first, and the new one is bound to the activity
        // lifecycle so its emissions stop with the screen.
        disposeCountDown();
        countdown = countdown(60);
        countdown.compose(bindToLifecycle()).subscribe(observer);
    }

    /**
     * 清空倒计时
     */
    private void disposeCountDown() {
        // Sets the countdown field to null so countDownHandle can store a fresh Observable.
        if (countdown != null) {
            countdown.doOnDispose(() -> {
            });
            countdown = null;
        }
    }

    /**
     * 倒计时
     *
     * @return Observable 数总是按每隔 1s 发射一次，从 0 开始
     * @interval(long initialDelay, long period, TimeUnit unit) //initialDelay 为第一次延迟多久执行，period 为间隔时间， unit 时间单位
     * @.take(60+1)//再加 1 也就是 +1s 来倒计时一个准确的时间 60s
     * .map(l -> toDate - l.intValue())//把延迟数映射成开始 toDate自定义 这样就变成了从toDate（包含）到 0 的数。 l.intValue()从 0开始这里相减就映射成从 toDate开始
     */
    private Observable<Integer> countdown(int time) {
        // A negative time is clamped to 0, which makes take(1) emit a single 0.
        if (time < 0) {
            time = 0;
        }
        final int toDate = time;
        // For time 60, interval emits 0, 1, 2 and so on, one per second starting at once. take(61)
        // keeps 61 values, and map turns them into 60, 59, down to 0, delivered on the main
        // thread.
        return Observable.interval(0, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(toDate + 1)
                .map(l -> toDate - l.intValue());
    }

    /**
     * One Observer instance is shared by every countdown; when the sequence completes the button
     * is enabled again and shows 获取验证码.
     */
    private Observer<Integer> observer = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Integer integer) {
            // Each tick writes the remaining seconds into the countdown_message format string.
            btnVerificationCode.setText(getString(R.string.countdown_message, String.valueOf(integer)));
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
            btnVerificationCode.setEnabled(true);
            btnVerificationCode.setText(R.string.send_verification_code);
        }
    };

    /**
     * Uses a toast rather than a field error; the value must be non-empty and pass
     * Validator.isMobile. It also stores the text in userName for retrievePassword.
     */
    private boolean isCheckName() {
        userName = etUsername.getText().toString();
        if (StringUtils.isEmpty(userName) || !Validator.isMobile(userName)) {
            BToast.warning(this).text("请输入有效的手机号").show();
            return false;
        }
        return true;
    }
}
