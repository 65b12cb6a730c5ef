/*
 * Shows a paged order list of one type in a pull-to-refresh RecyclerView and lets the user start
 * an invoice for an order. Loading goes from getData to paymentModel.getOrderList, and the result
 * is appended to mainList, which the adapter displays directly. currentPage is shared by the
 * refresh, load-more and initial-load paths. The invoice path runs in a fixed order: a row click
 * stores rowGuid and opens InvoiceAddActivity, onActivityResult stores the returned InvoiceBean, a
 * confirm dialog calls add(), and a successful submit triggers autoRefresh.
 */
package welnevex.study.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.AddCaInvoiceRequestBean;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.OrderList;
import welnevex.study.model.PaymentModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class OrderListFragment extends LazyLoadFragment {
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * 页数
     */
    private int currentPage = 1;

    private List<OrderList> mainList;
    private BaseQuickAdapter myAdapter;

    /**
     * Total page count from the latest successful response, compared with currentPage to decide
     * whether more can be loaded.
     */
    private int pageNum;
    private PaymentModel paymentModel = new PaymentModel();

    private String type;

    /**
     * Guid of the order whose invoice status was last tapped; add() reads it later, so it must
     * still name that order when the activity result arrives.
     */
    private String rowGuid;
    /**
     * When true, init() loads immediately instead of waiting for loadData().
     */
    private boolean noLazyLoad;


    /**
     * Stores only "data_type", so a fragment from this factory reads false for "data_nolazy_load"
     * and loads through loadData().
     */
    public static OrderListFragment getOrderListPageByType(String type) {

        Bundle args = new Bundle();
        OrderListFragment examListPage = new OrderListFragment();
        args.putString("data_type", type);
        examListPage.setArguments(args);
        return examListPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_area_list;
    }

    @Override
    public void init() {
        // A missing type becomes "", which is then passed unchanged to getOrderList.
        type = getArguments().getString("data_type", "");
        noLazyLoad = getArguments().getBoolean("data_nolazy_load");
        mainList = new ArrayList<>();
        myAdapter = new BaseQuickAdapter<OrderList, BaseViewHolder>(R.layout.item_order_list, mainList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderList item) {
                // Only fpzt equal to "1" selects the gray style; any other value, including null,
                // gets the blue style. The same test picks the click action below.
                if ("1".equals(item.getFpzt())) {
                    helper.setBackgroundRes(R.id.status_fapiao, R.drawable.white_graycorner);
                    helper.setTextColor(R.id.status_fapiao, ContextCompat.getColor(getContext(),android.R.color.darker_gray));
                    helper.setText(R.id.status_fapiao, "已开票");
                } else {
                    helper.setBackgroundRes(R.id.status_fapiao, R.drawable.white_bulecorner);
                    helper.setTextColor(R.id.status_fapiao,ContextCompat.getColor(getContext(), android.R.color.holo_blue_light));
                    helper.setText(R.id.status_fapiao, "开发票");
                }
                helper.setText(R.id.title, item.getTitle());
                UIUtil.setImageFromUrlWithRounded(getContext(), (ImageView) helper.getView(R.id.image),
                        item.getUrl(), R.mipmap.default_image);
                helper.setText(R.id.pay_time, "购买时间：" + item.getOrderCreateTime());
                helper.setText(R.id.price_value, "¥ " + item.getTotalCost());
                // Makes only the status view a child click target, so taps on it reach
                // setOnItemChildClickListener.
                helper.addOnClickListener(R.id.status_fapiao);
            }
        };
        // Position indexes mainList directly, which is valid because the adapter was built on that
        // same list.
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            rowGuid = mainList.get(position).getRowGuid();
            if ("1".equals(mainList.get(position).getFpzt())) {
                InvoiceAddActivity.launcher(getActivity(), rowGuid, null);
            } else {
                InvoiceAddActivity.launcherForResult(this);
            }

        });
        UIUtil.setRecyclerView(list, myAdapter);
        UIUtil.addItemDividerForRecyclerView(list);
        // The page is reset before fetching so that onNext sees currentPage == 1 and replaces the
        // list instead of appending.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            swipeRefreshLayout.setEnableLoadMore(true);
            getData(true, false);

        });
        // Load-more requests whatever currentPage already holds, which is the page after the last
        // one appended.
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(false, true);
        });
        if (noLazyLoad) {
            getData(false, false);
        }
    }


    /**
     * Set from the activity result and consumed by add(); it is cleared only after a successful
     * submit.
     */
    InvoiceBean mInvoiceAddBean;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result carrying request code 11001 starts the upload; every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11001) {
                mInvoiceAddBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                uploadInvoice();
            }
        }
    }

    @Override
    protected void loadData() {
        getData(false, false);
    }

    /**
     * The two flags record which indicator started the request. isShow is true only for a plain
     * load with neither flag set, and is passed as the last argument to getOrderList. The call is
     * bound to the PAUSE event, so the subscription is disposed when the fragment pauses.
     */
    private void getData(final boolean isRefresh, final boolean isLoadmore) {
        boolean isShow = !isRefresh && !isLoadmore;
        paymentModel.getOrderList(
                getContext(),
                type, currentPage,
                bindUntilEvent(FragmentEvent.PAUSE),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        // Runs before the success check, so the spinner stops even when the
                        // response reports failure.
                        finishRefresh(isRefresh, isLoadmore);
                        BaseResponse<BasePager<OrderList>> data = (BaseResponse<BasePager<OrderList>>) o;
                        if (!ResponeUtils.isSuccess(data, false)) {
                            return;
                        }
                        BasePager<OrderList> basePager = data.getData();
                        // 总页数
                        pageNum = basePager.getAllPageNum();
                        // An empty page shows the empty view and turns off load-more; on page 1 it
                        // also clears the rows already in mainList.
                        if (ListUtils.isEmpty(basePager.getData())) {
                            // 显示空视图
                            myAdapter.setEmptyView(R.layout.layout_empty_view);
                            swipeRefreshLayout.setEnableLoadMore(false);
                            if (currentPage == 1) {
                                mainList.clear();
                                myAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // 是否是刷新 刷新不需要判断请求的数量，因为是全新数据
                        if (currentPage == 1) {
                            mainList.clear();
                        }
                        // 判断当前页是否有数据，如果有数据就继续请求，如果没有就不在请求
                        if (currentPage <= pageNum) {
                            mainList.addAll(basePager.getData());
                            currentPage++;
                        } else {
                            swipeRefreshLayout.setEnableLoadMore(false);
                        }
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        finishRefresh(isRefresh, isLoadmore);
                    }
                }, isShow);

    }

    /**
     * Stops only the indicator that started this request, leaving the other untouched.
     */
    private void finishRefresh(boolean isRefresh, boolean isLoadmore) {
        if (isRefresh) {
            swipeRefreshLayout.finishRefresh(true);
        }
        if (isLoadmore) {
            swipeRefreshLayout.finishLoadMore(true);
        }
    }



    /**
     * The dialog callback ignores the returned state and always calls add(), so any choice the
     * dialog reports leads to a submit.
     */
    private void uploadInvoice() {
        ResultComfirmDialog dialog = ResultComfirmDialog.newInstance(getString(R.string.title_tishi), getString(R.string.envoice_ensure_commit), "否", "是");
        dialog.setCallBackValue(state -> add());
        dialog.show(getChildFragmentManager(), "ResultComfirmDialog");
    }

    /**
     * Copies the stored InvoiceBean into a request for the order in rowGuid; the two invoice type
     * values are turned into strings by concatenation with "". mInvoiceAddBean must be non-null
     * when this runs.
     */
    private void add() {
        AddCaInvoiceRequestBean bean = new AddCaInvoiceRequestBean();
        bean.setOrderGuid(rowGuid);
        bean.setInvoiceAddress(mInvoiceAddBean.getXSFDZ());
        bean.setInvoiceBankName(mInvoiceAddBean.getXSFYHZH());
        bean.setInvoiceBankNo(mInvoiceAddBean.getXSFYHMC());
        bean.setInvoiceEmail(mInvoiceAddBean.getEmail());
        bean.setInvoiceMobile(mInvoiceAddBean.getGMFDH());
        bean.setInvoiceName(mInvoiceAddBean.getInvoiceName());
        bean.setInvoiceoftype(mInvoiceAddBean.getInvoiceoftype() + "");
        bean.setInvoiceType(mInvoiceAddBean.getInvoiceType() + "");
        bean.setTaxpayerNo(mInvoiceAddBean.getTaxpayerNo());
        bean.setZhengzhishuiurl(mInvoiceAddBean.getUploadValue());
        bean.setLxdh(mInvoiceAddBean.getLxdh());
        bean.setFpAddress(mInvoiceAddBean.getFpAddress());
        bean.setFpdh(mInvoiceAddBean.getFpdh());
        bean.setFpry(mInvoiceAddBean.getFpry());
        paymentModel.addInvoice(getContext(),  bean, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<Object> baseResponse = (BaseResponse<Object>) o;
                if (ResponeUtils.isSuccess(baseResponse, true)) {
                    // A successful submit reloads from page 1 through the refresh listener, so the
                    // row's invoice status is re-read from the server.
                    swipeRefreshLayout.autoRefresh();
                    mInvoiceAddBean = null;
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    /**
     * Returns no presenter and no view; all data access goes through paymentModel.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
