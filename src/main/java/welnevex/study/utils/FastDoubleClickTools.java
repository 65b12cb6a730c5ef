/*
 * Guards against repeated taps: accepts at most one click per second. Used by RetrievePwdActivity
 * and SubmitDialog.
 */
package welnevex.study.utils;

/**
 * 描述：防止快速重复点击
 */
public class FastDoubleClickTools {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /*距上次有效点击已满1秒时返回true（本次点击有效），否则返回false*/
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
