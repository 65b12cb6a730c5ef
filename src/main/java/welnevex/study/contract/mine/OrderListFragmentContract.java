/*
 * Declares a paged enrolment order list: the presenter fetches by page and size, and the view
 * receives a BasePagerBean of TraEnrolListItemBean.
 */
package welnevex.study.contract.mine;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.mine.TraEnrolListItemBean;

public interface OrderListFragmentContract {
    interface Presenter extends IBasePresenter{
        void getMyCourse(int page, int pageSize);
    }

    interface View extends IZqdBaseView{
        void showData(BasePagerBean<List<TraEnrolListItemBean>> data);
    }
}
