/*
 * Groups the Presenter, View and Model base types; Presenter extends BasePresenter typed by this
 * View, which ties the two together.
 */
package welnevex.study.contract;

import welnevex.study.base.BaseModel;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;

public interface IndexContract {
    abstract class Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
    }

    abstract class Model<T> extends BaseModel {
    }
}
