/*
 * Shows the wrong-question practice screen through the ZqdBaseActivity presenter framework.
 * createPresenter, createView and getLayoutId supply the parts, onCreate binds the views, and init
 * sets the toolbar title and makes the back arrow finish the activity.
 */
package welnevex.study.activity.quiz;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.WrongQuestionExerciseContract;
import welnevex.study.presenter.quiz.WrongQuestionExercisePresenter;

public class WrongQuestionExerciseActivity extends ZqdBaseActivity<WrongQuestionExerciseContract.View, WrongQuestionExercisePresenter> implements WrongQuestionExerciseContract.View{

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bt_clear_wrong)
    Button btClearWrong;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.switch_del_wrong)
    Switch switchDelWrong;

    @Override
    public WrongQuestionExercisePresenter createPresenter() {
        return new WrongQuestionExercisePresenter();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public void showData(BaseResponse data) {

    }

    @Override
    public WrongQuestionExerciseContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id used in the binding class, or binding throws.
        return R.layout.activity_wrong_question_exercise;
    }

    @Override
    public void init() {
        // Only the title and the back arrow are set up here.
        initView();
    }

    private void initView() {
        dlgTitle.setText("错题练习");

        // The back arrow closes only this activity.
        btnBack.setOnClickListener(v-> finish());
    }

    /**
     * Activity创建时会回调该函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window after the superclass onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
