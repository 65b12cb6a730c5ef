/*
 * Declares a view and presenter pair with nothing beyond their base interfaces.
 */
package welnevex.study.contract.studyshow;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface StudyReportCompanyContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
