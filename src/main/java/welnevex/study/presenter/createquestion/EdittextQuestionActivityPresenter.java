/*
 * Sends create, update and audit requests for a question and reports the result to the edit
 * screen. Each method builds a request and wraps it with RxUtil.applySchedulersWithLoading, so the
 * view shows loading while it runs. It then subscribes a HandleObserver that either calls one view
 * callback or shows the response message as an error toast. A null response body does nothing, and
 * transport errors are left to HandleObserver's default onError.
 */
package welnevex.study.presenter.createquestion;

import welnevex.study.activity.createquestion.modle.CheckBean;
import welnevex.study.activity.createquestion.modle.ParamAddQuestionBean;
import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.createquestion.EdittextQuestionActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class EdittextQuestionActivityPresenter extends BasePresenter<EdittextQuestionActivityContract.View> implements EdittextQuestionActivityContract.Presenter {
    @Override
    public void addQuestion(ParamAddQuestionBean paramAddQuestionBean) {
        // Creating sends the caller's ParamAddQuestionBean as it is; nothing is filled in or
        // checked here.
        getApi().addQuestion(paramAddQuestionBean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null body gives neither a callback nor a toast, so the screen gets no
                        // signal for that request.
                        if (baseBean != null) {
                            if (baseBean.isSuccess()) {
                                getView().addSuccess();
                            } else {
                                // Shows the server's own message as an error toast; no view
                                // callback runs on this branch.
                                MyToastUtil.getInstance().error(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void updateQuestion(ParamAddQuestionBean paramAddQuestionBean) {
        // Does the same as addQuestion against the update endpoint but reports through
        // updateSuccess, so the view can tell a create from an edit.
        getApi().updateQuestion(paramAddQuestionBean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean != null) {
                            if (baseBean.isSuccess()) {
                                getView().updateSuccess();
                            } else {
                                MyToastUtil.getInstance().error(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void checkQuestion(String rowGuid, String auditStatus, String questionType) {
        // The audit request combines the three caller values with the id UserUtil.getUserId
        // returns. The auditor is therefore always the current user, never a caller argument.
        CheckBean checkBean = new CheckBean();
        checkBean.setRowGuid(rowGuid);
        checkBean.setAuditStatus(auditStatus);
        checkBean.setQuestionType(questionType);
        checkBean.setShuserGuid(UserUtil.getUserId());
        getApi().checkQuestion(checkBean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean != null) {
                            if (baseBean.isSuccess()) {
                                getView().checkSuccess();
                            } else {
                                MyToastUtil.getInstance().error(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other two requests, failures get only the base observer's
                        // handling and no view callback.
                        super.onError(e);
                    }
                });
    }
}
