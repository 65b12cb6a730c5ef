/*
 * Declares a keyword course search, paged by index and size and filtered by data type. The result
 * arrives as a BasePager of TrainItemBean lists.
 */
package welnevex.study.contract.train;

import java.util.List;

import welnevex.study.base.BasePager;
import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.train.TrainItemBean;

public interface TrainSearchActivityContract {

    interface View extends IZqdBaseView {
        void showData(BasePager<List<TrainItemBean>> back);
    }

    interface Presenter extends IBasePresenter {
        void getSearchCourse(String key, int pageIndex, int pageSize, int dataType);
    }

}
