/*
 * Shows styled BToast messages (info, warning, normal, success, error) using the application
 * context from ApplicationUtil, through one shared instance from getInstance. A null or empty
 * message is replaced with a fixed placeholder text, so a toast always has something to show. A
 * separate path takes a plain Toast, cancels the one held in the toast field, stores the new one
 * and shows it, so at most one of those stays visible.
 */
package welnevex.study.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bravin.btoast.BToast;

public class MyToastUtil {

    private static MyToastUtil toastUtil;
    /**
     * Tied to the main looper so posted work runs on the UI thread whichever thread calls show.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private Toast toast;

    private MyToastUtil() {

    }

    public static MyToastUtil getInstance() {
        if (toastUtil == null) {
            toastUtil = new MyToastUtil();
        }
        return toastUtil;
    }

    public void info(String msg) {
        BToast.info(ApplicationUtil.getContext())
                .text(msg != null && !msg.isEmpty() ? msg : "msg空")
                .show();
    }

    public void warning(String msg) {
        BToast.warning(ApplicationUtil.getContext())
                .text(msg != null && !msg.isEmpty() ? msg : "msg空")
                .show();
    }

    public void normal(String msg) {
        BToast.normal(ApplicationUtil.getContext())
                .text(msg != null && !msg.isEmpty() ? msg : "msg空")
                .show();
    }

    public void success(String msg) {
        BToast.success(ApplicationUtil.getContext())
                .text(msg != null && !msg.isEmpty() ? msg : "msg空")
                .show();
    }

    public void error(String msg) {
        BToast.error(ApplicationUtil.getContext())
                .text(msg != null && !msg.isEmpty() ? msg : "msg空")
                .show();
    }

    private void show(final Toast toast) {
        // The cancel, swap and show run together inside the posted task, so they happen in that
        // order on the main thread.
        HANDLER.post(() -> {
            cancel();
            this.toast = toast;
            toast.show();
        });
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            this.toast = null;
        }
    }
}
