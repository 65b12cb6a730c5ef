package welnevex.study.base;

import io.reactivex.ObservableTransformer;

/**
 * 描述：MVP中的V
 */

public interface BaseView {

    <T> ObservableTransformer<T, T> bindLifecycle();

}
