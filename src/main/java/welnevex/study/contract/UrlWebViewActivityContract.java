/*
 * Declares empty presenter and view interfaces that add nothing to IBasePresenter and
 * IZqdBaseView.
 */
package welnevex.study.contract;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface UrlWebViewActivityContract {
    interface Presenter extends IBasePresenter{

    }

    interface View extends IZqdBaseView{
    }
}
