// Stand-in for GSYVideoPlayer's GSYVideoManager: leaves the fullscreen of a player in the activity's window.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /** Returns true when a player of this activity was in fullscreen and has left it. */
    public static boolean backFromWindowFull(Context context) {
        return context instanceof Activity && backFromFull(((Activity) context).getWindow().getDecorView());
    }

    private static boolean backFromFull(View view) {
        if (view instanceof StandardGSYVideoPlayer) {
            return ((StandardGSYVideoPlayer) view).exitFullscreen();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (backFromFull(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
