/*
 * Declares empty presenter and view interfaces that add nothing to IBasePresenter and
 * IZqdBaseView.
 */
package welnevex.study.contract.mine;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface CreateCompanyPersonActivityContract {
    interface Presenter extends IBasePresenter{

    }
    interface View extends IZqdBaseView{

    }
}
