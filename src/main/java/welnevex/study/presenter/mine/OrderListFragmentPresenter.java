/*
 * Loads one page of order items for a fragment, passing the fixed value "4" as the third argument
 * to getMyCourse. Every outcome ends in a view callback: the page data goes to showData, and a
 * null body, any other response or a transport error goes to showErrorData.
 */
package welnevex.study.presenter.mine;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.OrderListFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.mine.TraEnrolListItemBean;
import welnevex.study.utils.RxUtil;

public class OrderListFragmentPresenter extends BasePresenter<OrderListFragmentContract.View> implements OrderListFragmentContract.Presenter {
    @Override
    public void getMyCourse(int pageNum, int pageSize) {
        // "4" is hard-coded, so every page this fragment loads uses the same filter; changing it
        // changes the request for all pages.
        getApi().getMyCourse(pageNum, pageSize, "4")
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<BasePagerBean<List<TraEnrolListItemBean>>>>() {
                    @Override
                    public void onNext(BaseBean<BasePagerBean<List<TraEnrolListItemBean>>> basePagerBeanBaseBean) {
                        if (basePagerBeanBaseBean != null && basePagerBeanBaseBean.isSuccess()) {
                            getView().showData(basePagerBeanBaseBean.getData());
                        } else {
                            getView().showErrorData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors also reach showErrorData, after the base observer's
                        // handling, so the list is never left without a response.
                        getView().showErrorData();
                    }
                });
    }
}
