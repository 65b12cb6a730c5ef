/*
 * Loads the unit ranking for the signed-in user's organization and passes it to the ranking
 * fragment view.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.CompanyRankFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.User;
import welnevex.study.entity.quiz.RankDataBean;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class CompanyRankFragmentPresenter extends BasePresenter<CompanyRankFragmentContract.View> implements CompanyRankFragmentContract.Presenter {
    @Override
    public void getPersonOfUnitOrder() {
        User user =UserUtil.getUser();
        // orgNum starts as the empty string so the request still goes out when no user is stored.
        // When there is a user, its getOrgnum value is sent unchanged.
        String orgNum ="";
        if(user !=null){
            orgNum =user.getOrgnum();
        }
        getApi().getPersonOfUnitOrder(orgNum)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<RankDataBean>>() {
                    @Override
                    public void onNext(BaseBean<RankDataBean> baseBean) {
                        // A null response and an unsuccessful one both end in showErrorData, the
                        // same state a transport error produces.
                        if(baseBean !=null && baseBean.isSuccess()){
                            getView().showData(baseBean.getData());
                        }else {
                            getView().showErrorData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().showErrorData();
                    }
                });
    }
}
