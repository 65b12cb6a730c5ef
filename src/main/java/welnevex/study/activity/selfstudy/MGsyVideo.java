/*
 * Extends the library's standard player so that whichever of the three constructors runs, the view
 * with id progress is hidden once the parent has built its layout.
 */
package welnevex.study.activity.selfstudy;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import welnevex.study.R;

/**
 * Desc：隐藏进度条的视频播放器
 */
public class MGsyVideo extends StandardGSYVideoPlayer {

    public MGsyVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initViews();
    }

    public MGsyVideo(Context context) {
        super(context);

        initViews();
    }

    public MGsyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs after each super constructor, when the inflated layout holding R.id.progress exists;
     * INVISIBLE keeps the view's space in the layout.
     */
    private void initViews() {
        findViewById(R.id.progress).setVisibility(INVISIBLE);
    }
}
