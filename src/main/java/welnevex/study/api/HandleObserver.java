/*
 * Observer base of the presenters' requests: on error it logs the failure and shows a toast with
 * the ExceptionHandle message; subclasses handle onNext.
 */
package welnevex.study.api;

import com.bravin.btoast.BToast;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.ExceptionHandle;

/**
 * 描述：Presenter请求的观察者，统一处理错误（401的退出登录由TokenIntercepter处理）
 */

public abstract class HandleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
        KLog.e(e);
        BToast.error(ApplicationUtil.getContext()).text(throwable.message).show();
    }

    @Override
    public void onComplete() {
    }
}
