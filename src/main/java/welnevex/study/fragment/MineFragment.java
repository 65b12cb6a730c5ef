/*
 * Shows the signed-in user's profile page, which holds the avatar, name, login ID, point totals, a
 * membership card and a set of entries that open other screens. Each time the fragment resumes or
 * is shown again, it re-reads the stored user and asks ReadingModel for point totals and VipModel
 * for membership data, then fills the views from the replies. Those requests go through
 * bindLifecycle, so they are dropped at pause. The online-exam entry first loads an app setting,
 * stores its base URL in a static field and only then offers a dialog that picks which exam list
 * to open.
 */
package welnevex.study.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.activity.AddressManageListActivity2;
import welnevex.study.activity.ChangePswActivity;
import welnevex.study.activity.EInvoiceListActivity;
import welnevex.study.activity.ExamHisoryListActivity;
import welnevex.study.activity.MyCollectActivity;
import welnevex.study.activity.PersonInfoActivity;
import welnevex.study.activity.PersonSourceListActivity;
import welnevex.study.activity.WebActivity;
import welnevex.study.activity.createquestion.SelectQuestionTypeActivity;
import welnevex.study.activity.mine.APersonManager;
import welnevex.study.activity.mine.MyCourseActivity;
import welnevex.study.activity.mine.OrderListTabActivity;
import welnevex.study.activity.mine.SettingActivity;
import welnevex.study.activity.monitoring.EMExamListActivity;
import welnevex.study.activity.msg.MessageTabActivity;
import welnevex.study.activity.vip.widget.ChooseMonitoringDialog;
import welnevex.study.activity.vip.widget.ChooseUpgradeDialog;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.contract.MineContract;
import welnevex.study.entity.Integral;
import welnevex.study.entity.User;
import welnevex.study.entity.vip.VipMsg;
import welnevex.study.model.AppSettingBean;
import welnevex.study.model.ReadingModel;
import welnevex.study.model.VipModel;
import welnevex.study.presenter.MinePresenter;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.ScaleImageView;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements MineContract.View {
    public static final String LOGOUT = "key_logout";
    @BindView(R.id.sic_vip_no_open)
    ScaleImageView sicVipNoOpen;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.tv_xxjf)
    AppCompatTextView tvXxjf;
    @BindView(R.id.tv_cyjf)
    AppCompatTextView tvCyjf;
    @BindView(R.id.tv_ctjf)
    AppCompatTextView tv_ctjf;
    @BindView(R.id.tv_pxjf)
    AppCompatTextView tvPxjf;
    @BindView(R.id.tv_myJF)
    TextView tvMyJF;
    @BindView(R.id.tv_small_name)
    TextView tv_small_name;
    @BindView(R.id.tv_creat_question)
    TextView tv_creat_question;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rygl)
    TextView rygl;
    @BindView(R.id.ll_small_title)
    LinearLayout ll_small_title;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.lat_vip_opened_part1)
    LinearLayout latVipOpenedPart1;
    @BindView(R.id.sic_vip_opened_part2)
    ScaleImageView sicVipOpenedPart2;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.iv_user_touxiang)
    ImageView ivUserTouxiang;
    @BindView(R.id.iv_vip_opened_part1_date)
    TextView ivVipOpenedPart1Date;
    @BindView(R.id.iv_vip_opened_part1_xuefei)
    TextView ivVipOpenedPart1Xuefei;
    @BindView(R.id.iv_vip_opened_part1_text)
    ImageView ivVipOpenedPart1Text;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.jfgz)
    TextView jfgz;
    @BindView(R.id.kc)
    TextView kc;
    @BindView(R.id.ks)
    TextView ks;
    @BindView(R.id.sc)
    TextView sc;

    @BindView(R.id.fpgl)
    TextView fpgl;

    @BindView(R.id.ddgl)
    TextView ddgl;
    @BindView(R.id.dzgl)
    TextView dzgl;

    @BindView(R.id.zhxxyaq)
    TextView zhxxyaq;

    @BindView(R.id.grxx)
    TextView grxx;
    @BindView(R.id.sz)
    TextView sz;

    @BindView(R.id.iv_small_head)
    ImageView iv_small_head;


    /**
     * Reloaded from UserUtil on every showUserMsg call, so it always reflects the latest stored
     * user rather than the state when the fragment was created.
     */
    private User user;


    /**
     * One model instance per fragment, reused by every refresh of point totals and by the
     * exam-setting request.
     */
    private ReadingModel readingModel = new ReadingModel();
    private VipModel vipModel = new VipModel();

    @Override
    public BasePresenter createPresenter() {
        // Built from mContext; the base fragment takes this presenter, and createView below
        // supplies this fragment as its view.
        return new MinePresenter(mContext);
    }

    private void calculateLayout() {
        // The cast assumes ll_top sits directly in a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = getStatusBarHeight(getActivity());
        ll_top.setLayoutParams(layoutParams);
    }


    @Override
    public void init() {
        // Must run before the app bar listener is used, so the top bar already has its final
        // margin when scrolling starts.
        calculateLayout();
        // 折叠到一定程度后显示顶部小标题
        app_bar.addOnOffsetChangedListener((appBarLayout, i) -> {
            // The offset is 0 when fully expanded and grows more negative in pixels as the bar
            // collapses. For example, -71 shows the compact title and -70 still hides it.
            if (i < -70) {
                ll_small_title.setVisibility(View.VISIBLE);
            } else {
                ll_small_title.setVisibility(View.GONE);
            }
        });
    }

    void initEnterpriseMain() {
        // Both the tv_ctjf points view and the rygl entry are visible only for an enterprise main
        // account. This runs only from onResume, not when the fragment is merely unhidden.
        if (UserUtil.isEnterpriseMain()) {
            tv_ctjf.setVisibility(View.VISIBLE);
            rygl.setVisibility(View.VISIBLE);
        } else {
            tv_ctjf.setVisibility(View.GONE);
            rygl.setVisibility(View.GONE);
        }
    }


    private void showOpenVipView() {
        // Hides the whole membership card (the not-open image and both opened parts) and clears
        // the saved membership message. It is used both for an expired status and for a reply with
        // no data.
        sicVipNoOpen.setVisibility(View.GONE);
        latVipOpenedPart1.setVisibility(View.GONE);
        sicVipOpenedPart2.setVisibility(View.GONE);
        UserUtil.saveVipMsg(null);
    }

    private void showVip() {
        // With no login there is no request, and the card keeps whatever it showed before.
        if (!UserUtil.isLogin()) {
            return;
        }
        vipModel.getHuiyuanVipXx(getActivity(), bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        // The listener hands over a plain Object, so the reply is cast. It is
                        // assumed to be a BaseResponse carrying VipMsg.
                        BaseResponse<VipMsg> b = (BaseResponse<VipMsg>) o;
                        //获取到会员的等级
                        if (ResponeUtils.isSuccess(b, false)) {
                            if (b.getData() != null) {
                                // A status of "2" counts as expired (see isVipOutOfDate), and the
                                // card is hidden just as if there were no data.
                                if (isVipOutOfDate(b.getData())) {
                                    showOpenVipView();
                                } else {
                                    if ("0".equals(b.getData().getRenew())) {
                                        ivVipOpenedPart1Xuefei.setVisibility(View.GONE);
                                    } else if ("1".equals(b.getData().getRenew())) {
                                        ivVipOpenedPart1Xuefei.setVisibility(View.GONE);
                                    } else if (b.getData().getRenew() == null) {
                                        ivVipOpenedPart1Xuefei.setVisibility(View.GONE);
                                    }
                                    if ("3".equals(b.getData().getViplevel())) {//对于3级的用户
                                        tv_upgrade.setVisibility(View.INVISIBLE);
                                    } else {
                                        tv_upgrade.setVisibility(View.GONE);
                                    }
                                    // Picks the level text image. A level outside 1 to 3 leaves
                                    // the previous image in place.
                                    if ("1".equals(b.getData().getViplevel())) {
                                        ivVipOpenedPart1Text.setImageResource(R.mipmap.vip_text_1);
                                    } else if ("2".equals(b.getData().getViplevel())) {
                                        ivVipOpenedPart1Text.setImageResource(R.mipmap.vip_text_2);
                                    } else if ("3".equals(b.getData().getViplevel())) {
                                        ivVipOpenedPart1Text.setImageResource(R.mipmap.vip_text_3);
                                    }
                                    // Shows the opened card first, then fills its background and
                                    // due date, and finally saves the message so the stored copy
                                    // matches what is on screen.
                                    sicVipNoOpen.setVisibility(View.GONE);
                                    latVipOpenedPart1.setVisibility(View.VISIBLE);
                                    sicVipOpenedPart2.setVisibility(View.VISIBLE);
                                    showVipDetail(b.getData());
                                    UserUtil.saveVipMsg(b.getData());
                                }
                            } else {
                                // A successful reply without data is treated like an expired
                                // membership.
                                showOpenVipView();
                            }
                        }
                    }

                    // Request errors are ignored, so the card keeps its previous state.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                    }
                });
    }

    /**
     * 根据返回的vip的详细信息来显示相关信息
     */
    private void showVipDetail(VipMsg msg) {
        // The level string is converted with StringUtils.toInt. There is no default branch, so any
        // value other than 1, 2 or 3 keeps the current background.
        switch (StringUtils.toInt(msg.getViplevel())) {
            case 1:
                sicVipOpenedPart2.setImageResource(R.mipmap.bg_vip_opened_grade1);
                break;
            case 2:
                sicVipOpenedPart2.setImageResource(R.mipmap.bg_vip_opened_grade2);
                break;
            case 3:
                sicVipOpenedPart2.setImageResource(R.mipmap.bg_vip_opened_grade3);
                break;
        }
        // The due date text is shown as returned, followed by the expiry suffix.
        ivVipOpenedPart1Date.setText(msg.getDueDate() + "到期");
    }

    /**
     * 判断是否已过期
     */
    private boolean isVipOutOfDate(VipMsg data) {
        // Only the exact status "2" means expired; every other value, including null, is treated
        // as active.
        return "2".equals(data.getVipStatus());
    }

    @Override
    public void onResume() {
        // Every resume refreshes the user block and the membership card and re-applies the
        // enterprise-only visibility.
        super.onResume();
        showUserMsg();
        showVip();
        initEnterpriseMain();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is switched back into view with show/hide, where onResume is not
        // called again, so the same refresh is repeated here.
        if (!hidden) {
            showUserMsg();
            showVip();
            // The 50 ms delay lets the fragment become visible before scrolling. The null check
            // covers the case where the view is gone by the time the runnable fires.
            new Handler().postDelayed(() -> {
                if (scrollview != null) {
                    // fling(0) stops any fling still in progress, so the smooth scroll back to the
                    // top is not overridden.
                    scrollview.fling(0);
                    scrollview.smoothScrollTo(0, 0);//回到顶部
                }
            }, 50);
        }
    }


    private void showUserMsg() {
        // The returned user is dereferenced straight away, so UserUtil.getUser must return a
        // non-null object here.
        user = UserUtil.getUser();
        UIUtil.setImageFromUrlWithCircleCrop(getActivity(), ivUserTouxiang, user.getAvatarPath(), R.mipmap.touxiang);

        UIUtil.setImageFromUrlWithCircleCrop(getActivity(), iv_small_head, user.getAvatarPath(), R.mipmap.touxiang);

        //判断用户信息，设置姓名
        if ("2".equals(user.getUserType())) {
            xingming.setText(user.getDanWeiName());
            tv_small_name.setText(user.getDanWeiName());
        } else {
            if (StringUtils.isNotEmpty(user.getRealname())) {
                xingming.setText(user.getRealname());
                tv_small_name.setText(user.getRealname());
            } else {
                xingming.setText("用户姓名");
                tv_small_name.setText("用户姓名");
            }
        }
        // The userType view actually shows the login ID, not the type.
        userType.setText(user.getLoginID());
        // Point totals are fetched on every refresh. Success with data fills them, while null data
        // or an error resets all three to 0.
        readingModel.getXxJf(
                getContext(),
                bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<Integral> b = (BaseResponse<Integral>) o;
                        // An unsuccessful but error-free reply leaves the previous totals on
                        // screen.
                        if (ResponeUtils.isSuccess(b, false)) {
                            if (b.getData() != null) {
                                showDeFen(b.getData());
                            } else {
                                resetShowJf();
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        resetShowJf();
                    }
                });
    }

    /**
     * Resets only the three totals. tvMyJF keeps its last text because only showDeFen writes it.
     */
    private void resetShowJf() {
        tvXxjf.setText("0\n学习积分");
        tvCyjf.setText("0\n企业积分");
        tv_ctjf.setText("0\n出题积分");
    }

    private void showDeFen(Integral jfMsg) {
        // An empty score becomes "0". The line break puts the number above its label inside the
        // same view.
        tvXxjf.setText(((StringUtils.isEmpty(jfMsg.getScore())) ? "0" : jfMsg.getScore()) + "\n学习积分");
        tvCyjf.setText(((StringUtils.isEmpty(jfMsg.getScoreQy())) ? "0" : jfMsg.getScoreQy()) + "\n企业积分");
        tv_ctjf.setText(((StringUtils.isEmpty(jfMsg.getScoreQyQuestion())) ? "0" : jfMsg.getScoreQyQuestion()) + "\n出题积分");
        // The learning score is reused for the highlighted headline. For example, a score of "120"
        // gives "我的积分  120分", whose 10 characters are 4 label characters, 2 spaces, 3 digits and
        // the unit.
        String s = "我的积分" + "  " + ((!StringUtils.isEmpty(jfMsg.getScore())) ? jfMsg.getScore() : "0") + "分";
        SpannableString spannableString = new SpannableString(s);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFD4A40"));
        // Index 6 skips the 4-character label and 2 spaces, so the color and the 1.3x size cover
        // only the number and its unit. The index must change if the label or spacing changes.
        spannableString.setSpan(colorSpan, 6, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(1.3f);
        spannableString.setSpan(sizeSpan1, 6, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMyJF.setText(spannableString);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Every request made through bindLifecycle is disposed at pause, so its callbacks do not
        // update views after the fragment is paused. Requests are issued again on the next resume.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }


    @OnClick({
            R.id.sc,
            R.id.tv_cyjf,
            R.id.tv_upgrade,
            R.id.tv_creat_question,
            R.id.ks,
            R.id.grxx,
            R.id.dzgl,
            R.id.kc,
            R.id.exam_live,
            R.id.zhxxyaq,
            R.id.fpgl,
            R.id.ddgl,
            R.id.sz,
            R.id.rygl,
            R.id.jfgz,
            R.id.sic_vip_no_open,
            R.id.message,
            R.id.iv_vip_opened_part1_xuefei
    })
    public void onViewClicked(View view) {
        // Each listed id maps to one action. Most actions open an activity; the others show a
        // message or a dialog, or load settings first.
        switch (view.getId()) {
            case R.id.rygl:
                //人员管理
                IntentUtil.get().goActivity(getActivity(), APersonManager.class);
                break;
            case R.id.zhxxyaq:
                IntentUtil.get().goActivity(getActivity(), ChangePswActivity.class);

                break;
            case R.id.fpgl:
                IntentUtil.get().goActivity(getActivity(), EInvoiceListActivity.class);
                break;
            case R.id.ddgl:
                IntentUtil.get().goActivity(getActivity(), OrderListTabActivity.class);
                break;
            case R.id.dzgl:
                IntentUtil.get().goActivity(getActivity(), AddressManageListActivity2.class);
                break;
            case R.id.sz:
                IntentUtil.get().goActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.message://消息
                IntentUtil.get().goActivity(getActivity(), MessageTabActivity.class);
                break;
            case R.id.sic_vip_no_open: {
                UserUtil.getVipMsg((success, msg) -> MyToastUtil.getInstance().info("仅对会员用户开放!"), false);
            }
            break;
            case R.id.kc://我的课程
                IntentUtil.get().goActivity(getActivity(), MyCourseActivity.class);
                break;
            case R.id.ks://我的考试
                IntentUtil.get().goActivity(getActivity(), ExamHisoryListActivity.class);
                break;
            case R.id.tv_cyjf:
                // Only an enterprise main account can open the personnel points list; everyone
                // else gets an info toast.
                if (UserUtil.isEnterpriseMain()) {
                    IntentUtil.get().goActivity(getActivity(), PersonSourceListActivity.class);
                } else {
                    BToast.info(getActivity()).text("只有企业主账号才能查看企业人员积分").show();
                }
                break;
            case R.id.grxx://个人信息
                IntentUtil.get().goActivity(getActivity(), PersonInfoActivity.class);
                break;
            case R.id.sc: //我的收藏
                IntentUtil.get().goActivity(getActivity(), MyCollectActivity.class);
                break;
            case R.id.jfgz:
                WebActivity.launcher(getActivity(), "积分协议", "file:///android_asset/web/viewer.html?file=https://files.example/Avatar/xx_jifenguize.pdf");
                break;
            case R.id.iv_vip_opened_part1_xuefei:
                UserUtil.getVipMsg((success, msg) -> MyToastUtil.getInstance().info("仅对会员用户开放!"), false);
                break;
            case R.id.tv_creat_question://出题
                // The question-type screen opens only when needLogin returns false.
                if (!UserUtil.needLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), SelectQuestionTypeActivity.class));
                }
                break;
            case R.id.tv_upgrade://升级
                // The upgrade dialog opens only when a saved membership message exists, and it
                // receives that message's level. Both dialog choices show the members-only toast.
                UserUtil.getVipMsg((success, msg) -> {
                    if (msg != null) {
                        new ChooseUpgradeDialog(getActivity(), msg.getViplevel(), new ChooseUpgradeDialog.OnAction() {
                            @Override
                            public void on2StartClick(String value) {
                                MyToastUtil.getInstance().info("仅对会员用户开放!");
                            }

                            @Override
                            public void on3StartClick(String value) {
                                MyToastUtil.getInstance().info("仅对会员用户开放!");
                            }
                        }).show();
                    }
                }, false);
                break;
            case R.id.exam_live: //网络考试
                // Checks login before loading settings, so a user who is not logged in never
                // reaches the exam dialog.
                if (!UserUtil.needLogin(getActivity())) {
                    getAPPSetting();
                }

                break;
            default:
                break;
        }
    }


    private void getAPPSetting() {
        vipModel.getAppSetting(getActivity(), bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<AppSettingBean> b = (BaseResponse<AppSettingBean>) o;
                if (ResponeUtils.isSuccess(b, false)) {
                    if (b.getData() != null) {
                        // A missing base URL shows a toast and stops there. An unsuccessful reply
                        // or null data does nothing at all.
                        if (b.getData().getStudy_pc_base_url() == null) {
                            MyToastUtil.getInstance().info("PC考试BASEURL为空");
                        } else {
                            // The static URL is set before goMonitoring opens the dialog, so it is
                            // already in place when either exam list is opened.
                            ApplicationUtil.STUDY_PC_BASE_URL = b.getData().getStudy_pc_base_url();
                            goMonitoring();
                        }
                    }
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    private void goMonitoring() {
        // The two dialog choices open the same exam list activity, with the bundle key "type" set
        // to "1" or to "0".
        new ChooseMonitoringDialog(getActivity(), new ChooseMonitoringDialog.OnAction() {
            @Override
            public void on2StartClick(String value) {
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "1");
                IntentUtil.get().startActivity(MineFragment.this.getActivity(), EMExamListActivity.class, mBundle);
            }

            @Override
            public void on3StartClick(String value) {
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "0");
                IntentUtil.get().startActivity(MineFragment.this.getActivity(), EMExamListActivity.class, mBundle);
            }
        }).show();
    }

    @Override
    public BaseView createView() {
        // The fragment itself implements MineContract.View, so it returns itself as the
        // presenter's view.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }



}
