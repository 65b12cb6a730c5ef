/*
 * Uploads a signature image as a multipart part and hands the returned image URL to the view. The
 * call runs through RxUtil's loading wrapper, so the view's loading state follows the request, and
 * only a response whose code is "0" gets a reaction.
 */
package welnevex.study.presenter.base;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.contract.base.SignatureActivityContract;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignatureActivityPresenter extends BasePresenter<SignatureActivityContract.View> implements SignatureActivityContract.Presenter {
    @Override
    public void upload(RequestBody requestBody, MultipartBody.Part part) {
        mApi.uploadFile(part)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Any other code is dropped here with no feedback to the user. On "0" a
                        // success toast is shown.
                        if ("0".equals(response.getCode())) {
                            MyToastUtil.getInstance().success("图片上传成功");
                            // A null data field becomes an empty string, so showPhotoUrl never
                            // receives null.
                            getView().showPhotoUrl(response.getData() == null ? "" : response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures get only HandleObserver's default handling, and the view is not
                        // told.
                        super.onError(e);
                    }
                });
    }
}
