/*
 * Runs the face detection screen and hands its outcome back to the caller with result code 99: the
 * base64 best crop on success, or the text TIME_OUT after any of the three timeout statuses. Other
 * statuses leave the screen open, and the back key is blocked, so the screen only ends through one
 * of those two paths.
 */
package welnevex.study.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;

import java.util.HashMap;

import welnevex.study.R;
import welnevex.study.utils.MyToastUtil;

/**
 * 人脸抓拍
 */
public class FaceCaiJiActivity extends FaceDetectActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageCropMap) {
        super.onDetectCompletion(status, message, base64ImageCropMap);

        Intent intent = new Intent();
        // Success also needs the inherited mIsCompletion flag; the image comes from the
        // "bestImage0" entry of the crop map.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            MyToastUtil.getInstance().info(getString(R.string.face_success));
            intent.putExtra("data", base64ImageCropMap.get("bestImage0"));
            this.setResult(99, intent);
            this.finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            MyToastUtil.getInstance().info(getString(R.string.face_fail));
            intent.putExtra("data", "TIME_OUT");
            this.setResult(99, intent);
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Swallowing the back press keeps the user in detection.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
