/*
 * Presenter for the question-type choice screen that adds nothing beyond BasePresenter and its
 * contract view binding.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.ChooseQuestionTypeActivityContract;

public class ChooseQuestionTypeActivityPresenter extends BasePresenter<ChooseQuestionTypeActivityContract.View> implements ChooseQuestionTypeActivityContract.Presenter {
}
