/*
 * Shared base for screens that take payment for an order. Subclasses set payMode, orderId and
 * callStr, then call toPay. After 500 ms, toPay reports the order to the server through
 * PaymentModel, and on success jump2pay opens the Alipay QR intent or the UnionPay plugin
 * according to payMode. Results come back through the Alipay handler message, onActivityResult,
 * the "tag_result" LiveEventBus channel and the "pay_result" RxBus channel, and most of them end
 * in the subclass hooks sucessPayed or failPayed. onCreate registers both bus listeners and
 * onDestroy removes them.
 */
package welnevex.study.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.bravin.btoast.BToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thoughtworks.xstream.XStream;
import com.umf.pay.plugin.UmfPayment;
import com.umf.pay.sdk.UmfRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import welnevex.study.R;
import welnevex.study.alipay.PayResult;
import welnevex.study.base.BaseActivity;
import welnevex.study.entity.CaOnlinePayCallBackRequestBean;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.model.PaymentModel;
import welnevex.study.service.PayService;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxBus;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;
import welnevex.study.wxpay.PrepayIdInfo;
import welnevex.study.wxpay.WXPayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayBaseActivity extends BaseActivity {
    /** 权限请求码 **/
    private static final int PERMISSIONS_REQUEST_CODE = 1002;
    /**
     * Chooses the server call made before payment: onlineCallBacks when true, onlineCallBack
     * otherwise.
     */
    protected boolean isBdy = false;
    protected static final String PAY_FAIL = "支付失败，请稍后再试";
    public PaymentModel paymentModel = new PaymentModel<>();
    public PayNeedBean payNeedBean;
    //接口返回给的用于请求支付的数据字段
    protected String callStr;

    protected String payMode; //支付方式

    protected String orderId; //订单id
    /**
     * Kept so onDestroy can unregister the same observable it registered under "pay_result".
     */
    private Observable<Object> register;// rxbus注册
    /**
     * Holds the latest dialog from showCallBackDialog and stays null until one is shown; the RxBus
     * handler dismisses it when a result arrives.
     */
    private YesOrNoDialog yesOrNoDialog;
    /**
     * Kept as a field because observeForever has no lifecycle owner, and onDestroy must remove
     * this exact instance.
     */
    private Observer<Integer> resultObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both result listeners are registered once per activity instance here and removed in
        // onDestroy.
        initRxbus();
    }

    private void initRxbus() {
        // Codes other than the two checked below are ignored.
        resultObserver = resultCode -> {
            if (resultCode == 1001) {// 支付成功
                // 1.支付成功后 回调
                sdkSuccessPay();
            }
            if (resultCode == 1002) {// 支付 失败后回调
                failPayed();
            }
        };
        // observeForever keeps delivering while the activity is stopped, so the removal in
        // onDestroy is what stops this activity from being held after it is destroyed.
        LiveEventBus.get().with("tag_result", Integer.class).observeForever(resultObserver);


        // 1.注册
        register = RxBus.getInstance().register("pay_result");
        //绑定事件
        register.observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // The event is cast to boolean, so only Boolean values may be posted on
                    // "pay_result"; any other type throws ClassCastException inside the
                    // subscriber.
                    if ((boolean) success) {//支付成功
                        if (yesOrNoDialog != null) {
                            yesOrNoDialog.dismiss();// 支付成功后需取消对话框
                        }
                        MyToastUtil.getInstance().success("支付成功");
                        sucessPayed();
                    } else {//支付失败
                        if (yesOrNoDialog != null) {
                            yesOrNoDialog.dismiss();
                        }
                        MyToastUtil.getInstance().info("暂未查询到支付成功结果，或支付失败");
                    }
                });

    }

    /*sdk成功返回 回调*/
    private void sdkSuccessPay() {
        // 延时调用服务器接口确认支付结果
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callBackOnLinePay();
            }
        }, 500);
        // sucessPayed runs at once, before the delayed server confirmation is sent, so subclasses
        // cannot count on that confirmation having happened.
        sucessPayed();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    /**
     * 打开支付页面之前调用的回调接口，成功后跳转支付
     */
    protected void callBackOnLinePayFirst() {
        // Needs orderId and payMode to be set already; canGetPayStrWithOrderId can check both
        // beforehand.
        CaOnlinePayCallBackRequestBean requestCallBack = new CaOnlinePayCallBackRequestBean();
        requestCallBack.setOrderGuid(orderId);
        requestCallBack.setPaymethod(payMode);

        if (isBdy){
            paymentModel.onlineCallBacks(PayBaseActivity.this, requestCallBack, new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    // Payment opens only after the server accepts the callback; on error nothing
                    // is launched and no message is shown.
                    jump2pay();
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }
            });

        }else {
            paymentModel.onlineCallBack(PayBaseActivity.this, requestCallBack, new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    jump2pay();
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }
            });
        }


    }

    /*回调onlinepay*/
    protected void callBackOnLinePay() {
        // Sent 500 ms after an SDK success report; both listener methods are empty, so the result
        // of this call changes nothing on screen.
        CaOnlinePayCallBackRequestBean requestCallBack = new CaOnlinePayCallBackRequestBean();
        requestCallBack.setOrderGuid(orderId);

        requestCallBack.setPaymethod(payMode);
        paymentModel.onlineCallBack(PayBaseActivity.this,requestCallBack, new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
            }
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    /*检查是否选择了支付方式以及是否有订单id*/
    protected boolean canGetPayStrWithOrderId() {
        // The checks run in order, so with both fields empty only the payment-mode message appears
        // before false is returned.
        if (StringUtils.isEmpty(payMode)) {
            BToast.info(this).text(R.string.pay_mode).show();
            return false;
        }
        if (StringUtils.isEmpty(orderId)) {
            BToast.info(this).text("订单无ID，无法支付").show();
            return false;
        }
        return true;
    }

    /*检查是否选择了支付方式*/
    protected boolean canGetPayStrWithNoOrderId() {
        if (StringUtils.isEmpty(payMode)) {
            BToast.info(this).text(R.string.pay_mode).show();
            return false;
        }
        return true;
    }


    /*每种支付方式的实现，或者跳转**/
    protected void toPay(PayNeedBean payNeedBean) {
        // mHandler was created on the thread that built the activity, so the delayed server
        // callback runs on that thread.
        this.payNeedBean =payNeedBean;
        mHandler.postDelayed(() -> {
            callBackOnLinePayFirst();
        }, 500); //延时一下
    }

    // 根据不同支付方式的 跳转方式
    protected void jump2pay() {
        // The mode strings differ, so at most one branch runs; any other payMode opens nothing.
        if ("03".equals(payMode)) { // 微信支付
        }
        if ("02".equals(payMode)) { // 支付宝支付
            aliPay();// 支付宝支付
        }
        if ("01".equals(payMode)) { // 银联支付
            unionPay();
        }
    }

    /*去支付宝支付**/
    protected void aliPay() {
        try {
            Intent aliPayActivity = new Intent();
            aliPayActivity.setAction(Intent.ACTION_VIEW);
            // callStr is appended to the URI without encoding, so it must already be URL-safe; if
            // no app handles the URI, startActivity throws and the catch reports failure.
            aliPayActivity.setData(Uri.parse("alipayqr://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode=" + callStr));
            startActivity(aliPayActivity);
            // The dialog appears only after the external app has been launched, so the user can
            // confirm or abandon the payment on returning.
            showCallBackDialog();
        } catch (Exception e) {
            e.printStackTrace();
            BToast.error(this).text(PAY_FAIL).show();
            failPayed();
        }
    }

    /**
     * Subclass hooks: sucessPayed after a reported success, failPayed after a failure or
     * cancellation.
     */
    protected abstract void sucessPayed();
    protected abstract void failPayed();


    // 处理支付宝支付结果
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the raw result string returned by PayTask.pay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    //// 支付宝返回此次支付结果更新UI
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if(TextUtils.equals(resultStatus, "9000")){
                        BToast.success(PayBaseActivity.this)
                                .text("支付成功")
                                .show();
                        // 2.调用我们服务器确认支付成功的接口
                        sdkSuccessPay();
                    }else if(TextUtils.equals(resultStatus, "8000")){
                        // Shows a toast only and calls neither hook, so the screen waits for
                        // another result path.
                        BToast.info(PayBaseActivity.this)
                                .text("支付结果确认中")
                                .show();
                    }else {
                        BToast.error(PayBaseActivity.this)
                                .text("支付失败"+resultStatus)
                                .show();
                        // Every other status, including a null one, counts as failure.
                        failPayed();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /*支付宝支付*/
    private void startAliPay() {
        // 1.调支付宝
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payer finishes, which is why it runs on a separate
                // thread.
                PayTask alipay = new PayTask(PayBaseActivity.this);
                //这里已经发起手机支付请求
                String result = alipay.pay(callStr, true);
                Message msg = new Message();
                // what = 1 selects the only branch that mHandler acts on.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /*显示支付结果确认对话框**/
    private void showCallBackDialog() {
        // Each call replaces the field with a new dialog, so the RxBus handler dismisses only the
        // latest one.
        yesOrNoDialog = new YesOrNoDialog(this, false,
                "温馨提示",
                "支付完成前，请不要关闭当前窗口。",
                "未完成支付",
                "已完成支付",
                new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                 dialog.dismiss();
                 failPayed();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                  // Confirming starts polling but leaves the dialog open; the RxBus handler closes
                  // it when a result arrives.
                  startQueryResult();
                  MyToastUtil.getInstance().info("正在同步支付结果，请耐心等待");
            }
        });

        yesOrNoDialog.show();
    }

    private void startQueryResult() { // 轮询 支付结果
        Intent pullIntent = new Intent(PayBaseActivity.this, PayService.class);
        // PayService receives the order id under the key "orderNo".
        pullIntent.putExtra("orderNo", orderId);
        startService(pullIntent);
    }

    /*唤起直接小程序支付**/
    protected void wxPayMini(PayNeedBean payNeedBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        //支付小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // 确保和小程序拉起支付页面路径一致
        String path = "pages/payXX/payXX?orderGuid=" + payNeedBean.getOrderGuid()
                + "&out_trade_no="+ payNeedBean.getOut_trade_no()
                + "&orderNo="+ payNeedBean.getOrderNo()
                + "&paymethod="+ payNeedBean.getPaymethod()
                + "&isSG="+ payNeedBean.getIsSG()
                + "&cost="+ payNeedBean.getCost()
                + "&userGuid="+ UserUtil.getUserId()
                + "&body="+ payNeedBean.getBody()
                + "&token="+ UserUtil.getUserToken();
        // Values are joined without encoding, so each must be free of & and = to keep the query's
        // parameters intact.
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
        showCallBackDialog();
    }






    /*去微信支付**/
    protected void wxPay() {
        XStream xstream = new XStream();
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypes(new Class[]{PrepayIdInfo.class});
        xstream.alias("xml", PrepayIdInfo.class);
        // The security setup and allow list limit XStream to PrepayIdInfo, and the alias maps the
        // root element xml to that class, so callStr must be an XML document rooted at xml.
        PrepayIdInfo prepayIdInfo = (PrepayIdInfo) xstream.fromXML(this.callStr);
        WXPayUtils.getWXAPI();
        WXPayUtils.Pay(prepayIdInfo.getPrepay_id());
    }


    /*银联支付**/
    public void unionPay(){
        try {
            // 1.获取和拼装请求参数
            /**获取merId、orderId、amount、sign 参数**/
            // 将callStr 转换格式
            Map<String, String> urlParams = new HashMap<String, String>(); // 存放请求参数
            // callStr is parsed as a query string: "merId=7&amount=100" gives {merId=7,
            // amount=100}. The split limit of 2 keeps any later '=' in the value, so "sign=ab=="
            // gives "ab==". A pair with no '=' throws ArrayIndexOutOfBoundsException, which the
            // catch turns into the failure toast.
            String[] URLParamsArray = callStr.split("&"); // 分割地址访问请求字段
            for (String param : URLParamsArray) { // 遍历得到键名与值组装map集合
                String[] paramPair = param.split("=", 2);

                // A repeated key keeps its last value.
                urlParams.put(paramPair[0], paramPair[1]);
            }

            UmfRequest request = new UmfRequest();
            // 2.拼装请求参数
            // 用户支付渠道 ！！！必填！！！
            request.channel = "unionpay";
            // 商户号 ！！！必填！！！
            request.merId = urlParams.get("merId");
            // If UserUtil.getUser() returns null, this throws NullPointerException, which the
            // catch below reports as a failure.
            request.merCustId = UserUtil.getUser().getLoginID();
            // 订单号 ！！！必填！！！
            request.tradeNo = urlParams.get("orderId");
            // 交易金额 ！！！必填！！！单位：分
            request.amount = urlParams.get("amount");
            // 签名串 ！！！必填！！！
            request.sign = urlParams.get("sign");

            // 3.请求支付
            UmfPayment.pay(PayBaseActivity.this, request);
        }catch (Exception e){
            e.printStackTrace();
            // This catch shows the toast but calls no hook.
            BToast.error(this).text(PAY_FAIL).show();
        }
    }

    /*银联 接受支付结果返回**/
    @Override
    protected void  onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

		/*处理银联支付返回结果*/
        switch (requestCode) {
            // Only this request code is handled; results for other codes go only to super.
            case 6568:
                // 获取响应错误信息
                String msg = data.getStringExtra("msg");
                // 获取响应错误码
                String code = data.getStringExtra("code");
                // 工具插件返回的支付结果
                String data1 = data.getStringExtra("channel_data");

                // Success requires both RESULT_OK and a code ending in "0000"; anything else shows
                // the plugin's msg and reports failure.
                if (resultCode == RESULT_OK && code.endsWith("0000")) {
                    try {
                        // channel_data is JSON whose pay_result field decides the outcome; it is
                        // compared case-insensitively.
                        JSONObject dataJson = new JSONObject(data1);
                        String result = dataJson.getString("pay_result");

                        if ("success".equalsIgnoreCase(result)) {
                          BToast.success(this)
                                  .text("支付成功")
                                  .show();
                            sdkSuccessPay();
                            // 结果result的值说明：
                            // success--支付成功
                            // fail--支付失败。cancel--取消支付
                        } else if ("cancel".equalsIgnoreCase(result)) {
                            BToast.error(this)
                                    .text("支付取消")
                                    .show();
                            failPayed();
                        } else {
                            BToast.error(this)
                                    .text("支付失败")
                                    .show();
                            failPayed();
                        }
                    } catch (JSONException e) {
                        // A malformed channel_data is only logged, and neither hook is called.
                        e.printStackTrace();
                    }
                } else {
                    BToast.error(this)
                            .text(msg)
                            .show();
                    failPayed();
                }
                break;
            default:
                break;
        }
    }

    /*===================================== 以下和阿里支付有关 ===========================*/
    /**
     * Android6.0 适配 检查权限
     */

    private void requestPermission() {
        // If either permission is missing, both are requested and onRequestPermissionsResult
        // starts the Alipay thread after the user answers; if both are already granted, it starts
        // at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSIONS_REQUEST_CODE);
        } else {
            startAliPay();
        }
    }

    /*用户同意 执行请求的执行方法**/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty array, which Android delivers when the request is interrupted, is treated
            // as a refusal.
            if (grantResults.length == 0) {
                BToast.warning(PayBaseActivity.this).text("用户拒绝").show();
                return;
            }
            // A single denial aborts, so startAliPay runs only when every requested permission was
            // granted.
            for (int ret : grantResults) {
                if (ret == PackageManager.PERMISSION_DENIED) {
                    BToast.warning(PayBaseActivity.this).text("用户拒绝").show();
                    return;
                }
            }
            // 支付宝支付
            startAliPay();
        }
    }


    /**
     * 退出页面时反注册RxBus避免内存泄漏
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key and observable that initRxbus registered.
        RxBus.getInstance().unregister("pay_result", register);
        if (resultObserver != null) {
            LiveEventBus.get().with("tag_result", Integer.class).removeObserver(resultObserver);
        }
    }
}
