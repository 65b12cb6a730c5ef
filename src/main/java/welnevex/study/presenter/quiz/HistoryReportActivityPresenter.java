/*
 * Requests history data and hands the raw response to the report screen.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.contract.quiz.HistoryReportActivityContract;
import welnevex.study.entity.User;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class HistoryReportActivityPresenter extends BasePresenter<HistoryReportActivityContract.View> implements HistoryReportActivityContract.Presenter {
    @Override
    public void getData() {
        // The signed-in user's login id and saved password, as CertyActivity signs in again.
        User user = UserUtil.getUser();
        getApi().getHistoryData(user.getLoginID(), user.getPassWD())
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The response goes to the view unchecked, even when it is null, so any
                        // code or null check is left to the view. Errors reach only the base
                        // handler.
                        getView().showData(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
