/*
 * Declares a view and presenter pair that adds no methods to the base interfaces.
 */
package welnevex.study.contract.studyshow;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface PersonalReportFragmentContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
