/*
 * Runs a paged course search for the search activity and routes the result to showData or
 * showErrorData. It uses the activity variant of RxUtil's loading transformer, not the fragment
 * one. The API method takes type before keyWord, so the call reorders this method's parameters.
 * Swapping them would send the keyword as the type.
 */
package welnevex.study.presenter.train;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.train.TrainSearchActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.train.TrainItemBean;
import welnevex.study.utils.RxUtil;

public class TrainSearchActivityPresenter extends BasePresenter<TrainSearchActivityContract.View> implements TrainSearchActivityContract.Presenter {

    @Override
    public void getSearchCourse(String keyWord, int type, int pageNum, int pageSize) {
        getApi()
                .getSearchCourse(type, keyWord, pageNum, pageSize)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<BasePager<List<TrainItemBean>>>>() {
                    @Override
                    public void onNext(BaseBean<BasePager<List<TrainItemBean>>> basePagerBaseBean) {
                        // Null or unsuccessful responses go to the error state. Only a successful
                        // pager is shown.
                        if (basePagerBaseBean != null && basePagerBaseBean.isSuccess()) {
                            getView().showData(basePagerBaseBean.getData());
                        } else {
                            getView().showErrorData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Default HandleObserver handling runs, then the view switches to its
                        // error state so the loading indicator does not stay up.
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }
}
