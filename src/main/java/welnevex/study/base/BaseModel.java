/*
 * Base of the models (TraCourseModel, LoginModel and others): runs a request off the main thread,
 * optionally with a loading dialog, and hands the result or error to an ObserverResponseListener.
 */
package welnevex.study.base;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import welnevex.study.utils.ExceptionHandle;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 描述：MVP中的M，发起请求并把结果交给ObserverResponseListener
 */

public class BaseModel {

    /**
     * Shortcut with no transformer and no loading dialog.
     */
    protected void subscribe(Context context, Observable observable, ObserverResponseListener listener) {
        subscribe(context, observable, listener, null, false, false);
    }

    /**
     * The transformer is typically a lifecycle binding, so the request stops with its screen.
     */
    protected void subscribe(Context context, Observable observable, ObserverResponseListener listener,
                             ObservableTransformer transformer) {
        subscribe(context, observable, listener, transformer, false, false);
    }

    @SuppressWarnings("unchecked")
    protected void subscribe(Context context, Observable observable, final ObserverResponseListener listener,
                             ObservableTransformer transformer, boolean isDialog, boolean cancelable) {
        // The request runs on an IO thread and its results come back on the main thread, so the
        // listener and the dialog are only touched on the UI thread. The optional transformer is
        // applied after the switch to the main thread.
        Observable<Object> call = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            call = call.compose(transformer);
        }
        // A dialog is only made when one is asked for and a context exists; without a context the
        // request still runs, just silently.
        final ProgressDialog dialog = isDialog && context != null ? new ProgressDialog(context) : null;
        call.subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (dialog != null) {
                    dialog.setMessage("加载中...");
                    dialog.setCancelable(cancelable);
                    // Cancelling the dialog disposes the subscription, so the request stops and
                    // the listener gets neither onNext nor onError afterwards.
                    dialog.setOnCancelListener(di -> d.dispose());
                    dialog.show();
                }
            }

            @Override
            public void onNext(Object o) {
                // Each item goes to the listener, but the dialog stays up until onError or
                // onComplete.
                listener.onNext(o);
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                // Raw errors are converted by ExceptionHandle before the listener sees them, and
                // the dialog is closed first.
                listener.onError(ExceptionHandle.handleException(e));
            }

            @Override
            public void onComplete() {
                dismiss();
            }

            private void dismiss() {
                // The isShowing check skips a dialog that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
