/*
 * Order payment screen for a PayNeedBean passed in through launcher. It extends PayBaseActivity,
 * which holds payMode, orderId, callStr, isBdy and paymentModel. The radio group sets payMode. The
 * pay button, once canGetPayStrWithNoOrderId agrees, sends the request by mode through
 * getOnLineStr. The screen overrides the base class's sucessPayed, failPayed and callBackOnLinePay
 * hooks. isSG "1" marks the isBdy case: it shows the pay_b2b option, switches the order id to
 * orderNo and skips callBackOnLinePay.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravin.btoast.BToast;
import com.google.gson.Gson;

import welnevex.study.R;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.CaOnlinePayCallBackRequestBean;
import welnevex.study.entity.OnLinePayStr;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.widget.progress.ObserverResponseListener;

public class PurchasePayActivity extends PayBaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.showMoney)
    TextView showMoney;
    @BindView(R.id.main1)
    RelativeLayout main1;
    @BindView(R.id.choosePayMode)
    RadioGroup choosePayMode;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.overview)
    TextView overview;
    @BindView(R.id.pay_b2b)
    RadioButton pay_b2b;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    private PayNeedBean payNeedBean;
    /**
     * The bean is stored under "data_pay", the key init reads back with getSerializableExtra.
     */
    public static void launcher(Activity activity, PayNeedBean payNeedBean) {
        Intent intent = new Intent(activity, PurchasePayActivity.class);
        intent.putExtra("data_pay", payNeedBean);

        activity.startActivity(intent);
    }


    @Override
    protected void sucessPayed() {
        // The isBdy case shows a long toast and opens launcherBdy; the other case shows a short
        // toast and opens launcher. Both pass getOrderGuid and close this screen.
        if ("1".equals(payNeedBean.getIsSG())){
            BToast.success(this)
                .text("订单支付成功，若您存在待审核的订单，审核通过后，将为您安排培训测试。（没有请忽略）")
                .duration(BToast.DURATION_LONG).show();
        EnrolmentSuccessActivity.launcherBdy(this,payNeedBean.getOrderGuid());
        }else {
            BToast.success(this).text("支付成功").show();
        EnrolmentSuccessActivity.launcher(this,payNeedBean.getOrderGuid());
        }
        finish();
    }

    @Override
    protected void failPayed() {

    }

    @Override
    public void init() {
        initTitle("订单支付");
        // init depends on launcher having put the bean in the intent; every later step reads
        // payNeedBean.
        payNeedBean = (PayNeedBean) getIntent().getSerializableExtra("data_pay");
        if ("1".equals(payNeedBean.getIsSG())) {
            isBdy = true;
            pay_b2b.setVisibility(View.VISIBLE);
        } else {
            this.isBdy = false;
            pay_b2b.setVisibility(View.GONE);
        }

        // The starting order id is out_trade_no. In the isBdy case getOnLineStr replaces it with
        // orderNo before any request.
        setOrderId(payNeedBean.getOut_trade_no());

        String money = payNeedBean.getCost();
        // A cost of "100" shows as "¥ 100", while "¥100" is shown unchanged.
        if (money.contains("¥")) {
            showMoney.setText(money);
        } else {
            showMoney.setText("¥ " + money);
        }
        overview.setText(payNeedBean.getBody());
        initEven();
    }

    public void initEven() {
        // Each radio id maps to a mode code. If no button is ever checked, payMode keeps whatever
        // value the base class gave it.
        choosePayMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.pay_wx) {
                payMode = "03";
            } else if (checkedId == R.id.pay_zfb) {
                payMode = "02";
            } else if (checkedId == R.id.pay_uppay) {
                payMode = "01";
            } else if (checkedId == R.id.pay_b2b) {
                payMode = "05";
            }
        });

        tvPay.setOnClickListener(view -> {
            if (canGetPayStrWithNoOrderId()) {
                getOnLineStr();
            }
        });
    }

    private void getOnLineStr() {
        if (isBdy) {
            setOrderId(payNeedBean.getOrderNo());
        }
        // The chosen mode is written into the bean before routing, so every request below carries
        // it.
        payNeedBean.setPaymethod(payMode);
        if ("05".equals(payMode)) {
            payB2b(payNeedBean);
        } else if ("03".equals(payMode)) {
                toPay(payNeedBean);
                // Mode "03" calls toPay and then wxPayMini directly, without fetching a response
                // string first.
                wxPayMini(payNeedBean);

        } else {
            // Other modes first fetch a response string into callStr. toPay runs only when the
            // response succeeds, has data and the string is not empty. Errors are ignored.
            paymentModel.onlinePay(this, payNeedBean, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse<OnLinePayStr> baseResponse = (BaseResponse<OnLinePayStr>) o;
                    boolean success = ResponeUtils.isSuccess(baseResponse, true);
                    if (success) {
                        if (baseResponse.getData() == null) {
                            BToast.error(PurchasePayActivity.this).text("获取支付信息失败").show();
                            return;
                        } else {
                            callStr = baseResponse.getData().getResponseString();
                            if (StringUtils.isNotEmpty(callStr)) {
                                toPay(payNeedBean);
                            }
                        }
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable exception) {

                }
            });
        }
    }

    void payB2b(PayNeedBean payNeedBean) {
        paymentModel.b2bPay(this, payNeedBean, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // On success it shows the info message and closes the screen without calling
                // sucessPayed.
                boolean success = ResponeUtils.isSuccess((BaseResponse<String>) o, true);
                if (success) {
                    MyToastUtil.getInstance().info("请您仔细核对公对公支付信息，完成公对公支付后请上传凭证信息。");
                    finish();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable exception) {

            }
        });
    }

    @Override
    protected void callBackOnLinePay() {
        // The isBdy case sends no callback. Otherwise it reports orderId, payMode, the enrolled
        // people parsed from the getOrderDetailBean JSON, and isca "2". The reply and any error
        // are ignored.
        if (isBdy) {
            return;
        }
        CaOnlinePayCallBackRequestBean bean = new CaOnlinePayCallBackRequestBean();
        bean.setOrderGuid(orderId);
        bean.setPaymethod(payMode);
        SendEnrolmentMessageBean sendEnrolmentMessageBean = new Gson().fromJson(payNeedBean.getOrderDetailBean(), SendEnrolmentMessageBean.class);
        bean.setTraEnrolPersonBeans(sendEnrolmentMessageBean.getTraEnrolPersonBeans());
        bean.setIsca("2");
        paymentModel.onlineCallBack(this, bean, new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable exception) {

            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }



}
