/*
 * Shows a personal assessment result screen with a five-column grid of wrong-question cells.
 * onCreate binds the layout's views, then init runs initView and initData in that order. initView
 * titles the screen, makes back call finish and attaches a grid adapter over an empty list.
 * initData then swaps in eleven fresh beans. The adapter is the one piece of state the two steps
 * share, so their order matters.
 */
package welnevex.study.activity.studyshow;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.studyshow.module.ReportWrongQuestionBean;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.studyshow.StudyReportPersonalContract;
import welnevex.study.presenter.studyshow.StudyReportPersonalPresenter;

public class StudyReportPersonal extends ZqdBaseActivity<StudyReportPersonalContract.View, StudyReportPersonalPresenter>
        implements StudyReportPersonalContract.View {

    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.btn_back)
    ImageView btnBack;//返回按钮
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;//title

    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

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

    @BindView(R.id.tv_exam_score)
    TextView tvExamScore;

    @BindView(R.id.tv_title1)
    TextView tvTitle1;

    @BindView(R.id.tv_score1)
    TextView tvScore1;

    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @BindView(R.id.tv_score2)
    TextView tvScore2;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created in initView and filled in initData; it is null until initView has run.
     */
    private WrongQuestionAdapter wrongQuestionAdapter;

    @Override
    public void init() {
        initView();
        // initData calls setNewData on the adapter, so it must come after initView; in the other
        // order the adapter field is still null and the call throws.
        initData();
    }

    private void initData() {
        // Eleven items in a five-span grid lay out as rows of 5, 5 and 1.
        List<ReportWrongQuestionBean> qdStatications = new ArrayList<>();
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        qdStatications.add(new ReportWrongQuestionBean());
        // setNewData replaces the adapter's list with this one and refreshes the grid, so anything
        // it held before is dropped.
        wrongQuestionAdapter.setNewData(qdStatications);
    }

    private void initView() {
        btnBack.setOnClickListener(v -> {
            finish();
        });
        dlgTitle.setText("个人考核结果");
        // Five spans per row, with each item taking one span, so zero-based item n sits in row n /
        // 5 and column n % 5; item 10 is row 2, column 0.
        rv_list.setLayoutManager(new GridLayoutManager(this, 5));
        // Starts with an empty list, so the grid is attached and shows nothing until data arrives.
        wrongQuestionAdapter = new WrongQuestionAdapter(new ArrayList<>());
        rv_list.setAdapter(wrongQuestionAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bound field is still null until this line, so nothing that touches the views may
        // run before it.
        ButterKnife.bind(this);
    }

    @Override
    public StudyReportPersonalPresenter createPresenter() {
        return new StudyReportPersonalPresenter();
    }


    @Override
    public StudyReportPersonalContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_report_personal;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }


    /**
     * An inner, non-static class, so each adapter holds a reference to the activity; every cell is
     * inflated from item_question_type.
     */
    class WrongQuestionAdapter extends BaseQuickAdapter<ReportWrongQuestionBean, BaseViewHolder> {


        public WrongQuestionAdapter(List<ReportWrongQuestionBean> list) {
            super(R.layout.item_question_type, list);
        }

        /**
         * Writes nothing into the holder, so each cell shows the layout as inflated, whatever the
         * bean holds.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, ReportWrongQuestionBean reportWrongQuestionBean) {
        }
    }
}
