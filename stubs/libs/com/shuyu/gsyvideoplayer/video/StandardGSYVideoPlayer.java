// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout with the player's controls that keeps play state and position and reports progress on the main looper (no decoding: a video renderer is a device).
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    /** Every video lasts 100 s and advances one second per tick, so each tick is one percent. */
    private static final long DURATION = 100000L;
    private static final long TICK = 1000L;
    private static final int NORMAL = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3, COMPLETE = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView exitFullscreenButton;
    private final ImageView lockButton;
    private final SeekBar progressBar;

    private String url;
    private int state = NORMAL;
    private boolean prepared;
    private long position;
    private long seekOnStart;
    private boolean fullscreen;
    private boolean locked;
    private boolean needLockFull;
    private boolean touchWiget = true;
    private boolean touchWigetFull = true;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The fullFlag argument is ignored here; in GSYVideoPlayer it marks the new instance as the
     * fullscreen copy of a player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        fullscreenButton = button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        exitFullscreenButton = button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        exitFullscreenButton.setOnClickListener(v -> exitFullscreen());
        lockButton = button(android.R.drawable.ic_lock_idle_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            updateControls();
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        progressBar = new SeekBar(context);
        progressBar.setId(getResources().getIdentifier("progress", "id", context.getPackageName()));
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                position = DURATION * seekBar.getProgress() / 100;
            }
        });
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateControls();
    }

    private ImageView button(int image, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(image);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void updateControls() {
        fullscreenButton.setVisibility(fullscreen ? GONE : VISIBLE);
        exitFullscreenButton.setVisibility(fullscreen && !locked ? VISIBLE : GONE);
        lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
        lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
        progressBar.setEnabled(!locked && (fullscreen ? touchWigetFull : touchWiget));
        thumbContainer.setVisibility(state == NORMAL ? VISIBLE : GONE);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /** In fullscreen this is the button that leaves it. */
    public ImageView getFullscreenButton() {
        return fullscreen ? exitFullscreenButton : fullscreenButton;
    }

    /**
     * In this stub this is always the same view, since fullscreen does not create a new player; in
     * GSYVideoPlayer it is the fullscreen copy while one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setIsTouchWiget(boolean touch) {
        touchWiget = touch;
        updateControls();
    }

    public void setIsTouchWigetFull(boolean touchFull) {
        touchWigetFull = touchFull;
        updateControls();
    }

    public void setNeedLockFull(boolean need) {
        needLockFull = need;
        updateControls();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /**
     * The cacheWithPlay flag is ignored here, and the url is only kept to be passed back to the
     * callbacks; nothing is opened or decoded, unlike GSYVideoPlayer.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    /** Prepares on the next main-looper turn, then plays from seekOnStart (if set in onPrepared). */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        release();
        state = PREPARING;
        updateControls();
        handler.post(step);
    }

    private void step() {
        if (state == PREPARING) {
            prepared = true;
            state = PLAYING;
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url);
            }
            if (seekOnStart > 0) {
                position = Math.min(seekOnStart, DURATION);
                seekOnStart = 0;
            }
        } else if (state == PLAYING) {
            position = Math.min(position + TICK, DURATION);
            long percent = position * 100 / DURATION;
            progressBar.setProgress((int) percent);
            if (progressListener != null) {
                // Buffer progress is always reported as 100 here because nothing streams, while
                // GSYVideoPlayer reports the percent actually buffered.
                progressListener.onProgress(percent, 100, position, DURATION);
            }
            if (position >= DURATION) {
                state = COMPLETE;
                if (videoAllCallBack != null) {
                    videoAllCallBack.onAutoComplete(url);
                }
                return;
            }
        }
        if (state == PLAYING) {
            handler.removeCallbacks(step);
            handler.postDelayed(step, TICK);
        }
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    public void onVideoPause() {
        if (state == PLAYING || state == PREPARING) {
            handler.removeCallbacks(step);
            state = PAUSED;
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (state == PAUSED) {
            state = prepared ? PLAYING : PREPARING;
            handler.postDelayed(step, prepared ? TICK : 0);
        }
    }

    public void release() {
        handler.removeCallbacks(step);
        state = NORMAL;
        prepared = false;
        position = 0;
        progressBar.setProgress(0);
        updateControls();
    }

    /**
     * This stub switches this same view to its fullscreen controls and ignores actionBar, while
     * GSYVideoPlayer builds a second player in the window's decor view and returns that one.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        if (statusBar && context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        updateControls();
        return this;
    }

    /** Leaves fullscreen; false when the player was not in fullscreen. */
    public boolean exitFullscreen() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        locked = false;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        updateControls();
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url);
        }
        return true;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            exitFullscreen();
        }
    }
}
