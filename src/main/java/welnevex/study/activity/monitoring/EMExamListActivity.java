/*
 * Shows one monitoring-exam record for the current user and leads from that record into a video
 * monitoring room. On resume, initData asks the presenter for the exam. The callbacks showExam and
 * showEnterRoomData fill the card, store the exam in pcExamBean and show one or two start buttons.
 * A start button asks the presenter to enter the room; showEnterRoomData checks the time window
 * and room id, then asks for the video status. showVideoStatus, once runtime permissions are held,
 * runs doBusiness, which logs in to ProfileManager and TRTCMeeting before opening
 * MeetingMainActivity.
 */
package welnevex.study.activity.monitoring;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.trtc.TRTCCloud;

import io.reactivex.ObservableTransformer;

import java.util.Date;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.monitoring.EMExamListActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.presenter.monitoring.EMExamListActivityPresenter;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.TimeUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.statelayout.StatefulLayout;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view, as the EasyPermissions callback for the request made in
 * showVideoStatus, and as the swipe-refresh listener; createPresenter builds the presenter and
 * createView returns this activity.
 */
public class EMExamListActivity extends ZqdBaseActivity<EMExamListActivityContract.View, EMExamListActivityPresenter> implements EMExamListActivityContract.View, EasyPermissions.PermissionCallbacks, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.bt_start_jk1)
    Button bt_start_jk1;

    @BindView(R.id.bt_start_jk2)
    Button bt_start_jk2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_jg_score)
    TextView tvJgScore;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    /**
     * Login states passed to handleLoginStatus; only STATUS_LOGGING_IN leads to an action there,
     * and the other values pass through with no effect in this class.
     */
    private static final int STATUS_WITHOUT_LOGIN = 0;
    private static final int STATUS_LOGGING_IN    = 1;
    private static final int STATUS_LOGIN_SUCCESS = 2;
    private static final int STATUS_LOGIN_FAIL    = 3;

    /**
     * Created in initView, so init must have run before handleLoginStatus or onDestroy touch it.
     */
    private Handler mMainHandler;

    private String UserID ="";
    /**
     * The audio quality and the camera and microphone switches are passed unchanged to
     * MeetingMainActivity.enterRoom in enterMeeting; the camera starts on and the microphone off.
     */
    private int mAudioQuality = 3;
    private boolean             mOpenCamera = true;
    private boolean             mOpenAudio = false;
    /**
     * Posted 6000 ms after a login begins and removed in onDestroy, so a pending reset never runs
     * after the activity is destroyed.
     */
    private Runnable mResetLoginStatusRunnable = new Runnable() {
        @Override
        public void run() {
            handleLoginStatus(STATUS_WITHOUT_LOGIN);
        }
    };
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    /**
     * Exam environment read from the "type" intent extra; it picks the toolbar title and is sent
     * with every presenter request, and it stays empty when the extra is missing.
     */
    String type ="";

    /**
     * Reloads on every resume, so coming back from another screen or a permission page refreshes
     * the exam state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Any failure while reading the extras, such as an intent with no extras, is swallowed and
     * leaves type as the empty string.
     */
    private void initParam() {
        try {
            type = getIntent().getExtras().getString("type");
        }catch (Exception e){}
    }

    @Override
    public EMExamListActivityPresenter createPresenter() {
        return new EMExamListActivityPresenter();
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public EMExamListActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.em_exam_list;
    }

    @Override
    public void init() {
        // Reads the type first because initView uses it to choose the title.
        initParam();
        initView();
    }
    private void initView() {
        mMainHandler = new Handler();
        // The back button closes the screen; both a pull on the swipe layout and a tap on
        // tv_refresh reload through initData.
        btnBack.setOnClickListener(view -> {finish();});
        swipeRefreshLayout.setOnRefreshListener(this);
        tv_refresh.setOnClickListener(view -> {initData(); });
        // "1" gives the simulated-environment title and "0" the formal one; any other value leaves
        // the layout's own title.
        if ("1".equals(type)){
            dlgTitle.setText("模拟环境监控");
        }else if ("0".equals(type)){
            dlgTitle.setText("正式环境监控");
        }

        // Both buttons request the same permission and call doEnterRoom with the same arguments
        // except the last one, "1" here and "2" for the second button; the answer arrives through
        // showEnterRoomData.
        bt_start_jk1.setOnClickListener(view->{
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_SETTINGS)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionList, boolean allGranted) {
                            // The room request goes out only if every listed permission was
                            // granted; a partial grant shows the same error as a denial.
                            if (allGranted) {
                                getPresenter().doEnterRoom(UserUtil.getUserId(),UserUtil.getUser().getIdcardnum(),type,"1");
                            }else {
                                MyToastUtil.getInstance().error("权限获取失败.请授权");
                            }
                        }
                        @Override
                        public void onDenied(List<String> permissionList, boolean doNotAskAgain) {
                            MyToastUtil.getInstance().error("权限获取失败.请授权");
                        }
                    });

        });

        bt_start_jk2.setOnClickListener(view->{
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_SETTINGS)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionList, boolean allGranted) {
                            if (allGranted) {
                                getPresenter().doEnterRoom(UserUtil.getUserId(),UserUtil.getUser().getIdcardnum(),type,"2");

                            }else {
                                MyToastUtil.getInstance().error("权限获取失败.请授权");
                            }
                        }
                        @Override
                        public void onDenied(List<String> permissionList, boolean doNotAskAgain) {
                            MyToastUtil.getInstance().error("权限获取失败.请授权");

                        }

                    });


        });

    }



    /***
     * 判断当前时间时间有效性
     * @param start
     * @param endTime
     * @return
     */
    private boolean isTimeValidate(String start,String endTime){
        // The window is inclusive at both ends: with start 09:00 and end 11:00, a current time of
        // exactly 11:00 returns true, 11:01 shows the ended toast and 08:59 the not-yet-started
        // toast, and both of those return false.
        try {
            Date startDate =  TimeUtils.getDateByString(start);
            Date endDate = TimeUtils.getDateByString(endTime);
            long startTime = startDate.getTime();
            long end = endDate.getTime();
            Date curDate = new Date();
            long cur = curDate.getTime();
            if ( cur <= end && cur >= startTime){
                return true;
            }else {
                if (cur > end){
                    MyToastUtil.getInstance().info("当前考试已经结束");
                }
                if (cur < startTime){
                    MyToastUtil.getInstance().info("当前考试暂未开始，请稍后再试");
                }
                return false;
            }
        }catch (Exception e){

        }
        // Reached only when an exception was caught while building or reading the dates; no toast
        // is shown in that case.
        return false;
    }


    private void doBusiness() {
        // Configures the shared TRTCCloud so remote audio and video are not received
        // automatically, are muted and are not rendered before the login steps start.
        TRTCCloud trtcCloudinfo = TRTCCloud.sharedInstance(this);
        boolean flag = false;
        trtcCloudinfo.setDefaultStreamRecvMode(flag, flag);
        trtcCloudinfo.muteAllRemoteVideoStreams(true);
        trtcCloudinfo.muteAllRemoteAudio(true);
        trtcCloudinfo.stopAllRemoteView();
        MyToastUtil.getInstance().info("环境监控开启中请稍后");
        // Without a ProfileManager session the exam's UserID is needed to log in; an empty one
        // shows a tip and stops before any login attempt.
        if (!ProfileManager.getInstance().isLogin()) {
            if (TextUtils.isEmpty(pcExamBean.getUserID())) {
                ToastUtils.showLong(R.string.login_tips_input_correct_info);
                return;
            }
            // Arms the six-second reset timer before the login call.
            handleLoginStatus(STATUS_LOGGING_IN);
            // 登录
            ProfileManager.getInstance().login(pcExamBean.getUserID(), "", new ProfileManager.ActionCallback() {
                @Override
                public void onSuccess() {
                    // The success path and the already-logged-in path both continue with startJk;
                    // a failure only shows the code and message joined together.
                    startJk();
                }

                @Override
                public void onFailed(int code, String msg) {
                    MyToastUtil.getInstance().info(code + msg);
                }
            });
        } else {
            startJk();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void initData() {
        getPresenter().getPcExam(UserUtil.getUserId(),UserUtil.getUser().getIdcardnum(),type,"1");

    }

    /**
     * 登录会议服务并进入监控房间
     */
    private void startJk() {
        // Logs in to the meeting service with the exam's user id and signature; the callback
        // always proceeds to enterMeeting with the exam's room id and the user's real name.
        TRTCMeeting mTRTCMeeting = TRTCMeeting.sharedInstance(this);
        // SDKAppID 占位
        mTRTCMeeting.login(Integer.parseInt("0"), pcExamBean.getUserID(), pcExamBean.getUserSig(),
                (i, s) -> enterMeeting(pcExamBean.getRoomid(), UserUtil.getRealName()));

    }
    /**
     * Latest exam from either presenter callback; doEnterRoomBusiness, doBusiness, startJk and
     * enterMeeting all read it, so they must run only after a callback has set it.
     */
    private PcExamBean pcExamBean;
    private void enterMeeting(String roomid, String nickname) {
        String avatarUrl = UserUtil.getUser().getAvatarPath();
        // Room ids that do not parse as an int fall back to 10000: "2048" gives 2048, while "" or
        // "A1" gives 10000.
        int strRoom = 10000;
        try {
            strRoom = Integer.parseInt(roomid);
        } catch (Exception e) {
        }
        // Hands the room, identity, media switches and exam info id to
        // MeetingMainActivity.enterRoom, which takes over from here.
        MeetingMainActivity.enterRoom(this, strRoom,pcExamBean.getUserID(), nickname, avatarUrl,
                mOpenCamera, mOpenAudio, mAudioQuality, pcExamBean.getExamInfoId());

    }


    public void handleLoginStatus(int status) {
        // Any earlier pending reset is removed first, so repeated login attempts keep only one
        // reset, due 6000 ms after the latest call.
        if (STATUS_LOGGING_IN == status) {
            mMainHandler.removeCallbacks(mResetLoginStatusRunnable);
            mMainHandler.postDelayed(mResetLoginStatusRunnable, 6000);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending reset so the runnable cannot fire once the activity is gone.
        mMainHandler.removeCallbacks(mResetLoginStatusRunnable);
    }


    @Override
    public void showExam(PcExamBean pcExamBean) {
        // The content view is shown before the null check; a null exam then switches to the empty
        // state.
        stateLayout.showContent();
        if (pcExamBean != null){
            UserID = pcExamBean.getUserID();
            // jshdType "0" shows only the first button with its label changed; "1" shows both and
            // relabels the first; any other value leaves both buttons as they were.
            if (pcExamBean.getJshdType().equals("0")) {
                bt_start_jk1.setVisibility(View.VISIBLE);
                bt_start_jk1.setText("开启环境监控");
                bt_start_jk2.setVisibility(View.GONE);
            } else if (pcExamBean.getJshdType().equals("1")) {
                bt_start_jk1.setText("开启监控1");
                bt_start_jk1.setVisibility(View.VISIBLE);
                bt_start_jk2.setVisibility(View.VISIBLE);
            }
            this.pcExamBean = pcExamBean;
            tvTitle.setText(pcExamBean.getTitle());
            tvStartTime.setText(pcExamBean.getExamstarttime());
            tvEndTime.setText(pcExamBean.getExamendtime());
            tvTotalTime.setText(pcExamBean.getLimitTime());
            tvJgScore.setText(pcExamBean.getPassScore());
            tvExamType.setText(pcExamBean.getExamForm());
            UIUtil.setImageFromUrl(this,iv_pic, pcExamBean.getTpurl(),R.drawable.stu_top);
        }else {
            // With no exam both start buttons are hidden, so no room request can start; pcExamBean
            // keeps whatever value it had before.
            showEmptyData();
            bt_start_jk1.setVisibility(View.GONE);
            bt_start_jk2.setVisibility(View.GONE);
        }

    }

    @Override
    public void showVideoStatus(BaseBean baseBean) {
        // Code "0" moves on toward the room, "1" shows the server message, and any other code is
        // ignored.
        String code = baseBean.getCode();
        if ("0".equals(code)){
            // If all four permissions are held, doBusiness runs at once; otherwise request code 1
            // is used, and the result comes back through onRequestPermissionsResult to
            // onPermissionsGranted.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                doBusiness();
            } else {
                EasyPermissions.requestPermissions(this, "需要获取您的权限",
                        1, permissions);
            }
        }else if ("1".equals(code)){
            MyToastUtil.getInstance().info(baseBean.getMsg());
        }
    }

    @Override
    public void showEnterRoomData(PcExamBean pcExamBean) {
        // Fills the card like showExam, except that the first button keeps its label in the "1"
        // case and a non-null exam goes straight on to doEnterRoomBusiness.
        stateLayout.showContent();
        if (pcExamBean != null){
            if (pcExamBean.getJshdType().equals("0")) {
                bt_start_jk1.setVisibility(View.VISIBLE);
                bt_start_jk1.setText("开启环境监控");
                bt_start_jk2.setVisibility(View.GONE);
            } else if (pcExamBean.getJshdType().equals("1")) {
                bt_start_jk1.setVisibility(View.VISIBLE);
                bt_start_jk2.setVisibility(View.VISIBLE);
            }
            this.pcExamBean = pcExamBean;
            tvTitle.setText(pcExamBean.getTitle());
            tvStartTime.setText(pcExamBean.getExamstarttime());
            tvEndTime.setText(pcExamBean.getExamendtime());
            tvTotalTime.setText(pcExamBean.getLimitTime());
            tvJgScore.setText(pcExamBean.getPassScore());
            tvExamType.setText(pcExamBean.getExamForm());
            UIUtil.setImageFromUrl(this,iv_pic, pcExamBean.getTpurl(),R.drawable.stu_top);
            doEnterRoomBusiness();

        }else {
            showEmptyData();
            bt_start_jk1.setVisibility(View.GONE);
            bt_start_jk2.setVisibility(View.GONE);
        }
    }



    /**
     * Without an exam it reloads. Inside the time window, a non-empty room id reports the user
     * "online" and asks for the video status that showVideoStatus handles; an empty room id shows
     * a toast and reloads. Outside the window only the toast from isTimeValidate appears.
     */
    private void doEnterRoomBusiness() {
        if (pcExamBean != null) {
            if (isTimeValidate(pcExamBean.getExamstarttime(), pcExamBean.getExamendtime())) {
                    if (pcExamBean.getRoomid() != null && !pcExamBean.getRoomid().isEmpty()){
                        getPresenter().commitExamRoomLine(pcExamBean.getRoomid(),pcExamBean.getUserID(), "online");
                        getPresenter().getVideoStatus(UserUtil.getUserId(),pcExamBean.getRoomid());
                    }else {
                        MyToastUtil.getInstance().info("请先在PC端开始考试，再开启环境监控");
                        initData();
                    }

            }
        }else {
            initData();
        }
    }

    /**
     * 需要申请的权限
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1, the one used in showVideoStatus, continues to doBusiness, and only
        // once all four permissions are held.
        if (requestCode == 1 && EasyPermissions.hasPermissions(this, permissions)){
            doBusiness();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyToastUtil.getInstance().normal(requestCode+"请同意相关权限，否则功能无法使用");
    }


    private String getLiveUserId() {
        return "mobile_" + UserUtil.getUserId() ;
    }

    @Override
    public void showEmptyData() {
        super.showEmptyData();
        //空数据时的页面
        stateLayout.showEmpty(view -> {
            initData();
        });
    }

    @Override
    public void showErrorData() {
        super.showErrorData();
        //网络异常时的页面
        stateLayout.showError(view -> {
            initData();
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once rather than when data arrives; the presenter callbacks
        // show the reloaded result.
        swipeRefreshLayout.setRefreshing(false);
        initData();
    }
}
