/*
 * Shows the user's enrolled courses as a paged list with pull-to-refresh and scroll-to-load-more.
 * A refresh resets paging and asks the presenter for page one. Each page comes back through
 * showData, which moves currentPage forward and either replaces or appends the adapter's items.
 * currentPage, pageSize, allPageNum and isRefresh are not declared here, so they come from the
 * base fragment and are shared by the refresh path and the load-more path. Error and empty results
 * switch the state layout instead of showing the list.
 */
package welnevex.study.fragment.mine;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.TraEnrolDetailActivity;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.mine.OrderListFragmentContract;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.entity.mine.TraEnrolListItemBean;
import welnevex.study.presenter.mine.OrderListFragmentPresenter;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * 我的课程
 */
public class OrderListFragmentCourse extends ZqdBaseFragment<OrderListFragmentContract.View, OrderListFragmentPresenter>
        implements OrderListFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StatefulLayout stateLayout;
    private MyAdapter myAdapter;

    /**
     * The bundle is always empty; the fragment needs no arguments.
     */
    public static OrderListFragmentCourse newInstance() {
        Bundle bundle = new Bundle();
        OrderListFragmentCourse fragment = new OrderListFragmentCourse();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first load starts when the base fragment calls this lazy hook, not in init, so refresh
     * resets paging before the first request.
     */
    @Override
    protected void LazyloadData() {
        super.LazyloadData();
        onRefresh();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(myAdapter);
        // Example: after a refresh loads page 1, currentPage is 2. With allPageNum 3, pages 2 and
        // 3 are fetched, then currentPage becomes 4. The next scroll calls loadMoreEnd, so the
        // adapter stops asking for more.
        myAdapter.setOnLoadMoreListener(() -> {
            if (currentPage <= allPageNum) {
                initData();
            } else {
                myAdapter.loadMoreEnd();
            }
        }, rvList);
    }

    /**
     * Requests whatever page currentPage points at; the result comes back through showData or
     * showErrorData.
     */
    private void initData() {
        getPresenter().getMyCourse(currentPage, pageSize);
    }

    @Override
    public OrderListFragmentPresenter createPresenter() {
        return new OrderListFragmentPresenter();
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * allPageNum is taken from every response, so the load-more limit follows the server's latest
     * page count.
     */
    @Override
    public void showData(BasePagerBean<List<TraEnrolListItemBean>> t) {
        swipeRefreshLayout.setRefreshing(false);
        allPageNum = t.getAllPageNum();
        stateLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        List<TraEnrolListItemBean> data = t.getData();
        // currentPage is not moved forward on an empty page. An empty refresh shows the empty
        // state; an empty load-more page keeps the shown list and ends loading.
        if (data.isEmpty()) {
            if (isRefresh) {
                showEmptyData();
            } else {
                myAdapter.loadMoreEnd();
            }
            return;
        }
        // Moves forward only after a page with rows, so the next load-more asks for the following
        // page.
        currentPage++;
        // A refresh swaps in the new rows; a load-more appends them and ends the adapter's loading
        // footer.
        if (isRefresh) {
            myAdapter.setNewData(data);
        } else {
            myAdapter.addData(data);
            myAdapter.loadMoreComplete();
        }
        // Cleared so that later responses count as load-more until onRefresh sets it again.
        isRefresh = false;
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        isRefresh = true;
        initData();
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
        stateLayout.showEmpty(view -> {
        });
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public OrderListFragmentContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * Inner class so convert can reach getActivity() for the click target and for Glide.
     */
    class MyAdapter extends BaseQuickAdapter<TraEnrolListItemBean, BaseViewHolder> {

        public MyAdapter(List<TraEnrolListItemBean> data) {
            super(R.layout.item_course_horizontal_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TraEnrolListItemBean item) {
            // Opens the enrolment detail for this row's order guid.
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                TraEnrolDetailActivity.launcher(getActivity(), item.getOrderGuid());
            });
            ImageView ivCourse = (ImageView) helper.getView(R.id.iv_course);
            //加载图片
            TraCourseDetailBean traCourseDetailBean = item.getTraCourseDetailBean();
            // With no course detail an empty string is loaded, so the placeholder drawable is
            // shown through the error option.
            Glide.with(getActivity())
                    .load(traCourseDetailBean == null ? "" : traCourseDetailBean.getPhoto())
                    .apply(new RequestOptions().placeholder(R.drawable.px_place_holder).error(R.drawable.px_place_holder))
                    .into(ivCourse);
            helper.setText(R.id.tv_title, traCourseDetailBean == null ? "" : traCourseDetailBean.getTitle());
            helper.setText(R.id.tv_apply_num, traCourseDetailBean == null ? "" : "报名人数：" + traCourseDetailBean.getAlreadybaomingnum());
            // The price tag is hidden when the amount is missing, empty, "0" or "0.0". Any other
            // text is shown as it is after a yuan sign, for example "99" becomes "￥99".
            if (item.getAmount() == null || item.getAmount().isEmpty() || "0.0".equals(item.getAmount()) || "0".equals(item.getAmount())) {
                helper.setGone(R.id.tv_pay, false);
            } else {
                helper.setText(R.id.tv_pay, "￥" + item.getAmount());
                helper.setGone(R.id.tv_pay, true);
            }
        }
    }
}
