/*
 * Cancels a user account by sending the user guid and login id, then calls cancelSuccess on the
 * view when the response code is "0". Any other code shows the server message as an info toast
 * rather than an error, and transport failures get only HandleObserver's handling.
 */
package welnevex.study.presenter.mine;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.UserCancelContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;

public class UserCancelPresenter extends BasePresenter<UserCancelContract.View> implements UserCancelContract.Presenter {
    @Override
    public void logcancel(String userGuid, String loginId) {
        // Both arguments are sent unchanged; nothing here checks them for empty or null values.
        getApi().logcancel(userGuid,loginId)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean !=null && "0".equals(baseBean.getCode())){
                            getView().cancelSuccess();
                        }else if (baseBean != null) {
                            MyToastUtil.getInstance().info(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
