// Stand-in for the UMF pay SDK's UmfRequest: the order the app asks to pay.
package com.umf.pay.sdk;

public class UmfRequest {
    public String channel;
    public String merId;
    public String merCustId;
    public String tradeNo;
    public String amount;
    public String sign;
}
