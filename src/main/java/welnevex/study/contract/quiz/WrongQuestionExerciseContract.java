/*
 * Declares a presenter fetch that takes no arguments; the view gets the BaseResponse directly
 * rather than an entity bean.
 */
package welnevex.study.contract.quiz;

import welnevex.study.base.BaseResponse;
import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface WrongQuestionExerciseContract {
    interface View extends IZqdBaseView {
        void showData(BaseResponse data);
    }

    interface Presenter extends IBasePresenter {
        void getData();
    }
}
