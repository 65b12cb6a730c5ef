/*
 * Ties the order list tab screen's view type to BasePresenter; all of its behavior comes from the
 * base.
 */
package welnevex.study.presenter.mine;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.OrderListTabActivityContract;

public class OrderListTabActivityPresenter extends BasePresenter<OrderListTabActivityContract.View> implements OrderListTabActivityContract.Presenter {
}
