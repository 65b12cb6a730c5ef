/*
 * Loads one page of VIP orders for a fragment by page number and size, using the fragment loading
 * wrapper. The page object goes to showData. A null body, any other response or a transport error
 * leads to showErrorData, with errors passed to HandleObserver first.
 */
package welnevex.study.presenter.mine;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.OrderListFragmentContractVip;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.mine.VipOrderList;
import welnevex.study.utils.RxUtil;

public class OrderListFragmentPresenterVip extends BasePresenter<OrderListFragmentContractVip.View> implements OrderListFragmentContractVip.Presenter {
    @Override
    public void getData(int pageNum, int pageSize) {
        // Unlike the other order list, this request takes no extra filter argument, only the
        // paging values from the caller.
        getApi().getVipOrderList(pageNum, pageSize)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<BasePagerBean<List<VipOrderList>>>>() {
                    @Override
                    public void onNext(BaseBean<BasePagerBean<List<VipOrderList>>> basePagerBeanBaseBean) {
                        if (basePagerBeanBaseBean != null && basePagerBeanBaseBean.isSuccess()) {
                            getView().showData(basePagerBeanBaseBean.getData());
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
