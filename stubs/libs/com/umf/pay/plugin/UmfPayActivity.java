// Stand-in for the UMF pay SDK's payment screen: no payment host is reachable, so it returns at once with the order cancelled (unpaid).
package com.umf.pay.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmfPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent()
                .putExtra("code", "0000")
                .putExtra("msg", "支付取消")
                .putExtra("channel_data", "{\"pay_result\":\"cancel\"}");
        setResult(RESULT_OK, result);
        finish();
    }
}
