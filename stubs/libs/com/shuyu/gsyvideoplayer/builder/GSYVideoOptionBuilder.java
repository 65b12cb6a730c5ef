// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects the options and applies them in build(player).
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private boolean touchWiget = true;
    private boolean touchWigetFull = true;
    private boolean needLockFull;
    private String videoTitle = "";
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) {
        touchWiget = touch;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean touch) {
        touchWigetFull = touch;
        return this;
    }

    /** No sensor rotation in the stand-in: rotation follows OrientationUtils and configuration changes. */
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) {
        return this;
    }

    /**
     * The argument is ignored in this stub; in GSYVideoPlayer it holds the fullscreen in
     * landscape.
     */
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    /**
     * Ignored in this stub, while GSYVideoPlayer uses it to pick the fullscreen orientation from
     * the video's width and height.
     */
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) {
        return this;
    }

    /**
     * Ignored in this stub, which has no fullscreen transition animation, unlike GSYVideoPlayer.
     */
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) {
        return this;
    }

    /** Nothing is downloaded, so there is nothing to cache. */
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean need) {
        needLockFull = need;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        videoTitle = title;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
        return this;
    }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.setIsTouchWiget(touchWiget);
        player.setIsTouchWigetFull(touchWigetFull);
        player.setNeedLockFull(needLockFull);
        player.getTitleTextView().setText(videoTitle);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
        player.setGSYVideoProgressListener(progressListener);
    }
}
