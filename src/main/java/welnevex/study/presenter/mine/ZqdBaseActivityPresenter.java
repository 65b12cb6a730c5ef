/*
 * Ties this base activity's view type to BasePresenter and adds nothing beyond that base.
 */
package welnevex.study.presenter.mine;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.ZqdBaseActivityContract;

public class ZqdBaseActivityPresenter extends BasePresenter<ZqdBaseActivityContract.View> implements ZqdBaseActivityContract.Presenter {
}
