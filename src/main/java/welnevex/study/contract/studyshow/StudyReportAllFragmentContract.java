/*
 * Declares an empty view and presenter pair that only extends the base interfaces.
 */
package welnevex.study.contract.studyshow;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface StudyReportAllFragmentContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
