/*
 * Lists the user's past quiz results, with a place taken from list order and the score, test date
 * and time used on each row. init wires pull-to-refresh and an adapter that has no header. The
 * lazy load and a pull both call onRefresh, which asks the presenter for data. The presenter
 * answers through showData, showEmptyData or showErrorData, and each of these stops the refresh
 * spinner before switching the StatefulLayout state.
 */
package welnevex.study.fragment.quiz;

import android.os.Bundle;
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
import welnevex.study.contract.quiz.HistoryPersonalGradeFragmentContract;
import welnevex.study.entity.PersonalScoreBean;
import welnevex.study.presenter.quiz.HistoryPersonalGradeFragmentPresenter;
import welnevex.study.utils.MyTextUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

public class HistoryPersonalGradeFragment extends ZqdBaseFragment<HistoryPersonalGradeFragmentContract.View, HistoryPersonalGradeFragmentPresenter> implements HistoryPersonalGradeFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyAdapter myAdapter;

    public static HistoryPersonalGradeFragment newInstance() {
        Bundle args = new Bundle();
        HistoryPersonalGradeFragment fragment = new HistoryPersonalGradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void LazyloadData() {
        // The base implementation runs before the refresh, so its own lazy-load work happens
        // first.
        super.LazyloadData();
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
    public HistoryPersonalGradeFragmentPresenter createPresenter() {
        return new HistoryPersonalGradeFragmentPresenter();
    }

    @Override
    public HistoryPersonalGradeFragmentContract.View createView() {
        return this;
    }


    @Override
    public void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(myAdapter);
    }

    @Override
    public void onRefresh() {
        getPresenter().getData();
    }

    @Override
    public void showData(List<PersonalScoreBean> personalScoreBeans) {
        swipeRefreshLayout.setRefreshing(false);
        // Null or empty results go to the empty layout and return early, so the adapter keeps its
        // earlier rows; content is shown only when at least one item arrives.
        if (personalScoreBeans == null || personalScoreBeans.isEmpty()) {
            showEmptyData();
            return;
        }
        stateLayout.showContent();
        if (myAdapter != null) {
            // setNewData replaces the whole list instead of appending to it, so each refresh shows
            // only the newest result set.
            myAdapter.setNewData(personalScoreBeans);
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
        // Tapping the error view retries through onRefresh, the same path a pull-to-refresh takes.
        stateLayout.showError(view -> onRefresh());//定义出错时的点击事件
    }


    class MyAdapter extends BaseQuickAdapter<PersonalScoreBean, BaseViewHolder> {
        public MyAdapter(List<PersonalScoreBean> list) {
            super(R.layout.item_personal_score, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalScoreBean item) {
            TextView tv_rank = helper.getView(R.id.tv_rank);
            ImageView iv_rank = helper.getView(R.id.iv_rank);

            // With no header, adapter positions start at 0, so one is added; for example the
            // fourth row, at position 3, shows 4.
            helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1));

            // Positions 0 to 2 show a medal drawable in place of the number. Every branch sets
            // both views' visibility because rows are recycled, and a reused medal row must show
            // its number again.
            switch (helper.getAdapterPosition()) {
                case 0:
                    iv_rank.setVisibility(View.VISIBLE);
                    tv_rank.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.rank_one).into(iv_rank);
                    break;
                case 1:
                    iv_rank.setVisibility(View.VISIBLE);
                    tv_rank.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.rank_two).into(iv_rank);
                    break;
                case 2:
                    iv_rank.setVisibility(View.VISIBLE);
                    tv_rank.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.rank_three).into(iv_rank);
                    break;
                default:
                    tv_rank.setVisibility(View.VISIBLE);
                    iv_rank.setVisibility(View.GONE);
                    break;
            }

            helper.setText(R.id.tv_score, item.getScore() + "分");
            // The creation time is formatted by MyTextUtil.getTimeOnlyDate, while the exam time is
            // appended exactly as returned, with no unit added.
            helper.setText(R.id.tv_test_time, "测试时间：" + MyTextUtil.getTimeOnlyDate(item.getCreatetime()));
            helper.setText(R.id.tv_use_time, "用时：" + item.getExamTime());
        }
    }
}
