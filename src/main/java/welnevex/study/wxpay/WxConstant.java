/*
 * Holds the WeChat Pay app id, merchant id, API key and unified-order endpoint as static
 * constants.
 */
package welnevex.study.wxpay;

public class WxConstant {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String MCH_ID = "YOUR_MCH_ID";  //商户ID

    public static final String API_KEY = "YOUR_API_KEY";

    public static final String UNIFIED_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";//统一下单（API）

}
