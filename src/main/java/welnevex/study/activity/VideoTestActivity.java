/*
 * Plays one video in a CustomVideo player, with the address and title taken from the intent's "url"
 * and "title" extras, and releases all players on pause. No screen of the app opens it;
 * DormantScreensTest opens it directly.
 */
package welnevex.study.activity;

import cn.jzvd.Jzvd;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.widget.CustomVideo;

/**
 * 视频播放测试页：播放 intent 中 "url" 的视频
 */
public class VideoTestActivity extends BaseActivity {

    CustomVideo videoplayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_test;
    }

    @Override
    public void init() {
        videoplayer.setUp(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"), Jzvd.SCREEN_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
