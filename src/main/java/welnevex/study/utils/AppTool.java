/*
 * Reads the app's name and icon, which AboutUsBActivity shows.
 */
package welnevex.study.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 描述：应用名称与图标
 */
public class AppTool {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
