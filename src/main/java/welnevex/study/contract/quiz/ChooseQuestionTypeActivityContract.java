/*
 * Declares an empty view and presenter pair; neither adds anything to its base interface.
 */
package welnevex.study.contract.quiz;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface ChooseQuestionTypeActivityContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {
    }

}
