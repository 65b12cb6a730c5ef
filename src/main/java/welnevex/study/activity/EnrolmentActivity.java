/*
 * Runs the enrolment order screen for one training course, from checking whether the user may
 * enrol through to handing the order to payment. The static launcherByFactor runs the login,
 * identity, capacity and membership checks, and only then starts the screen through launcher. On
 * the screen, init builds the course row and the person list and sets the person limit. Adding and
 * editing people, invoices and the agreement step all come back through onActivityResult, and each
 * person change calls showPersonChange to recompute totalCost. Paying runs comfirmOrder, then
 * jump2Pay, which sends the JSON from getSendOrderStr and then opens the success page, the
 * agreement PDF or the pay page.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravin.btoast.BToast;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.course.v.EnrolmentActivityBdy;
import welnevex.study.adapter.TraCourseDetailListAdapter;
import welnevex.study.adapter.TraEnrolPersonListAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.Constant;
import welnevex.study.dialog.NoInvoiceRemindDialog;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.OrderOptResultBean;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.entity.TraEnrolPersonBean;
import welnevex.study.entity.User;
import welnevex.study.model.TraCourseModel;
import welnevex.study.utils.DensityUtils;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * Shared state lives in fields rather than being passed along, because the steps are spread over
 * click lambdas, network callbacks and activity results.
 */
public class EnrolmentActivity extends BaseActivity {

    @BindView(R.id.headerLinearLayout)
    LinearLayoutCompat headerLinearLayout;
    @BindView(R.id.mainRecyclerView1)
    RecyclerView mainRecyclerView1;
    @BindView(R.id.invoiceTitleTextView)
    AppCompatTextView invoiceTitleTextView;
    @BindView(R.id.invoiceRelativeLayout)
    LinearLayoutCompat invoiceRelativeLayout;
    @BindView(R.id.invoiceAddShow)
    AppCompatTextView invoiceAddShow;
    @BindView(R.id.mainScrollableLayout)
    NestedScrollView mainScrollableLayout;
    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mainRelativeLayout;
    @BindView(R.id.operaLinearLayout)
    LinearLayoutCompat operaLinearLayout;
    @BindView(R.id.mainRecyclerView2)
    SwipeRecyclerView mainRecyclerView2;
    @BindView(R.id.personNumbers)
    AppCompatTextView personNumbers;
    @BindView(R.id.personRelativeLayout)
    RelativeLayout personRelativeLayout;
    @BindView(R.id.moneyTextView)
    AppCompatTextView moneyTextView;
    @BindView(R.id.balanceTextView)
    AppCompatTextView balanceTextView;

    private TraCourseModel traCourseModel;
    private TraEnrolPersonListAdapter traEnrolPersonListAdapter;
    /**
     * -1 means the next person result is appended. Any other value is the list index that the
     * result replaces.
     */
    private int curEditPersonPosition = -1;
    /**
     * Formatted money string that only showPersonChange writes. Later checks read it with
     * StringUtils.toFloat, so it must stay parseable.
     */
    private String totalCost;
    private InvoiceBean mInvoiceBean;
    /**
     * Becomes true only when an invoice result arrives. mInvoiceBean is non-null exactly while
     * this flag is set.
     */
    private boolean isHasInvoice = false;
    private List<TraEnrolPersonBean> curTraEnrolPersonList; //当前报名人列表
    private TraCourseDetailBean traCourseDetail;
    /**
     * Stays 0 until getLimitPerson succeeds, and the add-person check blocks any addition while it
     * is 0. isOnlySelf users get 1 instead.
     */
    private int limitPerson; // 限制参与人数
    /**
     * Kept with response between the order request and the agreement result. Request code 11004
     * reuses both to open the pay page.
     */
    private String orderStr;
    private BaseResponse<OrderOptResultBean> response;

    /**
     * Finishes the calling activity after starting this one, so going back from this screen skips
     * the course detail screen.
     */
    public static void launcher(Activity activity, TraCourseDetailBean traCourseDetail) {
        Intent intent = new Intent(activity, EnrolmentActivity.class);
        intent.putExtra("data_goods", traCourseDetail);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void launcherByFactor(Activity activity, TraCourseDetailBean traCourseDetail) {
        // Service types 3 and 4 and categories A10 and A11 go to EnrolmentActivityBdy, and none of
        // the checks below run for them.
        if ("3".equals(traCourseDetail.getServiceType())
                || "4".equals(traCourseDetail.getServiceType())
                || "A10".equals(traCourseDetail.getCategoryCode())
                || "A11".equals(traCourseDetail.getCategoryCode())) {
            EnrolmentActivityBdy.launcherByFactor(activity, traCourseDetail);
            return;
        }
        // 登录判断
        if (UserUtil.needLogin(activity)) return;
        User user = UserUtil.getUser();
        // 身份证号、姓名校验
        if (StringUtils.isEmpty(user.getIdcardnum()) || StringUtils.isEmpty(user.getRealname())) {
            BToast.info(activity).text("请到个人信息页面填写身份证号码和姓名").show();
            IntentUtil.get().goActivity(activity, PersonInfoActivity.class);
            return;
        }
        // If the course is already full, the user gets a warning and nothing is launched.
        if (TraCourseDetailActivity.isFull(traCourseDetail.getAlreadybaomingnum(), traCourseDetail.getBaomingnum())) {
            BToast.warning(activity).text(R.string.enrol_full).show();
            return;
        }
        // The orgtype is concatenated with "" so that a null value becomes the text "null" instead
        // of throwing. When isallowqy is "0" and allowOpt refuses, or isallowqy has any other
        // value, no branch runs and nothing is launched.
        if ("1".equals(traCourseDetail.getIsallowqy()) || "3".equalsIgnoreCase(user.getOrgtype() + "")) {
            // 直接走VIP判断逻辑
            isVipLevelValidate(activity, traCourseDetail);
        } else if ("0".equals(traCourseDetail.getIsallowqy()) && UserUtil.allowOpt(activity)) {
            // 直接走VIP判断逻辑
            isVipLevelValidate(activity, traCourseDetail);
        }
    }

    private static void isVipLevelValidate(Activity activity, TraCourseDetailBean traCourseDetail) {
        // A null, empty or "0" IsAllowVIP means the course has no membership requirement, so the
        // else branch launches at once.
        if (traCourseDetail.getIsAllowVIP() != null && !"0".equals(traCourseDetail.getIsAllowVIP()) && !"".equals(traCourseDetail.getIsAllowVIP())) {
            // 校验VIP逻辑
            UserUtil.getVipMsg((isVip, vipMsg) -> {
                // The callback runs after an asynchronous lookup, so every outcome ends in either
                // a launch or a toast. No value is returned to launcherByFactor.
                if (vipMsg == null || !isVip) {
                    BToast.info(activity).text("您不是会员，请开通或者续费会员").show();
                    return;
                }
                // 超级VIP及以上都可报名
                if (isVip && "3".equals(vipMsg.getViplevel())) {
                    launcher(activity, traCourseDetail);
                    return;
                }
                int curVipIntLevel = vipMsg.getViplevelInt();
                // Example: a member at level 2 passes a course that requires 1 or 2, but not one
                // that requires 3.
                if (isVip && curVipIntLevel >= traCourseDetail.getIsAllowVIPInt()) {
                    launcher(activity, traCourseDetail);
                    return;
                }
                int allowVipIntLevel = traCourseDetail.getIsAllowVIPInt();
                // Only required levels 1 to 3 produce a message. Any other required level that
                // fails the comparison ends silently.
                if (allowVipIntLevel == 1) {
                    BToast.info(activity).text("只有普通及以上会员才可以报名该课程").show();
                } else if (allowVipIntLevel == 2) {
                    BToast.info(activity).text("只有高级及以上会员才可以报名该课程").show();
                } else if (allowVipIntLevel == 3) {
                    BToast.info(activity).text("只有超级及以上会员才可以报名该课程").show();
                }
            }, true);
        } else {
            launcher(activity, traCourseDetail);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroment2;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        // initParam must run first, because traCourseDetail is read by the course adapter, by
        // isOnlySelf's branch and by showPersonChange.
        initParam();
        initView();
        initSwipeRecyclerView();
        // The list is created after the swipe listeners are set. That works because those lambdas
        // only read the field when a menu item is clicked.
        curTraEnrolPersonList = new ArrayList<>();
        traEnrolPersonListAdapter = new TraEnrolPersonListAdapter(curTraEnrolPersonList);
        UIUtil.setRecyclerView(mainRecyclerView2, traEnrolPersonListAdapter);

        List<TraCourseDetailBean> traCourseDetailList = new ArrayList<>();
        traCourseDetailList.add(traCourseDetail);
        TraCourseDetailListAdapter traCourseDetailListAdapter = new TraCourseDetailListAdapter(
                traCourseDetailList);
        UIUtil.setRecyclerView(mainRecyclerView1, traCourseDetailListAdapter);
        // 判断是否是法人用户
        if (isOnlySelf()) {
            limitPerson = 1;
            // 如果法人用户（专家）则只能自己报名
            mainRecyclerView2.setSwipeItemMenuEnabled(false);
        } else {
            getLimitPerson();
        }
        // Runs with an empty list, so the total starts at 0 before any person is added.
        showPersonChange();
        // Must come after the person adapter exists, because it registers the adapter's item click
        // listener.
        initEven();
    }

    private void initParam() {
        traCourseDetail = (TraCourseDetailBean) getIntent()
                .getSerializableExtra("data_goods");
    }

    private void initView() {
        traCourseModel = new TraCourseModel();
        initTitle("填写报名订单");
    }

    private void initSwipeRecyclerView() {
        // 设置菜单创建器
        mainRecyclerView2.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(EnrolmentActivity.this)
                    .setBackground(R.drawable.red_corner1).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText("删除").setTextSize(16)
                    .setTextColor(ContextCompat.getColor(EnrolmentActivity.this, R.color.white))
                    .setWidth(DensityUtils.dp2px(EnrolmentActivity.this, 100));
            swipeRightMenu.addMenuItem(deleteItem);
        });

        mainRecyclerView2.setOnItemMenuClickListener((menuBridge, position) -> {
            // Removes by the swiped position and then recomputes the count and the total. Without
            // showPersonChange, the list and the price would show stale values.
            curTraEnrolPersonList.remove(position);
            showPersonChange();
        });
    }

    //获取可报名人数
    private void getLimitPerson() {
        // A failed request does nothing, so limitPerson stays 0 and every add attempt is then
        // refused as over the limit.
        traCourseModel.getCourseLimitPerson(this,
                traCourseDetail.getClassGuid(),
                UserUtil.getDanWei(),
                bindToLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<Integer> result = (BaseResponse<Integer>) o;
                        if (ResponeUtils.isSuccess(result, false)) {
                            // This local shadows the field, which is why the assignment below
                            // names EnrolmentActivity.this explicitly.
                            int limitPerson = result.getData();
                            if (limitPerson == 0) {
                                // A limit of 0 means the user may not add anyone. The dialog
                                // closes the screen instead of leaving it open.
                                hintDialog(getString(R.string.hint_enrol_max));
                            } else {
                                EnrolmentActivity.this.limitPerson = limitPerson;
                            }
                        } else {
                            // A failed response shows the server message, and closing the dialog
                            // also finishes the activity.
                            hintDialog(result.getMsg());
                        }
                    }
                });
    }

    private void hintDialog(String msg) {
        ResultComfirmDialog enrolResultDialog = ResultComfirmDialog.newInstance(getString(R.string.title_tishi), msg, "关闭", "");
        // The callback finishes the activity whatever value it receives, so this dialog always
        // ends the screen.
        enrolResultDialog.setCallBackValue(value -> {
            finish();
        });
        enrolResultDialog.show(getSupportFragmentManager(), "ResultComfirmDialog");
    }


    public void initEven() {
        //发票添加点击事件
        invoiceRelativeLayout.setOnClickListener(v -> {
            //如果课程价格为0
            if (StringUtils.toDouble(traCourseDetail.getPrice()) == 0) {
                // Free courses need no invoice, so the invoice screen is never opened for them.
                BToast.info(this).text(R.string.envoice_noneed).show();
                return;
            }
            // An existing invoice is passed back in for editing. The result is read in
            // onActivityResult under request code 11001.
            if (isHasInvoice) {
                InvoiceAddActivity.launcherForResult(this, mInvoiceBean);
            } else {
                InvoiceAddActivity.launcherForResult(this);
            }
        });
        //点击添加报名人员
        personRelativeLayout.setOnClickListener(v -> {
            User user = UserUtil.getUser();
            //当前报名人员大于限制人数
            if (limitPerson <= curTraEnrolPersonList.size()) {
                BToast.warning(this).text("此次报名人数超出限制人数").show();
            } else if (isOnlySelf()) {
                // 查询VIP等级
                UserUtil.getVipMsg((isVipMsg, vipMsg) -> {
                    //A11 暂不允许
                    if (!traCourseDetail.getCategoryCode().equals("A11")) {
                        // 只能本人报名
                        TraEnrolPersonBean bean = new TraEnrolPersonBean();
                        // The person is prefilled from the logged-in user and marked as enrolling
                        // for themselves. The membership level is set only when the lookup reports
                        // a member.
                        bean.setBaomingidcard(user.getIdcardnum());
                        bean.setPhone(user.getLoginID());
                        bean.setUserName(user.getRealname());
                        bean.setCGRDanWeiName(user.getDanWeiName());
                        bean.setBmForSelf(true);
                        if (isVipMsg) {
                            bean.setVipLevel(vipMsg.getViplevel());
                        }
                        Intent intent1 = new Intent(EnrolmentActivity.this, EnrolPersonAddActivity.class);
                        Bundle bundle = new Bundle();
                        if (traCourseDetail != null) {
                            //课程类型
                            bundle.putInt("CourseType",
                                    traCourseDetail.getIsAllowVIPInt());
                            bundle.putString("classGuid", traCourseDetail.getClassGuid());
                            bundle.putString("serviceType",
                                    traCourseDetail.getServiceType());
                        }

                        intent1.putExtras(bundle);
                        intent1.putExtra("data_person", bean);
                        // 11003 is the request code that onActivityResult treats as a person
                        // result.
                        startActivityForResult(intent1, 11003);
                        // Reset to -1 so the returned person is appended, not written over an
                        // earlier index.
                        curEditPersonPosition = -1;
                    }
                }, false);

            } else {
                Intent intent = new Intent(EnrolmentActivity.this, EnrolPersonAddActivity.class);
                Bundle bundle = new Bundle();
                if (traCourseDetail != null) {
                    //课程类型
                    bundle.putInt("CourseType",
                            traCourseDetail.getIsAllowVIPInt());
                    bundle.putString("classGuid", traCourseDetail.getClassGuid());
                    bundle.putString("serviceType",
                            traCourseDetail.getServiceType());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 11003);
                curEditPersonPosition = -1;
            }

        });

        //编辑报名人员操作
        traEnrolPersonListAdapter.setOnItemClickListener((position, object) -> {
            Intent intent = new Intent(EnrolmentActivity.this, EnrolPersonAddActivity.class);
            Bundle bundle = new Bundle();
            if (traCourseDetail != null) {
                //课程类型
                bundle.putInt("CourseType", traCourseDetail.getIsAllowVIPInt());
                bundle.putString("classGuid", traCourseDetail.getClassGuid());
                bundle.putString("serviceType", traCourseDetail.getServiceType());
            }
            intent.putExtras(bundle);
            // The tapped entry is sent for editing. Storing its position makes onActivityResult
            // replace that entry instead of adding a copy.
            intent.putExtra("data_person", object);
            startActivityForResult(intent, 11003);
            curEditPersonPosition = position;
        });

        //支付操作
        balanceTextView.setOnClickListener(view -> {
            // An empty list is refused before any validation or order creation.
            if (curTraEnrolPersonList.size() == 0) {
                BToast.info(this).text(R.string.enrol_add).show();
                return;
            }

            for (TraEnrolPersonBean personBean : curTraEnrolPersonList) {
                if (StringUtils.isEmpty(personBean.getCGRDanWeiName())) {
                    BToast.info(this).text("请添加您的单位名称，感谢您的支持").show();
                    return;
                }
                // A sex of 0 is treated as not yet chosen. The first person missing a unit name or
                // a sex stops the whole payment.
                if (personBean.getSex() == 0) {
                    BToast.info(this).text("请选择您的性别，感谢您的支持").show();
                    return;
                }
            }
            //免费时
            if (StringUtils.toDouble(traCourseDetail.getPrice()) == 0) {
                comfirmOrder();
            } else {
                // 判断是否不开发票
                if (!isHasInvoice) {
                    NoInvoiceRemindDialog noInvoiceRemindDialog = new NoInvoiceRemindDialog();
                    // The order goes on only when the reminder dialog reports true. Any other
                    // answer leaves the user on this screen.
                    noInvoiceRemindDialog.setCallBackValue(isRightCost -> {
                        if (isRightCost) {
                            comfirmOrder();
                        }
                    });
                    noInvoiceRemindDialog.show(getSupportFragmentManager(), "NoInvoiceRemindDialog");

                } else {
                    comfirmOrder();
                }
            }
        });
    }

    /**
     * True for registered users, for orgtype "3" and for specialists. This decides both the limit
     * of 1 and the self-only add path.
     */
    private boolean isOnlySelf() {
        User user = UserUtil.getUser();
        return UserUtil.isRegistere()
                || "3".equalsIgnoreCase(user.getOrgtype() + "")
                || UserUtil.isSPECIALIST();//专家
    }

    private void jump2Pay() {
        //收集报名信息
        orderStr = getSendOrderStr();
        traCourseModel.createEnrolment(this,
                orderStr, bindToLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        BToast.error(EnrolmentActivity.this).text(e.message).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Kept in a field so that onActivityResult can read the order id, the guid
                        // and the PDF URL after the agreement screen returns.
                        response = (BaseResponse<OrderOptResultBean>) o;
                        if (ResponeUtils.isSuccess(response, true)) {
                            // An empty order id stops the flow without a message, even when the
                            // response counts as a success.
                            if(StringUtils.isEmpty(response.getData().getOrderId())){
                                return;
                            }
                            // A zero total means nothing has to be paid. The order goes straight
                            // to the success page and this screen closes.
                            if (StringUtils.toFloat(totalCost) == 0) {
                                EnrolmentSuccessActivity.launcher(EnrolmentActivity.this, response.getData().getOrderGuid());
                                finish();
                                return;

                            }
                            // 服务类型为1、2时先查看报名协议PDF
                            if ("1".equalsIgnoreCase(traCourseDetail.getServiceType()) || "2".equalsIgnoreCase(traCourseDetail.getServiceType())) {
                                if (StringUtils.isEmpty(response.getData().getPdfurl())) {
                                    // Without a PDF URL the user stays here with an error, and no
                                    // payment page is opened.
                                    BToast.error(EnrolmentActivity.this).text(R.string.empty_pdf_url).show();
                                } else {
                                    RegistrationAgreementActivity.launchResult(EnrolmentActivity.this, response.getData().getPdfurl());
                                }
                            } else {
                                toPayPage(response.getData().getOrderId(), orderStr, response.getData().getOrderGuid());
                            }

                        }
                    }
                });
    }

    private void comfirmOrder() {
        // 判断费用
        if (traCourseDetail.getPrice() == null
                || traCourseDetail.getPrice().isEmpty()
                || "0.0".equals(traCourseDetail.getPrice())
                || "0".equals(traCourseDetail.getPrice())
                || StringUtils.toFloat(totalCost) == 0) {
            jump2Pay();
        } else {
            // Paid orders first show a no-refund confirmation. Only the confirm button goes on to
            // jump2Pay.
            new YesOrNoDialog(this, true, "温馨提示",
                    "缴费前请仔细确认相关培训信息，一经缴费不予退还！",
                    "取消", "确定",
                    new YesOrNoDialog.OnAction() {
                        @Override
                        public void onCancleClicked(YesOrNoDialog yesOrNoDialog) {
                            yesOrNoDialog.dismiss();
                        }

                        @Override
                        public void onConfirmClicked(YesOrNoDialog yesOrNoDialog) {
                            yesOrNoDialog.dismiss();
                            jump2Pay();

                        }
                    }).show();
        }

    }


    private void toPayPage(String orderId, String orderStr, String orderGuid) {
        PayNeedBean payNeedBean = new PayNeedBean();
        payNeedBean.setOut_trade_no(orderId);
        payNeedBean.setOrderGuid(orderGuid);
        // The amount is the displayed totalCost, so the pay page charges the same figure that
        // showPersonChange computed.
        payNeedBean.setCost(totalCost);
        payNeedBean.setOrderDetailBean(orderStr);
        payNeedBean.setBody("课程名称:" + traCourseDetail.getTitle());
        PurchasePayActivity.launcher(EnrolmentActivity.this, payNeedBean);
        // Closes the enrolment screen so that going back from the payment page cannot resubmit the
        // same order.
        finish();
    }

    /**
     * 收集报名信息
     */
    private String getSendOrderStr() {
        SendEnrolmentMessageBean sendEnrolmentMessageBean = new SendEnrolmentMessageBean();
        // Each local person is copied into the request's own person type, and course-wide values
        // are stamped onto every entry.
        List<SendEnrolmentMessageBean.TraEnrolPersonBean> containPersonBeans = new ArrayList();

        for (TraEnrolPersonBean traEnrolPersonBean : curTraEnrolPersonList) {
            SendEnrolmentMessageBean.TraEnrolPersonBean traEnrolPersonBean1 = new SendEnrolmentMessageBean.TraEnrolPersonBean();
            traEnrolPersonBean1.setVipType(traEnrolPersonBean.getVipLevel());//会员类型
            traEnrolPersonBean1.setClassGuid(traCourseDetail.getClassGuid());
            traEnrolPersonBean1.setEmail(traEnrolPersonBean.getEmail());

            // isfree is 0 for a positive price and 1 otherwise. That includes a price that
            // StringUtils.toFloat reads as 0.
            if (StringUtils.toFloat(traCourseDetail.getPrice()) > 0) {//是否免费
                traEnrolPersonBean1.setIsfree(0);
            } else {
                traEnrolPersonBean1.setIsfree(1);
            }
            traEnrolPersonBean1.setDanWeiName(traEnrolPersonBean.getCGRDanWeiName());//单位名称
            traEnrolPersonBean1.setJob(traEnrolPersonBean.getJob());
            traEnrolPersonBean1.setPhone(traEnrolPersonBean.getPhone());
            traEnrolPersonBean1.setSex(traEnrolPersonBean.getSex());
            traEnrolPersonBean1.setUserName(traEnrolPersonBean.getUserName());
            traEnrolPersonBean1.setWeiXin(traEnrolPersonBean.getWeiXin());
            traEnrolPersonBean1.setBaomingidcard(traEnrolPersonBean.getBaomingidcard());
            // isruku is sent as the strings "是" or "否", depending on isNameCanSelected.
            if (traEnrolPersonBean.isNameCanSelected()) {
                traEnrolPersonBean1.setIsruku("是");
            } else {
                traEnrolPersonBean1.setIsruku("否");
            }
            containPersonBeans.add(traEnrolPersonBean1);
        }

        sendEnrolmentMessageBean.setTraEnrolPersonBeans(containPersonBeans);
        sendEnrolmentMessageBean.setAmount(totalCost);
        sendEnrolmentMessageBean.setInvoice(isHasInvoice); //是否开发票
        // Invoice fields are copied only when an invoice was added, so mInvoiceBean is never read
        // while it is null.
        if (isHasInvoice) {
            sendEnrolmentMessageBean.setInvoiceName(mInvoiceBean.getInvoiceName());
            sendEnrolmentMessageBean.setInvoiceBankName(mInvoiceBean.getXSFYHZH());
            sendEnrolmentMessageBean.setInvoiceBankNo(mInvoiceBean.getXSFYHMC());
            sendEnrolmentMessageBean.setInvoiceEmail(mInvoiceBean.getEmail());
            sendEnrolmentMessageBean.setInvoiceoftype(mInvoiceBean.getInvoiceoftype());
            sendEnrolmentMessageBean.setInvoiceMobile(mInvoiceBean.getGMFDH());
            sendEnrolmentMessageBean.setInvoiceType(mInvoiceBean.getInvoiceType());
            sendEnrolmentMessageBean.setTaxpayerNo(mInvoiceBean.getTaxpayerNo());
            sendEnrolmentMessageBean.setZengzhishuiurl(mInvoiceBean.getUploadValue());

            sendEnrolmentMessageBean.setInvoiceAddress(mInvoiceBean.getXSFDZ());
            sendEnrolmentMessageBean.setLxdh(mInvoiceBean.getLxdh());
            sendEnrolmentMessageBean.setFpAdress(mInvoiceBean.getFpAddress());
            sendEnrolmentMessageBean.setFpdh(mInvoiceBean.getFpdh());
            sendEnrolmentMessageBean.setFpry(mInvoiceBean.getFpry());
            // Concatenation turns islingqu into the string form that the request field takes.
            sendEnrolmentMessageBean.setIslingqu(mInvoiceBean.getIslingqu()+"");
        }

        // Advice type and service type are set only when non-empty. Otherwise those fields keep
        // their default values in the request.
        if (StringUtils.isNotEmpty(traCourseDetail.getAdviceType())) {
            sendEnrolmentMessageBean.setAdviceType(traCourseDetail.getAdviceType());
        }
        if (StringUtils.isNotEmpty(traCourseDetail.getServiceType())) {//服务类型
            sendEnrolmentMessageBean.setServiceType(traCourseDetail.getServiceType());
        }

        sendEnrolmentMessageBean.setPrice(traCourseDetail.getPrice());
        sendEnrolmentMessageBean.setCGRUserName(UserUtil.getRealName());
        Gson gson = new Gson();
        // The whole request travels as one Gson JSON string, which createEnrolment sends and which
        // the pay page receives as the order detail.
        return gson.toJson(sendEnrolmentMessageBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11001:
                    InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra(
                            "data_InvoiceAdd");
                    isHasInvoice = true;
                    mInvoiceBean = invoiceBean;
                    invoiceAddShow.setVisibility(View.VISIBLE);
                    // Marks the invoice as present for later pricing and request building, and
                    // shows its name in the row.
                    invoiceAddShow.setText(invoiceBean.getInvoiceName());
                    break;
                case 11003:
                    TraEnrolPersonBean traEnrolPersonBean = (TraEnrolPersonBean) data.getSerializableExtra(
                            "data_person");
                    //在list里修改该条记录
                    TraEnrolPersonBean editedPerson = null;
                    if (curEditPersonPosition != -1) {
                        editedPerson = curTraEnrolPersonList.remove(curEditPersonPosition);
                    }

                    for (TraEnrolPersonBean curPersonBean : curTraEnrolPersonList) {
                        // ID card numbers are compared case-insensitively. On a match the edited
                        // person, if any, is put back and the method returns before adding.
                        if (curPersonBean.getBaomingidcard().equalsIgnoreCase(traEnrolPersonBean.getBaomingidcard())) {
                            BToast.error(this).text(R.string.enrol_no_same).show();
                            if (editedPerson != null) {
                                curTraEnrolPersonList.add(curEditPersonPosition, editedPerson);
                            }
                            return;
                        }
                    }

                    curTraEnrolPersonList.add(traEnrolPersonBean);
                    showPersonChange();
                    break;
                case 11004:
                    boolean result = data.getBooleanExtra("data", false);
                    // true means the agreement was accepted, so payment goes on with the saved
                    // order. Any other answer asks the server to delete the PDF, and the outcome
                    // of that call is ignored.
                    if (result) {
                        toPayPage(response.getData().getOrderId(), orderStr, response.getData().getOrderGuid());
                    } else {
                        traCourseModel.deletePDF(
                                this,
                                response.getData().getPdfurl(), bindToLifecycle(), new ObserverResponseListener() {
                                    @Override
                                    public void onError(ExceptionHandle.ResponeThrowable e) {

                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }
                                });
                    }
                    break;
            }
        }
    }

    //展示份数添加结果
    private void showPersonChange() {
        traEnrolPersonListAdapter.notifyDataSetChanged();
        // Shows the count as, for example, "X3人" for three people.
        personNumbers.setText("X" + curTraEnrolPersonList.size() + "人");

        int payNum = 0;
        for (TraEnrolPersonBean bean : curTraEnrolPersonList) {
            // Only people at member level "3" whose canSignUp is "1" are free. Everyone else
            // counts toward the charged head count.
            if ("3".equals(bean.getVipLevel()) && "1".equals(bean.getCanSignUp())) {
                // 超级会员且可报名的不计费
            } else {
                payNum++;
            }

        }

        // Example: a price of "200" with three people, one of them free, gives payNum 2 and a
        // total of 200 × 2 = 400, formatted by Constant.NF.
        totalCost = Constant.NF.format(StringUtils.toDouble(traCourseDetail.getPrice()) * payNum);
        String textMone = "¥ " + totalCost;
        SpannableString spannableStringXuh = new SpannableString("合计：" + textMone);
        ForegroundColorSpan colorSpanHui = new ForegroundColorSpan(Color.parseColor("#FFC23431"));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        // "合计：" is 3 characters long, so the colour covers from the ¥ sign at index 3 to the end,
        // which is textMone.length() + 3.
        spannableStringXuh.setSpan(colorSpanHui, 3, textMone.length() + 3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Starts at index 4, the space after ¥, so the amount is enlarged 1.5 times while the ¥
        // sign keeps its normal size but still takes the colour.
        spannableStringXuh.setSpan(sizeSpan, 4, textMone.length() + 3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        moneyTextView.setText(spannableStringXuh);
    }
}
