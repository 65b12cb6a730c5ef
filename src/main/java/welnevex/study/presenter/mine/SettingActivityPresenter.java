/*
 * Ties the settings screen's view type to BasePresenter and adds no requests of its own.
 */
package welnevex.study.presenter.mine;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.SettingActivityContract;

public class SettingActivityPresenter extends BasePresenter<SettingActivityContract.View> implements SettingActivityContract.Presenter {
}
