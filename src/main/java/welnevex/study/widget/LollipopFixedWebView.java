/*
 * WebView that works around a crash on Android 5.0 and 5.1; used by WebDetailActivity,
 * TraCourseDetailActivity and LiveDetailFragment.
 */
package welnevex.study.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 描述：修复Android 5.0/5.1上WebView因资源找不到而崩溃的问题
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        // Every constructor swaps the context before super runs. That is why the helper is static:
        // no instance exists yet.
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        // Only on API 21 and 22 does the WebView get a context created from an empty
        // Configuration. On other versions the given context is used as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
