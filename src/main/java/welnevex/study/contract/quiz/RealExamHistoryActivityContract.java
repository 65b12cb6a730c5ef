/*
 * Declares a presenter fetch that takes no arguments; its result reaches the view as a list of
 * PersonalScoreBean, the same shape as the personal-grade contract.
 */
package welnevex.study.contract.quiz;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.PersonalScoreBean;

public interface RealExamHistoryActivityContract {
    interface View extends IZqdBaseView {
        void showData(List<PersonalScoreBean> data);
    }

    interface Presenter extends IBasePresenter {
        void getData();
    }
}
