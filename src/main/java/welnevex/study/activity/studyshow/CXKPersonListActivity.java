/*
 * Shows a back button, a fixed title and a RecyclerView filled through MyAdapter inside a
 * pull-to-refresh layout. Views are bound in onCreate, and init wires the listeners and the
 * adapter. Every onResume or swipe calls onRefresh, which resets paging and reloads the list. The
 * list is built locally from default CxkBean objects. The presenter's empty and error callbacks
 * swap in the stateful layout with a retry that runs onRefresh again.
 */
package welnevex.study.activity.studyshow;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.studyshow.module.CxkBean;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.studyshow.CXKPersonListActivityContract;
import welnevex.study.presenter.studyshow.CXKPersonListActivityPresenter;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * 诚信库人员列表
 */
public class CXKPersonListActivity extends ZqdBaseActivity<CXKPersonListActivityContract.View, CXKPersonListActivityPresenter> implements CXKPersonListActivityContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    /**
     * Created in initView and null until then, which is why initData checks it before handing over
     * a list.
     */
    private MyAdapter myAdapter;

    @Override
    public CXKPersonListActivityPresenter createPresenter() {
        return new CXKPersonListActivityPresenter();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public CXKPersonListActivityContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen returns to the foreground, not only when it is
        // first shown.
        onRefresh();
    }
    private void initView(){
        swipeRefreshLayout.setOnRefreshListener(this);
        btnBack.setOnClickListener(view -> finish());
        dlgTitle.setText("诚信库人员");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(new ArrayList<CxkBean>());
        rvList.setAdapter(myAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the CXKPersonListActivity_ViewBinding lookups; the
        // views are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 1 and marks the load as a refresh before reloading.
        currentPage = 1;
        isRefresh = true;
        initData();
    }

    private void initData(){
        // Builds twelve default-constructed CxkBean items and replaces the adapter's data with
        // them, so each refresh shows exactly twelve rows whatever the page number.
        List<CxkBean> list = new ArrayList<>();
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        list.add(new CxkBean());
        if(myAdapter!=null) myAdapter.setNewData(list);
        swipeRefreshLayout.setRefreshing(false);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cxk_person_list;
    }



    @Override
    public void showEmptyData() {
        swipeRefreshLayout.setRefreshing(false);
        // Stops the refresh spinner first so it does not keep spinning behind the empty view.
        // Tapping the retry target calls onRefresh, which again resets to page 1.
        stateLayout.showEmpty(view -> onRefresh());
    }

    @Override
    public void showErrorData() {
        swipeRefreshLayout.setRefreshing(false);
        // Same sequence as the empty case, but with the error view; retrying runs a full refresh.
        stateLayout.showError(view -> onRefresh());
    }

    class MyAdapter extends BaseQuickAdapter<CxkBean, BaseViewHolder> {

        public MyAdapter(List<CxkBean> data) {
            super(R.layout.item_cxk, data);
        }

        /**
         * Sets no views from item, so every row shows item_cxk exactly as inflated.
         */
        @Override
        protected void convert(BaseViewHolder helper, CxkBean item) {

        }
    }
}
