/*
 * Loads one page of the user's courses for an activity. The request sends an empty string as the
 * third argument to getMyClassList and runs under the activity loading wrapper. It then calls
 * showDataMyCourse with the page data, or showErrorData in every other case.
 */
package welnevex.study.presenter.mine;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.MyCourseActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.MyCourseBean;
import welnevex.study.utils.RxUtil;

public class MyCourseActivityPresenter extends BasePresenter<MyCourseActivityContract.View> implements MyCourseActivityContract.Presenter {
    @Override
    public void getMyClassList(int pageNum, int pageSize) {
        getApi().getMyClassList(pageNum, pageSize, "")
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<BasePagerBean<List<MyCourseBean>>>>() {
                    @Override
                    public void onNext(BaseBean<BasePagerBean<List<MyCourseBean>>> basePagerBeanBaseBean) {
                        // A null response falls into the showErrorData branch too, so together
                        // with onError below the view hears back on every outcome.
                        if (basePagerBeanBaseBean != null && basePagerBeanBaseBean.isSuccess()) {
                            getView().showDataMyCourse(basePagerBeanBaseBean.getData());
                        } else {
                            getView().showErrorData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }
}
