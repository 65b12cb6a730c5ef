/*
 * Declares an empty view and presenter pair that adds nothing to the base interfaces.
 */
package welnevex.study.contract.quiz;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface RealExamDetailActivityContract {
    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
