/*
 * Asks the server whether the current organisation may create questions and passes the answer to
 * the view. The organisation number comes from UserUtil. A code of "0" maps to isDaiLi(true, data)
 * and "1" to isDaiLi(false, data), with the data string passed in both cases.
 */
package welnevex.study.presenter.createquestion;

import android.text.TextUtils;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.createquestion.SelectQuestionTypeActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class SelectQuestionTypeActivityPresenter extends BasePresenter<SelectQuestionTypeActivityContract.View> implements SelectQuestionTypeActivityContract.Presenter {
    @Override
    public void getUserCanCreateQuestion() {
        getApi().getDIsaiLi(UserUtil.getOrgNum())
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean != null) {
                            // TextUtils.equals treats a null code as unequal to both values. A
                            // null code, or any code other than "0" or "1", therefore triggers no
                            // callback, and the view receives nothing.
                            if (TextUtils.equals("0", stringBaseBean.getCode())) {
                                getView().isDaiLi(true, stringBaseBean.getData());
                            } else if (TextUtils.equals("1", stringBaseBean.getCode())) {
                                getView().isDaiLi(false, stringBaseBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
