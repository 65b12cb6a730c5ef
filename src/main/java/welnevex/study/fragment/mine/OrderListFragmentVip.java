/*
 * Shows the user's VIP purchase orders as a paged list with pull-to-refresh and
 * scroll-to-load-more. It uses the same paging flow as the course list: onRefresh resets to page
 * one, getData asks the presenter, and showData moves currentPage forward and replaces or appends
 * rows. Paging state comes from the base fragment. Each row turns the order's type and VIP level
 * codes into Chinese text, shows a discount line when one applies, and opens a detail screen with
 * the whole order item.
 */
package welnevex.study.fragment.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.mine.VipOrderDetailActivity;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.mine.OrderListFragmentContractVip;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.mine.VipOrderList;
import welnevex.study.presenter.mine.OrderListFragmentPresenterVip;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyTextUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * vip订单列表
 */
public class OrderListFragmentVip
        extends ZqdBaseFragment<OrderListFragmentContractVip.View, OrderListFragmentPresenterVip>
        implements OrderListFragmentContractVip.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StatefulLayout stateLayout;
    private MyAdapter myAdapter;

    public static OrderListFragmentVip newInstance() {
        Bundle bundle = new Bundle();
        OrderListFragmentVip fragment = new OrderListFragmentVip();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first request runs from the base fragment's lazy hook, via onRefresh, so paging starts
     * at page one.
     */
    @Override
    protected void LazyloadData() {
        super.LazyloadData();
        onRefresh();
    }

    private void getData() {
        getPresenter().getData(currentPage, pageSize);
    }

    @Override
    public OrderListFragmentPresenterVip createPresenter() {
        return new OrderListFragmentPresenterVip();
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * Stops loading more once currentPage has passed allPageNum from the last response.
     */
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(myAdapter);
        myAdapter.setOnLoadMoreListener(() -> {
            if (currentPage <= allPageNum) {
                getData();
            } else {
                myAdapter.loadMoreEnd();
            }
        }, rvList);

    }

    @Override
    public void onRefresh() {
        // Guarded because the field stays null until the views are bound and is nulled again by
        // unbind.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        currentPage = 1;
        isRefresh = true;
        getData();
    }


    /**
     * On an empty list currentPage stays put and the empty state replaces the content.
     */
    @Override
    public void showData(BasePagerBean<List<VipOrderList>> data) {
        swipeRefreshLayout.setRefreshing(false);
        allPageNum = data.getAllPageNum();
        stateLayout.showContent();
        List<VipOrderList> list = data.getData();
        // An empty refresh shows the empty state; an empty load-more page keeps the shown list and
        // ends loading.
        if (list.isEmpty()) {
            if (isRefresh) {
                showEmptyData();
            } else {
                myAdapter.loadMoreEnd();
            }
            return;
        }
        // Moves forward only on a non-empty page, so the next scroll requests the following page.
        currentPage++;
        if (isRefresh) {
            myAdapter.setNewData(list);
        } else {
            myAdapter.addData(list);
            myAdapter.loadMoreComplete();
        }
        // Responses after this one count as load-more until onRefresh sets the flag again.
        isRefresh = false;
    }

    @Override
    public void showErrorData() {
        super.showErrorData();
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showError(view -> {
            onRefresh();
        });
    }

    @Override
    public void showEmptyData() {
        swipeRefreshLayout.setRefreshing(false);
        super.showEmptyData();
        // Unlike the course list, the empty page here retries by tapping it.
        stateLayout.showEmpty(view -> {
            onRefresh();
        });
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public OrderListFragmentContractVip.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }


    class MyAdapter extends BaseQuickAdapter<VipOrderList, BaseViewHolder> {

        public MyAdapter(List<VipOrderList> data) {
            super(R.layout.item_vip_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipOrderList item) {
            // The whole order item goes to the detail screen as a Parcelable under the key "data".
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", item);
                IntentUtil.get().startActivity(getActivity(), VipOrderDetailActivity.class, bundle);
            });

            String infoType = item.getInfoType();
            // A null type becomes "" so the string switch cannot throw; unknown codes clear the
            // type label and add no text.
            String type = infoType == null ? "" : item.getInfoType();
            // Gathers the action word and then the VIP level, for example type "2" with level "3"
            // gives "续费超级会员".
            String con = "";
            switch (type) {
                case "1"://1.开通、2.续费、3.升级
                    helper.setText(R.id.tv_type, "开通");
                    con += "开通";
                    break;
                case "2":
                    helper.setText(R.id.tv_type, "续费");
                    con += "续费";
                    break;
                case "3":
                    helper.setText(R.id.tv_type, "升级");
                    con += "升级";
                    break;
                default:
                    helper.setText(R.id.tv_type, "");
                    break;
            }

            helper.setText(R.id.tv_time, MyTextUtil.getTimeOnlyDate(item.getOperateDate()));

            // Null is mapped to "" before the switch for the same reason as the type code.
            String viptype = item.getViptype() == null ? "" : item.getViptype();
            switch (viptype) {
                //1.普通会员，2.高级会员，3.超级会员
                case "1":
                    con += "普通会员";
                    break;
                case "2":
                    con += "高级会员";
                    break;
                case "3":
                    con += "超级会员";
                    break;
            }
            helper.setText(R.id.tv_content, con);
            String s = item.getZk();
            // A missing, empty, "1" or "1.0" discount means full price, so the discount line is
            // hidden.
            if (s == null || s.isEmpty() || "1.0".equals(s) || "1".equals(s)) {
                helper.setGone(R.id.tv_zk, false);
            } else {
                helper.setGone(R.id.tv_zk, true);
                try {
                    // The factor times ten, with its decimal part kept, gives the label; for
                    // example "0.9" becomes 9 and the text "已享9折优惠", "0.85" gives "已享8.5折优惠".
                    // Text that is not a number leaves the line visible without new text.
                    double v = Double.parseDouble(s);
                    String i = BigDecimal.valueOf(v).movePointRight(1).stripTrailingZeros().toPlainString();
                    helper.setText(R.id.tv_zk, "已享" + i + "折优惠");
                } catch (Exception e) {
                }
            }
            helper.setText(R.id.tv_shifu, "¥ " + item.getReallPrice());
        }
    }
}
