/*
 * Shows a searchable, paged list of electronic invoices using SmartRefreshLayout and a quick
 * adapter. A keyboard search action stores the keyword and triggers an auto refresh. Refresh and
 * load-more both call getData, which requests page currentPage from InvoiceModel and appends the
 * rows to the list the adapter shows. currentPage, pageNum and keyWord are shared between the
 * listeners and getData. Tapping a row opens InvoiceAddActivity with that row's guid.
 */
package welnevex.study.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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
import welnevex.study.utils.KeyBoardUtils;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class SearchEInvoiceListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ProductRecyclerView)
    RecyclerView ProductRecyclerView;
    @BindView(R.id.activity_main)
    SmartRefreshLayout activityMain;
    @BindView(R.id.mainLinearLayout)
    LinearLayoutCompat mainLinearLayout;
    /**
     * 当前页面显示的数据
     */
    private List<EInvoiceListItemBean> invoiceListItemBeanList;

    /**
     * Built in init over invoiceListItemBeanList, so changes to that list are the rows the adapter
     * shows.
     */
    private EInvoiceListAdapter eInvoiceListAdapter;
    /**
     * Created when the activity object is constructed, so it exists before any load is triggered.
     */
    private InvoiceModel invoiceModel = new InvoiceModel();

    @Override
    public void init() {
        invoiceListItemBeanList = new ArrayList<>();
        // The adapter and getData share the same list instance; getData clears it and appends to
        // it in place.
        eInvoiceListAdapter = new EInvoiceListAdapter(invoiceListItemBeanList);
        UIUtil.setRecyclerView(ProductRecyclerView, eInvoiceListAdapter);
        // Must run after the adapter exists, because initEven registers the item click listener on
        // it.
        initEven();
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
        return R.layout.activity_einvoice_search_list;
    }

    public void initEven() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivClear.setOnClickListener(v -> {
            etKeyword.setText("");
        });
        // 刷新加载监听
        activityMain.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page currentPage already points to, because getData moves
                // it forward after each page is appended.
                getData(false, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again from the first page, and getData then clears the
                // list on success.
                currentPage = 1;
                activityMain.setEnableLoadMore(true);
                getData(true, false);
            }
        });
        eInvoiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which is
                // invoiceListItemBeanList.
                EInvoiceListItemBean eInvoiceListItemBean = (EInvoiceListItemBean) adapter.getData().get(position);
                InvoiceAddActivity.launcher(SearchEInvoiceListActivity.this, eInvoiceListItemBean.getRowGuid(), null);
            }
        });
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 初始化
                currentPage = 1;
                // keyWord stays null until the first search action, so an earlier refresh sends a
                // null keyword.
                keyWord = etKeyword.getText().toString();
                KeyBoardUtils.closeKeybord(etKeyword, this);
                // autoRefresh ends up in onRefresh above, which resets currentPage again and calls
                // getData(true, false).
                activityMain.autoRefresh();
                return true;
            }
            return false;
        });
    }

    /**
     * pageNum is the server's total page count from the latest response; currentPage is the next
     * page to request, starting at 1.
     */
    private int pageNum;
    private int currentPage;
    private String keyWord;

    private void getData(boolean prompt, boolean isPullUp) {
        // prompt marks a refresh and isPullUp marks a load-more; the final argument is !prompt, so
        // refreshes pass false and load-more passes true. The filter value "0" is always sent.
        invoiceModel.getEInvoiceList(this, currentPage, keyWord, "0", bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The refresh or load-more indicator is finished before the success check, so it
                // stops even when the response is rejected.
                if (prompt) {
                    activityMain.finishRefresh(true);
                }
                if (isPullUp) {
                    activityMain.finishLoadMore(true);
                }
                BaseResponse<BasePager<EInvoiceListItemBean>> data = (BaseResponse<BasePager<EInvoiceListItemBean>>) o;
                if (!ResponeUtils.isSuccess(data, true)) {
                    return;
                }
                BasePager<EInvoiceListItemBean> companyBasePager = data.getData();
                // An empty page shows the empty view and turns off load-more; the list is cleared
                // only when the empty page is page 1.
                if (ListUtils.isEmpty(companyBasePager.getData())) {
                    if (currentPage == 1) {
                        invoiceListItemBeanList.clear();
                        eInvoiceListAdapter.notifyDataSetChanged();
                    }
                    eInvoiceListAdapter.setEmptyView(R.layout.layout_empty_view);
                    activityMain.setEnableLoadMore(false);
                } else {
                    // Clearing only on page 1 makes a refresh replace the old rows, while
                    // load-more appends.
                    if (currentPage == 1) {
                        invoiceListItemBeanList.clear();
                    }
                    pageNum = companyBasePager.getAllPageNum();
                    // With pageNum 3, pages 1, 2 and 3 are appended and currentPage ends at 4. A
                    // later non-empty response while currentPage is 4 turns load-more off instead
                    // of appending.
                    if (currentPage <= pageNum) {
                        invoiceListItemBeanList.addAll(companyBasePager.getData());
                        currentPage++;
                    } else {
                        activityMain.setEnableLoadMore(false);
                    }
                    eInvoiceListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (prompt) {
                    activityMain.finishRefresh(false);
                }
                if (isPullUp) {
                    activityMain.finishLoadMore(false);
                }
            }
        }, !prompt);
    }
}
