// Stand-in for the TRTC demo's TRTCMeeting: logs in to the meeting service at once (code 0) and keeps the logged-in user.
package com.tencent.liteav.meeting.model;

import android.content.Context;

public class TRTCMeeting {
    private static TRTCMeeting instance;
    private String userId;

    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public static synchronized TRTCMeeting sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCMeeting();
        }
        return instance;
    }

    public void login(int sdkAppId, String userId, String userSig, ActionCallback callback) {
        this.userId = userId;
        callback.onCallback(0, "success");
    }

    public String getUserId() {
        return userId;
    }
}
