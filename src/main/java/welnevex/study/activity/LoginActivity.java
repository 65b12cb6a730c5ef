/*
 * Drives a combined sign-in and sign-up screen: one confirm button either logs in with the typed
 * name and password or, in registration mode, registers with an SMS code and a randomly made
 * password. isRegPage picks the mode, and changeCurPage swaps the visible rows and labels to
 * match. A successful registration posts an empty User on the data_user bus one second later; the
 * observer set up in init catches it, switches back to login mode, ticks both check boxes and
 * calls login(true), so registration ends in a login. After login the user is stored, a push
 * client id is bound, and the screen either closes or moves on to ID-card entry.
 */
package welnevex.study.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.epoint.core.utils.code.MDUtil;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.BindPushId;
import welnevex.study.entity.TXtSms;
import welnevex.study.entity.User;
import welnevex.study.model.LoginModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.SPUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tab_login)
    TextView tabLogin;
    @BindView(R.id.tab_reg)
    TextView tabReg;
    @BindView(R.id.et_username)
    AppCompatEditText etUsername;
    @BindView(R.id.et_vercode)
    AppCompatEditText etVercode;
    @BindView(R.id.tv_getVerCode)
    TextView tvGetVerCode;
    @BindView(R.id.rel_vercode)
    RelativeLayout relVercode;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.cb_remeber_password)
    CheckBox cbRemeberPassword;
    @BindView(R.id.rl_main_pawword)
    RelativeLayout rlMainPawword;
    @BindView(R.id.rb_agreessment)
    CheckBox rbAgreessment;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.llc_main)
    LinearLayoutCompat llcMain;
    @BindView(R.id.llc_password)
    LinearLayoutCompat llcPassword;
    @BindView(R.id.tv_yszc)
    TextView tv_yszc;
    /**
     * Hold the values last read from the input fields by isCheckName and allNeedCheck; login,
     * register and doLoginSuccessBusiness use these copies, not the widgets.
     */
    private String userName;
    private String password;
    /**
     * False shows the login form and true the verification-code form; each change is followed by
     * changeCurPage.
     */
    private boolean isRegPage = false;
    /**
     * Countdown stream for the resend label, replaced on each successful code request.
     */
    private Observable<Integer> countdown;
    /**
     * Mirrors the remember-password box; read only after a successful login to decide whether to
     * store the credentials.
     */
    private boolean savePwd;
    private LoginModel loginModel;
    /**
     * The data_user observer registered in init, removed in onDestroy.
     */
    private androidx.lifecycle.Observer<User> userObserver;

    @Override
    public void init() {
        loginModel = new LoginModel();
        // Draws the login layout first, since isRegPage starts false.
        changeCurPage();
        setAgreeTitle();
        cbRemeberPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            savePwd = isChecked;
            // Unticking wipes any stored credentials at once instead of waiting for the next
            // login.
            if (!isChecked) {
                SPUtils.put(LoginActivity.this, "data_pwd", "");
            }
        });
        // observeForever is not tied to the lifecycle, which is why the listener is kept in
        // userObserver and removed in onDestroy.
        LiveEventBus.get().with("data_user", User.class).observeForever(userObserver = user -> {
            // The event can arrive after unbind has set the views to null, so the handler quits if
            // any widget it touches is missing.
            if (null == etUsername || null == etPassword || null == rbAgreessment || null == cbRemeberPassword) {
                return;
            }
            // Only an audit status of 1 (case-insensitive) copies phone and password from the
            // event into the fields; otherwise the values already in the fields are used for the
            // login.
            if ("1".equalsIgnoreCase(user.getAuditStatus())) {
                etUsername.setText(user.getYhdh());
                etPassword.setText(user.getPassWD());
            }
            isRegPage = false;
            changeCurPage();
            rbAgreessment.setChecked(true);
            cbRemeberPassword.setChecked(true);

            // True makes doLoginSuccessBusiness show the dialog with the initial password.
            login(true);
        });

        // Saved credentials are name, the separator "¥ ", then password, so "user¥ secret" splits
        // into "user" and "secret".
        String strData = (String) SPUtils.get(LoginActivity.this, "data_pwd", "");
        if (StringUtils.isNotEmpty(strData)) {
            etUsername.setText(strData.split("¥ ")[0]);
            etPassword.setText(strData.split("¥ ")[1]);

            // Ticking the box fires the listener above, so savePwd becomes true and the pair is
            // saved again after the next login.
            cbRemeberPassword.setChecked(true);
            rbAgreessment.setChecked(true);
        }

        tv_yszc.setOnClickListener(v -> {
            WebActivity.launcher(LoginActivity.this, "隐私政策", "file:///android_asset/web/viewer.html?file=" + "https://www.study-portal.example/Avatar/xx_yinsizhengce.pdf");
        });
    }

    @Override
    protected void onDestroy() {
        LiveEventBus.get().with("data_user", User.class).removeObserver(userObserver);
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter or view is supplied; the screen calls LoginModel directly.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setWindowFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Runs after the server accepts the login, either at once or after the code-2 dialog is
     * confirmed. The user is saved and the push id bound before any navigation; any user type
     * other than "5" just closes the screen.
     */
    void doLoginSuccessBusiness(BaseResponse<User> response, boolean isRegister) {
        User user = response.getData();
        UserUtil.saveUser(user);
        bindPushId(user.getLoginID());

        if (savePwd) {
            // Stores the plain values captured by allNeedCheck, not the hashed password sent to
            // the server.
            SPUtils.put(LoginActivity.this, "data_pwd", userName + "¥ " + password);
        }

        if (!"5".equals(user.getUserType())) {
            finish();
            return;
        }

        //判断是否应该跳转绑定页面
        if (isRegister) {
            // The generated initial password is shown here because the user never typed it; cancel
            // closes the screen and confirm goes to ID-card entry.
            YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this, false, "温馨提示", "1、用户初始密码为" + password + "\n2、您需要绑定所在企业后，才能使用本APP的功能\n3、如暂时不能绑定，可在我的-个人信息中完成绑定", "取消", "去绑定", new YesOrNoDialog.OnAction() {
                @Override
                public void onCancleClicked(YesOrNoDialog dialog) {
                    finish();
                }

                @Override
                public void onConfirmClicked(YesOrNoDialog dialog) {
                    IntentUtil.get().goActivityKill(LoginActivity.this, InputIdCardActivity.class);
                }
            });
            yesOrNoDialog.show();

        } else {
            // A user with no ID card number is sent to enter one; otherwise the screen closes.
            if (StringUtils.isEmpty(user.getIdcardnum())) {
                IntentUtil.get().goActivityKill(this, InputIdCardActivity.class);
            } else {
                finish();
            }
        }
    }

    private void login(boolean isRegister) {
        if (!allNeedCheck(true)) {
            return;
        }
        // Only the password passed through MDUtil.authPassword is sent, never the plain text.
        loginModel.login(LoginActivity.this, userName, MDUtil.authPassword(password), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<User> response = (BaseResponse<User>) o;
                // Code 2 carries a notice: with the left button hidden, confirming is the only way
                // on, and it continues the login. Any other code goes through
                // ResponeUtils.isSuccess.
                if (response.getCode() == 2) {
                    YesOrNoDialog dialog = new YesOrNoDialog(LoginActivity.this, false, "温馨提示", response.getMsg(), "取消", "确定", new YesOrNoDialog.OnAction() {

                        @Override
                        public void onCancleClicked(YesOrNoDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmClicked(YesOrNoDialog dialog) {
                            dialog.dismiss();
                            doLoginSuccessBusiness(response, isRegister);
                        }
                    });
                    dialog.setLeftButtonVisbile(false);
                    dialog.show();
                } else {
                    if (ResponeUtils.isSuccess(response, true)) {
                        doLoginSuccessBusiness(response, isRegister);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Pairs the login id with this device's push client id; the reply is not used either way.
     */
    private void bindPushId(String YHBH) {
        BindPushId bindPushId = new BindPushId(YHBH, PushManager.getInstance().getClientid(LoginActivity.this));
        loginModel.bindPushId(LoginActivity.this, bindPushId, new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Also refreshes userName and password from the fields. With isLogin true the
     * Validator.isPassword rule is skipped, so login accepts any non-empty password while
     * registration must pass it. The agreement box is checked last, so field errors show before
     * the toast.
     */
    private boolean allNeedCheck(boolean isLogin) {
        if (!isCheckName()) {
            return false;
        }
        password = etPassword.getText().toString();
        if (StringUtils.isEmpty(password)) {
            etPassword.setError("密码不能为空");
            return false;
        }
        if (!isLogin && !Validator.isPassword(password)) {
            etPassword.setError(getString(R.string.password_valiable));
            return false;
        }
        if (!rbAgreessment.isChecked()) {
            BToast.warning(LoginActivity.this).text("请勾选用户服务协议").show();
            return false;
        }
        return true;
    }

    /**
     * Offset 5 is the length of the five-character prefix, so both the colour span and the click
     * span cover the bracketed title through the end of the text.
     */
    private void setAgreeTitle() {
        SpannableString spannableString = new SpannableString("阅读并同意" + "《用户服务协议》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0080EF"));
        spannableString.setSpan(foregroundColorSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new MyClickableSpan();
        spannableString.setSpan(clickableSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        rbAgreessment.setMovementMethod(LinkMovementMethod.getInstance());
        rbAgreessment.setText(spannableString);
    }

    private void changeCurPage() {
        // Also called from the bus observer, so it returns quietly if the views are no longer
        // bound.
        if (null == tabLogin || null == tabReg || null == relVercode || null == rlMainPawword || null == llcPassword || null == btnComfirm) {
            return;
        }
        // The active tab is drawn black at 22sp and the other gray at 14sp; registration shows the
        // code row and hides both password containers.
        if (isRegPage) {
            tabLogin.setTextColor(getResources().getColor(R.color.gray1));
            tabLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabReg.setTextColor(getResources().getColor(R.color.black));
            tabReg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

            relVercode.setVisibility(View.VISIBLE);
            rlMainPawword.setVisibility(View.GONE);
            llcPassword.setVisibility(View.GONE);
            btnComfirm.setText("注册并登录");
        } else {
            tabLogin.setTextColor(getResources().getColor(R.color.black));
            tabLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tabReg.setTextColor(getResources().getColor(R.color.gray1));
            tabReg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            relVercode.setVisibility(View.GONE);
            rlMainPawword.setVisibility(View.VISIBLE);
            llcPassword.setVisibility(View.VISIBLE);
            btnComfirm.setText("登录");
        }
    }

    @OnClick({R.id.tab_login, R.id.tab_reg, R.id.btn_comfirm, R.id.tv_getVerCode, R.id.tv_retrievePwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_login:
                isRegPage = false;
                changeCurPage();
                break;
            case R.id.tab_reg:
                isRegPage = true;
                changeCurPage();
                break;
            case R.id.btn_comfirm:
                if (isRegPage) {
                    // 注册
                    register();
                } else {
                    // 登录
                    login(false);
                }
                break;
            case R.id.tv_getVerCode:
                getVerCode();
                break;
            case R.id.tv_retrievePwd:
                IntentUtil.get().goActivity(LoginActivity.this, RetrievePwdActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The code is checked first; userName is whatever isCheckName last stored, usually from
     * getVerCode, since this method does not reread the name field.
     */
    private void register() {
        String code = etVercode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            etVercode.setError("请输入有效的验证码");
            return;
        }

        if (StringUtils.isNotEmpty(userName) && Validator.isMobile(userName)) {
            // 初始密码随机生成，注册成功后在提示框中告知用户
            etPassword.setText(String.format("%08d", new SecureRandom().nextInt(100000000)) + "@wl");
            if (!allNeedCheck(false)) {
                return;
            }

            loginModel.register(LoginActivity.this, userName, MDUtil.authPassword(password), code, "", "", bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    if (ResponeUtils.isSuccess((BaseResponse) o, true)) {
                        // The delayed empty User reaches the observer from init, which then logs
                        // in with the same name and generated password.
                        LiveEventBus.get().with("data_user").postDelay(new User(), 1000);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        } else {
            etUsername.setError(getString(R.string.input_phone));
        }
    }

    /**
     * Only a successful reply disables the label and starts the countdown; an error re-enables it.
     */
    private void getVerCode() {
        if (isCheckName()) {
            TXtSms sms = new TXtSms();
            sms.setYhdh(userName);
            loginModel.sendShortMessageZc(LoginActivity.this, sms, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    if (ResponeUtils.isSuccess((BaseResponse) o, true)) {
                        tvGetVerCode.setEnabled(false);
                        countDownHandle();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    tvGetVerCode.setEnabled(true);
                }
            });
        }
    }

    private void countDownHandle() {
        // Clears the previous stream before making a new 60-second one; the label counts from 60
        // to 0 and is re-enabled on completion.
        disposeCountDown();
        countdown = this.countdown(60);
        countdown.compose(bindToLifecycle()).subscribe(
                new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        tvGetVerCode.setText(getString(R.string.countdown_message, String.valueOf(integer)));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        tvGetVerCode.setEnabled(true);
                        tvGetVerCode.setText(getString(R.string.send_verification_code));
                    }
                });
    }

    private void disposeCountDown() {
        if (countdown != null) {
            countdown.doOnDispose(() -> {

            });
            countdown = null;
        }
    }

    /**
     * Emits time, time-1, ..., 0 once a second starting at once: interval yields 0, 1, 2, ..., map
     * subtracts each from i, and take(time + 1) stops after zero. For 60 that is 61 values over 60
     * seconds; a negative input becomes 0 and gives a single 0. Values arrive on the main thread
     * so the label can be set.
     */
    private Observable<Integer> countdown(int time) {
        if (time < 0) time = 0;
        final int i = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> i - aLong.intValue())
                .take(time + 1);
    }

    /**
     * Copies the name field into userName and returns true for any content, empty included.
     */
    private boolean isCheckName() {
        userName = etUsername.getText().toString();
        return true;
    }

    /**
     * Click span on the agreement title; the underline is turned off so only the colour marks it.
     */
    private class MyClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            WebActivity.launcher(LoginActivity.this, "用户服务协议", "file:///android_asset/web/viewer.html?file=" + "https://www.study-portal.example/Avatar/xx_agreement.pdf");
        }
    }
}
