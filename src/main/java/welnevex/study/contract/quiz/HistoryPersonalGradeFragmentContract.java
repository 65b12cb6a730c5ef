/*
 * Declares a presenter fetch that takes no arguments; its result reaches the view as a list of
 * PersonalScoreBean through showData.
 */
package welnevex.study.contract.quiz;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.PersonalScoreBean;

public interface HistoryPersonalGradeFragmentContract {
    interface View extends IZqdBaseView {
        void showData(List<PersonalScoreBean> data);
    }

    interface Presenter extends IBasePresenter {
        void getData();
    }
}
