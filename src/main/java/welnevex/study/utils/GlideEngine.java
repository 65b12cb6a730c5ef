/*
 * Image loader that PictureSelector uses to show pictures through Glide, set up by CameraUtil, the
 * EnrolPersonAddActivity* forms and the order detail screens.
 */
package welnevex.study.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 描述：PictureSelector的Glide图片加载引擎
 */
public class GlideEngine implements ImageEngine {

    /**
     * A single stateless instance, which createGlideEngine always returns, serves every
     * PictureSelector.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so the request stops when
        // the screen goes away.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Album cover thumbnails are decoded as bitmaps at 180 by 180 pixels and centre-cropped,
        // which keeps the folder list light on memory.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells load at 200 by 200 pixels, centre-cropped to fill that size instead of being
        // letterboxed.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
