/*
 * Shows a unit-wide ranking list under a header that holds the current user's name, attempt count,
 * rank and best score. init sets the refresh listener, creates the adapter, attaches it to the
 * RecyclerView and then adds the header, so the header and the rows share one adapter. A lazy load
 * and a pull-to-refresh both go through onRefresh to the presenter. The presenter answers through
 * showData, showEmptyData or showErrorData, and each of these stops the refresh spinner before
 * switching the StatefulLayout between content, empty and error.
 */
package welnevex.study.fragment.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.quiz.CompanyRankFragmentContract;
import welnevex.study.entity.quiz.RankBean;
import welnevex.study.entity.quiz.RankDataBean;
import welnevex.study.presenter.quiz.CompanyRankFragmentPresenter;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * Acts as its own contract view and its own refresh listener, so createView and
 * setOnRefreshListener both hand over this same instance.
 */
public class CompanyRankFragment extends ZqdBaseFragment<CompanyRankFragmentContract.View, CompanyRankFragmentPresenter> implements CompanyRankFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyAdapter myAdapter;
    /**
     * The four header TextViews are looked up in initHeaderView rather than bound by ButterKnife,
     * and showData writes to them with no null check, so it relies on init having run first.
     */
    private TextView tv_name;
    private TextView tv_quiz_times;
    private TextView tv_rank;
    private TextView tv_best_score;

    /**
     * The Bundle is empty, so an instance carries no arguments.
     */
    public static CompanyRankFragment newInstance() {
        Bundle args = new Bundle();
        CompanyRankFragment fragment = new CompanyRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void LazyloadData() {
        // The first lazy load takes the same path as a pull-to-refresh, so both reach the
        // presenter through one call.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_only_list;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public CompanyRankFragmentPresenter createPresenter() {
        return new CompanyRankFragmentPresenter();
    }

    @Override
    public CompanyRankFragmentContract.View createView() {
        return this;
    }


    @Override
    public void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(myAdapter);
        // Must run after the adapter is created: initHeaderView adds the header only when
        // myAdapter is non-null, so calling it earlier would leave the list without a header.
        initHeaderView();
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank_header, null, false);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_quiz_times = headerView.findViewById(R.id.tv_quiz_times);
        tv_rank = headerView.findViewById(R.id.tv_rank);
        tv_best_score = headerView.findViewById(R.id.tv_best_score);
        if (myAdapter != null) {
            myAdapter.addHeaderView(headerView);
        }

    }

    @Override
    public void onRefresh() {
        getPresenter().getPersonOfUnitOrder();
    }

    @Override
    public void showData(RankDataBean rankDataBean) {
        swipeRefreshLayout.setRefreshing(false);
        // Content is shown before the data is checked; in the empty case showEmptyData then
        // switches the layout again.
        stateLayout.showContent();
        // Only a non-null bean with a non-empty list fills the rows and the header. A null bean, a
        // null list or an empty list goes to showEmptyData, which leaves the header text and the
        // adapter's earlier rows as they were.
        if (rankDataBean != null && rankDataBean.getExamOrderBeanList() != null && !rankDataBean.getExamOrderBeanList().isEmpty()) {
            if (myAdapter != null) {
                myAdapter.setNewData(rankDataBean.getExamOrderBeanList());
            }
            // The user's own entry is read apart from the list; if it is null, the header keeps
            // the text it had before.
            RankBean rankBean = rankDataBean.getExamOrderBean();
            if (rankBean != null) {
                tv_name.setText(rankBean.getUsername());
                tv_quiz_times.setText(rankBean.getCount());
                tv_rank.setText(rankBean.getRank());
                tv_best_score.setText(rankBean.getBestscore());
            }
        } else {
            showEmptyData();
        }
    }

    @Override
    public void showEmptyData() {
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showEmpty(OnClickListener -> {

        });//空数据的时候显示空布局
    }

    @Override
    public void showErrorData() {
        swipeRefreshLayout.setRefreshing(false);
        // Tapping the error view retries through onRefresh, the same call a pull-to-refresh makes.
        stateLayout.showError(view -> onRefresh());//定义出错时的点击事件
    }


    class MyAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
        public MyAdapter(List<RankBean> list) {
            super(R.layout.item_rank, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankBean item) {
            // the header occupies position 0, so the adapter position equals the rank
            helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition()));
            helper.setText(R.id.tv_name, item.getUsername());
            helper.setText(R.id.tv_times, "考试次数：" + item.getCount() + "次");
            helper.setText(R.id.tv_best, "最好成绩：" + item.getBestscore() + "分");
            TextView tv_rank = helper.getView(R.id.tv_rank);
            ImageView iv_rank = helper.getView(R.id.iv_rank);
            // Positions 1 to 3 replace the number with a medal drawable; for example the
            // third-ranked row at position 3 loads rank_three and hides tv_rank. Every branch sets
            // both visibilities because rows are recycled, so a reused medal row has to get its
            // number back.
            int position = helper.getAdapterPosition();
            switch (position) {
                case 1:
                    iv_rank.setVisibility(View.VISIBLE);
                    tv_rank.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.rank_one).into(iv_rank);
                    break;
                case 2:
                    iv_rank.setVisibility(View.VISIBLE);
                    tv_rank.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.rank_two).into(iv_rank);
                    break;
                case 3:
                    iv_rank.setVisibility(View.VISIBLE);
                    tv_rank.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.rank_three).into(iv_rank);
                    break;
                default:
                    tv_rank.setVisibility(View.VISIBLE);
                    iv_rank.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
