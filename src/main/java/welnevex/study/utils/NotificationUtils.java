/*
 * Posts a system notification on the app's channel. CampusPushIntentService uses it to show a
 * received push message.
 */
package welnevex.study.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 描述：发送系统通知（Android 8.0起使用通知渠道）
 */
public class NotificationUtils extends ContextWrapper {

    public static final String CHANNEL_ID = "study_push";
    public static final String CHANNEL_NAME = "消息通知";

    /**
     * Fetched once in the constructor, where the channel is also created, so sendNotification can
     * post straight away.
     */
    private final NotificationManager manager;
    private PendingIntent contentIntent;

    public NotificationUtils(Context base) {
        super(base);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android 8.0 a notification posts only on an existing channel. Creating a channel
        // that already exists leaves its importance unchanged, so every construction can repeat
        // this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Optional. Once set, it applies to every later sendNotification on this instance until it is
     * replaced.
     */
    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    /**
     * Posting again with the same id replaces the earlier notification. AutoCancel removes it once
     * tapped, and BigTextStyle shows the full content when expanded rather than one cut-off line.
     */
    public void sendNotification(int id, String title, String content, int smallIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        manager.notify(id, builder.build());
    }
}
