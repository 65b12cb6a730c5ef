/*
 * Shows the detail page of one course, built from a TraCourseDetailBean passed in the fragment
 * arguments together with a type string held in ishy. init reads both and fills the title, price,
 * enrolment count, start time and HTML description, changing visibility according to the service
 * type. When ishy is "0", the enrolment window is shown and the enrol button is visible only until
 * the enrolment end time. Tapping the button either opens enrolment directly or, when Appfaceflag
 * is "1", first runs face capture and a server face check through ZqdModule, opening enrolment
 * only after that succeeds.
 */
package welnevex.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import welnevex.study.R;
import welnevex.study.activity.EnrolmentActivity;
import welnevex.study.activity.TraCourseDetailActivity;
import welnevex.study.activity.quiz.FaceCaiJiActivity;
import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.entity.User;
import welnevex.study.model.ZqdModule;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.LollipopFixedWebView;
import welnevex.study.widget.progress.ObserverResponseListener;

public class LiveDetailFragment extends LazyLoadFragment {
    @BindView(R.id.videoDate)
    AppCompatTextView videoDate;
    @BindView(R.id.baomingStartDate)
    AppCompatTextView baomingStartDate;
    @BindView(R.id.baomingEndDate)
    AppCompatTextView baomingEndDate;
    @BindView(R.id.content)
    LollipopFixedWebView content;
    @BindView(R.id.liuyanban)
    TextView liuyanban;
    @BindView(R.id.lijibaoming)
    TextView lijibaoming;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productPesonLimit)
    TextView productPesonLimit;
    /**
     * Read from the arguments in init; everything else on the page is derived from it and from
     * ishy.
     */
    private TraCourseDetailBean traCourseDetail;
    private String ishy;
    private ZqdModule faceCheckModule;

    /**
     * The keys "data" and "type" must match the ones read back in init; creating the fragment
     * another way leaves getArguments() null.
     */
    public static LiveDetailFragment newInstance(TraCourseDetailBean traCourseDetail, String ishy) {
        Bundle args = new Bundle();
        args.putSerializable("data", traCourseDetail);
        args.putString("type", ishy);
        LiveDetailFragment fragment = new LiveDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_detail;
    }

    @Override
    public void init() {
        traCourseDetail = (TraCourseDetailBean) getArguments().getSerializable("data");
        ishy = getArguments().getString("type");
        fillData();
        faceCheckModule = new ZqdModule();
        if (traCourseDetail!=null){
            // Service types "3" and "4" hide the start time; fillData hides the enrolment count
            // for the same two types.
            if ("3".equals(traCourseDetail.getServiceType())
                    ||"4".equals(traCourseDetail.getServiceType())){
                videoDate.setVisibility(View.GONE);
            }
            else {
                videoDate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    private void fillData() {
        UIUtil.setWebViewSetting(content);
        productName.setText(traCourseDetail.getTitle());
        // The count is written only when both strings are non-empty; otherwise the view keeps its
        // layout text.
        if (StringUtils.isNotEmpty(traCourseDetail.getAlreadybaomingnum())
                && StringUtils.isNotEmpty(traCourseDetail.getBaomingnum())) {
            if (StringUtils.isNumeric(traCourseDetail.getAlreadybaomingnum())
                    && StringUtils.isNumeric(traCourseDetail.getBaomingnum())) {
                // Both strings passed isNumeric, so they are parsed here.
                int i1 = Integer.parseInt(traCourseDetail.getAlreadybaomingnum());
                int i2 = Integer.parseInt(traCourseDetail.getBaomingnum());
                // The shown count is capped at the limit: "12" enrolled with a limit of "10"
                // displays "10/10".
                if (i1 > i2) {
                    i1 = i2;
                }
                productPesonLimit.setText(i1 + "/" + i2 + "人报名");
            } else {
                // Non-numeric values are shown exactly as received.
                productPesonLimit.setText(traCourseDetail.getAlreadybaomingnum() + "/" + traCourseDetail.getBaomingnum() + "人报名");
            }
        }
        // Service type "4" or category "A10" adds a trailing "起" after the price.
        if ("4".equals(traCourseDetail.getServiceType())
                || "A10".equals(traCourseDetail.getCategoryCode())) {
            productPrice.setText("¥ " + traCourseDetail.getPrice() + "起");
        } else {
            productPrice.setText("¥ " + traCourseDetail.getPrice());
        }
        if ("3".equals(traCourseDetail.getServiceType())
                || "4".equals(traCourseDetail.getServiceType())) {
            productPesonLimit.setVisibility(View.GONE);
        } else {
            productPesonLimit.setVisibility(View.VISIBLE);
        }
        if (traCourseDetail != null) {
            // The description is wrapped by UIUtil.getHtmlData and loaded as HTML text, with no
            // base URL for resolving relative paths.
            content.loadDataWithBaseURL(null, UIUtil.getHtmlData(traCourseDetail.getLessonDetail()), "text/html", "utf-8", null);
        }
        videoDate.setText("开   播   时  间：" + traCourseDetail.getCoursestarttime());
        // Only when ishy is "0" are the enrolment dates and the enrol button used; any other value
        // hides all three.
        if ("0".equals(ishy)) {
            baomingStartDate.setText("报名开始时间：" + traCourseDetail.getLiveStartTime());
            baomingEndDate.setText("报名结束时间：" + traCourseDetail.getLiveEndTime());
            showTraButton();
            // When the course is full only the button text changes; its visibility and click
            // handling stay as showTraButton set them.
            if (TraCourseDetailActivity.isFull(traCourseDetail.getAlreadybaomingnum(), traCourseDetail.getBaomingnum())) {
                lijibaoming.setText("报名已满");
            }
        } else {
            baomingStartDate.setVisibility(View.GONE);
            baomingEndDate.setVisibility(View.GONE);
            lijibaoming.setVisibility(View.GONE);
        }
    }
    private void showTraButton() {
        try {
            // The end time must match "yyyy-MM-dd HH:mm:ss" and is read in the device's default
            // time zone.
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(traCourseDetail.getLiveEndTime());
            Date date = new Date();
            // The button stays visible until the current time is strictly past the end time; at
            // the exact end instant it is still shown.
            if (date.getTime() - parse.getTime() > 0) {
                lijibaoming.setVisibility(View.GONE);
            } else {
                lijibaoming.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable end time hides the button, so enrolment cannot start without a valid
            // time.
            lijibaoming.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.lijibaoming)
    public void onViewClicked() {
        // Only an Appfaceflag of exactly "1" requires face capture before enrolment.
        if ("1".equals(traCourseDetail.getAppfaceflag())) {
            startActivityForResult(new Intent(getActivity(), FaceCaiJiActivity.class), 99);
        } else {
            EnrolmentActivity.launcherByFactor(getActivity(), traCourseDetail);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 99 is acted on, with the captured image string in the "data"
        // extra.
        if(resultCode==99) {
            String image = data.getStringExtra("data");
            // "TIME_OUT" arrives in place of an image when capture timed out; a retry message is
            // shown and nothing is sent.
            if("TIME_OUT".equals(image)) {
                MyToastUtil.getInstance().info("检测超时请重试");
            }else {
                User user = UserUtil.getUser();
                // The face check request combines the captured image with the stored user's ID
                // card number, real name and user ID.
                FaceParamBean requestBody = new FaceParamBean();
                requestBody.setsBRIDCard(user.getIdcardnum());
                requestBody.setsBRName(user.getRealname());
                requestBody.setStrData(image);
                requestBody.setUserGuid(UserUtil.getUserId());
                faceCheckModule.checkface(requestBody,getActivity(),bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseBean res= (BaseBean) o;
                        // Code "0" means the face matched and enrolment opens; any other code
                        // shows the server's message and stays on this page.
                        if("0".equals(res.getCode())){
                            MyToastUtil.getInstance().success("人脸认证成功");
                            EnrolmentActivity.launcherByFactor(getActivity(), traCourseDetail);
                        }else {
                            MyToastUtil.getInstance().info(res.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
            }
        }
    }
}
