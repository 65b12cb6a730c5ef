/*
 * Receives callbacks from the WeChat SDK: each launching intent, first or later, goes to the
 * IWXAPI, which calls back onResp. A payment response shows a toast, posts a result code on the
 * tag_result event bus channel for listeners elsewhere, and then closes the activity.
 */
package welnevex.study.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravin.btoast.BToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import welnevex.study.wxpay.WxConstant;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Event bus key under which the payment outcome codes below are posted.
	 */
	public static final String TAG_RESULT = "tag_result";

	public static final int VALUE_SUCCESS = 1001;
	public static final int VALUE_FAIL = 1002;
	public static final int VALUE_CANCLE = 1003;

    private IWXAPI api;

	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The API is bound to the app id before any intent is handled.
        api = WXAPIFactory.createWXAPI(this, WxConstant.APP_ID);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

    @Override
    public void onResp(BaseResp resp) {
    	if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
    	    // Codes 0, -1 and -2 map to success, failure and cancel; any other code posts nothing
    	    // but still finishes.
    	    if (resp.errCode == 0) {
    	        BToast.success(this).text("支付成功").show();
    	        LiveEventBus.get().with(TAG_RESULT).post(VALUE_SUCCESS);
    	    }else if (resp.errCode == -1) {
    	    	BToast.error(this).text("支付失败").show();
    	    	LiveEventBus.get().with(TAG_RESULT).post(VALUE_FAIL);
    	    }else if (resp.errCode == -2) {
                BToast.info(this).text("取消支付").show();
                LiveEventBus.get().with(TAG_RESULT).post(VALUE_CANCLE);
            }
    	    finish();
    	}
    }
}
