/*
 * Drives the account-deletion request screen. It shows the logged-in user's login id as the phone
 * number, sends an SMS code to it, runs a 60-second resend countdown, and submits the code after a
 * confirmation dialog. init calls startViewBusinessOncreat, which runs initView (creates the
 * LoginModel and sets the texts) and then initEvent (wires the buttons). sendMsg relies on
 * loginModel, so it must not run before initView. The presenter reports a successful request
 * through cancelSuccess, which shows a final notice and closes the screen. The click handler, the
 * send callbacks and the countdown observer all share the resend view's enabled state.
 */
package welnevex.study.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravin.btoast.BToast;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import welnevex.study.R;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.mine.UserCancelContract;
import welnevex.study.entity.TXtSms;
import welnevex.study.model.LoginModel;
import welnevex.study.presenter.mine.UserCancelPresenter;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

public class UserCancel extends ZqdBaseActivity<UserCancelContract.View, UserCancelPresenter> implements UserCancelContract.View {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_cancel_info)
    TextView tvCancelInfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    /**
     * Holds the latest countdown stream, which is replaced each time a code is sent successfully.
     */
    private Observable<Integer> countdown;
    private LoginModel loginModel;

    protected void startViewBusinessOncreat() {
        initView();
        initEvent();
        initData();

    }

    private void initEvent() {
        btnBack.setOnClickListener(view -> {
            finish();
        });
        tv_send.setOnClickListener(view -> {
            // The view is disabled before the request so repeated taps cannot send several codes;
            // it is enabled again on a send error or when the countdown reaches zero.
            tv_send.setEnabled(false);
            sendMsg();
        });
        bt_submit.setOnClickListener(view -> {
            // Only emptiness after trimming is checked; apart from that, any text is passed on as
            // typed.
            if (etCode.getText().toString().trim().isEmpty()) {
                MyToastUtil.getInstance().info("请输入手机验证码");
                return;
            }
            new YesOrNoDialog(this, false, "警告", "确认申请删除当前账户", "取消", "确认", new YesOrNoDialog.OnAction() {
                @Override
                public void onCancleClicked(YesOrNoDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClicked(YesOrNoDialog dialog) {
                    dialog.dismiss();
                    // The request carries the login id and the trimmed code, and a successful
                    // reply comes back through cancelSuccess.
                    getPresenter().logcancel(UserUtil.getUser().getLoginID(), etCode.getText().toString().trim());
                }
            }).show();

        });

    }

    private void sendMsg() {
        TXtSms txSMS = new TXtSms();
        // The code is addressed to the user's login id, the same value shown as the phone number.
        txSMS.setYhdh(UserUtil.getUser().getLoginID());
        loginModel.sendShortMessage(this, txSMS, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The countdown starts only for a successful response; the true flag is passed to
                // ResponeUtils.isSuccess as it stands.
                if (ResponeUtils.isSuccess((BaseResponse) o, true)) {
                    BToast.success(UserCancel.this).text("发送验证码成功").show();
                    countDownHandle();
                } else {
                    tv_send.setEnabled(true);
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                tv_send.setEnabled(true);
            }
        });
    }

    private void initView() {
        loginModel = new LoginModel();
        dlgTitle.setText("申请删除账号");
        tvPhone.setText(UserUtil.getUser().getLoginID());
        // The hotline text is HTML so that the number can be coloured. Tapping the tip fills the
        // dialer from the tel string resource; the number is not taken from this text.
        tvTips.setText(Html.fromHtml("若当前号码已经不用或者丢失，您可拨打<font color='#16ACF4'>400-000-0000</font>客服热线进行咨询"));

        tvTips.setOnClickListener(view -> {
            callPhone(getResources().getString(R.string.tel));
        });
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Required because the intent is started from the application context rather than from
        // this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        ApplicationUtil.getContext().startActivity(intent);
    }

    @Override
    public void init() {
        startViewBusinessOncreat();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after super.onCreate, and UserCancel_ViewBinding fills the
        // annotated fields.
        ButterKnife.bind(this);

    }

    @Override
    public UserCancelPresenter createPresenter() {
        return new UserCancelPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_cancel;
    }

    @Override
    public void cancelSuccess() {
        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this, false, "温馨提示", "申请删除账号成功，请耐心等待审核，客服人员会在15个工作日内与您联系确认删除账号，或者您也可主动联系我们帮助您快速审核 024-00000000", "取消", "确定", new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                finish();

            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        // Only the confirm button is shown, and both handlers finish the screen, so every way of
        // closing the dialog ends the activity.
        yesOrNoDialog.setLeftButtonVisbile(false);
        yesOrNoDialog.show();
    }

    private void initData() {

    }

    private void countDownHandle() {
        disposeCountDown();

        // A fresh 60-second stream is built and subscribed on each successful send; compose ties
        // it to the activity lifecycle through bindToLifecycle.
        countdown = countdown(60);
        countdown.compose(bindToLifecycle())
                .subscribe(observer);
    }

    private void disposeCountDown() {
        if (countdown != null) {
            countdown.doOnDispose(() -> {
            });
            countdown = null;
        }
    }

    private Observable<Integer> countdown(int time) {
        // A negative time is clamped to 0, which gives a stream that emits a single 0 and then
        // completes.
        if (time < 0) {
            time = 0;
        }

        final int countTime = time;
        // For time 60: interval emits 0,1,2,… with the first tick at once because the initial
        // delay is 0. map turns these into 60,59,58,…, and take(61) stops after the 0, about sixty
        // seconds later.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> countTime - aLong.intValue())
                .take(countTime + 1);
    }

    /**
     * One observer is shared by every countdown subscription, and it reacts only to values.
     */
    private Observer<Integer> observer = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Integer integer) {

            // Each tick writes the seconds left into the countdown_message string resource.
            tv_send.setText(getString(R.string.countdown_message, String.valueOf(integer)));
            // The view is re-enabled only when countdown_message formatted with 0 reads exactly
            // this text, so changing that resource changes when the resend view comes back.
            if (TextUtils.equals("0秒后重发", tv_send.getText().toString().trim())) {
                tv_send.setEnabled(true);
                tv_send.setText("获取验证码");
            }

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public UserCancelContract.View createView() {
        return this;
    }
}
