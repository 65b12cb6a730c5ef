/*
 * WeChat Pay unified order reply, read from XML by PayBaseActivity and PayBaseActivity2 for its
 * prepay id.
 */
package welnevex.study.wxpay;

/**
 * 描述：微信统一下单返回的XML，字段名与XML标签一致
 */

public class PrepayIdInfo {

    private String return_code;
    private String return_msg;
    private String appid;
    private String mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String result_code;
    private String err_code;
    private String err_code_des;
    private String trade_type;
    private String prepay_id;
    private String code_url;

    public String getPrepay_id() {
        return prepay_id;
    }
}
