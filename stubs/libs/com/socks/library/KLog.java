// Stand-in for KLog: logging helpers written to android.util.Log.
package com.socks.library;

import android.util.Log;

/**
 * Logs text as is; KLog also adds the caller's file, line and method.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
    }
}
