/*
 * Fetches the message list described by a ParamMsgBean for the message fragment, using RxUtil's
 * fragment loading transformer for threading and progress. The response's success flag decides
 * whether its data list is handed to showMsgList. No error path reaches the view.
 */
package welnevex.study.presenter.train;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.train.MessageFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.message.MessageBean;
import welnevex.study.entity.train.ParamMsgBean;
import welnevex.study.utils.RxUtil;

public class MessageFragmentPresenter extends BasePresenter<MessageFragmentContract.View> implements MessageFragmentContract.Presenter {

    @Override
    public void getMsgList(ParamMsgBean paramMsgBean) {
        getApi()
                .getMsgList(paramMsgBean)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<MessageBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<MessageBean>> listBaseBean) {
                        if (listBaseBean != null && listBaseBean.isSuccess()) {
                            getView().showMsgList(listBaseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HandleObserver's default handling runs here. The view gets no error
                        // callback, so it keeps whatever list it already shows.
                        super.onError(e);
                    }
                });
    }
}
