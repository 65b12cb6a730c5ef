/*
 * Fetches the personal score list for the history-grade fragment and shows either the list or an
 * error state.
 */
package welnevex.study.presenter.quiz;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.HistoryPersonalGradeFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.PersonalScoreBean;
import welnevex.study.utils.RxUtil;

public class HistoryPersonalGradeFragmentPresenter extends BasePresenter<HistoryPersonalGradeFragmentContract.View> implements HistoryPersonalGradeFragmentContract.Presenter {
    @Override
    public void getData() {
        // This presenter passes 1 to getPersonOrder, while RealExamHistoryActivityPresenter passes
        // 2 to the same endpoint. That number is the only difference between the two requests.
        getApi().getPersonOrder(1)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<PersonalScoreBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<PersonalScoreBean>> baseBean) {
                        // Null, unsuccessful and failed requests all end in showErrorData, so the
                        // view has a single failure state here.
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
