/*
 * Plays the videos of one course, received as the "open_activity" intent extra. The video list is
 * paged into a RecyclerView, and the course description is shown in a WebView. init asks the
 * presenter for the list and the detail, and the presenter answers through the show* callbacks;
 * the first page of the list builds the player. While a video plays, processListener syncs
 * progress, marks the video read at 80 and, at the video's face moment, pauses and starts
 * FaceCaiJiActivity. The face result goes back through the presenter, and curFaceType decides
 * whether a failure closes the screen or offers a retry. curVideo, curVideoNum and isDeal are
 * shared by all these callbacks.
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
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.SelfStudyVideoBdyActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.MyCourseBean;
import welnevex.study.presenter.SelfStudyVideoBdyActivityPresenter;
import welnevex.study.utils.EasyUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.YesOrNoDialog;

/**
 * 必读视频学习
 */
public class SelfStudyVideoBdyActivity extends ZqdBaseActivity<SelfStudyVideoBdyActivityContract.View, SelfStudyVideoBdyActivityPresenter>
        implements SelfStudyVideoBdyActivityContract.View {
    /**
     * These values double as the type sent to updateFaceState, because showFaceResult passes
     * String.valueOf(curFaceType), giving "1" or "2".
     */
    public static final int FACE_COURSE = 1;//课程开始前刷人脸
    public static final int FACE_SUB_VIDEO = 2;//视频播放中刷人脸
    @BindView(R.id.videoplayer)
    MGsyVideo videoPlayer;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.rl_video)
    LinearLayout rl_video;
    @BindView(R.id.rl_video_detail)
    LinearLayout rl_video_detail;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.all_nums)
    TextView all_nums;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.iv_callBack)
    ImageView ivCallBack;
    @BindView(R.id.iv_scal)
    ImageView iv_scal;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.abl_summary)
    AppBarLayout ablSummary;
    @BindView(R.id.content)
    WebView content;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.videoDate)
    AppCompatTextView videoDate;
    @BindView(R.id.videoTitle)
    AppCompatTextView videoTitle;
    //用于切换屏幕效果
    private OrientationUtils orientationUtils;
    /**
     * Set only in onPrepared; it gates rotation handling in onConfigurationChanged.
     */
    private boolean isPlay;
    /**
     * Tracks the activity lifecycle rather than the player, so onConfigurationChanged ignores
     * rotations while the screen is in the background.
     */
    private boolean isPause;
    private MyCourseBean information;
    private List<Information> informationList;
    private VideoAdapter videoAdapter;
    /**
     * Index into the adapter's data of the playing item, -1 before any selection; the adapter
     * compares it with each row position to highlight the current title.
     */
    private int curVideoNum = -1;
    private Information curVideo;
    /**
     * Holds which face check is pending (FACE_COURSE or FACE_SUB_VIDEO, -1 for none); every face
     * callback branches on it.
     */
    private int curFaceType = -1;

    //处理视频播放进度
    private GSYVideoProgressListener processListener = new GSYVideoProgressListener() {
        @Override
        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
            // progress is the player's percentage value; the checks below run in order, and the
            // face check returns early so nothing is synced while a face check is pending.
            Log.i("zqd", "播放进度" + progress);
            if (isDeal) {
                return;
            }
            // Fires only on the exact percentage equal to faceProcess, and only for a video not
            // yet read and not yet face-verified; for example, with faceProcess 5 it triggers when
            // progress reports 5.
            if (curVideo != null && curVideo.getFaceProcess() == progress && !"1".equals(curVideo.getIsRead()) && !"1".equals(curVideo.getIsFace())) {
                Log.i("zqd", "跳人脸" + curVideo.getFaceProcess());
                // Setting isDeal before pausing stops further progress callbacks from
                // re-triggering the face check until updateFaceStateSuccess or dealSubVideo clears
                // it.
                isDeal = true;
                videoPlayer.onVideoPause();
                curFaceType = FACE_SUB_VIDEO;
                goFaceCaiji();
                return;
            }
            // Marks the video read locally as soon as 80 is reached, so the face check above no
            // longer applies to it, even before the server confirms.
            if (curVideo != null && progress >= 80 && !"1".equals(curVideo.getIsRead())) {
                curVideo.setIsRead("1");
            }
            // Integer division floors progress to a multiple of 5, so a sync is sent only when
            // that step exceeds the stored process. Example: progress 37 gives 35; if process is
            // 30, 37 is sent. The stored value only changes in updateVideoProcessSuccess, so syncs
            // repeat until the server answers.
            if (progress > 0 && progress / 5 * 5 > curVideo.getProcess()) {
                Log.i("zqd", "调用接口同步视频播放进度" + curVideo.getProcess());
                getPresenter().updateMaxVideo(information.getClassGuid(), curVideo.getVideoRowGuid(), (int) progress);
            }
        }
    };
    //构建GSY参数
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Guards processListener while a mid-video face check runs; it is reset whenever a video is
     * started and after a successful face update.
     */
    private boolean isDeal = false;//正在处理人脸认证
    /**
     * Results counted by getIsPass; cleared each time a new video is started.
     */
    private List<Boolean> booleans = new ArrayList<>();
    private int currentPlayingIndex = -1;

    /**
     * The translucent status bar lets content draw under it, which is why calculateLayout pushes
     * the top bar down by the status bar height.
     */
    @Override
    public void setWindowFlag() {
        // 将窗口设置为全透明状态栏 WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS ，将内容沉浸的形式设置为全透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public SelfStudyVideoBdyActivityPresenter createPresenter() {
        return new SelfStudyVideoBdyActivityPresenter();
    }

    @Override
    public void init() {
        // information must be read by initParam before initData and doCourseFace use it; the list
        // request also needs the adapter created in initView.
        calculateLayout();
        initParam();
        initView();
        initData();
        doCourseFace();
    }

    private void doCourseFace() {
        // Both flags must be "1" for a face check before the course starts; a failure or timeout
        // of this check closes the screen.
        if ("1".equals(information.getZzfaceFlag()) && "1".equals(information.getNeedFaceScan())) {
            curFaceType = FACE_COURSE;
            goFaceCaiji();
        }
    }

    private void initData() {
        initVideoData();
        initDetailData();
    }

    private void initVideoData() {
        // Uses the shared paging fields; showVideoList advances currentPage after each non-empty
        // answer.
        getPresenter().getInformationVideoListBdy(String.valueOf(pageSize), String.valueOf(currentPage), information.getClassGuid());

    }

    private void initDetailData() {
        ivShare.setOnClickListener(v -> {
        });

        //收藏按钮
        ivShoucang.setOnClickListener(v -> {
        });
        // The title comes from the course passed in, while the description body arrives later
        // through showVideoDetail.
        videoTitle.setText(information.getTitle());
        getVideoDetail();
    }

    private void getVideoDetail() {
        getPresenter().getVideoDetail(information.getClassGuid());
    }

    //按状态栏高度计算顶部边距
    private void calculateLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        // Keeps the top bar below the translucent status bar set in setWindowFlag.
        layoutParams.topMargin = getStatusBarHeight(this);
        ll_top.setLayoutParams(layoutParams);
    }

    /**
     * Called only when the first page of the list arrives, so the player is never built for an
     * empty course.
     */
    private void initVideoPlayer() {
        //防止出现纯色背景，可以换掉
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //初始化标题栏
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(view -> {
            // In fullscreen the back button leaves fullscreen by simulating the fullscreen button,
            // which runs resolveByClick before the window switch.
            if (videoPlayer.isIfCurrentIsFullscreen()) {//如果横屏模式，回显竖屏模式
                videoPlayer.getFullscreenButton().performClick();
            } else {//否则就退出界面
                finish();
            }
        });
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //这里先关闭旋转
        orientationUtils.setEnable(false);
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Dragging the seek bar starts disabled; dealSubVideo later sets the builder's drag flags
        // per video, depending on whether it is already read.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(false)//控制seekBar是否可以拖拽
                .setIsTouchWigetFull(false)//横屏时候是否可以拖拽
                .setRotateViewAuto(false)//是否自动旋转
                .setLockLand(false)//自动旋转后是否可以锁屏横屏
                .setAutoFullWithSize(false)//旋转时自动全屏
                .setShowFullAnimation(false)//全屏动画
                .setNeedLockFull(true)//是否需要全屏锁定屏幕功能
                .setCacheWithPlay(true)//是否边播边缓存
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        if (videoPlayer != null) {
                            // Rotation is enabled only after preparation, and only if the player
                            // follows system rotation.
                            orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
                            isPlay = true;
                        }

                        //初始化继续播放事件
                        try {
                            //如果该视频已经学习过，而且未学习完成，重播，应定位到上次学习的位置。
                            if (curVideo != null && curVideo.getMaxRate() != null && !curVideo.getMaxRate().isEmpty() && !"1".equals(curVideo.getIsRead())) {
                                // Resumes an unfinished video at its saved percentage. Example:
                                // duration 200000 ms with maxRate "40" seeks to 200000 * 40 / 100
                                // = 80000 ms. If maxRate is not an integer, the exception is
                                // swallowed and playback starts from the beginning.
                                videoPlayer.setSeekOnStart(videoPlayer.getDuration() * Integer.parseInt(curVideo.getMaxRate()) / 100L);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            //返回竖屏
                            orientationUtils.backToProtVideo();
                        }
                    }

                    //播放完成了，执行下一个Item
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Completing a video moves on automatically to the next unread item.
                        playNextVideo();
                    }
                })
                .setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        // While the fullscreen lock is on, orientation changes are turned off, and
                        // they are turned back on when it is released.
                        orientationUtils.setEnable(!lock);
                    }
                }).setGSYVideoProgressListener(processListener)
                .build(videoPlayer);
        //全屏按钮
        videoPlayer.getFullscreenButton().setOnClickListener(view -> {
            //点击横竖屏切换方向
            orientationUtils.resolveByClick();
            //这里填写是否横屏播放
            videoPlayer.startWindowFullscreen(SelfStudyVideoBdyActivity.this, true, true);
        });

    }

    private void playNextVideo() {
        if (videoAdapter == null) {
            return;
        }
        List<Information> data = videoAdapter.getData();
        // Stops when the current item is the last loaded row, even if unread rows exist earlier in
        // the list.
        if (curVideoNum == data.size() - 1) {
            MyToastUtil.getInstance().info("到底了");
            return;
        }
        if (isAllStudy()) {
            MyToastUtil.getInstance().info("已经全部学完");
            return;
        }
        // curVideoNum is assigned first and then used to fetch the item; dealSubVideo sets both
        // fields again. The search starts at curVideoNum itself, and getNextUnReadVideoIndex falls
        // back to 0 when nothing after it is "0".
        dealSubVideo(curVideo = data.get(curVideoNum = getNextUnReadVideoIndex()), curVideoNum);

    }

    private boolean isAllStudy() {
        if (videoAdapter == null) {
            return false;
        }
        List<Information> data = videoAdapter.getData();
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if ("1".equals(data.get(i).getIsRead())) {
                count++;
            }
        }
        // Every row must have isRead "1"; an empty list counts as all studied.
        return count == data.size() ? true : false;
    }

    private int getNextUnReadVideoIndex() {
        if (videoAdapter == null) {
            return 0;
        }
        List<Information> data = videoAdapter.getData();
        // Only an explicit "0" counts as unread here, so rows whose isRead is null or any other
        // value are skipped.
        for (int i = curVideoNum; i < data.size(); i++) {
            if ("0".equals(data.get(i).getIsRead())) {
                return i;
            }
        }
        return 0;
    }

    private int initProcessThreshold() {
        try {
            // Math.random() is in [0, 1), so after the int cast the result is 0 to 14 inclusive.
            int random = (int) (Math.random() * 15);
            Log.i("zqd", random + "阈值");
            return random;
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean getIsPass() {
        if (booleans == null) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < booleans.size(); i++) {
            if (booleans.get(i)) {
                count++;
            }
        }
        // Passes when at least two recorded results are true; for example, [true, false, true]
        // passes.
        return count >= 2 ? true : false;
    }

    private void goFaceCaiji() {
        // The answer is handled in onActivityResult, which checks the result code 99 rather than
        // this request code.
        startActivityForResult(new Intent(this, FaceCaiJiActivity.class), 99);
    }

    private void initParam() {
        information = getIntent().getParcelableExtra("open_activity");
    }

    private void initView() {
        ivShoucang.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        tlTabs.setVisibility(View.GONE);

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
        rl_list.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter(new ArrayList<>());
        rl_list.setAdapter(videoAdapter);
        videoAdapter.setOnLoadMoreListener(() -> {
            // Requests another page while currentPage has not passed allPageNum. For example, with
            // allPageNum 3, once the third page has been added currentPage is 4, so loadMoreEnd
            // stops further loading.
            if (currentPage <= allPageNum) {
                initVideoData();
            } else {
                videoAdapter.loadMoreEnd();
            }
        }, rl_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer targets the fullscreen window player when one is showing, not just the
        // inline view.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release is attempted once the player has been built; before that the player was never
        // set up.
        if (isPlay || gsyVideoOption != null) {
            if (videoPlayer != null) {
                videoPlayer.getCurrentPlayer().release();
            }
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Returns orientation to portrait first; if backFromWindowFull then reports that it
            // closed fullscreen, the back press is consumed and the activity stays open.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded to the player only while a video has played and the screen is in
        // the foreground.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void showVideoDetail(Information information) {
        if (this.information != null) {
            // The description is converted to HTML by UIUtil and loaded with a null base URL.
            content.loadDataWithBaseURL(null, UIUtil.getHtmlData(information.getInfocontent()), "text/html", "utf-8", null);
        }
    }

    @Override
    public void collectSuccess() {
        getVideoDetail();
    }

    @Override
    public void showVideoList(BasePagerBean<List<Information>> informationVideoListBean) {
        all_nums.setText(String.valueOf(informationVideoListBean.getAllItemNum()));
        allPageNum = informationVideoListBean.getAllPageNum();

        List<Information> data = informationVideoListBean.getData();
        // An empty first page means there is nothing left to study, so the screen closes. Empty
        // later pages fall through and are appended as nothing.
        if (data.isEmpty() && isRefresh) {//页面创建的时候，视频列表为空，说明已经全部学完，结束最外层界面
            MyToastUtil.getInstance().info("没有要学习的视频");
            finish();
            return;
        }
        currentPage++;
        if (isRefresh) {
            // The first page builds the player and replaces the adapter data; later pages are
            // appended and end the load-more spinner.
            informationList = informationVideoListBean.getData();

            initVideoPlayer();
            videoAdapter.setNewData(informationList);
        } else {
            videoAdapter.addData(data);
            videoAdapter.loadMoreComplete();
        }
        // Cleared after the first answer, so every later response takes the append path.
        isRefresh = false;
    }

    @Override
    public void showFaceResult(BaseBean<String> result) {
        // Code "0" means the comparison passed and the face state is reported to the server. A
        // course-level check sends an empty reference guid, while a mid-video check sends the
        // current video's row guid.
        if ("0".equals(result.getCode())) {
            if (curFaceType == FACE_COURSE) {
                updateFaceStatus(String.valueOf(curFaceType), "", "1");
            } else if (curFaceType == FACE_SUB_VIDEO) {
                updateFaceStatus(String.valueOf(curFaceType), curVideo.getVideoRowGuid(), "1");
            }
        } else {
            // A failed course-level check closes the screen, while a failed mid-video check offers
            // a retry dialog.
            if (curFaceType == FACE_COURSE) {
                MyToastUtil.getInstance().info("人脸认证失败");
                finish();
            } else if (curFaceType == FACE_SUB_VIDEO) {
                showReFaceDialog("人脸认证失败，请重新认证");
            }
        }
    }

    void updateFaceStatus(String type, String refenceGuid, String isFace) {
        getPresenter().updateFaceState(information.getClassGuid(), refenceGuid, type, isFace);
    }

    @Override
    public void showXxStatus(int process, BaseBean result) {
        try {
            if ("0".equals(result.getCode())) {
                MyToastUtil.getInstance().success("该条视频学习成功，及继续学习或结束学习");
                if (videoAdapter != null) {
                    // Marks the row at curVideoNum read. An out-of-range index, such as -1 before
                    // any selection, throws and is swallowed by the catch.
                    videoAdapter.getData().get(curVideoNum).setIsRead("1");
                    videoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showCanStudy(BaseBean result, Information information, int nextMusicIndex) {
        if (result != null) {
            // Only a data value of "1" starts the given video; any other value just shows the
            // server message. curVideo is not changed here.
            if ("1".equals(result.getData())) {
                isDeal = false;
                booleans.clear();
                curVideoNum = nextMusicIndex;
                videoPlayer.setUp(information.getVideourl(), true, "");
                videoPlayer.startPlayLogic();
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            } else {
                MyToastUtil.getInstance().info(result.getMsg());
            }
        }
    }

    @Override
    public void updateVideoProcessSuccess(int process) {
        if (curVideo != null) {
            curVideo.setProcess(process);
            // Uses the same 80 threshold as processListener, this time after the server has
            // accepted the progress.
            if (process >= 80) {
                curVideo.setIsRead("1");
                videoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateFaceStateSuccess() {
        if (curFaceType == FACE_COURSE) {
            // After the course-level check the list and detail are requested again through
            // initData.
            initData();
        } else if (curFaceType == FACE_SUB_VIDEO) {
            isDeal = false;
            videoPlayer.onVideoResume();
            // Setting isFace to "1" keeps processListener from asking for another face check on
            // this video.
            curVideo.setIsFace("1");
            MyToastUtil.getInstance().info("人脸认证成功，请您继续学习");
        }
    }

    class VideoAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {

        public VideoAdapter(List<Information> data) {
            super(R.layout.item_video_detail_list_bdy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Information item) {
            helper.setGone(R.id.tv_num, false);
            // The shown number is the 1-based row position.
            int position = helper.getAbsoluteAdapterPosition();
            helper.setText(R.id.tv_num, String.valueOf(position + 1));
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                // The position is read again at click time, so the value is current even if rows
                // shifted after binding.
                dealSubVideo(item, helper.getAbsoluteAdapterPosition());
            });
            TextView tv = helper.getView(R.id.tv_study_status);
            // Any isRead other than "1" is shown as unread, with the same text and color as "0".
            if ("1".equals(item.getIsRead())) {
                helper.setText(R.id.tv_study_status, "已学习");
                tv.setTextColor(Color.parseColor("#339933"));
            } else if ("0".equals(item.getIsRead())) {
                helper.setText(R.id.tv_study_status, "未学习");
                tv.setTextColor(Color.parseColor("#000000"));
            } else {
                helper.setText(R.id.tv_study_status, "未学习");
                tv.setTextColor(Color.parseColor("#000000"));
            }
            helper.setText(R.id.list_title, item.getTitle());
            helper.setText(R.id.list_author, item.getAuthor());
            helper.setText(R.id.list_time, item.getVideotime());

            TextView viewById = (TextView) helper.getView(R.id.list_title);
            // The title of the row matching curVideoNum is highlighted, which is why every change
            // of curVideoNum is followed by notifyDataSetChanged.
            if (helper.getAdapterPosition() == curVideoNum) {
                viewById.setTextColor(getResources().getColor(R.color.red));
            } else {
                viewById.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    private void dealSubVideo(Information item, int adapterPosition) {
        // Switching videos clears any pending face state and recorded results, so the new video
        // starts with a clean check.
        isDeal = false;
        booleans.clear();
        curVideoNum = adapterPosition;
        videoPlayer.setUp(item.getVideourl(), true, "");
        // Read videos get seek-bar dragging; unread ones do not, and they get a face moment if
        // none is set.
        if ("1".equals(item.getIsRead())) {
            gsyVideoOption.setIsTouchWiget(true);
            gsyVideoOption.setIsTouchWigetFull(true);
            videoPlayer.setIsTouchWiget(true);
            videoPlayer.setIsTouchWigetFull(true);
        } else {
            gsyVideoOption.setIsTouchWiget(false);
            gsyVideoOption.setIsTouchWigetFull(false);
            videoPlayer.setIsTouchWiget(false);
            videoPlayer.setIsTouchWigetFull(false);
            if (EasyUtils.isEmpty(item.getFaceProcess())) {
                // The default face moment is 5, so an unread video without a preset moment asks
                // for a face check when progress reaches 5.
                item.setFaceProcess(getSubVideoFaceMoment());
            }
        }
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        // curVideo is set before startPlayLogic, so onPrepared and processListener already see the
        // new video.
        curVideo = item;
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face activity's answer sits in the "data" extra: "TIME_OUT" is handled locally, and
        // anything else is sent to the presenter for comparison, whose answer arrives in
        // showFaceResult.
        if (resultCode == 99) {
            String result = data.getStringExtra("data");
            if ("TIME_OUT".equals(result)) {
                if (curFaceType == FACE_COURSE) {
                    MyToastUtil.getInstance().info("人脸认证超时，认证失败");
                    finish();
                } else if (curFaceType == FACE_SUB_VIDEO) {
                    showReFaceDialog("人脸认证超时，请重新认证");
                }
            } else {
                getPresenter().getFaceCompare(result);
            }
        } else if (curFaceType == FACE_COURSE) {
            MyToastUtil.getInstance().info("人脸认证失败");
            finish();
        }
    }


    private void showReFaceDialog(String message) {
        new YesOrNoDialog(this, true, "温馨提示", message, "取消", "确定", new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                // Declining the retry closes the whole screen rather than resuming the video.
                finish();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                // Confirming restarts the mid-video face check while the video stays paused and
                // isDeal stays true.
                curFaceType = FACE_SUB_VIDEO;
                goFaceCaiji();
            }
        }).show();
    }

    private int getSubVideoFaceMoment() {
        return 5;
    }

    private void updateXxStatus() {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public SelfStudyVideoBdyActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.self_study_activity_bdy;
    }

    private int RES_IC_DIGEST_01 = R.drawable.ic_01;

}
