/*
 * Presenter for the wrong-question exercise view, tying its contract to BasePresenter; getData has
 * no body.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.WrongQuestionExerciseContract;

public class WrongQuestionExercisePresenter extends BasePresenter<WrongQuestionExerciseContract.View> implements WrongQuestionExerciseContract.Presenter {
    @Override
    public void getData() {

    }
}
