/*
 * Transformers for the presenters' requests: run off the main thread, optionally show the view's
 * loading dialog and bind to its lifecycle.
 */
package welnevex.study.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import welnevex.study.base.IZqdBaseView;

/**
 * 描述：线程切换、加载框和生命周期绑定
 */

public class RxUtil {

    /**
     * Builds the same transformer as applySchedulersFragmentWithLoading: a loading dialog plus
     * lifecycle binding.
     */
    public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(IZqdBaseView view) {
        return apply(view, true, true);
    }

    public static <T> ObservableTransformer<T, T> applySchedulersFragmentWithLoading(IZqdBaseView view) {
        return apply(view, true, true);
    }

    public static <T> ObservableTransformer<T, T> applySchedulersNoLoading(IZqdBaseView view) {
        return apply(view, false, true);
    }

    public static <T> ObservableTransformer<T, T> applySchedulersNoLoadingNoLifecycle(IZqdBaseView view) {
        return apply(view, false, false);
    }

    private static <T> ObservableTransformer<T, T> apply(IZqdBaseView view, boolean loading, boolean lifecycle) {
        return upstream -> {
            // Subscribes on the io pool and observes on the main thread, so view callbacks
            // downstream run on the main thread.
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Without a view, only the thread switch applies.
            if (view == null) {
                return observable;
            }
            if (loading) {
                // showLoading runs at subscription, and hideLoading runs after completion, error
                // or disposal, so the dialog closes on every outcome.
                observable = observable.doOnSubscribe(d -> view.showLoading()).doFinally(view::hideLoading);
            }
            // Composed last, so a lifecycle disposal still passes through doFinally. When
            // bindLifecycle returns null, the stream is left unbound.
            ObservableTransformer<T, T> bind = lifecycle ? view.<T>bindLifecycle() : null;
            return bind == null ? observable : observable.compose(bind);
        };
    }
}
