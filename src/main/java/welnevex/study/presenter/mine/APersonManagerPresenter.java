/*
 * Manages an organisation's person list: it loads the list, deletes one person by id, and renames
 * a login id. All three calls use the activity loading wrapper and report through one view
 * callback per action. Every transport error also calls showErrorData after HandleObserver's own
 * handling, so the view always hears about a failed request.
 */
package welnevex.study.presenter.mine;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.APersonManagerContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.model.CompanyPerson;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;

public class APersonManagerPresenter extends BasePresenter<APersonManagerContract.View> implements APersonManagerContract.Presenter {
    @Override
    public void getData(String orgId) {
        // The whole list comes back in one response with no paging parameters, and showData
        // receives it as returned.
        getApi().getPersonList(orgId)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<CompanyPerson>>>() {
                    @Override
                    public void onNext(BaseBean<List<CompanyPerson>> basePagerBeanBaseBean) {
                        if (basePagerBeanBaseBean != null && basePagerBeanBaseBean.isSuccess()) {
                            if (basePagerBeanBaseBean.isSuccess()) {
                                getView().showData(basePagerBeanBaseBean.getData());
                            }
                        } else if (basePagerBeanBaseBean != null) {
                            MyToastUtil.getInstance().error(basePagerBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after super.onError, so the base handling finishes before the view
                        // reacts.
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void delCompanyPerson(String id) {
        // Deletes one person by id and reports through delSuccess. The list is not reloaded here,
        // so refreshing it means calling getData again.
        getApi().delCompanyPerson(id)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            if (baseBean.isSuccess()) {
                                getView().delSuccess();
                            }
                        } else {
                            MyToastUtil.getInstance().error(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void modify(String oldName, String newName) {
        // Sends the old and new login names to the changeLoginid endpoint. editSuccess carries no
        // data, so the view must update its own copy of the name.
        getApi().changeLoginid(oldName, newName)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            if (baseBean.isSuccess()) {
                                getView().editSuccess();
                            }
                        } else {
                            MyToastUtil.getInstance().error(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }
}
