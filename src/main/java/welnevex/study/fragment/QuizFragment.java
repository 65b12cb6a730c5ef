/*
 * Drives the online exam screen: a practice-exam panel, a live-exam panel, and three tabbed exam
 * lists that all share one pull-to-refresh cycle. init wires the views and click handlers, selects
 * tab 0 and sizes the banner; onResume and most user actions then call onRefresh, which asks
 * QuizFragmentPresenter for banner, summary and list data. The presenter answers through the
 * QuizFragmentContract.View callbacks here (showExamHome, showExamList, isOpen2StartExam,
 * canJgExam and others), which fill adapters or start the next activity. The fields isJump, mItem,
 * hasExam, curIndex and curfunc carry state between a click and the presenter's later callback, so
 * clicks and callbacks must keep their pairing.
 */
package welnevex.study.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.CertyActivity;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.UrlWebViewActivity;
import welnevex.study.activity.VideoAreaActivity;
import welnevex.study.activity.course.v.AExamG;
import welnevex.study.activity.createquestion.SelectQuestionTypeActivity;
import welnevex.study.activity.msg.MessageTabActivity;
import welnevex.study.activity.quiz.ExamActivity;
import welnevex.study.activity.quiz.HistoryReportTabActivity;
import welnevex.study.activity.quiz.QuizReviewActivity;
import welnevex.study.activity.quiz.RealExamDetailActivity;
import welnevex.study.activity.quiz.RealExamHistoryActivity;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.QuizFragmentContract;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.User;
import welnevex.study.entity.quiz.AdvertisementBean;
import welnevex.study.entity.quiz.ExamHomeBean;
import welnevex.study.fragment.index.IndexFragmentNew;
import welnevex.study.fragment.module.BdyExamBean;
import welnevex.study.fragment.module.BdySubExamBean;
import welnevex.study.presenter.QuizFragmentPresenter;
import welnevex.study.utils.DensityUtils;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.statelayout.StatefulLayout;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主要负责在线考试的业务模块
 */
public class QuizFragment extends ZqdBaseFragment<QuizFragmentContract.View, QuizFragmentPresenter> implements
        QuizFragmentContract.View, SwipeRefreshLayout.OnRefreshListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * Values for the "type" extra passed to ExamActivity and QuizReviewActivity, and for curfunc,
     * which picks the visible panel in transFunction.
     */
    public static final int FAKE_EXAM = 1;
    public static final int REAL_EXAM = 2;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.test_ques_num)
    TextView testQuesNum;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.bt_start_quiz)
    Button bt_start_quiz;
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.iv_review)
    ImageView iv_review;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_review)
    LinearLayout ll_review;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_zy)
    RecyclerView rv_zy;
    @BindView(R.id.rv_jn)
    RecyclerView rv_jn;
    @BindView(R.id.state_layout_zy)
    ImageView state_layout_zy;
    @BindView(R.id.state_layout_jn)
    ImageView state_layout_jn;
    @BindView(R.id.state_layout)
    StatefulLayout state_layout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_dl)
    TextView tv_dl;
    @BindView(R.id.tv_zy)
    TextView tv_zy;
    @BindView(R.id.tv_jn)
    TextView tv_jn;
    @BindView(R.id.ll_dl)
    LinearLayout ll_dl;
    @BindView(R.id.ll_zy)
    LinearLayout ll_zy;
    @BindView(R.id.ll_jn)
    LinearLayout ll_jn;
    @BindView(R.id.tv_av_score)
    TextView tv_av_score;
    @BindView(R.id.ll_exam_g)
    LinearLayout ll_exam_g;
    @BindView(R.id.bt_exam_g)
    Button bt_exam_g;
    @BindView(R.id.tv_zy_his)
    TextView tv_zy_his;
    @BindView(R.id.tv_jn_his)
    TextView tv_jn_his;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.ll_fake_exam)
    LinearLayout ll_fake_exam;
    @BindView(R.id.ll_real_exam)
    LinearLayout ll_real_exam;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.ll_fake_exam_box)
    LinearLayout ll_fake_exam_box;
    @BindView(R.id.ll_real_exam_box)
    LinearLayout ll_real_exam_box;
    @BindView(R.id.ll_start_real_exam)
    LinearLayout ll_start_real_exam;
    @BindView(R.id.ll_review_real_exam)
    LinearLayout ll_review_real_exam;
    @BindView(R.id.ll_history_real_exam)
    LinearLayout ll_history_real_exam;

    /**
     * Set before a refresh that should open an exam's detail page; showExamList,
     * showEmptyData and showErrorData clear it, so a pending jump fires at most once.
     */
    private boolean isJump=false;
    /**
     * The row a pending jump opens: the tapped one, or 0 (the first exam) for jump2ListDetail.
     */
    private int jumpPos=0;
    /**
     * Starts as FAKE_EXAM, so the first transFunction call in initView shows the practice panel
     * without triggering a refresh.
     */
    private int curfunc=FAKE_EXAM;

    private ExamAdapter examAdapter;
    private ExamAdapterJg examAdapterJg;
    /**
     * Mirrors ExamHomeBean.isResult from the last showExamHome; when true, the start-practice
     * button shows a toast instead of opening ExamActivity.
     */
    private boolean hasExam=false;
    private BdyAdapter bdyAdapter;
    private BdyAdapter jgAdapter;
    /**
     * Holds the selected tab (0, 1 or 2) and stays -1 until init calls onTap(0); getDataExam reads
     * it to choose the list service type.
     */
    private int curIndex=-1;

    @Override
    public QuizFragmentPresenter createPresenter() {
        return new QuizFragmentPresenter();
    }

    @Override
    public void init() {
        initView();
        initEvent();
        onTap(0);
        calculateBanner();
    }

    /**
     * Fixes the banner height at 0.459 of the screen width minus 32dp. Example: a 1080px-wide
     * screen at density 3 gives 96px of padding, so 984 * 0.459 ≈ 451.66, truncated to 451px.
     */
    private void calculateBanner() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int dp2px = DensityUtils.dp2px(getActivity(), 32);
        int targetWidth = screenWidth - dp2px;
        int height= (int) (targetWidth*(double) 0.459f);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height=height;
        banner.setLayoutParams(layoutParams);
    }

    @Deprecated
    private void initBDYAdapter(){
        rv_zy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_jn.setLayoutManager(new LinearLayoutManager(getActivity()));
        bdyAdapter=new BdyAdapter(new ArrayList<>());
        jgAdapter=new BdyAdapter(new ArrayList<>());
        rv_zy.setAdapter(bdyAdapter);
        rv_jn.setAdapter(jgAdapter);
    }

    /**
     * Exam row picked in ExamAdapterJg, kept here because the presenter reports the check result
     * later through canJgExam, which reads it in jump2ExamJg.
     */
    private BdyExamBean mItem;
    /**
     * Permissions that ExamAdapterJg must hold before it asks the presenter to validate a live
     * exam.
     */
    private String [] permissions={
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @SuppressLint("CheckResult")
    private void initEvent() {
        // The exam-g entry and its button share one action: open AExamG once UserUtil.needLogin
        // reports that no login is needed.
        ll_exam_g.setOnClickListener(v->{
            if (!UserUtil.needLogin(getActivity())) {
                IntentUtil.get().startActivity(getActivity(), AExamG.class);
            }
        });
        bt_exam_g.setOnClickListener(v->{
            if (!UserUtil.needLogin(getActivity())) {
                IntentUtil.get().startActivity(getActivity(), AExamG.class);
            }
        });
        // Both history links open the same RealExamHistoryActivity, and neither checks
        // UserUtil.allowOpt, unlike the panel buttons in initView.
        tv_zy_his.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity())) {
                IntentUtil.get().startActivity(getActivity(), RealExamHistoryActivity.class);
            }
        });
        tv_jn_his.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity())) {
                IntentUtil.get().startActivity(getActivity(), RealExamHistoryActivity.class);
            }
        });
        tv_dl.setOnClickListener(v->onTap(0));
        tv_zy.setOnClickListener(v->onTap(1));
        tv_jn.setOnClickListener(v->onTap(2));
    }

    /**
     * Resets all three tabs to the unselected look and hides their panels, then restyles and shows
     * only the chosen one. Tab 1 also shows its empty image first and, for a logged-in user, asks
     * the presenter for help data by ID card number; tab 2 shows its empty image until
     * showExamList fills it. Any other index leaves every panel hidden. Ends with getDataExam,
     * which loads a list only for tabs 0 and 2.
     */
    private void onTap(int index){
        curIndex=index;
        tv_dl.setBackgroundResource(R.drawable.bg_exam_button);
        tv_zy.setBackgroundResource(R.drawable.bg_exam_button);
        tv_jn.setBackgroundResource(R.drawable.bg_exam_button);
        tv_dl.setTextColor(Color.parseColor("#646976"));
        tv_zy.setTextColor(Color.parseColor("#646976"));
        tv_jn.setTextColor(Color.parseColor("#646976"));
        ll_dl.setVisibility(View.GONE);
        ll_zy.setVisibility(View.GONE);
        ll_jn.setVisibility(View.GONE);
        if (index==0){
            tv_dl.setBackgroundResource(R.drawable.bg_exam_button_select);
            tv_dl.setTextColor(Color.WHITE);
            ll_dl.setVisibility(View.VISIBLE);
        }else if (index==1){
            tv_zy.setBackgroundResource(R.drawable.bg_exam_button_select);
            tv_zy.setTextColor(Color.WHITE);
            ll_zy.setVisibility(View.VISIBLE);
            showBdyEmpty();
            if (UserUtil.isLogin()) {
                getPresenter().getHelp(UserUtil.getUser().getIdcardnum());
            }
        }else if (index==2){
            tv_jn.setBackgroundResource(R.drawable.bg_exam_button_select);
            tv_jn.setTextColor(Color.WHITE);
            ll_jn.setVisibility(View.VISIBLE);
            showJnEmpty();
        }
        getDataExam();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }
    /**
     * Needs a non-null list; showData already filters out null. The image loader reads URLs from
     * the original list by position, while XBanner is given a parallel AdvertisementBean list
     * holding only the picture URL, so both lists must keep the same order and size.
     */
    private void initBannerData(List<ReShousList> list) {
        //设置图片加载器
        banner.loadImage((banner, model, view, position) -> {
            ImageView iv = (ImageView) view;
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity()).load(list.get(position).getUrl()).into(iv);
        });
        List<AdvertisementBean> ret=new ArrayList<>();
        for (ReShousList info : list) {
            AdvertisementBean bean = new AdvertisementBean();
            bean.setPicUrl(info.getUrl());
            ret.add(bean);
        }
        banner.setBannerData(ret);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Click handling reads ishy, infoid and title from the original list at the
                // clicked position.
                String ishy = list.get(position).getIshy();
                String infoid = list.get(position).getInfoid();
                String title = list.get(position).getTitle();

                // Checks run in order: a live-detail target wins first, then an infoid of "vip",
                // then ishy "100"; any other entry does nothing when tapped.
                if(IndexFragmentNew.canToLiveDetail(ishy,infoid)){
                    LiveDetailActivity.launcher(getActivity(),infoid,ishy);
                }else if("vip".equals(list.get(position).getInfoid())){
                    if (!UserUtil.needLogin(getActivity())) {
                        // For "vip": after the login check, a normal result switches MainActivity
                        // to its mine page (only when the host is MainActivity); otherwise it
                        // shows a members-only toast.
                        UserUtil.getVipMsg((isNormal, msg) -> {
                            if(isNormal){
                                FragmentActivity activity = getActivity();
                                if(activity instanceof MainActivity){
                                    ((MainActivity) activity).selectMinePage();
                                }
                            }else{
                                MyToastUtil.getInstance().info("仅对会员用户开放!");
                            }
                        }, false);
                    }
                }else if("100".equals(ishy)){
                    // Passes infoid and title straight to UrlWebViewActivity.launcher.
                    UrlWebViewActivity.launcher(getActivity(),infoid,title);
                }
            }
        });
    }

    private void initView() {
        // calculateLayout and transFunction run before the adapters are created; transFunction
        // with the default FAKE_EXAM only toggles views, so nothing there touches the adapters
        // yet.
        calculateLayout();
        transFunction();
        examAdapter = new ExamAdapter(new ArrayList<>());
        examAdapterJg=new ExamAdapterJg(new ArrayList<>());
        // Tapping a row of the main list sets isJump and jumpPos and refreshes, and showExamList
        // then opens that row of the reloaded list.
        examAdapter.setOnItemClickListener((a, v, p) -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                isJump=true;
                jumpPos=p;
                onRefresh();
            }
        });
        // rv_jn gets ExamAdapterJg here, the adapter that showExamList fills for service type "4".
        rv_jn.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(examAdapter);
        rv_jn.setAdapter(examAdapterJg);
        swipeRefreshLayout.setOnRefreshListener(this);
        ll_history.setOnClickListener(v -> jump2history());
        // Opens a practice exam only after the login and allowOpt checks pass and no exam is in
        // progress; with hasExam true it shows the reset hint instead.
        bt_start_quiz.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                if (hasExam) {
                    MyToastUtil.getInstance().info(getString(R.string.exame_click_reset));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", FAKE_EXAM);
                Intent intent = new Intent(getActivity(), ExamActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Asks the presenter to reset the current practice exam; the result returns through
        // resetSuccess or resetFailed.
        ll_return.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                getPresenter().resetExam();
            }
        });
        ll_review.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", FAKE_EXAM);
                IntentUtil.get().startActivity(getActivity(), QuizReviewActivity.class, bundle);
            }
        });
        ll_vip.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                MyToastUtil.getInstance().normal("敬请期待");
            }
        });
        // The search row opens the same history screen as ll_history.
        ll_search.setOnClickListener(v -> {
            jump2history();
        });
        rl_image.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity())) {
                IntentUtil.get().goActivity(getActivity(), MessageTabActivity.class);
            }
        });
        // Switching to the live panel through transFunction also triggers a full refresh, while
        // switching back to practice only toggles views.
        ll_fake_exam.setOnClickListener(v -> {
            curfunc=FAKE_EXAM;
            transFunction();
        });
        ll_real_exam.setOnClickListener(v -> {
            curfunc=REAL_EXAM;
            transFunction();
        });
        // Always uses the first exam in the main list. An empty list shows the no-exam toast;
        // otherwise the presenter validates that exam with the class GUID, exam ID and the user's
        // ID card number (an empty string when no user is stored).
        ll_start_real_exam.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                if (examAdapter==null||examAdapter.getData()==null||examAdapter.getData().isEmpty()) {
                    MyToastUtil.getInstance().info(getString(R.string.exame_nothing));
                }else{
                    List<BdyExamBean> data = examAdapter.getData();
                    User user = UserUtil.getUser();
                    getPresenter().getExamIsValidate(data.get(0).getClassGuid(),data.get(0).getExamInfoId() ,user == null ? "" : user.getIdcardnum());
                }
            }
        });
        ll_review_real_exam.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", REAL_EXAM);
                IntentUtil.get().startActivity(getActivity(), QuizReviewActivity.class, bundle);
            }
        });
        ll_history_real_exam.setOnClickListener(v -> {
            if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
                IntentUtil.get().startActivity(getActivity(), RealExamHistoryActivity.class);
            }
        });
    }

    /**
     * 1:模拟考试 2：实战考试
     */
    private void transFunction(){
        // Each case shows one panel box, marks its tab underline with tv_one or tv_two, and bolds
        // and colours the matching label; any curfunc value other than 1 or 2 changes nothing.
        switch (curfunc){
            case FAKE_EXAM:
                ll_fake_exam_box.setVisibility(View.VISIBLE);
                ll_real_exam_box.setVisibility(View.GONE);
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.INVISIBLE);
                tv_1.getPaint().setFakeBoldText(true);
                tv_2.getPaint().setFakeBoldText(false);
                tv_1.setTextColor(Color.parseColor("#FF16ADF4"));
                tv_2.setTextColor(Color.parseColor("#80000000"));
                break;
            case REAL_EXAM:
                // Refreshes before the views swap, so data is requested each time the live panel
                // is chosen.
                onRefresh();
                ll_fake_exam_box.setVisibility(View.GONE);
                ll_real_exam_box.setVisibility(View.VISIBLE);
                tv_one.setVisibility(View.INVISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_1.getPaint().setFakeBoldText(false);
                tv_2.getPaint().setFakeBoldText(true);
                tv_1.setTextColor(Color.parseColor("#80000000"));
                tv_2.setTextColor(Color.parseColor("#FF16ADF4"));
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void jump2history() {
        // Same gating as the panel buttons: the user must pass the login check and
        // UserUtil.allowOpt.
        if (!UserUtil.needLogin(getActivity()) && UserUtil.allowOpt(getActivity())) {
            startActivity(new Intent(getActivity(), HistoryReportTabActivity.class));
        }
    }

    @SuppressLint("CheckResult")
    private void jump2createQuestion() {
        if (!UserUtil.needLogin(getActivity())) {
            startActivity(new Intent(getActivity(), SelectQuestionTypeActivity.class));
        }
    }

    private void calculateLayout() {
        // Pushes ll_top below the status bar by using the status bar height as its top margin. The
        // cast needs ll_top's parent to be a RelativeLayout, or it throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        lp.topMargin = getStatusBarHeight(getActivity());
        ll_top.setLayoutParams(lp);
    }

    private List<AdvertisementBean> getAdList() {
        List<AdvertisementBean> list = new ArrayList<>();
        AdvertisementBean bean = new AdvertisementBean();
        bean.setPicUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572330377466&di=d5568b24c928f5a0b2bf5673c0c3756e&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01d56b5542d8bc0000019ae98da289.jpg%401280w_1l_2o_100sh.jpg");
        list.add(bean);
        list.add(bean);
        list.add(bean);
        return list;
    }

    /**
     * 考试重置成功
     */
    @Override
    public void resetSuccess() {
        MyToastUtil.getInstance().success("重置成功");
        onRefresh();
    }

    /**
     * 考试重置失败
     */
    @Override
    public void resetFailed() {
        MyToastUtil.getInstance().error(getString(R.string.exame_reset_fail));
    }

    /**
     * 显示考试首页信息
     */
    @Override
    public void showExamHome(ExamHomeBean bean) {
        String questionCount = bean.getQuestionCount();
        String examCount = bean.getExamCount();
        String averageScore = bean.getAverageScore();
        boolean result = bean.isResult();
        tvTestNum.setText(String.valueOf(examCount));
        testQuesNum.setText(String.valueOf(questionCount));
        testQuesNum.setText(String.valueOf(questionCount));
        tv_av_score.setText(String.valueOf(averageScore));
        hasExam=result;
        if (result) {
            ll_return.setClickable(true);
            ll_review.setClickable(true);
            bt_start_quiz.setClickable(false);
            bt_start_quiz.setBackgroundColor(getResources().getColor(R.color.button_disable));
            iv_return.setImageResource(R.drawable.icon_return);
            iv_review.setImageResource(R.drawable.icon_review);
        } else {
            ll_return.setClickable(false);
            ll_review.setClickable(false);
            bt_start_quiz.setClickable(true);
            bt_start_quiz.setBackgroundColor(getResources().getColor(R.color.AppBaseBlue));
            iv_return.setImageResource(R.drawable.icon_return_no);
            iv_review.setImageResource(R.drawable.icon_review_no);
        }
    }

    /**
     * 获取数据失败，降级按钮置灰
     */
    @Override
    public void getDataError() {
        bt_start_quiz.setClickable(false);
        ll_return.setClickable(false);
        ll_review.setClickable(false);
        bt_start_quiz.setBackgroundColor(getResources().getColor(R.color.button_disable));
        iv_return.setImageResource(R.drawable.icon_return_no);
        iv_review.setImageResource(R.drawable.icon_review_no);
    }

    @Override
    public void showExamList(List<BdyExamBean> list,String serviceType) {
        if ("1".equals(serviceType)) {
            state_layout.showContent();
            if (list == null || list.isEmpty()) {
                showEmptyData();
            } else {
                if (examAdapter != null) {
                    examAdapter.setNewData(list);
                }
                if (isJump) {
                    isJump = false;
                    // Reads back from the adapter rather than from list, so the detail page gets
                    // the tapped row the adapter now holds, or the first if the list got shorter.
                    List<BdyExamBean> data = examAdapter.getData();
                    if (data != null && !data.isEmpty()) {
                        BdyExamBean item = data.get(jumpPos < data.size() ? jumpPos : 0);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", item);
                        IntentUtil.get().startActivity(getActivity(), RealExamDetailActivity.class, bundle);
                    }
                }
            }
        }else if ("4".equals(serviceType)) {
            if(list==null||list.isEmpty()){
                showJnEmpty();
            }else{
                state_layout_jn.setVisibility(View.GONE);
                if (examAdapterJg != null) {
                    examAdapterJg.setNewData(list);
                }
            }
        }
    }

    @Override
    public void isOpen2StartExam(String msg) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", FAKE_EXAM);
        bundle.putBoolean("isReal",true);
        if (examAdapter!=null&&examAdapter.getData()!=null&&!examAdapter.getData().isEmpty()) {
            bundle.putString("examId", examAdapter.getData().get(0).getExamInfoId());
        }
        Intent intent = new Intent(getActivity(), ExamActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void jump2ca(String imgUrl,String sign) {
        try {
            List<BdyExamBean> data = examAdapter.getData();
            if (data!=null&&!data.isEmpty()) {
                BdyExamBean item = data.get(0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", item);
                IntentUtil.get().startActivity(getActivity(), RealExamDetailActivity.class, bundle);
            }
        } catch (Exception e) {
            CertyActivity.launcher(getActivity(), imgUrl);
        }
    }

    @Override
    public void jump2ListDetail() {
        isJump=true;
        jumpPos=0;
        onRefresh();
    }

    @Override
    public void showData(List<ReShousList> list) {
        if (list!=null) {
            initBannerData(list);
        }
    }

    @Override
    public void jump2videoArea() {
        IntentUtil.get().goActivity(getActivity(),VideoAreaActivity.class);
    }

    @Override
    public void showBdyData(List<BdyExamBean> list) {
        if (bdyAdapter != null) {
            if (list == null || list.isEmpty()) {
                showBdyEmpty();
            } else {
                state_layout_zy.setVisibility(View.GONE);
                bdyAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void showJgData(List<BdyExamBean> list) {
        if (jgAdapter != null) {
            if (list == null || list.isEmpty()) {
                showJnEmpty();
            } else {
                state_layout_jn.setVisibility(View.GONE);
                jgAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void showBdyEmpty() {
        state_layout_zy.setVisibility(View.VISIBLE);
    }

    @Override
    public void showJnEmpty() {
        state_layout_jn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExamG(String msg) {
        if ("0".equals(msg)) {
            ll_exam_g.setVisibility(View.VISIBLE);
            state_layout_zy.setVisibility(View.GONE);
        } else {
            ll_exam_g.setVisibility(View.GONE);
            state_layout_zy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void canJgExam() {
        jump2ExamJg();
    }

    @Override
    public void showEmptyData() {
        if (isJump) {
            isJump=false;
        }
        state_layout.showEmpty(null);
    }

    @Override
    public void showErrorData() {
        if (isJump) {
            isJump=false;
        }
        state_layout.showError(null);
    }

    @Override
    public void onRefresh() {
        getPresenter().getBannerData("3");
        getPresenter().getExamHome();
        swipeRefreshLayout.setRefreshing(false);
        getDataExam();
    }

    /**
     * Tab 0 loads service type "1" into the main list and tab 2 loads "4" into ExamAdapterJg; tab
     * 1 and the initial -1 load nothing here. A missing user sends an empty ID card number.
     */
    private void getDataExam(){
        if (curIndex==0) {
            User user = UserUtil.getUser();
            getPresenter().getExamList(user==null?"":user.getIdcardnum(),"1");
        }else if (curIndex==2) {
            User user = UserUtil.getUser();
            getPresenter().getExamList(user==null?"":user.getIdcardnum(),"4");
        }
    }

    @Deprecated
    class BdySubAdapter extends BaseQuickAdapter<BdySubExamBean, BaseViewHolder> {

        public BdySubAdapter(@Nullable List<BdySubExamBean> data) {
            super(R.layout.item_course_bdy_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BdySubExamBean item){
            holder.setGone(R.id.tv_is_exam,"1".equals(item.getIsexam()));
            holder.setText(R.id.tv_sub_title,item.getTitle());
            holder.setText(R.id.tv_starttime,"开始时间："+item.getExamStartTime());
            holder.setText(R.id.tv_endtime,"结束时间："+item.getExamEndTime());
            holder.getView(R.id.ll_all).setOnClickListener(v->{
                getPresenter().getCanExam(item.getClassGuid(),UserUtil.getUser().getIdcardnum(),item.getDetailGuid(),item.getExamInfoId(),item);
            });
        }
    }

    @Deprecated
    class BdyAdapter extends BaseQuickAdapter<BdyExamBean,BaseViewHolder> {

        public BdyAdapter(@Nullable List<BdyExamBean> data) {
            super(R.layout.item_course_bdy, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BdyExamBean item){
            BdySubAdapter adapter=new BdySubAdapter(item.getSubExamBeans());
            RecyclerView rv_sub_course=holder.getView(R.id.rv_sub_course);
            rv_sub_course.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_sub_course.setAdapter(adapter);
            holder.setText(R.id.tv_title,item.getTitle());
        }
    }

    /**
     * Builds the live-exam extras from mItem: type FAKE_EXAM, isReal true, service type "4", and
     * the exam info ID under both examId and examinfoid with the row GUID. mItem must be non-null,
     * so this only works after an ExamAdapterJg row click.
     */
    private void jump2ExamJg(){
        Bundle bundle = new Bundle();
        bundle.putInt("type", FAKE_EXAM);
        bundle.putBoolean("isReal",true);
        bundle.putString("examId", mItem.getExamInfoId());
        bundle.putString("examrowguid", mItem.getRowGuid());
        bundle.putString("examinfoid", mItem.getExamInfoId());
        bundle.putString("serviceType", "4");
        Intent intent = new Intent(getActivity(), ExamActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Rows of the tab-2 list (service type "4"). The button label is always the start-exam text,
     * and the row tap drives the whole live-exam flow.
     */
    class ExamAdapterJg extends BaseQuickAdapter<BdyExamBean, BaseViewHolder> {

        public ExamAdapterJg(@Nullable List<BdyExamBean> data) {
            super(R.layout.item_exam_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BdyExamBean item) {
            TextView bt_start_ca=holder.getView(R.id.bt_start_ca);
            bt_start_ca.setText("开始考试");
            holder.setText(R.id.tv_title,item.getTitle());
            holder.setText(R.id.tv_exam_time, "考试时间" + item.getExamStartTime());
            // Stores the tapped item in mItem before any check, then either asks the presenter to
            // validate it or, if a permission is missing, requests them with code 1.
            // onPermissionsGranted is empty, so after granting the user must tap the row again.
            holder.getView(R.id.ll_all).setOnClickListener(v->{
                mItem = item;
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    User user = UserUtil.getUser();
                    getPresenter().getExamIsValidateJg(item.getClassGuid(), item.getExamInfoId(), user == null ? "" : user.getIdcardnum());
                } else {
                    EasyPermissions.requestPermissions(QuizFragment.this, "需要获取您的权限", 1, permissions);
                }
            });
        }
    }

    /**
     * Rows of the main list (service type "1"). Only the label changes: getRzbs "1" shows
     * certified, anything else shows start-certification. Row taps are handled by the listener set
     * in initView.
     */
    class ExamAdapter extends BaseQuickAdapter<BdyExamBean, BaseViewHolder> {

        public ExamAdapter(@Nullable List<BdyExamBean> data) {
            super(R.layout.item_exam_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BdyExamBean item) {
            TextView bt_start_ca=holder.getView(R.id.bt_start_ca);
            if("1".equals(item.getRzbs())){
                bt_start_ca.setText("已认证");
            }else{
                bt_start_ca.setText("开始认证");
            }
            holder.setText(R.id.tv_title,item.getTitle());
            holder.setText(R.id.tv_exam_time, "考试时间" + item.getExamStartTime());
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public QuizFragmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quiz;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        MyToastUtil.getInstance().normal(requestCode+"请同意相关权限，否则功能无法使用");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
