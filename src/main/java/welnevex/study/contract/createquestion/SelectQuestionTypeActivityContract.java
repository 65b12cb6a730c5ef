/*
 * Whether the member's organisation may create questions (an agency, isAgent) before a type is picked.
 */
package welnevex.study.contract.createquestion;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface SelectQuestionTypeActivityContract {

    interface View extends IZqdBaseView {
        void isDaiLi(boolean isAgent, String data);
    }

    interface Presenter extends IBasePresenter {
        void getUserCanCreateQuestion();
    }
}
