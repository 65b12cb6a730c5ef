/*
 * Binds the URL web view screen's view type to BasePresenter and adds nothing beyond that base.
 */
package welnevex.study.presenter;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.UrlWebViewActivityContract;

public class UrlWebViewActivityPresenter extends BasePresenter<UrlWebViewActivityContract.View> implements UrlWebViewActivityContract.Presenter {
}
