/*
 * Signs a WeChat Pay request for a prepay id and sends it through the WeChat API; called by
 * PayBaseActivity and PayBaseActivity2.
 */
package welnevex.study.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import welnevex.study.utils.ApplicationUtil;

/**
 * 描述：微信支付，按预支付单号签名并发起PayReq
 */

public class WXPayUtils {

    /**
     * Created by the first getWXAPI call and reused by later calls.
     */
    private static IWXAPI iwxapi;

    /**
     * The API is built on the application context and registered with the app id once, on first
     * use.
     */
    public static IWXAPI getWXAPI() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(ApplicationUtil.getContext(), WxConstant.APP_ID);
            iwxapi.registerApp(WxConstant.APP_ID);
        }
        return iwxapi;
    }

    /**
     * Fills the PayReq fields, signs them and hands the request to the WeChat client. No result is
     * returned here.
     */
    public static void Pay(String prepayId) {
        PayReq req = new PayReq();
        req.appId = WxConstant.APP_ID;
        req.partnerId = WxConstant.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // A random UUID with its four dashes removed leaves 32 hex characters.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Whole seconds since the epoch, for example 1700000000123 ms becomes "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // 参数按字典序拼接后加上key做MD5
        req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + WxConstant.API_KEY);
        getWXAPI().sendReq(req);
    }

    /**
     * Returns the uppercase hex MD5 of the UTF-8 bytes, two digits per byte, for example byte 0x0a
     * becomes "0A". The result is therefore always 32 characters.
     */
    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch only rethrows the checked
            // exception unchecked.
            throw new IllegalStateException(e);
        }
    }
}
