/*
 * Lazily loaded fragment that only inflates the learning resource layout. init() and loadData()
 * are empty, and it has no presenter or view contract.
 */
package welnevex.study.fragment;

import welnevex.study.R;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;

public class LearningResourceFragment extends LazyLoadFragment {

    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_resource;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
