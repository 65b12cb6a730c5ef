/*
 * Personal-center screen that only plugs itself into the base fragment: it supplies a new
 * presenter, itself as the contract view and its layout, and does no setup of its own when init
 * runs.
 */
package welnevex.study.fragment.mine;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.mine.MineFragmentNewContract;
import welnevex.study.presenter.mine.MineFragmentNewContractPresenter;

/**
 * 个人中心
 */
public class MineFragmentNew extends ZqdBaseFragment<MineFragmentNewContract.View, MineFragmentNewContractPresenter>
        implements MineFragmentNewContract.View {
    @Override
    public MineFragmentNewContractPresenter createPresenter() {
        return new MineFragmentNewContractPresenter();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    /**
     * The fragment itself implements the contract's View interface, so it hands itself to the
     * presenter as the view.
     */
    @Override
    public MineFragmentNewContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void init() {

    }
}
