/*
 * Declares an empty view and presenter pair; both only inherit their base interfaces.
 */
package welnevex.study.contract.studyshow;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface CompanyReportFragmentContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
