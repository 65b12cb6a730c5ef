/*
 * Ties the CXKPersonListActivityContract view to BasePresenter and adds no behaviour of its own.
 */
package welnevex.study.presenter.studyshow;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.studyshow.CXKPersonListActivityContract;

public class CXKPersonListActivityPresenter extends BasePresenter<CXKPersonListActivityContract.View> implements CXKPersonListActivityContract.Presenter {
}
