/*
 * Declares a paged VIP order list: the presenter fetches by page number and size, and the view
 * receives a BasePagerBean of VipOrderList.
 */
package welnevex.study.contract.mine;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.mine.VipOrderList;

public interface OrderListFragmentContractVip {
    interface Presenter extends IBasePresenter{
        void getData(int pageNum, int pageSize);
    }

    interface View extends IZqdBaseView{
        void showData(BasePagerBean<List<VipOrderList>> data);
    }
}
