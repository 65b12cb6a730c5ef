/*
 * Plays a set of videos and lets the user switch between them. init reads an Information parcel
 * from the intent, sets up the player, and builds a two-page tab pager with a playlist fragment at
 * index 0 and a detail fragment at index 1. It then registers three observeForever observers on
 * LiveEventBus, which show or hide the pay panel, switch to a chosen video, or swap in refreshed
 * data. Player callbacks post the URL now playing, send one integral record per video once
 * progress passes 20 (m3u8 streams also use a 10-second timer), and step through the list when
 * play-all is on. onPause cancels the timer; onDestroy cancels it and removes the observers,
 * which are not tied to the lifecycle.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;
import welnevex.study.fragment.VideoDetailFragment;
import welnevex.study.fragment.VideoDetailListFragment;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.CustomVideo;
import welnevex.study.widget.TabSelectedListener;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 视频播放页
 */
public class VideoDetailActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    CustomVideo videoplayer;
    @BindView(R.id.tv_needPay_hint)
    AppCompatTextView tvNeedPayHint;
    @BindView(R.id.atv_toPay)
    AppCompatTextView atvToPay;
    @BindView(R.id.rl_needPay_panel)
    RelativeLayout rlNeedPayPanel;
    @BindView(R.id.iv_callBack)
    ImageView ivCallBack;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_needPay_image)
    ImageView tvNeedPayImage;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;

    @BindView(R.id.ll_content)
    RelativeLayout ll_content;

    /**
     * Event channel names. This class observes PLAY_TARGET_VIDEO, USER_CAN_PLAY and
     * REFRESH_DATA_VALUE, and only posts to REFRESH_DATA and CURRNENT_PLAYING_URL.
     */
    public static final String PLAY_TARGET_VIDEO = "play_target_video";
    public static final String USER_CAN_PLAY = "user_can_play";
    public static final String REFRESH_DATA = "refresh_data";
    public static final String REFRESH_DATA_VALUE = "refresh_data_value";
    public static final String CURRNENT_PLAYING_URL = "currnent_playing_url";
    /**
     * The casts in calculateOkVideo, onProgress and startRepeatedTask depend on this order: index
     * 0 is the VideoDetailListFragment and index 1 the VideoDetailFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Information information;
    private List<String> TITLES = new ArrayList<>();
    /**
     * Set when an integral request gets a response and cleared each time the player enters the
     * playing state, so each playing session posts at most once from onProgress.
     */
    private boolean sendedVideoIntegral = false;
    private Observer<Boolean> observer1;
    private Observer<VideoDetailListFragment.TargetVideo> observer2;
    /**
     * Holds the last USER_CAN_PLAY value inverted. While it is true, a PLAY_TARGET_VIDEO event
     * shows the pay notice instead of switching videos.
     */
    private boolean needPayForVideo = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    private ReadingModel readingModel = new ReadingModel<>();

    private Observer<Information> observer3;
    @Override
    protected void onDestroy() {
        // Removes the pending repeated-check runnable so it cannot run after the activity is
        // destroyed. The observers are removed next because observeForever registrations outlive
        // the activity.
        handler.removeCallbacksAndMessages(null);
        clearObserver();
        super.onDestroy();
    }

    /**
     * Counts the detail fragment's items whose isRead is "1" and posts the count as text on
     * update_ok_video; for example, three read items out of five posts "3". Any exception, such as
     * a missing fragment or list, ends the method without posting.
     */
    private void calculateOkVideo(){
        try{
            VideoDetailFragment fragment = ((VideoDetailFragment)fragments.get(1));
            List<Information> list = fragment.getInformationList();
            int i  = 0;
            for (int j = 0; j< list.size(); j++){
                if ("1".equals(list.get(j).getIsRead())){
                    i++;
                }
            }
            LiveEventBus.get()
                    .with("update_ok_video", String.class)
                    .post(String.valueOf(i));
        }catch (Exception e){}
    }

    /**
     * Must be given the same Observer instances registered in initObserver. Setting the fields to
     * null afterwards drops the anonymous observers, which hold a reference to the activity.
     */
    private void clearObserver() {
        LiveEventBus.get()
                .with(USER_CAN_PLAY, Boolean.class)
                .removeObserver(observer1);
        observer1 = null;

        LiveEventBus.get()
                .with(PLAY_TARGET_VIDEO, VideoDetailListFragment.TargetVideo.class)
                .removeObserver(observer2);
        observer2 = null;


        LiveEventBus.get()
                .with(REFRESH_DATA_VALUE, Information.class)
                .removeObserver(observer3);
        observer3 = null;
    }

    private void initTab() {
        // Fresh lists on each call, so running initTab again replaces the pages rather than
        // appending to them.
        fragments = new ArrayList<>();
        TITLES = new ArrayList<>();
        // Both fragments are built from information, so init must load it before calling this
        // method.
        fragments.add(VideoDetailListFragment.newInstance(information.getIsfree()));
        fragments.add(VideoDetailFragment.newInstance(information));

        TITLES.add("播放列表");
        TITLES.add("详情");
        // The adapter reads the fragments and TITLES fields on every call, so the two lists must
        // stay the same length: two pages and two titles.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES.get(position);
            }
        });

        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));
        tlTabs.setupWithViewPager(vpContent);
        // Fixed mode spreads the two tabs evenly across the full width of the tab bar.
        tlTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initVideoPlayer() {
        // The same cover URL fills both the player thumbnail and the image shown behind the pay
        // panel.
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        UIUtil.setImageFromUrl(this, videoplayer.thumbImageView, information.getImgurl(), R.mipmap.video_place_holder);
        UIUtil.setImageFromUrl(VideoDetailActivity.this, tvNeedPayImage, information.getImgurl(), R.mipmap.video_place_holder);
        // Loads the Information's own video URL without starting playback. Playback begins from
        // the start button or from a PLAY_TARGET_VIDEO event.
        videoplayer.setUp(information.getVideourl(), "", 0);
        videoplayer.startButton.setImageResource(R.mipmap.video_play);
        videoplayer.titleTextView.setVisibility(View.GONE);
        videoplayer.setCustomVideoListner(new CustomVideo.CustomVideoListner() {
            @Override
            public void onStatePlaying() {
                // Posts the URL now playing and clears sendedVideoIntegral, so each newly started
                // video can send its own integral record.
                String url = (String) videoplayer.jzDataSource.getCurrentUrl();
                LiveEventBus.get()
                        .with( VideoDetailActivity.CURRNENT_PLAYING_URL, String.class)
                        .post(url);
                sendedVideoIntegral = false;
                // For URLs ending in m3u8, startRepeatedTask begins a check that repeats every 10
                // seconds, in addition to the progress callback below.
                if (url.endsWith("m3u8")) {  // m3u8 改为定时检查
                    startRepeatedTask();
                }
            }

            @Override
            public void onProgress(int progress, long secProgress, long currentPosition) {
                // Once progress exceeds 20, and no request has been sent or is in flight, the
                // current URL is matched case-insensitively against videoUrls. The first match
                // with a non-empty id is sent. For example, progress 21 while the second URL plays
                // sends that item's id and marks playlist row 1 as read.
                if (progress > 20) {
                    if (sendedVideoIntegral == true || sendingVideoIntegral == true) {
                        return;
                    }

                    synchronized (this) {
                        String url = (String) videoplayer.jzDataSource.getCurrentUrl();

                        if (information.getVideoUrls() != null) {
                            for (int i = 0; i < information.getVideoUrls().size(); i++) {
                                Information info = information.getVideoUrls().get(i);
                                if (url.equalsIgnoreCase(info.getVideourl()) && StringUtils.isNotEmpty(info.getId())) {
                                    insetIntegral(info.getId());
                                    sendingVideoIntegral = true;

                                    BaseQuickAdapter<Information, BaseViewHolder> myAdapter = ((VideoDetailListFragment) fragments.get(0)).getMyAdapter();
                                    // Row i is updated only when the adapter holds exactly as many
                                    // items as videoUrls, so that index i refers to the same video
                                    // in both lists.
                                    if (myAdapter != null && myAdapter.getData() != null && myAdapter.getData().size() == information.getVideoUrls().size()) {
                                        myAdapter.getData().get(i).setIsRead("1");
                                        myAdapter.notifyItemChanged(i);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onStateAutoComplete() {
                // Auto-advance happens only when the last selection asked to play all. The next
                // item is posted on PLAY_TARGET_VIDEO, so observer2 performs the switch. With 4
                // videos, finishing position 3 wraps to position 0; any other position p moves to
                // p + 1.
                if (targetVideo != null && targetVideo.isPlayAllVideo()) {
                    if (targetVideo.getVideoPos() + 1 == information.getVideoUrls().size()) {
                        LiveEventBus.get()
                                .with(PLAY_TARGET_VIDEO, VideoDetailListFragment.TargetVideo.class)
                                .post(new VideoDetailListFragment.TargetVideo(information.getVideoUrls().get(0).getVideourl(), 0, true));
                    } else {
                        LiveEventBus.get()
                                .with(PLAY_TARGET_VIDEO, VideoDetailListFragment.TargetVideo.class)
                                .post(new VideoDetailListFragment.TargetVideo(information.getVideoUrls().get(targetVideo.getVideoPos() + 1).getVideourl(), targetVideo.getVideoPos() + 1, true));
                    }
                }
            }
        });

    }


    /**
     * Last selection received from PLAY_TARGET_VIDEO. It stays null until the first such event, so
     * auto-advance stays off until then.
     */
    private VideoDetailListFragment.TargetVideo targetVideo;

    private Handler handler = new Handler();

    /**
     * Every 10000 ms, runs the same URL match as onProgress, without the progress check, then
     * schedules itself again. A new start replaces the pending check, so one chain runs; it ends
     * once the video's record is sent or in flight, or when onPause or onDestroy clears the
     * handler's callbacks.
     */
    private void startRepeatedTask() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sendedVideoIntegral || sendingVideoIntegral) {
                    return;
                }
                synchronized (this) {
                    String url = (String) videoplayer.jzDataSource.getCurrentUrl();
                    if (information.getVideoUrls() != null) {
                        for (int i = 0; i < information.getVideoUrls().size(); i++) {
                            Information info = information.getVideoUrls().get(i);
                            if (url.equalsIgnoreCase(info.getVideourl()) && StringUtils.isNotEmpty(info.getId())) {
                                insetIntegral(info.getId());
                                sendingVideoIntegral = true;
                                BaseQuickAdapter<Information, BaseViewHolder> myAdapter = ((VideoDetailListFragment) fragments.get(0)).getMyAdapter();
                                if (myAdapter != null && myAdapter.getData() != null && myAdapter.getData().size() == information.getVideoUrls().size()) {
                                    myAdapter.getData().get(i).setIsRead("1");
                                    myAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                    }
                }
                startRepeatedTask();
            }
        }, 10000);
    }

    @Override
    public void setWindowFlag() {
        // The translucent status bar lets content draw underneath it, which is why calculateLayout
        // pushes ll_content down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void init() {
        calculateLayout();
        // Every later init step reads information, so the launching intent must carry it under the
        // key open_activity.
        information = getIntent().getParcelableExtra("open_activity");
        initVideoPlayer();
        initTab();
        initObserver();
    }
    private void calculateLayout(){
        android.widget.RelativeLayout.LayoutParams layoutParams =
        (android.widget.RelativeLayout.LayoutParams)ll_content.getLayoutParams();
        // A top margin equal to the status bar height keeps the content below the translucent
        // status bar.
        layoutParams.topMargin = getStatusBarHeight(this);
        ll_content.setLayoutParams(layoutParams);
    }
    private void initObserver() {
        observer1 = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // true hides the pay panel and enables the cover. false shows the panel, disables
                // the cover and sends later video selections to payForVideo.
                if (aBoolean) {
                    rlNeedPayPanel.setVisibility(View.GONE);
                    videoplayer.thumbImageView.setEnabled(true);
                    needPayForVideo = false;
                } else {
                    rlNeedPayPanel.setVisibility(View.VISIBLE);
                    videoplayer.thumbImageView.setEnabled(false);
                    needPayForVideo = true;
                }
            }
        };
        LiveEventBus.get()
                .with(USER_CAN_PLAY, Boolean.class)
                .observeForever(observer1);

        observer2 = new Observer<VideoDetailListFragment.TargetVideo>() {
            @Override
            public void onChanged(@Nullable VideoDetailListFragment.TargetVideo video) {
                // When the video is not locked, all players are released before the new URL is set
                // up, and the start button is clicked so the video plays at once.
                if (needPayForVideo) {
                    payForVideo();
                } else {
                    targetVideo = video;
                    Jzvd.releaseAllVideos();
                    videoplayer.setUp(video.getVideoUrl(), "", 0);
                    videoplayer.startButton.performClick();
                }
            }
        };
        LiveEventBus.get()
                .with(PLAY_TARGET_VIDEO, VideoDetailListFragment.TargetVideo.class)
                .observeForever(observer2);


        // Replaces information with the refreshed value and reloads its video URL into the player.
        // Null events are ignored.
        observer3 = new Observer<Information>() {
            @Override
            public void onChanged(@Nullable Information info) {
                if (info != null) {
                    VideoDetailActivity.this.information = info;
                    if (videoplayer != null) {
                        videoplayer.setUp(info.getVideourl(), "", 0);
                    }
                }
            }
        };
        LiveEventBus.get()
                .with(REFRESH_DATA_VALUE, Information.class)
                .observeForever(observer3);
    }


    @Override
    public void onBackPressed() {
        // The read count is posted before Jzvd sees the back press, so it is sent even when Jzvd
        // consumes the event.
        calculateOkVideo();
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback whenever the screen leaves the
        // foreground; the m3u8 check stops with it and starts again when a video plays.
        Jzvd.releaseAllVideos();
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Set when a request is sent and cleared only in onNext. After onError it stays true, so
     * onProgress sends nothing more while this activity lives.
     */
    private boolean sendingVideoIntegral = false;

    /**
     * 上传视频积分
     */
    private void insetIntegral(String infoid) {
        // Nothing is sent when the user is logged out or has an empty org number.
        if (!UserUtil.isLogin()) {
            return;
        } else {
            if (StringUtils.isEmpty(UserUtil.getUser().getOrgnum())) {
                return;
            }
        }

        // The title and VIP flag come from the page's Information, while infoid identifies the
        // single video that was watched. projectGuid and type are fixed values.
        Integral integral = new Integral();
        integral.setTitle(information.getTitle());
        integral.setOrgnum(UserUtil.getOrgNum());
        integral.setProjectGuid("2");
        integral.setInfoid(infoid);
        integral.setType("1");
        integral.setIsAllowVIP(information.getIsAllowVIP());

        readingModel.insetIntegral(this, integral, new ObserverResponseListener() {
            @Override
            public void onNext(Object response) {
                // Both flags are updated before ResponeUtils examines the response, so any
                // response, even a failed one, marks the video as sent.
                VideoDetailActivity.this.sendedVideoIntegral = true;
                sendingVideoIntegral = false;
                ResponeUtils.isSuccess((BaseResponse) response, true);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                Log.e("sansuiban", "onError: ");
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }


    /**
     * Both views reach this method through the binding's debounced listeners. The back arrow posts
     * the read count before finishing, as onBackPressed does.
     */
    @OnClick({R.id.atv_toPay, R.id.iv_callBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_toPay:
                payForVideo();
                break;
            case R.id.iv_callBack:
                calculateOkVideo();
                VideoDetailActivity.this.finish();
                break;
        }
    }

    private void payForVideo() {
        // When needLogin returns true nothing more happens here; otherwise a toast tells the user
        // the video is for members only.
        if (UserUtil.needLogin(this)) {
            return;
        } else {
            MyToastUtil.getInstance().info("仅对会员用户开放!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 11004 posts true on REFRESH_DATA; every other
        // result is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 11004) {
            LiveEventBus.get()
                    .with(REFRESH_DATA)
                    .post(true);
        }
        return;
    }

}
