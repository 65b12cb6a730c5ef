/*
 * Loads the score list for the real-exam history screen through getPersonOrder and shows either
 * the list or an error state.
 */
package welnevex.study.presenter.quiz;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.RealExamHistoryActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.PersonalScoreBean;
import welnevex.study.utils.RxUtil;

public class RealExamHistoryActivityPresenter extends BasePresenter<RealExamHistoryActivityContract.View> implements RealExamHistoryActivityContract.Presenter {

    @Override
    public void getData() {
        // Passing 2 separates this request from HistoryPersonalGradeFragmentPresenter's call with
        // 1. Being an activity presenter, it uses applySchedulersWithLoading rather than the
        // fragment variant.
        getApi().getPersonOrder(2)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<PersonalScoreBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<PersonalScoreBean>> baseBean) {
                        // Any null, unsuccessful or failed response lands in showErrorData.
                        if(baseBean !=null && baseBean.isSuccess()){
                            getView().showData(baseBean.getData());
                        }else {
                            getView().showErrorData();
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
