/*
 * Runs the screen where a user fills in an enrolment order for one training course and submits it.
 * Callers enter through launcherByFactor, which checks login, identity details, free places and
 * VIP level, then launcher, which may ask for an invite code before starting the activity. Inside,
 * the user adds people through a category-specific entry screen. Each result returns through
 * onActivityResult into curTraEnrolPersonList, and showPersonChange recomputes the total after
 * every change. On submit, getPersonList turns each person into a request item, and doSubmitHttp
 * sends them in one call and moves on to the order list.
 */
package welnevex.study.activity.course.v;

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
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welnevex.study.R;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.activity.PersonInfoActivity;
import welnevex.study.activity.TraCourseDetailActivity;
import welnevex.study.activity.course.utils.BdyUtil;
import welnevex.study.activity.mine.OrderListTabActivity;
import welnevex.study.adapter.TraCourseDetailListAdapter;
import welnevex.study.adapter.TraEnrolPersonListAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.Constant;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.OrderOptResultBean;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.entity.TraEnrolPersonBean;
import welnevex.study.entity.User;
import welnevex.study.entity.XueLiBean;
import welnevex.study.model.TraCourseModel;
import welnevex.study.utils.DensityUtils;
import welnevex.study.utils.EasyUtils;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.InputDialogZqd;
import welnevex.study.widget.progress.ObserverResponseListener;

public class EnrolmentActivityBdy extends BaseActivity {

    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mainRelativeLayout;
    @BindView(R.id.mainScrollableLayout)
    NestedScrollView mainScrollableLayout;
    @BindView(R.id.mainRecyclerView1)
    RecyclerView mainRecyclerView1;
    @BindView(R.id.invoiceRelativeLayout)
    LinearLayoutCompat invoiceRelativeLayout;
    @BindView(R.id.invoiceTitleTextView)
    AppCompatTextView invoiceTitleTextView;
    @BindView(R.id.invoiceAddShow)
    AppCompatTextView invoiceAddShow;
    @BindView(R.id.headerLinearLayout)
    LinearLayoutCompat headerLinearLayout;
    @BindView(R.id.personRelativeLayout)
    RelativeLayout personRelativeLayout;
    @BindView(R.id.personNumbers)
    AppCompatTextView personNumbers;
    @BindView(R.id.mainRecyclerView2)
    SwipeRecyclerView mainRecyclerView2;
    @BindView(R.id.balanceTextView)
    AppCompatTextView balanceTextView;
    @BindView(R.id.moneyTextView)
    AppCompatTextView moneyTextView; //合计
    @BindView(R.id.operaLinearLayout)
    LinearLayoutCompat operaLinearLayout;

    /**
     * Created in initView; used for the place-limit query, the submission and the follow-up calls
     * in onActivityResult.
     */
    private TraCourseModel traCourseModel;
    /**
     * Course being enrolled, read from the "data_goods" extra; almost every method branches on its
     * category code or service type.
     */
    private TraCourseDetailBean traCourseDetail;

    private TraEnrolPersonListAdapter traEnrolPersonListAdapter;
    /**
     * People added so far; the adapter, the swipe-delete handler, the cost totals and
     * getPersonList all read this same list.
     */
    private List<TraEnrolPersonBean> curTraEnrolPersonList;
    /**
     * Index of the entry being edited while the person screen is open, or -1 when a new person is
     * being added; onActivityResult uses it to replace rather than append.
     */
    private int curEditPersonPosition = -1;
    /**
     * Order total as text, rewritten by showPersonChange; for category A10, getPersonOrderDetail
     * copies it into each person's order detail.
     */
    private String totalCost;
    private String presonCost;
    private String bookCost;

    /**
     * Maximum people allowed in this order, filled by the async getLimitPerson response; until it
     * arrives it stays 0, so the add-person check refuses every add.
     */
    private int limitPerson;

    /**
     * Static so that the dialog callback in launcher can set it before this activity exists;
     * getPersonList copies it onto every submitted person.
     */
    private static String inviteCode = "";

    /**
     * Set once an invoice result arrives, so the next tap opens the invoice screen with
     * mInvoiceBean for editing.
     */
    private boolean isHasInvoice = false;
    private InvoiceBean mInvoiceBean;

    /**
     * Last submission response; the request code 11004 branch later reads its PDF URL.
     */
    private BaseResponse<OrderOptResultBean> response;

    private String orderStr;



    /**
     * Starts this screen for the given course and finishes the calling activity. When the course's
     * isInputCode is "1", a code is first asked for in a dialog, and the activity only starts on
     * confirm; cancelling does nothing.
     */
    public static void launcher(Activity curActivity, TraCourseDetailBean traCourseDetail){

        if("1".equals(traCourseDetail.getIsInputCode())){
            new InputDialogZqd(curActivity, "请填写验证码（若无验证码请填无）", "请填写验证码", new InputDialogZqd.OnAction() {
                @Override
                public void onConfirm(String s) {
                    inviteCode = s;

                    Intent intent = new Intent(curActivity, EnrolmentActivityBdy.class);
                    intent.putExtra("data_goods",traCourseDetail);
                    curActivity.startActivity(intent);
                    curActivity.finish();
                }

                @Override
                public void onCancel() {

                }
            }).show();

        }else{
            inviteCode = "";
            Intent intent = new Intent(curActivity, EnrolmentActivityBdy.class);
            intent.putExtra("data_goods",traCourseDetail);
            curActivity.startActivity(intent);
            curActivity.finish();
        }

    }

    /**
     * 对课程进行因子化校验
     */
    public static void launcherByFactor(Activity activity, TraCourseDetailBean curTraCourseDetail) {
        //因子化校验
        if (UserUtil.needLogin(activity)) {
            return;
        }

        User user = UserUtil.getUser();
        if (StringUtils.isEmpty(user.getIdcardnum()) || StringUtils.isEmpty(user.getRealname())) {
            BToast.info(activity).text("请到个人信息页面填写身份证号码和姓名").show();
            IntentUtil.get().goActivity(activity, PersonInfoActivity.class);
            return;
        }

        if (TraCourseDetailActivity.isFull(curTraCourseDetail.getAlreadybaomingnum(),curTraCourseDetail.getBaomingnum())) {
            BToast.warning(activity).text(R.string.enrol_full).show();
            return;
        }

        //如果是会员课程，则进行会员权限判断
        isVipLevelValidate(activity, curTraCourseDetail);
    }

    private static void isVipLevelValidate(Activity activity, TraCourseDetailBean curTraCourseDetail) {
        // A null, "0" or empty isAllowVIP means the course has no VIP restriction, so the launch
        // goes straight ahead.
        if(curTraCourseDetail.getIsAllowVIP()!=null && !"0".equals(curTraCourseDetail.getIsAllowVIP()) && !"".equals(curTraCourseDetail.getIsAllowVIP())){
            //会员权限判断
            UserUtil.getVipMsg((isVip, vipMsg)->{
                if(vipMsg==null||!isVip){
                    BToast.info(activity).text("您不是会员，请开通或者续费会员").show();
                }else{
                    //超级会员扩大权限
                    if(isVip&&"3".equals(vipMsg.getViplevel())){
                        launcher(activity, curTraCourseDetail);
                        return;
                    }
                    int x = vipMsg.getViplevelInt();
                    // Numeric comparison: a user at level 2 may enrol in courses needing level 1
                    // or 2. For example, a course at level 3 and a user at level 2 fall to the
                    // else branch and show the level-3 message; required levels outside 1 to 3
                    // show no message at all.
                    if(isVip&&x>=curTraCourseDetail.getIsAllowVIPInt()){
                        launcher(activity, curTraCourseDetail);
                        return;
                    }else{
                        int level = curTraCourseDetail.getIsAllowVIPInt();
                        if(level==1){
                            BToast.info(activity).text("只有普通及以上会员才可以报名该课程").show();
                        }
                        else if(level==2){
                            BToast.info(activity).text("只有高级及以上会员才可以报名该课程").show();
                        }

                        else if(level==3){
                            BToast.info(activity).text("只有超级及以上会员才可以报名该课程").show();
                        }
                    }
                }
            },true);

        }else{
            launcher(activity, curTraCourseDetail);

        }
    }


    /**
     * Returns true only when bookPrice parses to a number above zero. A null price, an unparsable
     * string or zero all give false. The result is sent to the person screen as "hasBook".
     */
    private boolean hasBook(){
        if(traCourseDetail.getBookPrice()==null){
            return false;
        }
        try{
            if(Double.parseDouble(traCourseDetail.getBookPrice())>0){
                return true;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    /**
     * initParam must run first because initView and everything after it read traCourseDetail. The
     * swipe menu creator is set before UIUtil.setRecyclerView attaches the adapter. initEven comes
     * last because it registers a listener on traEnrolPersonListAdapter, which is created here.
     */
    private void doInitBusiness() {
        initParam();
        initView();
        mainRecyclerView2.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(EnrolmentActivityBdy.this)
                    .setBackground(R.drawable.red_corner1)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText("删除")
                    .setTextSize(16)
                    .setTextColor(ContextCompat.getColor(EnrolmentActivityBdy.this, R.color.white))
                    .setWidth(DensityUtils.dp2px(EnrolmentActivityBdy.this, 100));
            swipeRightMenu.addMenuItem(deleteItem);
        });
        // Swiping left and tapping delete removes that person by adapter position, then
        // recalculates the count and the total.
        mainRecyclerView2.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            curTraEnrolPersonList.remove(adapterPosition);
            showPersonChange();
        });
        curTraEnrolPersonList = new ArrayList<>();
        traEnrolPersonListAdapter = new TraEnrolPersonListAdapter(curTraEnrolPersonList);
        UIUtil.setRecyclerView(mainRecyclerView2, traEnrolPersonListAdapter);

        // The course row is shown through a list adapter holding a single item.
        List<TraCourseDetailBean> curGoodsInfoBeanList = new ArrayList<>();
        curGoodsInfoBeanList.add(traCourseDetail);

        TraCourseDetailListAdapter traCourseDetailListAdapter = new TraCourseDetailListAdapter(curGoodsInfoBeanList);
        UIUtil.setRecyclerView(mainRecyclerView1, traCourseDetailListAdapter);

        getLimitPerson();

        // Draws the initial "X0人" and a zero total before any person is added.
        showPersonChange();

        initEven();
    }

    @Override
    public void init() {
        doInitBusiness();
    }

    private void initParam() {
        Intent intent = getIntent();
        traCourseDetail = (TraCourseDetailBean) intent.getSerializableExtra("data_goods");
    }

    private void initView() {
        traCourseModel = new TraCourseModel();
        initTitle("填写报名订单");

        // For category A09, INVISIBLE rather than GONE keeps the total's space in the bottom bar.
        hasBook();

        //A09 类课程不显示合计金额
        if("A09".equals(traCourseDetail.getCategoryCode())){
            moneyTextView.setVisibility(View.INVISIBLE);
        }else{
            moneyTextView.setVisibility(View.VISIBLE);
        }
    }

    private void getLimitPerson() {
        // Queries how many people this user's unit may still enrol in this class.
        traCourseModel.getCourseLimitPerson(this, traCourseDetail.getClassGuid(),UserUtil.getDanWei(), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                if (ResponeUtils.isSuccess(baseResponse, false)) {
                    //设置限制人数
                    int limitPerson = (int) baseResponse.getData();
                    // A limit of 0 means no places are left; the dialog closes the screen. A
                    // failed response also closes it through the server's message, while a
                    // transport error is ignored.
                    if(limitPerson==0){
                        hintDialog(getString(R.string.hint_enrol_max));
                    }else{
                        EnrolmentActivityBdy.this.limitPerson = limitPerson;
                    }
                } else {
                    hintDialog(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }
    /**
     * Shows a one-button dialog whose callback finishes the activity, so any press ends enrolment.
     */
    private void hintDialog(String msg) {
        ResultComfirmDialog dialog = ResultComfirmDialog.newInstance(getString(R.string.title_tishi), msg,"关闭", "");
        dialog.setCallBackValue(i -> {
            finish();
        });
        dialog.show(getSupportFragmentManager(), "ResultComfirmDialog");
    }

    public void initEven() {
        invoiceRelativeLayout.setOnClickListener((v) -> {
            // A course whose price parses to 0 needs no invoice, so the invoice screen is not
            // opened.
            if(StringUtils.toDouble(traCourseDetail.getPrice())==0){
                BToast.info(this).text(R.string.envoice_noneed).show();
                return;
            }
            if (isHasInvoice) {
                InvoiceAddActivity.launcherForResult(this, mInvoiceBean);
            } else {
                InvoiceAddActivity.launcherForResult((this));
            }
        });
        personRelativeLayout.setOnClickListener((v) -> {
            User user = UserUtil.getUser();
            // Blocks adding once the list has reached limitPerson; with limit 5, the sixth tap
            // shows the warning.
            if(limitPerson<=curTraEnrolPersonList.size()){
                BToast.warning(this).text("此次报名人数超出限制人数").show();
                return;
            }
            // When the user may only enrol themselves, the person screen opens prefilled with
            // their ID number, login phone, real name and unit, and is flagged as self-enrolment.
            if (isOnlySelf()) {
                TraEnrolPersonBean personBean = new TraEnrolPersonBean();
                personBean.setBaomingidcard(user.getIdcardnum());
                personBean.setPhone(user.getLoginID());
                personBean.setUserName(user.getRealname());
                personBean.setCGRDanWeiName(user.getDanWeiName());
                personBean.setBmForSelf(true);
                jump2personDetail(personBean);
                // Reset after launching so the returning result is appended rather than replacing
                // an existing entry.
                curEditPersonPosition = -1;
            } else {
                jump2personDetail(null);
                curEditPersonPosition = -1;
            }
        });
        // Tapping an existing person reopens it for editing and remembers its index for
        // onActivityResult.
        traEnrolPersonListAdapter.setOnItemClickListener((position, traEnrolPersonBean) -> {
            jump2personDetail(traEnrolPersonBean);
            curEditPersonPosition = position;
        });
        balanceTextView.setOnClickListener((v) -> {
            // Submission needs at least one person, and every person must have a unit name.
            if (curTraEnrolPersonList.size() == 0) {
                BToast.info(this).text(R.string.enrol_add).show();
                return;
            }
            //校验单位名称
            for (TraEnrolPersonBean o : curTraEnrolPersonList) {
                if (StringUtils.isEmpty(o.getCGRDanWeiName())) {
                    BToast.info(this).text("请添加人员单位名称，感谢您的支持").show();
                    return;
                }
            }
            // Recomputed just before submitting because getPersonOrderDetail reads totalCost for
            // category A10 courses.
            showPersonChange();
            doSubmitNew();
        });
    }

    private void doSubmitHttp(List<SendEnrolmentMessageBean.TraEnrolPersonBean> list) {
        // Sends all people in one request. On success the order-list tab type is chosen from the
        // course: serviceType "4" is tested first, so it wins over any category code, and codes
        // other than A08 to A11 leave the type empty.
        traCourseModel.createEnrolmentMore(this, list, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                response = (BaseResponse)o;
                if (ResponeUtils.isSuccess(response, true)) {
                    String type="";
                    if("4".equals(traCourseDetail.getServiceType())){
                        type = "3";
                    }else if("A08".equals(traCourseDetail.getCategoryCode())){
                        type = "1";
                    }else if("A09".equals(traCourseDetail.getCategoryCode())){
                        type = "2";
                    }else if("A10".equals(traCourseDetail.getCategoryCode())){
                        type = "4";
                    }else if("A11".equals(traCourseDetail.getCategoryCode())){
                        type = "5";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    // Both branches open the same order list with the same bundle; only the toast
                    // differs, by whether the course is paid immediately.
                    if("1".equals(traCourseDetail.getIsNowPay())){
                        MyToastUtil.getInstance().info("提交成功，请前去支付");
                        IntentUtil.get().goActivityBundle(EnrolmentActivityBdy.this, OrderListTabActivity.class, bundle);
                    }else{
                        MyToastUtil.getInstance().info("提交成功，请耐心等待审核");
                        IntentUtil.get().goActivityBundle(EnrolmentActivityBdy.this, OrderListTabActivity.class, bundle);
                    }
                    finish();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    void test(){
        String type="";
        if("4".equals(traCourseDetail.getServiceType())){
            type = "3";
        }else if("A08".equals(traCourseDetail.getCategoryCode())){
            type = "1";
        }else if("A09".equals(traCourseDetail.getCategoryCode())){
            type = "2";
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if("1".equals(traCourseDetail.getIsNowPay())){
            MyToastUtil.getInstance().info("提交成功，请前去支付");
            IntentUtil.get().goActivityBundle(EnrolmentActivityBdy.this, OrderListTabActivity.class, bundle);
        }else{
            MyToastUtil.getInstance().info("提交成功，请耐心等待审核");
            IntentUtil.get().goActivityBundle(EnrolmentActivityBdy.this, OrderListTabActivity.class, bundle);
        }
        finish();
    }

    /**
     * Passing false includes every person, not only those who ticked the book option.
     */
    private void doSubmitNew(){
        List<SendEnrolmentMessageBean.TraEnrolPersonBean> bookPerosonList = getPersonList(false);

        doSubmitHttp(bookPerosonList);
    }

    //跳转到录入人员详情页
    private void jump2personDetail(TraEnrolPersonBean curTraEnrolPersonBean) {
        Intent intent = null;
        if("4".equals(traCourseDetail.getServiceType())){
            intent = new Intent(this, EnrolPersonAddActivityJg.class);
        }else if("A09".equals(traCourseDetail.getCategoryCode())){
            intent = new Intent(this, EnrolPersonAddActivityBdy09.class);
        }else if("A08".equals(traCourseDetail.getCategoryCode())){
            intent = new Intent(this, EnrolPersonAddActivityBdy08.class);
        }else if("A10".equals(traCourseDetail.getCategoryCode())){
            intent = new Intent(this, EnrolPersonAddActivityBdy10.class);
        }else if("A11".equals(traCourseDetail.getCategoryCode())){
            intent = new Intent(this, EnrolPersonAddActivityBdy11.class);
        }
        Bundle bundle = new Bundle();
        if(traCourseDetail!=null){
            bundle.putInt("CourseType" , traCourseDetail.getIsAllowVIPInt());
            bundle.putString("classGuid" , traCourseDetail.getClassGuid()); //课程ID
            bundle.putString("serviceType" , traCourseDetail.getServiceType());
            bundle.putString("CategoryCode" , traCourseDetail.getCategoryCode());
            bundle.putSerializable("attachData" , (Serializable) traCourseDetail.getClassAttachmentBeanList());
            bundle.putBoolean("hasBook", hasBook());
        }
        intent.putExtras(bundle);

        if (curTraEnrolPersonBean != null) {
            intent.putExtra("data_person", curTraEnrolPersonBean);
        }
        startActivityForResult(intent, 11003);
    }

    //判断本人是否填报名信息直接进入报名课程
    private boolean isOnlySelf() {
        User user = UserUtil.getUser();
        if(BdyUtil.INSTANCE.isSuperAgency()){
            return false;
        }else{
            if (EasyUtils.isEmpty(user.getOrgnum())) {
                return true;
            }else{
                return false;
            }
        }
    }

    //获取单个人的本次报名费用,保存至每个人单独使用
    private SendEnrolmentMessageBean getPersonOrderDetail(TraEnrolPersonBean curTraEnrolPersonBean) {
        SendEnrolmentMessageBean orderDetailBean = new SendEnrolmentMessageBean();

        if("A10".equals(traCourseDetail.getCategoryCode())){
            orderDetailBean.setPrice(totalCost);
            orderDetailBean.setAmount(totalCost);
        }else{
            orderDetailBean.setPrice(traCourseDetail.getPrice());
            orderDetailBean.setAmount(traCourseDetail.getPrice());
        }

        orderDetailBean.setIslingqu(curTraEnrolPersonBean.getYjWay()==1? "1": "0");
        if(StringUtils.isNotEmpty(traCourseDetail.getAdviceType())){
            orderDetailBean.setAdviceType(traCourseDetail.getAdviceType());
        }
        if(StringUtils.isNotEmpty(traCourseDetail.getServiceType())){
            orderDetailBean.setServiceType(traCourseDetail.getServiceType());
        }
        orderDetailBean.setCGRUserName(UserUtil.getRealName());
        return orderDetailBean;
    }

    //获取人员信息列表
    private List<SendEnrolmentMessageBean.TraEnrolPersonBean> getPersonList(boolean isJustBook) {
        List<SendEnrolmentMessageBean.TraEnrolPersonBean> list = new ArrayList<>();

        for (TraEnrolPersonBean bean : curTraEnrolPersonList) {

            if(isJustBook&&!bean.isCheckBook()){
                continue;
            }

            SendEnrolmentMessageBean.TraEnrolPersonBean p = new SendEnrolmentMessageBean.TraEnrolPersonBean();
            p.setInviteCode(inviteCode);
            p.setVipType(bean.getVipLevel());
            p.setClassGuid(traCourseDetail.getClassGuid());
            p.setEmail(bean.getEmail());
            if(StringUtils.toFloat(traCourseDetail.getPrice())>0){
                p.setIsfree(0);       //是否收费 1：免费，0：收费
            }else{
                p.setIsfree(1);
            }
            p.setDanWeiName(bean.getCGRDanWeiName());
            p.setJob(bean.getJob());
            p.setSchool(bean.getSchool());
            p.setSpeciality(bean.getSpeciality());
            p.setGraduationtime(bean.getGraduationtime());
            p.setCompanyLinkName(bean.getCompanyLinkName());
            p.setCompanyLinkNamePhone(bean.getCompanyLinkNamePhone());
            p.setPhone(bean.getPhone());
            p.setSex(bean.getSex());
            p.setUserName(bean.getUserName());
            p.setWeiXin(bean.getWeiXin());
            p.setBaomingidcard(bean.getBaomingidcard()); // 身份证号
            p.setIdcard(bean.getBaomingidcard()); // 身份证号
            p.setClassAttachmentFileBeanList(bean.getClassAttachmentBeanList());
            p.setEducation(bean.getEducation()); // 学历
            p.setWorkyears(bean.getWorkyears()); // 工作年限
            p.setHaveBook(bean.getHaveBook()); //是否购买教材
            // Sex is set again here from the ID number, so this derived value replaces the one
            // copied a few lines above.
            p.setSex(BdyUtil.INSTANCE.getSexByIdCard(bean.getBaomingidcard())); //报名性别

            // The "type" field is built by course kind. A10 takes the selected level text. A11
            // joins the grade, school and optional category values. serviceType "4" joins the
            // trade name and level. All others join the chosen items with commas through getZyStr.
            if("A10".equals(traCourseDetail.getCategoryCode())){
                p.setType(bean.getSelectLevel().getItemText()); // 类别
            }else if("A11".equals(traCourseDetail.getCategoryCode())){
                p.setType(bean.getSelDengJiValue()+bean.getSelGaoXiaoValue()+(StringUtils.isEmpty(bean.getSelLeiBieValue())?"":bean.getSelLeiBieValue())); // 类别
                p.setSelDengJiStr(bean.getSelDengJiStr());
                p.setSelDengJiValue(bean.getSelDengJiValue());
                p.setSelGaoXiaoStr(bean.getSelGaoXiaoStr());
                p.setSelGaoXiaoValue(bean.getSelGaoXiaoValue());
                p.setSelLeiBieStr(bean.getSelLeiBieStr());
                p.setSelLeiBieValue(bean.getSelLeiBieValue());
            }else if("4".equals(traCourseDetail.getServiceType())){
                p.setCityfrom(bean.getCityfrom()); // 来源城市
                p.setType(bean.getSelectGzName().getItemText()+bean.getSelectGzLevel().getItemText()); // 类别
            }else{
                p.setType(getZyStr(bean.getZyList())); // 类别
            }
            if("A09".equals(traCourseDetail.getCategoryCode())){
                p.setCertDate(bean.getCertDate());
                p.setRegistrationHours(bean.getRegistrationHours());
            }

            p.setOrderDetailBean(getPersonOrderDetail(bean));// 订单信息
            // The chosen delivery address is flattened into a string map; IsDefault is
            // stringified.
            if (null != bean.getSelectAddress()) {
                Map<String, String> address = new HashMap<>();
                address.put("id", bean.getSelectAddress().RowGuid);
                address.put("address", bean.getSelectAddress().Address);
                address.put("telPhone", bean.getSelectAddress().Mobile);
                address.put("receiver", bean.getSelectAddress().UserName);
                address.put("isDefault", String.valueOf(bean.getSelectAddress().IsDefault));
                p.setReceiveAddressBean(address);
            }
            if (bean.isNameCanSelected()) {
                p.setIsruku("是");
            } else {
                p.setIsruku("否");
            }
            list.add(p);
        }

        return list;
    }

    /**
     * Joins the item texts with commas and no trailing separator; for example, items "A" and "B"
     * give "A,B", and an empty list gives "".
     */
    private String getZyStr(List<XueLiBean> zyList) {
        String s1 = "";
        for (int i = 0; i < zyList.size(); i++) {
            if (i == 0) {
                s1 += zyList.get(i).getItemText();
            } else {
                s1 += "," + zyList.get(i).getItemText();
            }
        }
        return s1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 11001: //显示发票信息
                InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                isHasInvoice = true;
                mInvoiceBean = invoiceBean;

                invoiceAddShow.setVisibility(View.VISIBLE);
                invoiceAddShow.setText(invoiceBean.getInvoiceName());
                break;
            case 11003: //录入人员信息
                TraEnrolPersonBean traEnrolPersonBean = (TraEnrolPersonBean) data.getSerializableExtra("data_person");
                // The old copy is removed first, so that the duplicate ID check below does not
                // match the person being edited.
                TraEnrolPersonBean removedPerson = null;
                if (curEditPersonPosition != -1) {
                    //移除修改前person
                    removedPerson = curTraEnrolPersonList.remove(curEditPersonPosition);
                }
                //对是否重复ID判断
                for (TraEnrolPersonBean temp : curTraEnrolPersonList) {
                    // ID numbers are compared case-insensitively, so an ID ending in "x" and the
                    // same ID ending in "X" count as the same person, and the new entry is
                    // refused.
                    if (temp.getBaomingidcard().equalsIgnoreCase(traEnrolPersonBean.getBaomingidcard())) {
                        if (removedPerson != null) {
                            curTraEnrolPersonList.add(curEditPersonPosition, removedPerson);
                        }
                        BToast.error(this).text(R.string.enrol_no_same).show();
                        return;
                    }
                }
                //向列表添加新person
                traEnrolPersonBean.setBookPrice(traCourseDetail.getBookPrice());

                curTraEnrolPersonList.add(traEnrolPersonBean);
                showPersonChange();
                break;
            case 11004:
                boolean res = data.getBooleanExtra("data",false);

                // A true result submits orderStr through traEnrolSGHT and closes the screen on
                // success. A false result asks the server to delete the PDF named in the last
                // submission response.
                if(res){
                    traCourseModel.traEnrolSGHT(this, orderStr, bindToLifecycle(), new ObserverResponseListener() {
                        @Override
                        public void onNext(Object o) {
                            response = (BaseResponse) o;
                            if (ResponeUtils.isSuccess(response, true)) {
                                MyToastUtil.getInstance().info("提交成功，请耐心等待审核");
                                finish();
                            } else {
                                MyToastUtil.getInstance().info(response.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }
                    });
                }else{
                    traCourseModel.deletePDF(this, response.getData().getPdfurl(),bindToLifecycle(), new ObserverResponseListener() {
                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Refreshes the list and the head count, then recomputes the totals. alllist is the total
     * number of chosen items across all people; bookSum counts those items for people who ticked
     * the book option; mJiaoCai is the number of people.
     */
    private void showPersonChange() {//刷新界面
        traEnrolPersonListAdapter.notifyDataSetChanged();
        personNumbers.setText("X" + curTraEnrolPersonList.size() + "人");

        int bookSum = 0;

        int mJiaoCai = 0;
        for (TraEnrolPersonBean o : curTraEnrolPersonList) {
            mJiaoCai ++;
        }

        int alllist = 0;
        for (TraEnrolPersonBean o : curTraEnrolPersonList) {
            if(o.getZyList()!=null){
                alllist+=o.getZyList().size();
            }
        }
        for (TraEnrolPersonBean o : curTraEnrolPersonList) {
            if(o.isCheckBook()&&o.getZyList()!=null){
                bookSum+=o.getZyList().size();
            }
        }
        // For serviceType "4", each person's price comes from the remark of their selected trade
        // level, and book cost is added per counted item.
        if("4".equals(traCourseDetail.getServiceType())){
            totalCost = "0.0";
            for (TraEnrolPersonBean o : curTraEnrolPersonList) {
                double currentToSum = StringUtils.toDouble(o.getSelectGzLevel().getRemark());
                totalCost = String.valueOf(StringUtils.toDouble(totalCost) + currentToSum);
            }
            totalCost = String.valueOf(StringUtils.toDouble(totalCost) + StringUtils.toDouble(traCourseDetail.getBookPrice())* bookSum);
        }else if("A11".equals(traCourseDetail.getCategoryCode())){
            totalCost = "0.0";
            // Category A11 charges the course price once per person. For example, a price of 300
            // with 2 people gives 600.
            totalCost = Constant.NF.format(StringUtils.toDouble(traCourseDetail.getPrice()) * mJiaoCai);
        }
        else if("A10".equals(traCourseDetail.getCategoryCode())){
            totalCost = "0.0";
            for (TraEnrolPersonBean o : curTraEnrolPersonList) {
                double currentToSum = StringUtils.toDouble(o.getSelectLevel().getRemark());
                totalCost = String.valueOf(StringUtils.toDouble(totalCost) + currentToSum);
            }
            totalCost = String.valueOf(StringUtils.toDouble(totalCost) + StringUtils.toDouble(traCourseDetail.getBookPrice())*bookSum);
        }else{
            // Default case: price times chosen items plus book price times book items. For
            // example, with a price of 100 and a book price of 30, two people with 2 items each
            // give alllist 4, and if one of them ticked the book, bookSum is 2, so 400 + 60 = 460.
            totalCost = Constant.NF.format(StringUtils.toDouble(traCourseDetail.getPrice()) * alllist + StringUtils.toDouble(traCourseDetail.getBookPrice()) * bookSum);
        }

            // presonCost and bookCost use the same price-times-items formula whatever the course
            // kind.
            presonCost = Constant.NF.format(StringUtils.toDouble(traCourseDetail.getPrice()) * alllist);
            bookCost = Constant.NF.format(StringUtils.toDouble(traCourseDetail.getBookPrice()) * bookSum);


        String teotalStr = "¥ " + totalCost;
        SpannableString spannableString = new SpannableString("合计：" + teotalStr); //合计：¥0
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFC23431"));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        // The label "合计：" is 3 characters, so the red colour starts at the "¥" (index 3). The 1.5x
        // size starts one character later, at the space. For a total of "460", the text is "合计：¥
        // 460" (length 9), with colour over 3 to 9 and size over 4 to 9.
        spannableString.setSpan(colorSpan, 3, 3 + teotalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, 4, 3 + teotalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        moneyTextView.setText(spannableString);

    }


    /**
     * Returns null, so this screen has no presenter or view layer; it calls TraCourseModel
     * directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroment_bdy;
    }

}
