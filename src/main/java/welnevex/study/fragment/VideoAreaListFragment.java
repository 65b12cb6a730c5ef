/*
 * Shows a list of strings in a refreshable layout, using a BaseQuickAdapter over that list. init
 * fills the backing list, attaches the adapter and a spacing decoration of 25 through UIUtil, and
 * registers refresh and load-more listeners. It then calls getData once, which appends entries to
 * the same list the adapter holds and asks the adapter to redraw. Rows use the
 * layout_index_videolist_top layout, and convert binds nothing from the string.
 */
package welnevex.study.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.utils.UIUtil;

public class VideoAreaListFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * Holds mainList by reference, so rows are added by appending to mainList and then calling
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter myAdapter;
    private List<String>  mainList;
    private String type;
    private String title;
    private String keyword;

    /**
     * The title argument is stored under the key data_id, not data_title.
     */
    public static VideoAreaListFragment newInstance(String type, String title, String keyword) {
        Bundle bundle = new Bundle();
        VideoAreaListFragment fragment = new VideoAreaListFragment();
        bundle.putString("data_type", type);
        bundle.putString("data_id", title);
        bundle.putString("data_keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Fifty empty strings go in before the first load, so the list starts at 50 rows and the
        // first getData brings it to 60.
        mainList = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            mainList.add("");
        }
        myAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_index_videolist_top, mainList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {

            }
        };
        UIUtil.setRecyclerView(list, myAdapter);
        list.addItemDecoration(new UIUtil.SpaceItemDecorationVel(25));

        swipeRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // Runs after the adapter is attached, so the notifyDataSetChanged inside getData reaches
        // the RecyclerView.
        getData(false);
    }

    /**
     * Each call appends the strings "0" through "9" after whatever mainList already holds; the
     * isLoadMore flag does not change that.
     */
    private void getData(boolean isLoadMore) {
        for (int i = 0; i < 10; i++) {
            mainList.add(i + "");
        }
        myAdapter.notifyDataSetChanged();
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
        return R.layout.fragment_reading_area_list;
    }

}
