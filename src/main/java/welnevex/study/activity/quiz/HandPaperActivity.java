/*
 * Shown after a paper is handed in; its only action opens the quiz review and closes this screen.
 * The isReal extra decides which review is asked for: type 2 when true, type 1 otherwise.
 */
package welnevex.study.activity.quiz;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.utils.IntentUtil;

/**
 * 交卷成功以后跳转的页面
 */
public class HandPaperActivity extends BaseActivity {



    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_see_score)
    TextView tv_see_score;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    /**
     * Stays false when the intent carries no extras.
     */
    private boolean isReal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        initParam();
        tv_see_score.setOnClickListener(view -> {
            // The chosen type becomes QuizReviewActivity's curType, which that screen sends to its
            // presenter and passes on to ExamActivity as real_fake_type.
            if (isReal) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                IntentUtil.get().startActivity(this, QuizReviewActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                IntentUtil.get().startActivity(this, QuizReviewActivity.class, bundle);
            }
            // Finishing here means going back from the review skips this screen.
            finish();
        });
        btnBack.setOnClickListener(view -> finish());
        dlgTitle.setText("交卷成功");
    }

    private void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isReal = bundle.getBoolean("isReal");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hand_paper;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter or view contract is used; the screen only wires clicks.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
