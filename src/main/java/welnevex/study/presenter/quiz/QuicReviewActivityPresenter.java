/*
 * Loads the review of one finished quiz, identified by an integer id, for the quiz-review screen.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.QuicReviewActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.quiz.QuestionReviewBean;
import welnevex.study.utils.RxUtil;

public class QuicReviewActivityPresenter extends BasePresenter<QuicReviewActivityContract.View> implements QuicReviewActivityContract.Presenter {
    @Override
    public void getQuizReview(int quizId) {
        getApi().getExamReview(quizId)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<QuestionReviewBean>>() {
                    @Override
                    public void onNext(BaseBean<QuestionReviewBean> baseBean) {
                        // Unlike the history presenters, a null or unsuccessful response shows the
                        // empty state, and only a transport error shows the error state. The view
                        // can therefore tell "no data" apart from "request failed".
                        if(baseBean !=null && baseBean.isSuccess()){
                            getView().showData(baseBean.getData());
                        }else {
                            getView().showEmptyData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().showErrorData();
                    }
                });
    }
}
