/*
 * Declares a paged course list: the presenter fetches by page number and size, and the view
 * receives a BasePagerBean of MyCourseBean items.
 */
package welnevex.study.contract.mine;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.MyCourseBean;

public interface MyCourseActivityContract {

    interface Presenter extends IBasePresenter{
        void getMyClassList(int pageNum, int pageSize);
    }

    interface View extends IZqdBaseView{
        void showDataMyCourse(BasePagerBean<List<MyCourseBean>> data);
    }
}
