/*
 * Declares a presenter request keyed by an int id, unlike the string ids used elsewhere, and the
 * view receives one QuestionReviewBean.
 */
package welnevex.study.contract.quiz;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.quiz.QuestionReviewBean;

public interface QuicReviewActivityContract {
    interface View extends IZqdBaseView {
        void showData(QuestionReviewBean bean);
    }

    interface Presenter extends IBasePresenter {
        void getQuizReview(int id);
    }
}
