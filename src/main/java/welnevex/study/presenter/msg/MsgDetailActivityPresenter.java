/*
 * Marks a message as read on the server for the message-detail screen.
 */
package welnevex.study.presenter.msg;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.msg.MsgDetailActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.RxUtil;

public class MsgDetailActivityPresenter extends BasePresenter<MsgDetailActivityContract.View> implements MsgDetailActivityContract.Presenter {

    /**
     * The response body is ignored, so the view gets no confirmation. The call matters only for
     * its effect on the server, and errors go only to the base observer handler.
     */
    @Override
    public void setRead(String id) {
        getApi().setReadStatus(id)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {

                    @Override
                    public void onNext(BaseBean msgList) {

                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


}
