/*
 * Presenter for the real-exam detail screen with no requests of its own, only the BasePresenter
 * view binding.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.RealExamDetailActivityContract;

public class RealExamDetailActivityPresenter extends BasePresenter<RealExamDetailActivityContract.View> implements RealExamDetailActivityContract.Presenter {
}
