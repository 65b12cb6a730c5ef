/*
 * Shows one exam's title, times and address from an ExamListBean passed in the launching Intent,
 * and drives a certification button from it. Setup runs in a fixed order: initParam, then
 * initView, then initData, because the texts and the button state depend on the bean having been
 * read first. A press on the button first sends the user to an agreement screen. Only an agreeing
 * result from that screen, received in onActivityResult, opens CertyActivity with the bean's class
 * guid and closes this screen.
 */
package welnevex.study.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.activity.CertyActivity;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.RealExamDetailActivityContract;
import welnevex.study.entity.User;
import welnevex.study.fragment.module.BdyExamBean;
import welnevex.study.presenter.quiz.RealExamDetailActivityPresenter;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UserUtil;

public class RealExamDetailActivity extends ZqdBaseActivity<RealExamDetailActivityContract.View, RealExamDetailActivityPresenter> implements RealExamDetailActivityContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.bt_do_ca)
    Button btDoCa;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_ks_time)
    TextView tvKsTime;
    @BindView(R.id.tv_ks_address)
    TextView tvKsAddress;

    /**
     * Null when the Intent carried no extras or nothing under the "data" key; the button then
     * stays blank and its clicks do nothing.
     */
    private BdyExamBean examListBean;
    /**
     * Starts false, so the first press always goes to the agreement screen; onActivityResult is
     * the only place that changes it.
     */
    private boolean isAgree = false;

    @Override
    public RealExamDetailActivityPresenter createPresenter() {
        return new RealExamDetailActivityPresenter();
    }

    @Override
    public RealExamDetailActivityContract.View createView() {
        return this;
    }

    @Override
    public void init() {

        initParam();

        // initView must run before initData because setOnClickListener marks the button clickable,
        // and initData's setClickable(false) would be undone if the listener were attached
        // afterwards.
        initView();

        initData();
    }

    private void initData() {
        if (examListBean != null) {
            tvTitle.setText(examListBean.getTitle());
            tv_end_time.setText("结束时间：" + examListBean.getExamEndTime());
            tvKsTime.setText("考试时间：" + examListBean.getExamStartTime());
            tvKsAddress.setText("考试地址：" + examListBean.getExamAddress());
            User user = UserUtil.getUser();
            if (user != null) {
                // A user without an id card number is always offered certification, whatever rzbs
                // the bean arrived with; the flag is overwritten on the bean held by this screen.
                if (user.getIdcardnum() == null || user.getIdcardnum().isEmpty()) {
                    examListBean.setRzbs("0");
                }
            }
            // Only the exact string "1" counts as certified; null, "0" or any other value shows
            // the button as pressable.
            if ("1".equals(examListBean.getRzbs())) {
                btDoCa.setText("已认证");
                btDoCa.setClickable(false);
            } else {
                btDoCa.setText("立即认证");
                btDoCa.setClickable(true);
            }
        } else {
            btDoCa.setText("");
            btDoCa.setClickable(false);
        }
    }

    private void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examListBean = bundle.getParcelable("data");
        }
    }

    private void initView() {
        dlgTitle.setText("考试详情");
        btnBack.setOnClickListener(v -> finish());
        btDoCa.setOnClickListener(v -> {
            if (examListBean != null) {
                if (isAgree) {
                    CertyActivity.launcher(RealExamDetailActivity.this, examListBean.getClassGuid());
                    finish();
                } else {
                    readPdf();
                }

            }
        });
    }

    // Opens the agreement document; the user's answer comes back in onActivityResult
    private void readPdf() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://files.example/Avatar/app_kscn.pdf");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, AgreeProtocolActivity.class);
        // Request code 10 is the value onActivityResult matches to recognise this screen's answer.
        startActivityForResult(intent, 10);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves isAgree unchanged and shows nothing; only RESULT_OK
        // with request code 10 and non-null data is read.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10 && data != null) {
                // A missing "data" extra reads as false, so it is treated like a refusal and the
                // user is asked to agree.
                boolean isAgree = data.getBooleanExtra("data", false);
                if (isAgree) {
                    this.isAgree = true;
                    CertyActivity.launcher(RealExamDetailActivity.this, examListBean.getClassGuid());
                    finish();
                } else {
                    this.isAgree = false;
                    MyToastUtil.getInstance().info("请同意相关协议");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
