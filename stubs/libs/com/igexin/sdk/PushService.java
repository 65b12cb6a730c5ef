// Stand-in for Getui's PushService: the push SDK's background service; there is no push host to connect to, so it stays idle.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
