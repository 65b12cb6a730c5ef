/*
 * View contract that adds empty, error and loading states; its default bindLifecycle returns null
 * rather than a transformer.
 */
package welnevex.study.base;

import io.reactivex.ObservableTransformer;

/**
 * 描述：自定义View接口
 */

public interface IZqdBaseView extends BaseView{

    @Override
    default <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    void showEmptyData();

    void showErrorData();

    void showLoading();

    void hideLoading();

}
