/*
 * Defines the exam screen's view and presenter. The presenter loads questions by quiz id, or by
 * user and seal id, and submits answers in four ways. The view gets back questions, a time limit,
 * and load or submit outcomes.
 */
package welnevex.study.contract.quiz;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.quiz.QuizBean;
import welnevex.study.entity.quiz.QuizSubmitParamBean;
import welnevex.study.entity.quiz.QuizSubmitParamFaceBean;

public interface ExamActivityContract {

    interface View extends IZqdBaseView {

        void showQuestionData(QuizBean bean);

        void showTime(int maxTime);

        void getExamListError();

        /**
         * Only the success callback carries a message string; the failure callback has none.
         */
        void submitSuccess(String toastMsg);

        void submitFailed();
    }

    interface Presenter extends IBasePresenter {

        void getQuizQuestionList(String quizId);

        void getRealQuizQuestionList(String userId,String sealId);

        void submitQuizContent(QuizSubmitParamBean paramBean);

        void submitQuizContentRealJg(QuizSubmitParamBean paramBean);

        void submitQuizContentReal(QuizSubmitParamBean paramBean);

        void submitQuizFace(QuizSubmitParamFaceBean paramBean);
    }

}
