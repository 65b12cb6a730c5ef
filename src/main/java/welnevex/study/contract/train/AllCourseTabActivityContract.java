/*
 * Declares a view and presenter pair that adds no methods to its base interfaces.
 */
package welnevex.study.contract.train;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface AllCourseTabActivityContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
