// Stand-in for the UMF pay SDK's UmfPayment: opens the payment screen for result (request code 6568), which answers unpaid.
package com.umf.pay.plugin;

import android.app.Activity;
import android.content.Intent;

import com.umf.pay.sdk.UmfRequest;

public class UmfPayment {
    static final int REQUEST_CODE = 6568;

    public static void pay(Activity activity, UmfRequest request) {
        Intent intent = new Intent(activity, UmfPayActivity.class)
                .putExtra("channel", request.channel)
                .putExtra("merId", request.merId)
                .putExtra("tradeNo", request.tradeNo)
                .putExtra("amount", request.amount);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
