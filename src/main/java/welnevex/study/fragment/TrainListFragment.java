/*
 * A fragment that inflates the train list layout and binds a RecyclerView and a
 * SmartRefreshLayout, with no presenter, no view contract and nothing done in init. Build
 * instances through newInstance, which packs type, title and keyword into the argument bundle
 * under data_type, data_title and data_keyword.
 */
package welnevex.study.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;

public class TrainListFragment extends BaseFragment{
    @BindView(R.id.ProductRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * Values stored as arguments before the fragment is attached survive the fragment being
     * recreated, which constructor parameters would not.
     */
    public static TrainListFragment newInstance(String type, String title, String keyword) {
        Bundle bundle = new Bundle();
        TrainListFragment fragment = new TrainListFragment();
        bundle.putString("data_type", type);
        bundle.putString("data_title", title);
        bundle.putString("data_keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_list;
    }

    @Override
    public void init() {

    }
}
