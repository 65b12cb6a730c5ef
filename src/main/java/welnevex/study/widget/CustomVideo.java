/*
 * Video player of the live and video detail screens that reports start of playback, progress and
 * completion to a CustomVideoListner.
 */
package welnevex.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * 描述：视频播放器，向外回调开始播放、播放进度和播放完成
 */
public class CustomVideo extends JzvdStd {

    /*封面图*/
    public ImageView thumbImageView;
    /**
     * Optional listener. Each callback is skipped while it is null.
     */
    private CustomVideoListner customVideoListner;

    public CustomVideo(Context context) {
        super(context);
    }

    public CustomVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Exposes the player's poster view under this name once super.init has run, so screens can
        // load a cover image into it.
        thumbImageView = posterImageView;
    }

    public void setCustomVideoListner(CustomVideoListner customVideoListner) {
        this.customVideoListner = customVideoListner;
    }

    @Override
    public void onStatePlaying() {
        // Each override calls the player's own handling first and then informs the listener.
        super.onStatePlaying();
        if (customVideoListner != null) {
            customVideoListner.onStatePlaying();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (customVideoListner != null) {
            // Passes the three values unchanged, so the listener's second and third parameters
            // receive position and duration.
            customVideoListner.onProgress(progress, position, duration);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (customVideoListner != null) {
            customVideoListner.onStateAutoComplete();
        }
    }

    /**
     * Receives the start of playback, each progress update and the end of playback on natural
     * completion.
     */
    public interface CustomVideoListner {
        void onStatePlaying();

        void onProgress(int progress, long secProgress, long currentPosition);

        void onStateAutoComplete();
    }
}
