/*
 * View side of the MVP base that BasePresenter attaches; bindLifecycle gives the transformer that
 * binds requests to the view's lifecycle. IZqdBaseView and the contract views extend it.
 */
package welnevex.study.base;

import io.reactivex.ObservableTransformer;

/**
 * 描述：MVP中的V
 */

public interface BaseView {

    <T> ObservableTransformer<T, T> bindLifecycle();

}
