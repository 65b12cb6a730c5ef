/*
 * Converts dp to pixels for the device density; used by UIUtil, MyTabLayout and the enrolment,
 * index, quiz and training screens.
 */
package welnevex.study.utils;

import android.content.Context;

/**
 * 描述：dp转px
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
