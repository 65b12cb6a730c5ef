/*
 * Ties the mine fragment's view type to BasePresenter and adds no behavior beyond that base.
 */
package welnevex.study.presenter.mine;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.MineFragmentNewContract;

public class MineFragmentNewContractPresenter extends BasePresenter<MineFragmentNewContract.View> implements MineFragmentNewContract.Presenter {
}
