/*
 * Presenter for the training home fragment, with two independent requests: the home data and a
 * banner list for a given banner number. Both go through RxUtil's fragment loading transformer on
 * the current view. Both report results through the view's showData, one overload taking a
 * TrainBean and the other a List of ReShousList. Only the home request has an error path to the
 * view.
 */
package welnevex.study.presenter.train;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.train.TrainFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.train.TrainBean;
import welnevex.study.utils.RxUtil;

public class TrainFragmentPresenter extends BasePresenter<TrainFragmentContract.View> implements TrainFragmentContract.Presenter {

    @Override
    public void getTrainHomeData() {
        getApi()
                .getTrainHomeData()
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<TrainBean>>() {
                    @Override
                    public void onNext(BaseBean<TrainBean> trainBeanBaseBean) {
                        // Null and unsuccessful bodies both go to showErrorData. The view thus
                        // sees exactly one of showData or showErrorData per request.
                        if (trainBeanBaseBean != null && trainBeanBaseBean.isSuccess()) {
                            getView().showData(trainBeanBaseBean.getData());
                        } else {
                            getView().showErrorData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After HandleObserver's default handling, the view is told to show its
                        // error state so loading does not hang after a failure.
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void getBannerData(String bannerNo) {
        getApi()
                .getBannerData(bannerNo)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<ReShousList>>>() {
                    @Override
                    public void onNext(BaseBean<List<ReShousList>> listBaseBean) {
                        if (listBaseBean != null && listBaseBean.isSuccess()) {
                            getView().showData(listBaseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Banner failures go only to HandleObserver. The view is not notified, so
                        // the banner area keeps its prior content.
                        super.onError(e);
                    }
                });
    }
}
