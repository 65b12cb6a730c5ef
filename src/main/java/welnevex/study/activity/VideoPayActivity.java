/*
 * Builds and submits a paid order for the single item passed in the launching intent, then starts
 * payment and reports success back to the caller. init reads the Information extra, shows its
 * title and price, and tags each radio child with a payment code. On commit, the handler reads the
 * checked code. If no invoice was chosen it first shows a notice dialog, and comfirmOrder then
 * posts the order JSON. A successful response stores the order ids and calls getPayStr, which
 * either hands off to wxPayMini or fetches a pay string for toPay. Invoice details return through
 * onActivityResult and are added to the order JSON by getSendOrderStr.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.google.gson.Gson;

import welnevex.study.R;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.CaOnlinePayCallBackRequestBean;
import welnevex.study.entity.CreateOrder;
import welnevex.study.entity.Information;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.OnLinePayStr;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.model.PaymentModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * information is assigned only in init and read by every later step, so clicks and network
 * callbacks assume init has already run.
 */
public class VideoPayActivity extends PayBaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invoiceAddShow)
    TextView invoiceAddShow;
    @BindView(R.id.choosePayMode)
    RadioGroup choosePayMode;
    @BindView(R.id.act_price)
    AppCompatTextView actPrice;

    /**
     * Item being bought, taken from the "open_activity" extra; supplies the title, price and
     * infoid used in the order and payment requests.
     */
    private Information information;
    /**
     * Invoice returned by InvoiceAddActivity; it is non-null exactly when isHasInvoice is true.
     */
    private InvoiceBean mInvoiceBean;
    /**
     * Filled from the create-order response; orderNo is what the payment request and the payment
     * callback carry.
     */
    private String orderGuid, orderNo;
    private PaymentModel paymentModel = new PaymentModel();
    /**
     * Set to true only in onActivityResult and never reset, so a later tap on the invoice row
     * passes the existing invoice for editing.
     */
    private boolean isHasInvoice;


    @Override
    public void init() {

        initTitle("提交订单");
        // getParcelableExtra returns null when the extra is absent, and the next line would then
        // throw.
        information = getIntent().getParcelableExtra("open_activity");
        title.setText(information.getTitle());
        actPrice.setText("¥ " + information.getPrice());

        initRg();
    }

    private void initRg() {

        // Tags hold the payment code by child position; the commit handler reads them by index, so
        // the children in the layout must stay in this order.
        choosePayMode.getChildAt(0).setTag("02");
        choosePayMode.getChildAt(1).setTag("03");
        choosePayMode.getChildAt(2).setTag("01");
    }

    /**
     * Runs after a successful payment; RESULT_OK is set before finish so the launching screen
     * receives it.
     */
    @Override
    protected void sucessPayed() {
        BToast.success(this).text("支付成功").show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * A payment failure leaves the screen open and shows no message.
     */
    @Override
    protected void failPayed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_pay;
    }

    /**
     * No presenter or view is created; all network calls here go through paymentModel directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    @OnClick({R.id.rl_fapiao, R.id.atv_commitOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fapiao:

                // With an invoice already chosen, it is passed along for editing; otherwise the
                // invoice screen opens empty.
                if (isHasInvoice) {
                    InvoiceAddActivity.launcherForResult(this, mInvoiceBean);
                } else {
                    InvoiceAddActivity.launcherForResult(this);
                }

                break;
            case R.id.atv_commitOrder: {
                // Derives the child index from the checked button's id, which requires the
                // buttons' ids to be consecutive in child order. For example, a first id of 100
                // and a checked id of 102 give index 2, whose tag is "01".
                int selectIndex = choosePayMode.getCheckedRadioButtonId() - choosePayMode.getChildAt(0).getId();
                // With nothing checked, getCheckedRadioButtonId returns -1, so the difference is
                // negative and the user is asked to choose a mode.
                if (selectIndex >= 0) {
                    payMode = (String) choosePayMode.getChildAt(selectIndex).getTag();
                } else {
                    BToast.error(this).text(R.string.pay_mode).show();
                    return;
                }
                // Without an invoice, the order is placed only from the dialog's callback, after
                // the user acknowledges the notice; with one, it goes straight through.
                if (isHasInvoice) {
                    comfirmOrder();
                } else {
                    ResultComfirmDialog dialog = ResultComfirmDialog.newInstance(getString(R.string.title_tishi),
                            getString(R.string.envoice_can_open_order_manager),
                            "", "我知道了");
                    dialog.setCallBackValue(result -> {
                        comfirmOrder();
                    });
                    dialog.show(getSupportFragmentManager(), " ResultComfirmDialog");
                }
            }
        }
    }

    /**
     * Payment begins only after ResponeUtils.isSuccess accepts the response, so orderGuid and
     * orderNo are always set before getPayStr reads them.
     */
    private void comfirmOrder() {
        paymentModel.createOrder(this, getSendOrderStr(), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The listener delivers Object, so the response is cast to the type createOrder is
                // expected to return.
                BaseResponse<CreateOrder> response = (BaseResponse<CreateOrder>) o;
                if (ResponeUtils.isSuccess(response, true)) {
                    orderGuid = response.getData().getOrderGuid();
                    orderNo = response.getData().getOrderNo();

                    getPayStr();

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Code "03" goes to wxPayMini without a server call here. Any other code first requests a pay
     * string from the server, and toPay runs only when that string is non-empty.
     */
    private void getPayStr() {
        PayNeedBean payNeedBean = new PayNeedBean();
        payNeedBean.setPaymethod(payMode);
        payNeedBean.setOut_trade_no(orderNo);
        payNeedBean.setBody(information.getTitle());
        setOrderId(orderNo);
        if ("03".equals(payMode)) {
            wxPayMini(payNeedBean);
        } else {
            paymentModel.onlinePay(this, payNeedBean, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse<OnLinePayStr> response = (BaseResponse<OnLinePayStr>) o;
                    if (ResponeUtils.isSuccess(response, true)) {
                        // callStr is not declared in this class; it is stored before toPay so the
                        // payment step can read it.
                        callStr = response.getData().getResponseString();
                        if (StringUtils.isNotEmpty(callStr)) {
                            toPay(payNeedBean);
                        }
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        }
    }

    /**
     * Reports the payment to the server with the pay code, the item's infoid and orderNo; the
     * response is not used.
     */
    @Override
    protected void callBackOnLinePay() {
        CaOnlinePayCallBackRequestBean caOnlinePayCallBackRequestBean = new CaOnlinePayCallBackRequestBean();
        caOnlinePayCallBackRequestBean.setPaymethod(payMode);
        caOnlinePayCallBackRequestBean.setInfoid(information.getInfoid());
        caOnlinePayCallBackRequestBean.setIsca("15");
        caOnlinePayCallBackRequestBean.setOrderGuid(orderNo);
        paymentModel.onlineCallBack(this, caOnlinePayCallBackRequestBean, new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Serializes the order with Gson. The invoice fields are copied only when isHasInvoice is
     * true, so mInvoiceBean is never read while it is null.
     */
    private String getSendOrderStr() {
        SendEnrolmentMessageBean sendOrderMessageBean = new SendEnrolmentMessageBean();
        // Appending "" turns the price into its string form, so a price of 99 becomes "99".
        sendOrderMessageBean.setAmount(information.getPrice() + "");
        sendOrderMessageBean.setInvoice(isHasInvoice);
        sendOrderMessageBean.setIsca("15");
        if (isHasInvoice) {
            sendOrderMessageBean.setInvoiceName(mInvoiceBean.getInvoiceName());
            sendOrderMessageBean.setInvoiceBankName(mInvoiceBean.getXSFYHZH());
            sendOrderMessageBean.setInvoiceBankNo(mInvoiceBean.getXSFYHMC());
            sendOrderMessageBean.setInvoiceEmail(mInvoiceBean.getEmail());
            sendOrderMessageBean.setInvoiceoftype(mInvoiceBean.getInvoiceoftype());
            sendOrderMessageBean.setInvoiceMobile(mInvoiceBean.getGMFDH());
            sendOrderMessageBean.setInvoiceType(mInvoiceBean.getInvoiceType());
            sendOrderMessageBean.setTaxpayerNo(mInvoiceBean.getTaxpayerNo());
            sendOrderMessageBean.setZengzhishuiurl(mInvoiceBean.getUploadValue());
            sendOrderMessageBean.setInvoiceAddress(mInvoiceBean.getXSFDZ());
            sendOrderMessageBean.setLxdh(mInvoiceBean.getLxdh());
            sendOrderMessageBean.setFpAdress(mInvoiceBean.getFpAddress());
            sendOrderMessageBean.setFpdh(mInvoiceBean.getFpdh());
            sendOrderMessageBean.setFpry(mInvoiceBean.getFpry());
            sendOrderMessageBean.setIslingqu(mInvoiceBean.getIslingqu());
        }
        return new Gson().toJson(sendOrderMessageBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return carrying request code 11001 counts as an invoice result; a
        // cancelled return leaves the earlier invoice state untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 11001) {
            // data is assumed non-null for this result code, and invoiceBean is dereferenced below
            // without a check.
            InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
            isHasInvoice = true;
            mInvoiceBean = invoiceBean;
            invoiceAddShow.setVisibility(View.VISIBLE);
            invoiceAddShow.setText(invoiceBean.getInvoiceName());
        }
    }
}
