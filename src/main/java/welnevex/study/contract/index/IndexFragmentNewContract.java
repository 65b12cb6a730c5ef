/*
 * Declares the home page contract: one call loads the index data shown through showIndexData, and
 * a paged call loads information items shown through showReadData.
 */
package welnevex.study.contract.index;

import java.util.List;

import welnevex.study.base.BasePager;
import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.IndexData;
import welnevex.study.entity.Information;

public interface IndexFragmentNewContract {

    interface Presenter extends IBasePresenter{
        void getIndexData();
        /**
         * pageNum and pageSize select the page, and the result arrives wrapped in a BasePager.
         */
        void getIndexInformationList(int pageNum,int pageSize);
    }

    interface View extends IZqdBaseView{
        void showIndexData(IndexData data);
        void showReadData(BasePager<List<Information>> pager);
    }
}
