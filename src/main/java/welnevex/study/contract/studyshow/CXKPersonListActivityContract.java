/*
 * Declares a view and presenter pair with no methods beyond their base interfaces.
 */
package welnevex.study.contract.studyshow;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface CXKPersonListActivityContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
