/*
 * Callback that BaseModel requests report to: onNext with the reply or onError with the
 * ExceptionHandle error.
 */
package welnevex.study.widget.progress;

import welnevex.study.utils.ExceptionHandle;

/**
 * 描述：BaseModel请求结果的回调
 */

public interface ObserverResponseListener {

    void onNext(Object o);

    void onError(ExceptionHandle.ResponeThrowable e);
}
