/*
 * Declares a presenter that marks one message as read by its id; the view adds nothing to its base
 * interface.
 */
package welnevex.study.contract.msg;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface MsgDetailActivityContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {
        void setRead(String msgId);
    }

}
