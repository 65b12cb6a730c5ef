/*
 * Screen for choosing a question type, built on ZqdBaseActivity with a presenter and a view
 * contract. It supplies the activity_choose_question_type layout, creates a
 * ChooseQuestionTypeActivityPresenter and passes itself as the contract view; init adds no setup
 * of its own, and bindLifecycle returns null instead of a transformer.
 */
package welnevex.study.activity.quiz;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.ChooseQuestionTypeActivityContract;
import welnevex.study.presenter.quiz.ChooseQuestionTypeActivityPresenter;

public class ChooseQuestionTypeActivity extends ZqdBaseActivity<ChooseQuestionTypeActivityContract.View, ChooseQuestionTypeActivityPresenter> implements ChooseQuestionTypeActivityContract.View {

    @Override
    public void init() {

    }

    @Override
    public ChooseQuestionTypeActivityPresenter createPresenter() {
        return new ChooseQuestionTypeActivityPresenter();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public ChooseQuestionTypeActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_question_type;
    }
}
