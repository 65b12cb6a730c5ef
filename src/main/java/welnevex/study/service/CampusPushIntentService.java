/*
 * Receives callbacks from the push SDK's GTIntentService. Only transparent messages lead to any
 * action. Their byte payload is parsed with Gson into a BasePushBean. Types "1", "2" and "3" each
 * post a local notification that opens MessageTabActivity. The client id and arriving notification
 * messages are only logged. The remaining callbacks do nothing.
 */
package welnevex.study.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.socks.library.KLog;

import welnevex.study.R;
import welnevex.study.activity.msg.MessageTabActivity;
import welnevex.study.entity.BasePushBean;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.NotificationUtils;

public class CampusPushIntentService extends GTIntentService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        Log.i("appdebug", "onReceiveMessageData()");

        // A null message, a null payload or an unparseable-to-null bean all end here without any
        // notification.
        if (msg != null) {
            BasePushBean pushBean = getPushBean(msg.getPayload());
            if (pushBean == null) {
                return;
            }

            // A null type is mapped to "" because switching on a null String throws. It then falls
            // to the default branch and is ignored.
            switch (pushBean.getType() == null ? "" : pushBean.getType()){
                case "1":
                case "2":
                case "3":
                    NotificationUtils notificationUtils = new NotificationUtils(ApplicationUtil.getContext());
                    Intent intent = new Intent(context, MessageTabActivity.class);
                    // Request code 0 and flags 0 are used for every notification. Since the intent
                    // is identical each time, they all share one PendingIntent that opens the
                    // message tabs.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                    notificationUtils.setContentIntent(resultPendingIntent);
                    // The id is the current time truncated to int. Pushes arriving in different
                    // milliseconds therefore get separate notifications instead of replacing one
                    // another.
                    notificationUtils.sendNotification((int) System.currentTimeMillis(), pushBean.getTitle(), pushBean.getContent(), R.drawable.push);
                    break;
                default:
                    break;
            }
        }
    }

    private BasePushBean getPushBean(byte[] payload) {
        // A null payload yields null, which the caller treats as "ignore this message".
        if (payload == null) {
            return null;
        }
        Gson gson = new Gson();
        // The bytes are decoded with the platform default charset. Malformed JSON makes Gson
        // throw, and nothing here catches it.
        return gson.fromJson(new String(payload), new TypeToken<BasePushBean<String>>() {
        }.getType());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Logs only. Notification messages shown by the SDK itself get no extra handling.
        KLog.e("GTIntentService", "onNotificationMessageArrived -> " + "appid = " + msg.getAppid()
                + "\ntaskid = " + msg.getTaskId()
                + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName()
                + "\ncid = " + msg.getClientId()
                + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent());
    }

    private void sendNotification(String title, String content) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }
}
