/*
 * Shows the review of a finished quiz. The type extra picks which review the presenter loads, and
 * the result fills a header with score, start date and time taken, plus a list with one section
 * per question type. Each section holds a six-column grid of numbered cells colored by the answer
 * result, and tapping a cell opens ExamActivity on that single question. A null result or a load
 * error switches the stateful layout to an empty or error view whose retry simply loads again with
 * the same type.
 */
package welnevex.study.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.QuicReviewActivityContract;
import welnevex.study.entity.QuestionTypeBean;
import welnevex.study.entity.quiz.QuestionBean;
import welnevex.study.entity.quiz.QuestionReviewBean;
import welnevex.study.presenter.quiz.QuicReviewActivityPresenter;
import welnevex.study.utils.MyTextUtil;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * 试题回顾
 */
public class QuizReviewActivity extends ZqdBaseActivity<QuicReviewActivityContract.View, QuicReviewActivityPresenter> implements QuicReviewActivityContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.state_layout)
    StatefulLayout state_layout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_all_score)
    TextView tv_all_score;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    /**
     * Zero when no type extra is given; HandPaperActivity sends 1 or 2. It is reused for every
     * retry and forwarded to ExamActivity.
     */
    private int curType;
    private MyReviewAdapter myReviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz_review;
    }

    @Override
    public QuicReviewActivityPresenter createPresenter() {
        return new QuicReviewActivityPresenter();
    }

    @Override
    public QuicReviewActivityContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        // Order matters: initData reads curType, and showData needs the adapter that initView
        // creates.
        initParam();
        initView();
        initData();
    }

    private void initParam() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                curType = bundle.getInt("type");
            }
        }
    }

    private void initData() {
        getPresenter().getQuizReview(curType);
    }

    private void initView() {
        btnBack.setOnClickListener(view -> finish());
        dlgTitle.setText("试题回顾");
        // Starts empty; each result replaces the whole list through setNewData.
        myReviewAdapter = new MyReviewAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myReviewAdapter);
    }

    @Override
    public void showData(QuestionReviewBean response) {
        if (response != null) {
            // The score gets the 分 suffix, and the start time is cut to its date by MyTextUtil.
            tv_all_score.setText(response.getScore() + "分");
            tv_start_time.setText("开始时间：" + MyTextUtil.getTimeOnlyDate(response.getCreatetime()));
            tv_end_time.setText("考试用时：" + response.getExamTime());
        }
        // A null result shows the empty state; a non-null result is always handed to the adapter,
        // even when it has no question groups.
        if (myReviewAdapter != null && response != null) {
            myReviewAdapter.setNewData(response.getExamQuestionBeanList());
        } else {
            showEmptyData();
        }
    }

    @Override
    public void showEmptyData() {
        // Retry reruns the load with the same curType.
        state_layout.showEmpty(view -> initData());
    }

    @Override
    public void showErrorData() {
        state_layout.showError(view -> initData());
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    /**
     * One row per question type; each row builds its own grid of questions.
     */
    class MyReviewAdapter extends BaseQuickAdapter<QuestionTypeBean, BaseViewHolder> {

        public MyReviewAdapter(List<QuestionTypeBean> data) {
            super(R.layout.item_quiz_review, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionTypeBean item) {
            TextView tvTypeName = helper.getView(R.id.tv_question_type_name);
            // Types 1 to 6 map to single choice, multiple choice, true/false, short answer, case
            // analysis and fill-in-the-blank; any other value leaves the label as it was.
            switch (item.getType()) {
                case 1:
                    tvTypeName.setText("单选题");
                    break;
                case 2:
                    tvTypeName.setText("多选题");
                    break;
                case 3:
                    tvTypeName.setText("判断题");
                    break;
                case 4:
                    tvTypeName.setText("简答题");
                    break;
                case 5:
                    tvTypeName.setText("案例分析题");
                    break;
                case 6:
                    tvTypeName.setText("填空题");
                    break;
            }
            RecyclerView questionList = helper.getView(R.id.rv_list);
            // A fresh layout manager and inner adapter are made on every bind, so the six-per-row
            // grid always shows the current item's questions.
            questionList.setLayoutManager(new GridLayoutManager(QuizReviewActivity.this, 6));
            questionList.setAdapter(new InsideQuestionAdapter(item.getQuestionBeanList()));
            RelativeLayout controlPanel = helper.getView(R.id.rl_control);
            // Tapping the header row folds or unfolds that group's grid.
            controlPanel.setOnClickListener(v -> {
                if (questionList.getVisibility() == View.VISIBLE) {
                    questionList.setVisibility(View.GONE);
                } else {
                    questionList.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    class InsideQuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {


        public InsideQuestionAdapter(List<QuestionBean> data) {
            super(R.layout.item_start_shape, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final QuestionBean item) {
            TextView tvNum = helper.getView(R.id.tv_num);
            // Positions count from zero within one group, so numbering restarts at 1 for each
            // question type.
            tvNum.setText(String.valueOf(helper.getAdapterPosition() + 1));
            String answerIsRight = item.getAnswerIsRight();
            // Only "1", "0" and "2" set a background; null or any other value sets none.
            if (answerIsRight != null) {
                if (TextUtils.equals("1", answerIsRight)) {
                    tvNum.setBackgroundResource(R.drawable.icon_start_r);
                } else if (TextUtils.equals("0", answerIsRight)) {
                    tvNum.setBackgroundResource(R.drawable.icon_start_g);
                } else if (TextUtils.equals("2", answerIsRight)) {
                    tvNum.setBackgroundResource(R.drawable.start_blue);
                }
            }

            tvNum.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The extras pass type 2, the current curType as real_fake_type, and the tapped
                // question under data.
                bundle.putInt("type", 2);
                bundle.putInt("real_fake_type", curType);
                bundle.putParcelable("data", item);
                Intent intent = new Intent(QuizReviewActivity.this, ExamActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }
    }


}
