/*
 * Loads quiz questions and submits answers for the exam screen, in a practice form and a real
 * form. getQuizQuestionList and getRealQuizQuestionList fetch a QuizBean and pass it to
 * showQuestionData; the real one also takes a room id and passes the bean's limit time to
 * showTime. Three submit methods post the same QuizSubmitParamBean to different endpoints and
 * share one outcome rule: success gives the view the returned string, and anything else calls
 * submitFailed. submitQuizFace sends a face record through a different RxUtil variant and discards
 * the reply.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.ExamActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.quiz.QuizBean;
import welnevex.study.entity.quiz.QuizSubmitParamBean;
import welnevex.study.entity.quiz.QuizSubmitParamFaceBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;

public class ExamActivityPresenter extends BasePresenter<ExamActivityContract.View> implements ExamActivityContract.Presenter {

    /**
     * A successful response whose data is null makes no view call, so the screen stays as it was.
     * An unsuccessful response toasts the server message.
     */
    @Override
    public void getQuizQuestionList(String pexamId) {
        getApi().getQuizQuestionList(pexamId)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<QuizBean>>() {
                    @Override
                    public void onNext(BaseBean<QuizBean> baseBean) {
                        if (baseBean != null && baseBean.isSuccess()) {
                            QuizBean bean = baseBean.getData();
                            if (bean != null) {
                                getView().showQuestionData(bean);
                            }
                        }else if (baseBean != null) {
                            MyToastUtil.getInstance().error(baseBean .getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A transport failure calls getExamListError instead of toasting, which
                        // keeps network errors apart from errors the server reports.
                        getView().getExamListError();
                    }
                });
    }

    @Override
    public void getRealQuizQuestionList(String pexamId,String roomId) {
        getApi().getRealQuizQuestionList(pexamId,roomId)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<QuizBean>>() {
                    @Override
                    public void onNext(BaseBean<QuizBean> baseBean) {
                        if (baseBean != null && baseBean.isSuccess()) {
                            QuizBean bean = baseBean.getData();
                            if (bean != null) {
                                getView().showQuestionData(bean);
                                // showTime runs only after showQuestionData and only when data is
                                // present, so a null bean never reaches showTime.
                                getView().showTime(bean.getLimitTime());
                            }
                        }else if (baseBean != null) {
                            MyToastUtil.getInstance().error(baseBean .getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().getExamListError();
                    }
                });
    }

    /**
     * A null or unsuccessful response calls submitFailed. A transport error reaches only the base
     * handler, so in that case the view gets neither submitSuccess nor submitFailed.
     */
    @Override
    public void submitQuizContent(QuizSubmitParamBean bean) {
        getApi().submitQuizContent(bean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if(stringBaseBean !=null && stringBaseBean.isSuccess()){
                            getView().submitSuccess(stringBaseBean.getData());
                        }else {
                            getView().submitFailed();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same flow as submitQuizContent but against submitQuizContentReal. The view gets the same
     * callbacks, so it cannot tell which endpoint answered.
     */
    @Override
    public void submitQuizContentReal(QuizSubmitParamBean bean) {
        getApi().submitQuizContentReal(bean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if(stringBaseBean !=null && stringBaseBean.isSuccess()){
                            getView().submitSuccess(stringBaseBean.getData());
                        }else {
                            getView().submitFailed();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * A third copy of the submit flow, for submitQuizContentRealJg. Keep its callbacks in step
     * with the other two submit methods.
     */
    @Override
    public void submitQuizContentRealJg(QuizSubmitParamBean bean) {
        getApi().submitQuizContentRealJg(bean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if(stringBaseBean !=null && stringBaseBean.isSuccess()){
                            getView().submitSuccess(stringBaseBean.getData());
                        }else {
                            getView().submitFailed();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * Unlike the other calls here, this one uses applySchedulersNoLoadingNoLifecycle. The reply is
     * discarded, so the view never learns whether the face upload succeeded.
     */
    @Override
    public void submitQuizFace(QuizSubmitParamFaceBean bean) {
        getApi().submitQuizFace(bean)
                .compose(RxUtil.applySchedulersNoLoadingNoLifecycle(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {

                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
