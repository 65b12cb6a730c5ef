/*
 * An abstract base activity that starts a payment on the channel chosen by payMode and turns every
 * possible result into one of three subclass callbacks: sucessPayed, failPayed or payCancle.
 * Subclasses must set payMode, orderId, callStr and the bean before calling toPay or one of the
 * WeChat methods. The payment can be started through the Alipay URL scheme or SDK, a WeChat mini
 * program, WeChat native pay or the UMF union-pay plugin. Results come back on four paths: a
 * LiveEventBus "tag_result" code, an RxBus "pay_result" Boolean, mHandler messages and
 * onActivityResult. Both bus subscriptions are opened in onCreate and closed in onDestroy.
 */
package welnevex.study.activity.vip;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.umf.pay.plugin.UmfPayment;
import com.umf.pay.sdk.UmfRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import welnevex.study.R;
import welnevex.study.alipay.PayResult;
import welnevex.study.base.BaseActivity;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.service.PayService;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxBus;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.wxpay.PrepayIdInfo;
import welnevex.study.wxpay.WXPayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayBaseActivity2 extends BaseActivity {

    protected static final String PAY_FAIL = "支付失败，请稍后再试";
    private Observable<Object> register;
    private YesOrNoDialog yesOrNoDialog;
    /**
     * This is kept in a field because observeForever is not tied to a lifecycle. onDestroy must
     * remove this exact instance, or results keep reaching a destroyed activity.
     */
    private Observer<Integer> resultObserver;
    protected String payMode;//02-》支付宝支付，01-》银联支付
    protected String orderId;//订单的ID
    /**
     * This is the server-issued payment string. It is appended to the Alipay QR URL, passed to
     * PayTask, parsed as prepay XML in wxPay, or split into key=value pairs in unionPay. It must
     * be set before the matching method runs.
     */
    protected String callStr;
    /*支付实体类*/
    public PayNeedBean payNeedBean;
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing during creation means a result posted at any point while the activity is
        // alive reaches it.
        initRxbus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both channels must be released here. The RxBus subject and the forever observer would
        // otherwise keep this activity referenced.
        RxBus.getInstance().unregister("pay_result", register);
        LiveEventBus.get().with("tag_result", Integer.class).removeObserver(resultObserver);
    }

    private void initRxbus() {
        LiveEventBus
                .get()
                .with("tag_result", Integer.class)
                .observeForever(resultObserver = resultInt -> {
                    // The three codes map to success, failure and cancel. Any other integer is
                    // ignored without a callback.
                    if (resultInt==1001) {
                        //支付成功
                        sdkSuccessPay();
                    } else if (resultInt==1002) {
                        //支付失败
                        failPayed();
                    } else if (resultInt==1003) {
                        //取消支付
                        payCancle();
                    }
                });
        // This topic delivers the outcome of the status query that startQueryResult starts. The
        // cast below assumes every post on it is a Boolean.
        register = RxBus.getInstance().register("pay_result");
        // Results are observed on the main thread because the handler dismisses the dialog and
        // shows toasts.
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if ((boolean) o) {
                if (yesOrNoDialog != null) {
                    yesOrNoDialog.dismiss();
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

    /**
     * The success paths for tag_result, the SDK handler and onActivityResult all pass through
     * here. The RxBus path calls sucessPayed directly after its own toast.
     */
    private void sdkSuccessPay() {
        sucessPayed();
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    protected abstract void sucessPayed();

    //支付失败
    protected abstract void failPayed();

    protected abstract void payCancle();

    /**
     * The checks run in order, so a missing payMode is reported before a missing orderId, and at
     * most one toast appears per call.
     */
    protected boolean canGetPayStrWithOrderId() {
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

    protected boolean canGetPayStrWithNoOrderId() {
        if (StringUtils.isEmpty(payMode)) {
            BToast.info(this).text(R.string.pay_mode).show();
            return false;
        }
        return true;
    }

    /**
     * The bean is stored first, then the method branches on payMode. Only "02" and "01" start a
     * payment; any other value, including null, just stores the bean.
     */
    protected void toPay(PayNeedBean payNeedBean) {
        this.payNeedBean = payNeedBean;
        "03".equals(payMode);
        if ("02".equals(payMode)) {// 支付宝
            aliPay();
        }
        if ("01".equals(payMode)) {// 银联
            unionPay();
        }
    }

    /**
     * The Alipay app is opened through its URL scheme with callStr as the qrcode parameter, then
     * the confirm dialog is shown. If no app handles the intent, startActivity throws and the
     * catch reports failure instead.
     */
    protected void aliPay() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode=" + callStr);
            intent.setData(uri);
            startActivity(intent);
            showCallBackDialog();
        } catch (Exception e) {
            e.printStackTrace();
            BToast.error(this).text(PAY_FAIL).show();
            failPayed();
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.pay blocks, so it runs on a new thread, and its result string is posted to mHandler
     * with what=1, which equals SDK_PAY_FLAG.
     */
    private void startAliPay() {


        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayBaseActivity2.this);
            // 调用支付接口
            String result = alipay.pay(callStr, true);
            // 将支付结果交给主线程处理
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);

        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * With no Looper argument, this Handler binds to the thread that constructs the activity,
     * which is the main thread, so handleMessage can show toasts.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // 9000 triggers the success callback. 8000 only shows a toast and leaves the
                    // flow open with no callback. Any other status, including null, calls
                    // failPayed with the status appended to the toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        BToast.success(PayBaseActivity2.this).text("支付成功").show();
                        sdkSuccessPay();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        BToast.info(PayBaseActivity2.this).text("支付结果确认中").show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        BToast.error(PayBaseActivity2.this).text("支付失败" + resultStatus).show();
                        failPayed();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * The release mini program is launched with order fields, the user id and the token
     * concatenated into the path's query string. The confirm dialog follows, because the app gets
     * no direct return value from this launch.
     */
    protected void wxPayMini(PayNeedBean payNeedBean) {
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/payXX/payXX?orderGuid=" +
                payNeedBean.getOrderGuid() +
                "&out_trade_no=" +
                payNeedBean.getOut_trade_no() +
                "&orderNo=" +
                payNeedBean.getOrderNo() +
                "&paymethod=" +
                payNeedBean.getPaymethod() +
                "&isSG=" +
                payNeedBean.getIsSG() +
                "&cost=" +
                payNeedBean.getCost() +
                "&userGuid=" +
                UserUtil.getUserId() +
                "&body=" +
                payNeedBean.getBody() +
                "&token=" +
                UserUtil.getUserToken();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

        showCallBackDialog();
    }

    /**
     * The dialog is stored in a field so the RxBus handler can dismiss it. Cancel dismisses it and
     * reports failure at once. Confirm leaves it open, starts the status query and waits for the
     * pay_result answer to close it.
     */
    private void showCallBackDialog() {
        yesOrNoDialog = new YesOrNoDialog(this, false, "温馨提示", "支付完成前，请不要关闭当前窗口。", "未完成支付", "已完成支付", new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                failPayed();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                startQueryResult();
                MyToastUtil.getInstance().info("正在同步支付结果，请耐心等待");
            }
        });
        yesOrNoDialog.show();

    }

    /**
     * orderId is sent as "orderNo", so it must be set before the user confirms, or the service
     * receives a null extra.
     */
    private void startQueryResult() {
        Intent intent = new Intent(this, PayService.class);
        intent.putExtra("orderNo", orderId);
        startService(intent);
    }

    protected void wxPay() {//微信支付
        // XStream first denies every type, then allows null, primitives, PrepayIdInfo and String,
        // so the XML can build only those. The root element "xml" is aliased to PrepayIdInfo.
        XStream stream = new XStream();
        stream.addPermission(NoTypePermission.NONE);
        stream.addPermission(NullPermission.NULL);
        stream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        stream.allowTypes(new Class[]{PrepayIdInfo.class, String.class});
        stream.alias("xml", PrepayIdInfo.class);
        PrepayIdInfo prepayIdInfo = (PrepayIdInfo) stream.fromXML(callStr);
        WXPayUtils.getWXAPI();
        WXPayUtils.Pay(prepayIdInfo.getPrepay_id());
    }

    public void unionPay() {
        //后台返回如下参数
        //  merId=xxx&orderId=xx&amount=xx&sign=xx

        try {
            Map<String, String> map = new HashMap<>();
            // Example: "merId=1&orderId=A&amount=9&sign=x=y" gives a sign of "x=y", because a
            // split limit of 2 keeps any later '=' in the value. A pair with no '=' throws an
            // index exception, which the catch below handles, and a missing key leaves that field
            // null.
            String[] split = callStr.split("&");
            for (String s : split) {
                String[] split1 = s.split("=", 2);
                map.put(split1[0], split1[1]);
            }

            UmfRequest request = new UmfRequest();
//必须 具体支付类型
            request.channel = "unionpay";
//银联支付 以下参数由服务端下单生成
            request.merId = map.get("merId");
//必须 用户在商户系统中的唯一id
            request.merCustId = UserUtil.getUser().getLoginID();
//必须 商户订单的唯一订单号
            request.tradeNo = map.get("orderId");
//必须 商户订单的交易金额
            request.amount = map.get("amount");
//必须 签名
            request.sign = map.get("sign");
            UmfPayment.pay(this, request);

        } catch (Exception e) {
            e.printStackTrace();
            BToast.error(this).text(PAY_FAIL).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled here. Every other result gets only the superclass call
        // above.
        if (requestCode == 6568) {
            String msg = data.getStringExtra("msg");
            String code = data.getStringExtra("code");
            String channelData = data.getStringExtra("channel_data");
            // Success requires RESULT_OK, a code ending in "0000" and a pay_result of "success"
            // (case-insensitive) in the channel_data JSON. A cancel also goes to failPayed, not
            // payCancle. A JSON error only prints the trace and fires no callback.
            if (resultCode == RESULT_OK) {
                //支付状态以 code 字段判断
                if (code.endsWith("0000")) {
                    //code=0000 订单信息获取成功
                    //将return的data 转为json对象 通过pay_result进行判断
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(channelData);
                        String pay_result = jsonObject.getString("pay_result");
                        //支付成功
                        if ("success".equalsIgnoreCase(pay_result)) {
                            BToast.success(this).text("支付成功").show();
                            sdkSuccessPay();
                            //支付取消
                        } else if ("cancel".equalsIgnoreCase(pay_result)) {
                            BToast.error(this).text("支付取消").show();
                            failPayed();
                            //支付失败
                        } else {
                            BToast.error(this).text("支付失败").show();
                            failPayed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    BToast.error(this).text(msg).show();
                    failPayed();
                }
            } else {
                BToast.error(this).text(msg).show();
                failPayed();
            }
        }
    }
    /**
     * The SDK path needs both permissions before startAliPay runs. Otherwise the system asks for
     * them, and the flow continues in onRequestPermissionsResult.
     */
    private void requestPermission() {
        // 检查是否有相应的权限
        int readPhoneState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        int writeState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPhoneState == PackageManager.PERMISSION_GRANTED && writeState == PackageManager.PERMISSION_GRANTED) {
            // 有权限，直接发起支付
            startAliPay();
        } else {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result array counts as a refusal. A single denied entry also stops, so
            // startAliPay runs only when every permission was granted.
            if (grantResults.length == 0) {
                // 用户拒绝
                BToast.warning(this).text("用户拒绝").show();
                return;
            }
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    //用户拒绝
                    BToast.warning(this).text("用户拒绝").show();
                    return;
                }
            }
           startAliPay();
        }
    }
}
