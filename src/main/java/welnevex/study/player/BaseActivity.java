/*
 * Base activity that holds a video path for subclasses and offers a toast helper that logs each
 * message before showing it.
 */
package welnevex.study.player;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    protected String mVideoPath;

    protected void showToast(String message) {
        Log.d(TAG, "showToast" +  message);
        // Any failure while showing the toast is printed, not thrown.
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
