/*
 * Declares a paged course request by page index and size, sort order, data type and category id.
 * The view receives the result as a BasePager of TrainItemBean lists.
 */
package welnevex.study.contract.train;

import java.util.List;

import welnevex.study.base.BasePager;
import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.train.TrainItemBean;

public interface CourseFragmentContract {

    interface View extends IZqdBaseView {
        void showData(BasePager<List<TrainItemBean>> basePager);
    }

    interface Presenter extends IBasePresenter {
        void getAllCourse(int pageIndex, int pageSize, String sortWay, int dataType, int categoryId);
    }

}
