// Stand-in for Getui's PushManager: gives this device a stable client id and hands pushed messages (deliverMessage, for tests) to the registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** There is no push host to connect to; messages arrive only through deliverMessage. */
    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        GTIntentService receiver = create(context);
        receiver.onReceiveClientId(context.getApplicationContext(), getClientid(context));
        receiver.onDestroy();
    }

    public String getClientid(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
    }

    /** Delivers a transparent message to the registered service, as the push host would. */
    public void deliverMessage(Context context, byte[] payload) {
        GTIntentService receiver = create(context);
        receiver.onReceiveMessageData(context.getApplicationContext(), new GTTransmitMessage(payload));
        receiver.onDestroy();
    }

    private GTIntentService create(Context context) {
        if (intentService == null) {
            throw new IllegalStateException("registerPushIntentService was not called");
        }
        try {
            GTIntentService service = intentService.getDeclaredConstructor().newInstance();
            service.attach(context.getApplicationContext());
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
