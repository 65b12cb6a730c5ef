/*
 * Declares a presenter request that takes no arguments and returns void, so its result can reach
 * the view only as a single RankDataBean through showData.
 */
package welnevex.study.contract.quiz;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.quiz.RankDataBean;

public interface CompanyRankFragmentContract {
    interface View extends IZqdBaseView {
        void showData(RankDataBean data);
    }

    interface Presenter extends IBasePresenter {
        void getPersonOfUnitOrder();
    }
}
