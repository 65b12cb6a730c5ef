/*
 * Fetches the contract PDF for the registration agreement, or sends a signed file, and shows the
 * address that comes back. The activity-level loading transformer wraps the call so the view shows
 * loading while it runs.
 */
package welnevex.study.presenter;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.RegistrationAgreementBaoMingActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;

import okhttp3.MultipartBody;

public class RegistrationAgreementBaoMingActivityPresenter extends BasePresenter<RegistrationAgreementBaoMingActivityContract.View> implements RegistrationAgreementBaoMingActivityContract.Presenter {
    @Override
    public void getHTpdf(String type,final MultipartBody.Part file) {
        getApi()
                .getHTpdf(type,file)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean != null && bean.isSuccess()) {
                            if (file == null) {
                                //请求pdf转图片
                                getView().showPdf(bean.getData());
                            }else {
                                //请求已签字之后的pdf转图片
                                getView().showAfterSignUrl(bean.getData());
                            }
                        }else if (bean != null) {
                            // Any other reply only gets an info toast with the server message, and
                            // the view is left as it was.
                            MyToastUtil.getInstance().info(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
