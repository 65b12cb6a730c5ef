/*
 * Plays a course's videos one at a time and gates completion on face checks taken during playback.
 * The Information from the launching intent drives the title, date, thumbnail and the presenter
 * requests for the video list and HTML detail. The list answer configures the player, and tapping
 * an allowed row asks the presenter whether it may be studied before setUp starts it. A progress
 * listener pauses at three randomized points, opens the face capture screen and records each
 * outcome in booleans. Near the end, those results decide whether study status is posted; isDeal,
 * booleans and curVideoNum are the state these callbacks share.
 */
package welnevex.study.activity.selfstudy;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.quiz.FaceCaiJiActivity;
import welnevex.study.activity.train.AllCourseTabActivity;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.SelfStudyVideoActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;
import welnevex.study.presenter.quiz.SelfStudyVideoActivityPresenter;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;

/**
 * description: 视频大图详情
 */
public class SelfStudyVideoActivity extends ZqdBaseActivity<SelfStudyVideoActivityContract.View, SelfStudyVideoActivityPresenter> implements SelfStudyVideoActivityContract.View {

    /**
     * Base drawable id for the list icons; convert adds the adapter position to it, so the row at
     * position 3 gets resource id ic_01 + 3.
     */
    private int RES_IC_DIGEST_01 = R.drawable.ic_01;

    @BindView(R.id.videoplayer)
    MGsyVideo videoPlayer;

    @BindView(R.id.videoTitle)
    AppCompatTextView videoTitle;

    @BindView(R.id.videoDate)
    AppCompatTextView videoDate;

    @BindView(R.id.iv_callBack)
    ImageView ivCallBack;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;

    private String contnetUrl;

    @BindView(R.id.ll_content)
    RelativeLayout llContent;

    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;

    @BindView(R.id.rl_video)
    LinearLayout rl_video;

    @BindView(R.id.rl_video_detail)
    LinearLayout rl_video_detail;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.abl_summary)
    AppBarLayout ablSummary;

    @BindView(R.id.all_nums)
    TextView all_nums;

    @BindView(R.id.rl_list)
    RecyclerView rl_list;

    @BindView(R.id.content)
    WebView content;

    private VideoAdapter videoAdapter;

    @BindView(R.id.iv_scal)
    ImageView iv_scal;


    @BindView(R.id.fl_video)
    FrameLayout flVideo;


    //当前的
    private int curVideoNum = -1;

    /**
     * Filled in initParam from the launching intent; title, date, thumbnail, detail content and
     * the presenter requests all read it, so it must be set before initData runs.
     */
    private Information information;
    /**
     * 当前Activity是否已暂停
     */
    private boolean isPause;
    /**
     * Becomes true only in onPrepared; until then onConfigurationChanged ignores rotation.
     */
    private boolean isPlay;
    /**
     * Created in initVideoPlayer only when the first item is allowed and stays null otherwise,
     * which is why most uses check it.
     */
    private OrientationUtils orientationUtils;

    /**
     * Last list passed to showVideoList; updateXxStatus indexes it with curVideoNum to get the id
     * sent with the study status.
     */
    private List<Information> informationList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @Override
    public void setWindowFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    @Override
    protected void onPause() {
        // getCurrentPlayer is used so that the fullscreen instance, when shown, is the one paused;
        // isPause then blocks rotation handling.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the same current player and clears isPause so rotation is handled again.
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release whether or not playback reached onPrepared, since a load started by setUp
        // still holds the player.
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {

        //先返回正常状态
        if (orientationUtils != null) {
            // Portrait is restored first; backFromWindowFull returns true when it closed a
            // fullscreen window, and then the press is consumed and the activity stays open.
            orientationUtils.backToProtVideo();
        }
        //先退出全屏播放
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_self_study_video;
    }

    @Override
    public void init() {
        // Order matters: initParam must fill information before initData reads it for the list
        // request, title and detail URL.
        calculateLayout();
        initParam();
        initView();
        initData();
    }

    //进行相关数据加载
    private void initData() {
        initVideoData();
        initDetailData();
    }

    /**
     * The adapter starts empty; getVideoList is answered through showVideoList, which fills the
     * adapter and configures the player.
     */
    private void initVideoData() {
        rl_list.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter(new ArrayList<>());
        rl_list.setAdapter(videoAdapter);
        getPresenter().getVideoList(information.getInfoid());
    }

    private void initDetailData() {
        //分享
        ivShare.setOnClickListener(view -> {
            // needLogin returning true ends the click; otherwise sharing still requires allowOpt
            // to return true.
            if (UserUtil.needLogin(SelfStudyVideoActivity.this)) {
                return;
            }
            //判断权限
            if (UserUtil.allowOpt(this)) {
                showShare();
            }
        });
        //收藏点击无操作
        ivShoucang.setOnClickListener(view -> {
        });
        videoTitle.setText(information.getTitle());
        videoDate.setText(information.getInfodate());
        contnetUrl = "https://study.example/webdbInformation/getCbyInfoid?infoid=" + information.getInfoid();
        getVideoDetail();
    }


    //获取当前视频详情
    private void getVideoDetail() {
        // Answered in showVideoDetail; collectSuccess also calls this to refresh the detail after
        // collecting.
        getPresenter().getVideoDetail(information.getInfoid());
    }

    //收藏
    private void collect() {
        getPresenter().getVideoCollect(information);
    }

    //顶部栏避开状态栏
    private void calculateLayout() {
        // Pushes the top bar down by the status bar height, because setWindowFlag makes the status
        // bar translucent and the bar would otherwise draw under it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        ll_top.setLayoutParams(layoutParams);
    }

    private void initVideoPlayer(List<Information> videoList) {
        // A null or empty list closes the screen; a first item whose isAllow is not "1" shows a
        // sign-up toast and leaves the player unconfigured, so orientationUtils stays null.
        if (videoList == null || videoList.isEmpty()) {
            MyToastUtil.getInstance().info("视频数据为空");
            finish();
            return;
        }
        if (!"1".equals(videoList.get(0).getIsAllow())) {
            MyToastUtil.getInstance().info("请先报名再进行自主学习");
            return;
        }
        // Only the first item's isAllow gates this setup; no URL is set here, so nothing plays
        // until a row is tapped and showCanStudy calls setUp.
        if ("1".equals(videoList.get(0).getIsAllow())) {
            //设置背景图
            curVideoNum = 0;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            UIUtil.setImageFromUrl(this, imageView, information.getImgurl(), R.mipmap.video_place_holder);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            //返回
            this.videoPlayer.getBackButton().setOnClickListener(v -> {
                // In fullscreen the back button leaves fullscreen by clicking the fullscreen
                // button; in the window it closes the activity.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.getFullscreenButton().performClick();
                } else {
                    finish();
                }
            });
            //外部辅助的旋转，帮助全屏  配合下方的onConfigurationChanged
            orientationUtils = new OrientationUtils(this, videoPlayer);
            //初始化不打开外部的旋转
            orientationUtils.setEnable(false);


            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Touch gestures are off both in the window and in fullscreen, and automatic rotation
            // and size-based fullscreen are off, so rotation is driven only by orientationUtils
            // and onConfigurationChanged.
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(false)
                    .setIsTouchWigetFull(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setCacheWithPlay(false)
                    .setVideoTitle("")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            if (videoPlayer != null) {
                                // The rotation helper is enabled only now, following the player's
                                // rotate-with-system setting, and isPlay unlocks rotation handling
                                // and release.
                                orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
                                isPlay = true;

                            }
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }
                    })
                    .setLockClickListener((view, lock) -> {
                        // While the screen is locked the rotation helper is disabled, and
                        // unlocking enables it again.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    })
                    .setGSYVideoProgressListener(processListener)
                    .build(videoPlayer);

            videoPlayer.getFullscreenButton().setOnClickListener(v -> {
                // The helper rotates first, then the fullscreen window opens with the action bar
                // and status bar hidden.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(SelfStudyVideoActivity.this, true, true);

            });
        }
    }

    /**
     * Treats progress as a percentage. Each check fires at most once: isDeal blocks handling until
     * a face result clears it, and booleans.size() must equal the number of checks already
     * recorded (0, 1 or 2). The random offset is redrawn on every callback, so at progress 30 the
     * first check fires only when the draw is 0 to 5, and from 39 on it always fires because 25 +
     * 14 = 39.
     */
    private GSYVideoProgressListener processListener = new GSYVideoProgressListener() {
        @Override
        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
            if (!isDeal) {
                if (progress >= 25 + initProcessThreshold() && progress < 50) {
                    if (booleans.size() == 0) {
                        isDeal = true;
                        videoPlayer.onVideoPause();
                        goFaceCaiji(1);
                        Log.i("zqd", progress + "第1次进度" + progress);
                    }
                } else if (progress >= 50 + initProcessThreshold() && progress < 75) {
                    if (booleans.size() == 1) {
                        isDeal = true;
                        videoPlayer.onVideoPause();
                        goFaceCaiji(2);
                        Log.i("zqd", progress + "第2次进度" + progress);
                    }
                } else if (progress >= 75 + initProcessThreshold() && progress < 95) {
                    if (booleans.size() == 2) {
                        isDeal = true;
                        videoPlayer.onVideoPause();
                        goFaceCaiji(3);
                        Log.i("zqd", progress + "第3次进度" + progress);
                    }
                } else if (progress >= 95) {
                    // The outcome is decided once from 95 on: isDeal stays true afterwards until
                    // showCanStudy clears it, so neither the status post nor the failure toast
                    // repeats.
                    if (getIsPass()) {
                        isDeal = true;
                        // Fullscreen is left before the status is posted, so the result is shown
                        // in the normal window.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.getFullscreenButton().performClick();
                        }
                        updateXxStatus();
                    } else {
                        isDeal = true;
                        MyToastUtil.getInstance().info("人脸认证未通过，学习失败，请重新学习");
                    }
                }
            }
        }
    };
    //人脸进度模拟阈值
    private int initProcessThreshold() {
        try {
            // Math.random() returns a value in [0, 1), so the cast yields 0 to 14 inclusive.
            int i = (int) (Math.random() * 15);
            Log.i("zqd", i + "阈值");
            return i;
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * Passes when at least two recorded checks succeeded, in any order; with fewer than two
     * results it fails. For example, [false, true, true] passes and [true, false] fails.
     */
    private boolean getIsPass() {
        if (booleans == null) return false;
        int i = 0;
        for (int j = 0; j < booleans.size(); j++) {
            if (booleans.get(j)) {
                i++;
            }
        }
        return i >= 2;
    }

    //当前进度点是否已处理
    private boolean isDeal = false;

    //人脸结果集合
    private List<Boolean> booleans = new ArrayList<>();

    //更新学习状态
    private void updateXxStatus() {
        // The id comes from the row at curVideoNum, but the title and isAllowVIP come from the
        // launching information; curVideoNum is passed along so showXxStatus can mark that row.
        Information curInformation = informationList.get(curVideoNum);
        Integral integral = new Integral();
        integral.setTitle(information.getTitle());
        integral.setOrgnum(UserUtil.getOrgNum());
        integral.setProjectGuid("2");
        integral.setInfoid(curInformation.getId());
        integral.setType("1");
        integral.setIsAllowVIP(information.getIsAllowVIP());
        getPresenter().setVideoXxStatus(integral, curVideoNum);
    }

    //前往人脸采集页面
    private void goFaceCaiji(int step) {
        if (step == 1) {
            // A first check restarts the result list; the capture screen's answer is matched in
            // onActivityResult by its result code 99, not by this request code.
            booleans.clear();
        }
        startActivityForResult(new Intent(this, FaceCaiJiActivity.class), 99);
    }

    private void initParam() {
        Intent intent = getIntent();
        // initData and initDetailData read this without a null check, so the intent is expected to
        // carry it under "open_activity".
        information = intent.getParcelableExtra("open_activity");

    }

    private void initView() {
        ivShoucang.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);

        // Tab 0 shows the playlist and tab 1 the detail web view; the listener swaps the
        // visibility of the two containers.
        tlTabs.addTab(tlTabs.newTab().setText("播放列表"));
        tlTabs.addTab(tlTabs.newTab().setText("详情"));
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    rl_video.setVisibility(View.VISIBLE);
                    rl_video_detail.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    rl_video.setVisibility(View.GONE);
                    rl_video_detail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public SelfStudyVideoActivityPresenter createPresenter() {
        return new SelfStudyVideoActivityPresenter();
    }

    @Override
    public void showVideoDetail(Information information) {
        if (this.information != null) {
            // Only the content is copied into the held information; its HTML is wrapped by
            // UIUtil.getHtmlData and loaded with a null base URL.
            this.information.setInfocontent(information.getInfocontent());
            //收藏状态
            this.information.setScType("1");
            content.loadDataWithBaseURL(null, UIUtil.getHtmlData(information.getInfocontent()), "text/html", "utf-8", null);
        }
    }

    @Override
    public void collectSuccess() {
        getVideoDetail();
    }

    @Override
    public void showVideoList(List<Information> videoList) {
        // Stored before initVideoPlayer, which may finish the activity on an empty list; the count
        // and adapter update still run for any non-null list.
        informationList = videoList;
        initVideoPlayer(videoList);
        if (videoList != null) {
            all_nums.setText(String.valueOf(videoList.size()));
            if (videoAdapter != null) {
                videoAdapter.setNewData(videoList);
            }
        }
    }

    @Override
    public void showFaceResult(BaseBean<String> bean) {
        // Code "0" counts as a passed check and anything else as a failure shown with the server
        // message; both paths resume playback, clear isDeal so the next checkpoint can fire, then
        // let checkIsPass end study early.
        if ("0".equals(bean.getCode())) {
            booleans.add(true);
            isDeal = false;
            videoPlayer.onVideoResume();
            checkIsPass();
        } else {
            booleans.add(false);
            MyToastUtil.getInstance().info(bean.getMsg());
            isDeal = false;
            videoPlayer.onVideoResume();
            checkIsPass();
        }

    }

    @Override
    public void showXxStatus(int courseNum, BaseBean bean) {
        try {
            // On success it marks the row at courseNum as read, when that row is in the adapter
            // data.
            if ("0".equals(bean.getCode())) {
                MyToastUtil.getInstance().success("该条视频学习成功，及继续学习或结束学习");
                if (videoAdapter != null && courseNum >= 0 && courseNum < videoAdapter.getData().size()) {
                    videoAdapter.getData().get(courseNum).setIsRead("1");
                    videoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void showCanStudy(BaseBean data, Information curInformation, int curNum) {
        if (data != null) {
            // A "1" from the server unlocks the tapped row: results and isDeal are reset, curNum
            // becomes current, and its URL is set with caching on before playback starts;
            // notifyDataSetChanged recolors the current title.
            if ("1".equals(data.getData())) {
                //成功，解锁
                isDeal = false;
                booleans.clear();
                curVideoNum = curNum;
                videoPlayer.setUp(curInformation.getVideourl(), true, "");
                videoPlayer.startPlayLogic();
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            } else {
                MyToastUtil.getInstance().info(data.getMsg());
            }
        }
    }

    //分享
    private void showShare() {
        String sharUrl;
        // An empty video URL falls back to a bare scheme string.
        if (StringUtils.isEmpty(information.getVideourl())) {
            sharUrl = "http://";
        } else {
            sharUrl = information.getVideourl();
        }
        share(sharUrl);
    }

    @Override
    protected void onActivityResult(int reqCode, int rspCode, Intent data) {
        super.onActivityResult(reqCode, rspCode, data);
        // Matches on result code 99 from the capture screen, whatever the request code was.
        if (rspCode == 99) {
            //人脸认证结果
            String faceResult = data.getStringExtra("data");
            // TIME_OUT counts as a failed check without calling the server; any other string is
            // sent for comparison and answered in showFaceResult.
            if ("TIME_OUT".equals(faceResult)) {
                booleans.add(false);
                videoPlayer.onVideoResume();
                isDeal = false;
                checkIsPass();
            } else {
                //访问接口
                getPresenter().getFaceCompare(faceResult);
            }
        }
    }

    /**
     * Ends study early when two checks in a row fail: two results both false, or three results
     * whose last two are false. For example, [true, false, false] finishes, while [false, true,
     * false] continues but later fails in getIsPass with only one success.
     */
    private void checkIsPass() {
        if (booleans != null) {
            if (booleans.size() == 2) {
                if (!booleans.get(0) && !booleans.get(1)) {
                    MyToastUtil.getInstance().info("前两次人脸认证均失败，学习失败请重新学习");
                    videoPlayer.onVideoPause();
                    finish();
                }
            } else if (booleans.size() == 3) {
                if (!booleans.get(1) && !booleans.get(2)) {
                    MyToastUtil.getInstance().info("两次人脸认证失败，学习失败请重新学习");
                    videoPlayer.onVideoPause();
                    finish();
                }
            }
        }
    }

    //当前播放的视频位置
    private int currentPlayingIndex = -1;

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public SelfStudyVideoActivityContract.View createView() {
        return this;
    }

    class VideoAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {
        public VideoAdapter(List<Information> data) {
            super(R.layout.item_video_detail_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Information item) {

            // Allowed rows ask the presenter whether they may be studied, answered in showCanStudy
            // with this row's position; other rows open AllCourseTabActivity with type 4.
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                if ("1".equals(item.getIsAllow())) {
                    //判断是否可以学习
                    getPresenter().getCanStudy(item.getId(), UserUtil.getUserId(), item, helper.getAdapterPosition());

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    IntentUtil.get().startActivity(SelfStudyVideoActivity.this, AllCourseTabActivity.class, bundle);
                    MyToastUtil.getInstance().info("请先报名再进行自主学习");
                }

            });
            //判断状态
            TextView tvStatus = (TextView) helper.getView(R.id.tv_study_status);
            // Any isRead other than "1", including null, shows as not studied in black.
            if ("1".equals(item.getIsRead())) {
                //已学习
                helper.setText(R.id.tv_study_status, "已学习");
                tvStatus.setTextColor(Color.parseColor("#339933"));
            } else if ("0".equals(item.getIsRead())) {
                helper.setText(R.id.tv_study_status, "未学习");
                tvStatus.setTextColor(Color.parseColor("#000000"));
            } else {
                helper.setText(R.id.tv_study_status, "未学习");
                tvStatus.setTextColor(Color.parseColor("#000000"));
            }
            //图片
            int adapterPosition = helper.getAdapterPosition();
            // Only positions 0 to 20 get an icon; later rows hide it with setGone(..., false).
            if (adapterPosition > 20) {
                helper.setGone(R.id.iv_digst_ic, false);
            } else {
                helper.setGone(R.id.iv_digst_ic, true);
                helper.setImageResource(R.id.iv_digst_ic, RES_IC_DIGEST_01 + helper.getAdapterPosition());
            }

            helper.setText(R.id.list_title, item.getTitle());
            helper.setText(R.id.list_author, item.getAuthor());
            helper.setText(R.id.list_time, item.getVideotime());
            TextView tvTitle = (TextView) helper.getView(R.id.list_title);
            //设置字体颜色，当前项为红色
            if (helper.getAdapterPosition() == curVideoNum) {
                tvTitle.setTextColor(getResources().getColor(R.color.red));
            } else {
                tvTitle.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

}
