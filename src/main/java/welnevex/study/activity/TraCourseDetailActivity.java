/*
 * Shows one course's details and leads into enrolment. launcher passes the course id as "data_id".
 * init wires the views and calls getData, which loads a TraCourseDetailBean into traCourseDetail
 * and then calls fillData to fill the text, HTML description, image list and button state. The
 * enrol button opens EnrolmentActivity directly, or first FaceCaiJiActivity when the course asks
 * for face capture. The captured data returns in onActivityResult, is checked with
 * ZqdModule.checkface, and on success enrolment opens. Service types "3" and "4" hide the address,
 * class time and headcount.
 */
package welnevex.study.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.quiz.FaceCaiJiActivity;
import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.adapter.ProductDetailImageListAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.entity.User;
import welnevex.study.model.TraCourseModel;
import welnevex.study.model.ZqdModule;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.LollipopFixedWebView;
import welnevex.study.widget.progress.ObserverResponseListener;

public class TraCourseDetailActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.productHeadImage)
    ImageView productHeadImage;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productAddress)
    TextView productAddress;
    @BindView(R.id.productRegStartTime)
    TextView productRegStartTime;
    @BindView(R.id.productRegEndTime)
    TextView productRegEndTime;
    @BindView(R.id.productPesonLimit)
    TextView productPesonLimit;

    @BindView(R.id.orderDetailRecyclerView)
    RecyclerView orderDetailRecyclerView;
    @BindView(R.id.mainWebView)
    LollipopFixedWebView mainWebView;
    @BindView(R.id.productSchoolTime)
    TextView productSchoolTime;
    @BindView(R.id.immediatelyBuy)
    TextView immediatelyBuy;
    @BindView(R.id.liiyanban)
    TextView liiyanban;

    /**
     * Set only by a successful response in getData; fillData and both click handlers read it.
     */
    private TraCourseDetailBean traCourseDetail;
    private ProductDetailImageListAdapter productDetailImageListAdapter;
    /**
     * This list is shared with productDetailImageListAdapter; fillData adds to it and notifies the
     * adapter, so the list instance must not be replaced.
     */
    private List<String> detailImageUrls;
    private String traCourseID;
    private TraCourseModel traCourseModel;
    private ZqdModule zqdModule;

    public static void launcher(Activity activity, String id) {
        Intent intent = new Intent(activity, TraCourseDetailActivity.class);
        intent.putExtra("data_id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tracourse_detailed;
    }

    @Override
    public void init() {
        initTitle("课程详情");
        traCourseModel = new TraCourseModel();
        traCourseID = getIntent().getStringExtra("data_id");
        UIUtil.setWebViewSetting(mainWebView);
        detailImageUrls = new ArrayList<>();
        productDetailImageListAdapter = new ProductDetailImageListAdapter(detailImageUrls);
        UIUtil.setRecyclerView(orderDetailRecyclerView, productDetailImageListAdapter);

        immediatelyBuy.setOnClickListener(v -> {
            if (traCourseDetail == null) {
                return;
            }
            // An app face flag of "1" sends the user to face capture first with request code 99;
            // the rest of that path continues in onActivityResult.
            if ("1".equals(traCourseDetail.getAppfaceflag())) {
                Intent intent = new Intent(this, FaceCaiJiActivity.class);
                startActivityForResult(intent, 99);
            } else {
                EnrolmentActivity.launcherByFactor(TraCourseDetailActivity.this, traCourseDetail);
            }
        });

        // The guestbook is opened with the loaded course's class guid.
        liiyanban.setOnClickListener(v -> {
            if (traCourseDetail != null) {
                GuestbookActivity.launcher(this, traCourseDetail.getClassGuid());
            }
        });

        getData();
        zqdModule = new ZqdModule();
    }

    private void getData() {
        // bindToLifecycle() ties the request to this activity's lifecycle.
        traCourseModel.getTraCourseDetail(this, traCourseID, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<TraCourseDetailBean> response = (BaseResponse<TraCourseDetailBean>) o;
                // A non-success response leaves the page unfilled. A success with null data, or
                // any error, closes the screen.
                if (ResponeUtils.isSuccess(response, false)) {
                    if (response.getData() == null) {
                        finish();
                        return;
                    }
                    traCourseDetail = response.getData();
                    // Service types "3" and "4" relabel the page as exam registration.
                    if ("3".equals(traCourseDetail.getServiceType()) || "4".equals(traCourseDetail.getServiceType())) {
                        initTitle("考试报名");
                    }
                    fillData();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                finish();
            }
        });
    }

    private void fillData() {
        UIUtil.setImageFromUrl(this, productHeadImage, traCourseDetail.getTpurl(), R.drawable.px_place_holder);
        // Service type "4" or category "A10" marks the price as a starting price. For example, a
        // price of 100 shows "¥ 100起"; otherwise it shows "¥ 100".
        if ("4".equals(traCourseDetail.getServiceType()) || "A10".equals(traCourseDetail.getCategoryCode())) {
            productPrice.setText("¥ " + traCourseDetail.getPrice() + "起");
        } else {
            productPrice.setText("¥ " + traCourseDetail.getPrice());
        }
        productName.setText(traCourseDetail.getTitle());
        productAddress.setText("上   课   地   址：" + traCourseDetail.getCourseaddress());
        productRegStartTime.setText("报名开始时间：" + traCourseDetail.getLiveStartTime());
        productRegEndTime.setText("报名结束时间：" + traCourseDetail.getLiveEndTime());
        productSchoolTime.setText("开   课   时   间：" + traCourseDetail.getCoursestarttime());
        if (traCourseDetail != null) {
            if ("3".equals(traCourseDetail.getServiceType()) || "4".equals(traCourseDetail.getServiceType())) {
                productAddress.setVisibility(View.GONE);
                productSchoolTime.setVisibility(View.GONE);
            } else {
                productAddress.setVisibility(View.VISIBLE);
                productSchoolTime.setVisibility(View.VISIBLE);
            }
        }

        // The headcount is written only when both counts are non-empty. Numeric counts have the
        // enrolled number capped at the limit, so "35" and "30" show "30/30人报名". Non-numeric
        // counts are joined as they stand.
        if (StringUtils.isNotEmpty(traCourseDetail.getAlreadybaomingnum()) && StringUtils.isNotEmpty(traCourseDetail.getBaomingnum())) {
            if (StringUtils.isNumeric(traCourseDetail.getAlreadybaomingnum()) && StringUtils.isNumeric(traCourseDetail.getBaomingnum())) {
                int alreadybaomingnum = Integer.parseInt(traCourseDetail.getAlreadybaomingnum());
                int baomingnum = Integer.parseInt(traCourseDetail.getBaomingnum());
                if (alreadybaomingnum > baomingnum) {
                    alreadybaomingnum = baomingnum;
                }
                productPesonLimit.setText(alreadybaomingnum + "/" + baomingnum + "人报名");
            } else {
                productPesonLimit.setText(traCourseDetail.getAlreadybaomingnum() + "/" + traCourseDetail.getBaomingnum() + "人报名");
            }
        }
        if ("3".equals(traCourseDetail.getServiceType()) || "4".equals(traCourseDetail.getServiceType())) {
            productPesonLimit.setVisibility(View.GONE);
        } else {
            productPesonLimit.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(traCourseDetail.getLessonDetail())) {
            mainWebView.setVisibility(View.GONE);
        } else {
            mainWebView.setVisibility(View.VISIBLE);
            // The description goes through UIUtil.getHtmlData and is loaded as UTF-8 HTML with no
            // base URL.
            mainWebView.loadDataWithBaseURL(null, UIUtil.getHtmlData(traCourseDetail.getLessonDetail()), "text/html", "utf-8", null);
        }

        if (traCourseDetail.getDetailImageUrls() == null || traCourseDetail.getDetailImageUrls().size() == 0) {
            orderDetailRecyclerView.setVisibility(View.GONE);
        } else {
            orderDetailRecyclerView.setVisibility(View.VISIBLE);
            // The list starts empty from init, so after one load it holds exactly the response's
            // image urls.
            detailImageUrls.addAll(traCourseDetail.getDetailImageUrls());
            productDetailImageListAdapter.notifyDataSetChanged();
        }

        // showTraButton decides visibility first. The full check below only changes the label, so
        // a full course still shows the button, reading 报名已满, until registration ends.
        showTraButton();

        if (isFull(traCourseDetail.getAlreadybaomingnum(), traCourseDetail.getBaomingnum())) {
            immediatelyBuy.setText("报名已满");
        }
    }

    /**
     * 报名是否已满
     *
     * @param alreadybaomingnum 已报名数量
     * @param baomingnum        总报名数量
     * @return true为已满,false为未满
     */
    public static boolean isFull(String alreadybaomingnum, String baomingnum) {
        // Returns true only when both strings are non-empty and numeric and the total does not
        // exceed the enrolled count. For example, "30" and "30" give true, while "29" and "30"
        // give false. Empty or non-numeric input gives false.
        if (StringUtils.isNotEmpty(alreadybaomingnum) && StringUtils.isNotEmpty(baomingnum)
                && StringUtils.isNumeric(alreadybaomingnum) && StringUtils.isNumeric(baomingnum)) {
            int alreadyNum = Integer.parseInt(alreadybaomingnum);
            int totalNum = Integer.parseInt(baomingnum);
            if (totalNum <= alreadyNum) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否显示报名按钮
     */
    private void showTraButton() {
        try {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The registration end time must match yyyy-MM-dd HH:mm:ss; text that cannot be parsed
            // goes to the catch below and hides the button.
            Date endDate = simpleDateFormat.parse(traCourseDetail.getLiveEndTime());
            // This holds the milliseconds since the end time. A positive value means registration
            // has closed; at exactly zero, the button stays visible.
            long unixLong = new Date().getTime() - endDate.getTime();
            if (unixLong > 0) {
                immediatelyBuy.setVisibility(View.GONE);
            } else {
                immediatelyBuy.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            immediatelyBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code rather than the request code. FaceCaiJiActivity must finish with
        // result code 99 and put its captured data under "data"; "TIME_OUT" there means capture
        // timed out.
        if (resultCode == 99) {
            String value = data.getStringExtra("data");
            if ("TIME_OUT".equals(value)) {
                MyToastUtil.getInstance().info("检测超时请重试");
            } else {
                // The check request combines the stored user's id card number and real name, the
                // captured data string and the user id.
                User user = UserUtil.getUser();
                FaceParamBean paramBean = new FaceParamBean();
                paramBean.setsBRIDCard(user.getIdcardnum());
                paramBean.setsBRName(user.getRealname());
                paramBean.setStrData(value);
                paramBean.setUserGuid(UserUtil.getUserId());
                zqdModule.checkface(paramBean, this, bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseBean bean = (BaseBean) o;
                        // Code "0" means the face check passed and enrolment opens with the loaded
                        // course; any other code shows the server's message.
                        if ("0".equals(bean.getCode())) {
                            MyToastUtil.getInstance().success("人脸认证成功");
                            EnrolmentActivity.launcherByFactor(TraCourseDetailActivity.this, traCourseDetail);
                        } else {
                            MyToastUtil.getInstance().info(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
            }
        }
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
