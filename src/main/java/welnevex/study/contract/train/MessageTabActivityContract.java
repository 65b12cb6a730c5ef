/*
 * Declares an empty view and presenter pair that only inherits the base interfaces.
 */
package welnevex.study.contract.train;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface MessageTabActivityContract {

    interface View extends IZqdBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
