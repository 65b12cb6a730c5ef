// Stand-in for Tencent TRTC's TRTCCloudDef: the room parameters and the scene constant the app uses.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;

    public static class TRTCParams {
        public int roomId;
        public String userId;
    }
}
