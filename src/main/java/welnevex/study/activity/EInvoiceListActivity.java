/*
 * Shows the user's electronic invoices as a paged list with pull-to-refresh and load-more.
 * onRefresh resets to page 1 and marks the next result as a replacement. The load-more listener
 * requests currentPage while it does not exceed allPageNum. initData fetches one page, updates
 * allPageNum, advances currentPage, and then either replaces or appends the adapter data. Tapping
 * an item opens InvoiceAddActivity for that invoice's row guid.
 */
package welnevex.study.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.EInvoiceListAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.EInvoiceListItemBean;
import welnevex.study.model.InvoiceModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.progress.ObserverResponseListener;
import welnevex.study.widget.statelayout.StatefulLayout;

public class EInvoiceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private EInvoiceListAdapter eInvoiceListAdapter;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    private InvoiceModel invoiceModel=new InvoiceModel<EInvoiceListItemBean>();
    private String invoiceoftype;

    @Override
    public int getLayoutId() {
        return R.layout.activity_einvoice_list;
    }

    @Override
    public void init() {
        initView();
        onRefresh();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        initTitle("我的发票");
        eInvoiceListAdapter = new EInvoiceListAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(eInvoiceListAdapter);
        eInvoiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds every page loaded
                // so far.
                EInvoiceListItemBean eInvoiceListItemBean = (EInvoiceListItemBean) adapter.getData().get(position);
                InvoiceAddActivity.launcher(EInvoiceListActivity.this,eInvoiceListItemBean.getRowGuid(),null);

            }
        });
        eInvoiceListAdapter.setOnLoadMoreListener(() -> {
            // For example, with allPageNum 3, pages 1 to 3 load and currentPage reaches 4, so the
            // next scroll to the end calls loadMoreEnd instead of requesting again.
            if(currentPage<=allPageNum){
                initData();
            }else {
                eInvoiceListAdapter.loadMoreEnd();
            }
        },rvList);
    }

    @Override
    public void onRefresh() {
        // Setting isRefresh makes the next response replace the list instead of being appended to
        // it.
        currentPage=1;
        isRefresh=true;
        initData();
    }

    /**
     * Each call requests the page in currentPage. A non-success response is handled as a failed
     * request, before any list or page state is touched.
     */
    private void initData() {
        invoiceModel.getEInvoiceList(this, currentPage, "", invoiceoftype, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseResponse<BasePager<EInvoiceListItemBean>> response = (BaseResponse<BasePager<EInvoiceListItemBean>>) o;
                if(!ResponeUtils.isSuccess(response,true)){
                    onError(null);
                    return ;
                }
                BasePager<EInvoiceListItemBean> data = response.getData();

                allPageNum=data.getAllPageNum();
                stateLayout.showContent();
                swipeRefreshLayout.setRefreshing(false);
                List<EInvoiceListItemBean> dataList = data.getData();
                // An empty refresh switches to the empty view; an empty load-more page keeps the
                // shown list and ends loading. Both leave currentPage unchanged.
                if(dataList.isEmpty()){
                    if(isRefresh){
                        showEmptyData();
                    }else{
                        eInvoiceListAdapter.loadMoreEnd();
                    }
                    return ;
                }
                // currentPage advances only after a non-empty page, so it always names the next
                // page to request.
                currentPage++;
                if(isRefresh){
                    eInvoiceListAdapter.setNewData(dataList);
                }else {
                    eInvoiceListAdapter.addData(dataList);
                    eInvoiceListAdapter.loadMoreComplete();
                }
                // Cleared after the first page of a refresh, so later loads append.
                isRefresh=false;
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed refresh shows the error view; a failed later page lets the footer retry.
                if(isRefresh){
                    showErrorData();
                }else{
                    eInvoiceListAdapter.loadMoreFail();
                }
            }
        },false);
    }
    //显示加载错误视图
    public void showErrorData() {
        swipeRefreshLayout.setRefreshing(false);
        // Tapping the error or empty view starts again from page 1 through onRefresh.
        stateLayout.showError(view -> onRefresh());
    }

    //显示没有数据视图
    public void showEmptyData() {
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showEmpty(view -> onRefresh());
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
