/*
 * Shows the result page after an enrolment and lets the user go on to the enrolment detail. Two
 * static launchers start it with an order number, one also marking it with the isBdy flag; init
 * reads both extras back. The single click handler opens TraEnrolDetailActivity for normal orders
 * only and always closes this page.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;

public class EnrolmentSuccessActivity extends BaseActivity {

    private String orderNo;
    /**
     * init overwrites this with the intent extra, which is null when the page was started through
     * launcher rather than launcherBdy.
     */
    private String isBdy = "";

    public static void launcher(Activity activity, String orderNo) {
        Intent intent = new Intent(activity, EnrolmentSuccessActivity.class);
        intent.putExtra("data_id", orderNo);
        activity.startActivity(intent);
    }
    /**
     * Same as launcher but adds isBdy "1", which later stops the click from opening the detail
     * page.
     */
    public static void launcherBdy(Activity activity, String orderNo) {
        Intent intent = new Intent(activity, EnrolmentSuccessActivity.class);
        intent.putExtra("data_id", orderNo);
        intent.putExtra("isBdy", "1");
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        orderNo = getIntent().getStringExtra("data_id");
        isBdy = getIntent().getStringExtra("isBdy");
        initTitle("报名结果");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrolment_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    @OnClick(R.id.tv_see_score)
    public void onViewClicked() {
        // The constant is compared first so a null isBdy counts as not "1" without throwing; any
        // value except "1" opens the detail page.
        if (!"1".equals(isBdy)){
            TraEnrolDetailActivity.launcher(this, orderNo);
        }
        // Runs on both paths, so this page always closes after the click.
        finish();
    }
}
