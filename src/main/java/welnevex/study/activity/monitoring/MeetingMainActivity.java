/*
 * Video monitoring room of an exam, opened by EMExamListActivity through enterRoom: joins the TRTC
 * room, shows the room number and the examinee, and leaves the room when closed.
 */
package welnevex.study.activity.monitoring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import welnevex.study.R;

/**
 * 考场视频监控房间：进入 TRTC 房间，显示房间号与考生，点击离开退出房间
 */
public class MeetingMainActivity extends AppCompatActivity {

    private TRTCCloud trtcCloud;

    /**
     * The only extras put on the Intent are roomId, userId and userName.
     */
    public static void enterRoom(Context context, int roomId, String userId, String userName, String userAvatar,
                                 boolean openCamera, boolean openAudio, int audioQuality, String examInfoId) {
        Intent intent = new Intent(context, MeetingMainActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_main);
        Intent intent = getIntent();
        // A missing extra gives room 0, and that value is both displayed and used as the TRTC room
        // id.
        int roomId = intent.getIntExtra("roomId", 0);
        ((TextView) findViewById(R.id.tv_room_id)).setText("房间号：" + roomId);
        ((TextView) findViewById(R.id.tv_user_name)).setText("考生：" + intent.getStringExtra("userName"));
        findViewById(R.id.bt_leave).setOnClickListener(v -> finish());

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.roomId = roomId;
        params.userId = intent.getStringExtra("userId");
        // TRTCCloud.sharedInstance returns one process-wide instance. The video-call scene joins
        // the room with the given user id.
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    /**
     * The exitRoom call pairs with the enterRoom in onCreate. It runs before super.onDestroy,
     * while the activity is still alive.
     */
    @Override
    protected void onDestroy() {
        trtcCloud.exitRoom();
        super.onDestroy();
    }
}
