/*
 * Declares a message-list request that takes all its filters in one ParamMsgBean; the view
 * receives a plain list of MessageBean.
 */
package welnevex.study.contract.train;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.message.MessageBean;
import welnevex.study.entity.train.ParamMsgBean;

public interface MessageFragmentContract {

    interface View extends IZqdBaseView {
        void showMsgList(List<MessageBean> listBasePager);
    }

    interface Presenter extends IBasePresenter {
        void getMsgList(ParamMsgBean paramMsgBean);
    }

}
