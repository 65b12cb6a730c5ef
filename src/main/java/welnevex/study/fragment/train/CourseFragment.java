/*
 * Shows one tab of a paged course list, taking its tab value from the fragment arguments and the
 * course category and search keyword from the hosting AllCourseTabActivity. A refresh or the
 * lazy-load hook resets paging to page 1 and asks CourseFragmentPresenter for data, which answers
 * through showData, showErrorData or showEmptyData. The paging state used here (currentPage,
 * pageSize, allPageNum, isRefresh) belongs to the base class and is shared by refresh, load-more
 * and showData. showData uses isRefresh to choose between replacing and appending rows.
 */
package welnevex.study.fragment.train;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.TraCourseDetailActivity;
import welnevex.study.activity.train.AllCourseTabActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.train.CourseFragmentContract;
import welnevex.study.entity.train.TrainItemBean;
import welnevex.study.presenter.train.CourseFragmentPresenter;
import welnevex.study.utils.BaoMingNumUtils;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

public class CourseFragment extends ZqdBaseFragment<CourseFragmentContract.View, CourseFragmentPresenter> implements CourseFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    private MyAdapter myAdapter;
    /**
     * Read from the arguments in initParam and sent unchanged as the first argument of every
     * getAllCourse request.
     */
    private int type;
    private boolean loadingMore;
    private boolean refreshPending;
    /**
     * The keyword of the list shown; taken from the host on each refresh and used for its pages.
     */
    private String searchKeyword = "";

    /**
     * Stores type in the arguments Bundle; a fragment built without it has null arguments, and
     * initParam then throws a NullPointerException.
     */
    public static CourseFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CourseFragmentPresenter createPresenter() {
        return new CourseFragmentPresenter();
    }

    @Override
    public CourseFragmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void init() {
        initParam();
        initView();
    }

    private void initParam() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void LazyloadData() {
        // The base hook runs first, then onRefresh restarts from page 1, so the first load
        // replaces the adapter contents.
        super.LazyloadData();
        onRefresh();
    }

    private void initData() {
        // The cast requires AllCourseTabActivity as host and throws ClassCastException otherwise.
        // The category is read on every call; the keyword is the one of the last refresh, so text
        // typed since then applies to the next refresh, not to the next page.
        AllCourseTabActivity activity = (AllCourseTabActivity) getActivity();
        getPresenter().getAllCourse(type, activity.getCurCourseType(), searchKeyword, currentPage, pageSize);
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setAdapter(myAdapter);
        // currentPage already holds the next page to fetch: with allPageNum 3, pages 2 and 3 are
        // requested, and once currentPage reaches 4 the adapter is told there is nothing more.
        myAdapter.setOnLoadMoreListener(() -> {
            if (currentPage <= allPageNum) {
                loadingMore = true;
                initData();
            } else {
                myAdapter.loadMoreEnd();
            }
        }, rvList);
    }

    @Override
    public void showData(BasePager<List<TrainItemBean>> basePager) {
        if (takePendingRefresh()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        allPageNum = basePager.getAllPageNum();
        stateLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        List<TrainItemBean> data = basePager.getData();
        KLog.d("mxh", myAdapter.getData().size());
        // The empty view appears only when the response and the adapter are both empty;
        // currentPage is then not advanced and isRefresh stays set.
        if (data.isEmpty() && myAdapter.getData().size() == 0) {
            stateLayout.showEmpty(null);
        } else {
            // After a refresh of page 1 this leaves currentPage at 2, the next page load-more will
            // ask for.
            currentPage++;
            // A refresh replaces the rows and a load-more appends them and ends the loading
            // footer; clearing isRefresh afterwards makes later responses append.
            if (isRefresh) {
                myAdapter.setNewData(data);
            } else {
                myAdapter.addData(data);
                myAdapter.loadMoreComplete();
            }
            isRefresh = false;
        }
    }

    @Override
    public void onRefresh() {
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        // Resetting paging before the request is what makes showData replace rather than append.
        searchKeyword = ((AllCourseTabActivity) getActivity()).getKeyword();
        currentPage = 1;
        isRefresh = true;
        initData();
    }

    private boolean takePendingRefresh() {
        loadingMore = false;
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        onRefresh();
        return true;
    }

    @Override
    public void showErrorData() {
        if (takePendingRefresh()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showError(v -> {
            onRefresh();
        });
    }

    @Override
    public void showEmptyData() {
        if (takePendingRefresh()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showEmpty(v -> {
        });
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    class MyAdapter extends BaseQuickAdapter<TrainItemBean, BaseViewHolder> {
        public MyAdapter(List<TrainItemBean> data) {
            super(R.layout.item_course_horizontal, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, TrainItemBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            ImageView imageView = helper.getView(R.id.iv_course);
            // The same drawable serves as the placeholder while loading and as the fallback on
            // failure.
            Glide.with(getActivity()).load(item.getPhoto()).apply(new RequestOptions().placeholder(R.drawable.px_place_holder)
                    .error(R.drawable.px_place_holder)).into(imageView);
            //报名人数
            helper.setText(R.id.tv_apply_num, BaoMingNumUtils.getBaoMingNumText(item.getNum(), item.getBaomingnum()));
            //服务类型为3或4时不显示报名人数
            if ("3".equals(item.getServiceType())||"4".equals(item.getServiceType())) {
                helper.setVisible(R.id.tv_apply_num, false);
            }else {
                helper.setVisible(R.id.tv_apply_num, true);
            }
            View payView = helper.getView(R.id.tv_pay);
            View freeView = helper.getView(R.id.tv_free);
            // Only the exact string "1" counts as free; null or any other value shows the paid
            // badge.
            if (TextUtils.equals(item.getIsfree(), "1")) {
                payView.setVisibility(View.GONE);
                freeView.setVisibility(View.VISIBLE);
            } else {
                payView.setVisibility(View.VISIBLE);
                freeView.setVisibility(View.GONE);
            }
            // Service type "4" or category "A10" adds the 起 suffix: a price of 99 shows ¥99起
            // instead of ¥99.
            if ("4".equals(item.getServiceType())||"A10".equals(item.getCategoryCode())){
                helper.setText(R.id.tv_pay,"¥" + item.getPrice()+"起");
            }else {
                helper.setText(R.id.tv_pay,"¥" + item.getPrice());
            }
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                // A null code is mapped to "" because switching on a null String throws
                // NullPointerException. A01–A05 open the course detail, A06–A11 open the live
                // detail with "0", and any other code ignores the tap.
                switch (item.getCategoryCode()==null?"":item.getCategoryCode()) {
                    case "A01":
                    case "A02":
                    case "A03":
                    case "A04":
                    case "A05":
                        TraCourseDetailActivity.launcher(getActivity(), item.getRowGuid());
                        break;
                    case "A06":
                    case "A07":
                    case "A08":
                    case "A09":
                    case "A10":
                    case "A11":
                        LiveDetailActivity.launcher(getActivity(), item.getRowGuid(),"0");
                        break;
                }
            });

        }
    }
}
