/*
 * Shows a report screen whose text is filled in from fixed strings. onCreate binds the layout's
 * views into the annotated fields. init then sets the title, makes the back button close the
 * screen, gives each of three people panels a title and a line of names joined by 、, and lets the
 * grade header expand or collapse its detail section. The presenter, the view and the layout come
 * from createPresenter, createView and getLayoutId.
 */
package welnevex.study.activity.studyshow;

import android.os.Bundle;
import android.view.View;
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
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.studyshow.StudyReportCompanyContract;
import welnevex.study.presenter.studyshow.StudyReportCompanyPresenter;
import welnevex.study.widget.ReportPeopleShowView;

/**
 * The activity is both the contract's View and its own view factory: createView returns this, so
 * the presenter talks straight back to this activity.
 */
public class StudyReportCompany extends ZqdBaseActivity<StudyReportCompanyContract.View, StudyReportCompanyPresenter>
        implements StudyReportCompanyContract.View {
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.btn_back)
    ImageView btnBack;//返回按钮
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;//title

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @BindView(R.id.bt_zxfk)
    Button btZxfk;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.tv_train_time)
    TextView tvTrainTime;


    @BindView(R.id.tv_train_address)
    TextView tvTrainAddress;

    @BindView(R.id.tv_train_content)
    TextView tvTrainContent;

    @BindView(R.id.tv_train_type)
    TextView tvTrainType;

    @BindView(R.id.tv_exam_method)
    TextView tvExamMethod;

    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;

    /**
     * Each of the three panels gets a title and one string of names; setPeople receives the whole
     * joined text, not a list.
     */
    @BindView(R.id.rpsv_cxk)
    ReportPeopleShowView rpsvCxk;

    @BindView(R.id.rpsv_pxry)
    ReportPeopleShowView rpsvPxry;

    @BindView(R.id.rpsv_exam_ry)
    ReportPeopleShowView rpsvExamRy;

    @BindView(R.id.rl_person_grade)
    RelativeLayout rl_person_grade;

    @BindView(R.id.ll_person_grade)
    LinearLayout ll_person_grade;


    /**
     * Reads the bound fields, so it depends on ButterKnife.bind in onCreate having already run;
     * before binding every field is still null.
     */
    @Override
    public void init() {
        initView();
    }

    private void initView() {
        dlgTitle.setText("企业培训考核报告");
        btnBack.setOnClickListener(v -> finish());

        rpsvCxk.setTitle("诚信库人员");
        rpsvCxk.setPeople("XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX" +
                "、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX");

        rpsvPxry.setTitle("参加培训人员");
        rpsvPxry.setPeople("XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX" +
                "、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX");

        rpsvExamRy.setTitle("参加考试人员");
        rpsvExamRy.setPeople("XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX" +
                "、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX、XXX");

        // Tapping the header flips the detail list: VISIBLE becomes GONE, and GONE or INVISIBLE
        // becomes VISIBLE, because any state other than VISIBLE counts as hidden. GONE also frees
        // the list's space, so views below it move up.
        rl_person_grade.setOnClickListener(v -> {
            ll_person_grade.setVisibility(ll_person_grade.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so the layout must already be set when this
        // runs; a required view that is missing throws instead of leaving a null field.
        ButterKnife.bind(this);

    }


    @Override
    public StudyReportCompanyPresenter createPresenter() {
        return new StudyReportCompanyPresenter();
    }


    @Override
    public StudyReportCompanyContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_report_company;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
