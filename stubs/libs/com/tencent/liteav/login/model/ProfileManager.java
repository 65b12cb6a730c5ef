// Stand-in for the TRTC demo's ProfileManager: logs the user in at once and remembers who is logged in.
package com.tencent.liteav.login.model;

public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private String userId;

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return userId != null;
    }

    public void login(String userId, String password, ActionCallback callback) {
        this.userId = userId;
        callback.onSuccess();
    }
}
