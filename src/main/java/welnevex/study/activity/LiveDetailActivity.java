/*
 * Shows a live course detail screen: a video player covered by a pay panel, a cover image, and
 * tabs below it. init reads the course id and type from the intent and then requests the course
 * detail. On success fillData fills the images and builds one or two tab pages; on failure the
 * screen closes. Tapping the pay button asks for a numeric invitation code, sends it with the
 * course id, the type and possibly the user's ID card number, and on success removes the panel and
 * loads the returned video address into the player. The ishy type decides whether login, an ID
 * card number and the message board tab are involved.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bravin.btoast.BToast;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.fragment.GuestFragment;
import welnevex.study.fragment.LiveDetailFragment;
import welnevex.study.model.TraCourseModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.CustomVideo;
import welnevex.study.widget.TabSelectedListener;
import welnevex.study.widget.progress.ObserverResponseListener;

public class LiveDetailActivity extends BaseActivity {

    /**
     * Course id from the data_id extra. It is sent with both the detail request and the code
     * check.
     */
    private String id;
    /**
     * Course type from the data_type extra. It is compared with ISHY_NEED_LOGIN to choose the
     * login, ID card and tab behaviour.
     */
    private String ishy;
    /**
     * Type value for which the pay button requires login and an ID card number, and for which the
     * message board tab is added.
     */
    public static final String ISHY_NEED_LOGIN = "0";
    public static final String ISHY_NONEED_LOGIN = "3";
    /**
     * Set only when the detail request succeeds. fillData and showYzmButton read it, so they must
     * not run before that.
     */
    private TraCourseDetailBean traCourseDetail;

    @BindView(R.id.tv_needPay_image)
    ImageView tvNeedPayImage;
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
    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    /**
     * Serves both the detail request and the invitation code check. Each caller casts the result
     * to the response type it expects.
     */
    private TraCourseModel<TraCourseDetailBean> traCourseModel = new TraCourseModel<>();

    /**
     * init reads the extras back under the same keys, so the keys here and there must stay in
     * step.
     */
    public static void launcher(Activity context, String hid, String ishy) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("data_id", hid);
        intent.putExtra("data_type", ishy);
        context.startActivity(intent);
    }

    @Override
    public void setWindowFlag() {
        // Lets content draw under the status bar; calculateLayout then pushes the content down by
        // the bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void init() {
        // The layout margin is fixed first, and the extras must be read before getData because it
        // sends id.
        calculateLayout();
        id = getIntent().getStringExtra("data_id");
        ishy = getIntent().getStringExtra("data_type");
        initVideoPlayer();
        getData();
    }

    /**
     * 按状态栏高度设置内容的顶部间距
     */
    private void calculateLayout() {
        // The cast holds only while ll_content sits directly in a RelativeLayout parent, since the
        // parent decides the layout params class.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        ll_content.setLayoutParams(layoutParams);
    }

    private void getData() {
        traCourseModel.getTraCourseDetail(this, id, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object result) {
                // The listener hands back Object. The cast relies on getTraCourseDetail delivering
                // a BaseResponse of the detail bean.
                BaseResponse<TraCourseDetailBean> baseResponse = (BaseResponse<TraCourseDetailBean>)result;
                if (ResponeUtils.isSuccess(baseResponse, true)){
                    traCourseDetail = baseResponse.getData();
                    fillData();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Any request error closes the screen, since nothing can be shown without the
                // detail.
                finish();
            }
        });
    }

    private void fillData() {
        // The same cover image URL feeds both the player thumbnail and the pay panel image, with a
        // placeholder shown while loading.
        UIUtil.setImageFromUrl(this, videoplayer.thumbImageView, traCourseDetail.getTpurl(), R.mipmap.video_place_holder);
        UIUtil.setImageFromUrl(this, tvNeedPayImage, traCourseDetail.getTpurl(), R.mipmap.video_place_holder);

        //设置tab和viewPage
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> TITLES = new ArrayList<>();
        fragments.add(LiveDetailFragment.newInstance(traCourseDetail, ishy));
        TITLES.add("详情");
        //只有需要登录才有留言板
        if (ISHY_NEED_LOGIN.equals(ishy)) {
            fragments.add(GuestFragment.newInstance(traCourseDetail.getClassGuid()));
            TITLES.add("留言板");
        } else {
            tlTabs.setVisibility(View.GONE);
        }
        showYzmButton();
        // The adapter reads from the two final lists, which must keep the same length and order
        // because getPageTitle indexes TITLES with the fragment position.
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
        // With at most two pages, a limit of one keeps both pages alive while either is shown.
        vpContent.setOffscreenPageLimit(1);
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));
        // The tabs are built from the adapter's page titles, so with one page the single tab is
        // hidden by the branch above anyway.
        tlTabs.setupWithViewPager(vpContent);

        tlTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * 判断isend字段
     * isend为"1"时隐藏验证码按钮和播放器
     */
    private void showYzmButton(){
        try {
            // A null isend counts as not ended, because "1".equals(null) is false. An isend of "1"
            // hides both the pay button and the player.
            if ("1".equals(traCourseDetail.getIsend())) {
                atvToPay.setVisibility(View.GONE);
                videoplayer.setVisibility(View.GONE);
            } else {
                atvToPay.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
            atvToPay.setVisibility(View.VISIBLE);
           videoplayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No presenter or view is used here; network calls go through traCourseModel directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    public void alert_edit(final String idCardNumber) {
        // The numeric input type brings up a digit keyboard, so codes are expected to be numbers.
        final EditText edit = new EditText(this);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this)
                .setTitle("邀请码")
                .setView(edit)
                .setPositiveButton("确定", (dialog, which) -> {
                    String s = edit.getText().toString();
                    // An empty entry closes the dialog without sending anything.
                    if(StringUtils.isNotEmpty(s)){
                        // idCardNumber is an empty string when the click path did not require
                        // login.
                        traCourseModel.checkauthCode(this, id, s, ishy, idCardNumber, bindToLifecycle(), new ObserverResponseListener() {
                            @Override
                            public void onNext(Object result) {
                                BaseResponse<String> baseResponse = (BaseResponse<String>)result;
                                if (ResponeUtils.isSuccess(baseResponse, true)){
                                    // On success the pay panel is removed, the player's start
                                    // button is enabled, and the returned string is used as the
                                    // video address.
                                    rlNeedPayPanel.setVisibility(View.GONE);
                                    videoplayer.startButton.setEnabled(true);
                                    Log.e("sansuiban","视频地址: " + baseResponse.getData());
                                    videoplayer.setUp(baseResponse.getData(), "", 0);
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {}
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void initVideoPlayer() {
        videoplayer.titleTextView.setVisibility(View.GONE);
        // The pay panel starts visible and stays over the player until a code is accepted.
        rlNeedPayPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true, the player has used the press itself, for example to
        // leave full screen, and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.atv_toPay, R.id.iv_callBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_toPay:
                // Only type "0" requires login and an ID card number. Other types open the code
                // dialog at once with an empty number.
                if(ISHY_NEED_LOGIN.equals(ishy)) {
                    // When needLogin returns true, the click ends here without a dialog.
                    if (UserUtil.needLogin(this)) {
                        break;
                    }
                    String idCardNumber = UserUtil.getUser().getIdcardnum();//获取身份证号码
                    // Without an ID card number the user is sent to the personal info screen
                    // instead of the dialog.
                    if(StringUtils.isEmpty(idCardNumber)){
                        BToast.info(this).text("请到个人信息页面填写身份证信息").show();
                        IntentUtil.get().goActivity(this, PersonInfoActivity.class);
                        break;
                    }
                    alert_edit(idCardNumber);
                }else{
                    alert_edit("");
                }
                break;
            case R.id.iv_callBack:
                finish();
                break;
        }
    }



}
