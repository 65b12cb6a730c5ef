// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and landscape, by click or by the orientation sensor while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean land;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean sideways = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                if (sideways != land && (sideways || degrees < 30 || degrees > 330)) {
                    setLand(sideways);
                }
            }
        };
        listener.enable();
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    public void resolveByClick() {
        setLand(!land);
    }

    public void backToProtVideo() {
        if (land) {
            setLand(false);
        }
    }

    public void releaseListener() {
        listener.disable();
    }

    private void setLand(boolean land) {
        this.land = land;
        // Both sideways directions give plain landscape in this stub, while GSYVideoPlayer's
        // OrientationUtils turns to reverse landscape when the device is tilted the other way.
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
