/*
 * Opens PictureSelector to take or pick one cropped, compressed picture, returned to
 * onActivityResult under CHOOSE_REQUEST. Used by InvoiceAddActivity and PersonInfoActivity.
 */
package welnevex.study.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import welnevex.study.R;

/**
 * 描述：选择一张图片（拍照或相册，裁剪压缩），结果在onActivityResult的CHOOSE_REQUEST中返回
 */
public class CameraUtil {

    public static void startPhoto(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
