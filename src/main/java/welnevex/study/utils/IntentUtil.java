/*
 * Starts activities, optionally with a Parcelable under KEY or a Bundle, and optionally closes the
 * caller; used by most screens.
 */
package welnevex.study.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * 描述：页面跳转工具，对象参数放在KEY下，由getParcelableExtra取出
 */
public class IntentUtil {

    /**
     * The extra name shared by goActivity with data and by getParcelableExtra, so the target
     * screen reads the object without needing a separate key.
     */
    public static final String KEY = "open_activity";

    private static final IntentUtil INSTANCE = new IntentUtil();

    private IntentUtil() {
    }

    public static IntentUtil get() {
        return INSTANCE;
    }

    public void goActivity(Context context, Class<?> clazz) {
        start(context, new Intent(context, clazz));
    }

    public void goActivity(Context context, Class<?> clazz, Parcelable data) {
        start(context, new Intent(context, clazz).putExtra(KEY, data));
    }

    /**
     * Starts the target before finishing the caller, so the caller drops out of the back stack.
     */
    public void goActivityKill(Activity activity, Class<?> clazz) {
        goActivity(activity, clazz);
        activity.finish();
    }

    public void goActivityKill(Activity activity, Class<?> clazz, Parcelable data) {
        goActivity(activity, clazz, data);
        activity.finish();
    }

    /**
     * Behaves the same as startActivity with a Bundle; a null bundle starts the activity with no
     * extras.
     */
    public void goActivityBundle(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public void startActivity(Context context, Class<?> clazz) {
        goActivity(context, clazz);
    }

    public void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    /**
     * Returns null when the activity was started without data under KEY.
     */
    public Parcelable getParcelableExtra(Activity activity) {
        return activity.getIntent().getParcelableExtra(KEY);
    }

    private void start(Context context, Intent intent) {
        // A non-Activity context, such as the application context, has no task to join. Android
        // refuses startActivity from such a context without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
