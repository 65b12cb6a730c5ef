/*
 * One tab of SelectQuestionTypeActivity: a paged list of the user's questions in one review status,
 * or of the questions waiting for the user's review, each opening EditQuestionActivity.
 */
package welnevex.study.activity.createquestion;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.createquestion.modle.QuestionBean;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.createquestion.MyQuestionFragmentContract;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.presenter.createquestion.MyQuestionFragmentPresenter;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * 我的题目（按审核状态）或待我审核的题目：分页列出，点击后查看、修改（未通过）或审核
 */
public class MyQuestionFragment extends ZqdBaseFragment<MyQuestionFragmentContract.View, MyQuestionFragmentPresenter> implements MyQuestionFragmentContract.View {

    /**
     * Indexed by the numeric questionType. Example: "5" shows 案例分析题. Indices 0 and 3 and values of
     * 7 or more show an empty label.
     */
    private static final String[] TYPE_NAMES = {"", "单选题", "多选题", "", "简答题", "案例分析题", "填空题"};

    /**
     * Both values come from the fragment arguments and are passed unchanged with every page
     * request.
     */
    private String status;
    private String isAudit;
    private StatefulLayout stateLayout;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private BaseQuickAdapter<QuestionBean, BaseViewHolder> adapter;

    /**
     * Stores the values in arguments, not fields, so they survive when the system recreates the
     * fragment.
     */
    public static MyQuestionFragment newInstance(String status, String isAudit) {
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("isAudit", isAudit);
        MyQuestionFragment fragment = new MyQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MyQuestionFragmentPresenter createPresenter() {
        return new MyQuestionFragmentPresenter();
    }

    @Override
    public MyQuestionFragmentContract.View createView() {
        return this;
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
    public void init() {
        // getView is used, so init must run after the fragment's view exists.
        status = getArguments().getString("status");
        isAudit = getArguments().getString("isAudit");
        stateLayout = getView().findViewById(R.id.stateLayout);
        swipeRefreshLayout = getView().findViewById(R.id.swipeRefreshLayout);
        RecyclerView rvList = getView().findViewById(R.id.rv_list);
        adapter = new BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_my_question, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBean item) {
                // questionType must be an integer string. Anything else makes parseInt throw while
                // the row is bound.
                int type = Integer.parseInt(item.getQuestionType());
                helper.setText(R.id.tv_question_type, type < TYPE_NAMES.length ? TYPE_NAMES[type] : "");
                helper.setText(R.id.tv_question_content, item.getQuestionContent());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            QuestionBean bean = adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), EditQuestionActivity.class);
            intent.putExtra("type", Integer.parseInt(bean.getQuestionType()));
            // A review list always opens in check mode. Otherwise status "6" opens the question
            // for editing and every other status opens it read-only. Example: isAudit "0" with
            // status "6" gives TYPE_ALTER.
            intent.putExtra("pageIntent", "1".equals(isAudit) ? EditQuestionActivity.TYPE_CHECK
                    : "6".equals(status) ? EditQuestionActivity.TYPE_ALTER : EditQuestionActivity.TYPE_SEE);
            intent.putExtra("data", bean);
            startActivity(intent);
        });
        adapter.setOnLoadMoreListener(() -> {
            // Asks for the next page only while pages remain. Once currentPage reaches allPageNum,
            // the list shows its end and stops asking.
            if (currentPage < allPageNum) {
                currentPage++;
                getPresenter().getData("", status, isAudit, currentPage, pageSize);
            } else {
                adapter.loadMoreEnd();
            }
        }, rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void LazyloadData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 when the fragment comes back into view, for example after returning from
        // EditQuestionActivity. The adapter check skips calls made before init has run.
        if (getUserVisibleHint() && adapter != null) {
            refresh();
        }
    }

    /**
     * Resetting currentPage to 1 makes showData replace the list instead of appending to it.
     */
    private void refresh() {
        currentPage = 1;
        getPresenter().getData("", status, isAudit, currentPage, pageSize);
    }

    @Override
    public void showData(BasePagerBean<List<QuestionBean>> data) {
        // The refresh spinner is stopped on every reply, whether it came from pull-to-refresh or
        // from load more.
        swipeRefreshLayout.setRefreshing(false);
        // Each reply updates the page count, so the load-more check uses the latest total.
        allPageNum = data.getAllPageNum();
        if (currentPage == 1) {
            adapter.setNewData(data.getData());
        } else {
            // Later pages are appended, and the load-more footer is released for the next page.
            adapter.addData(data.getData());
            adapter.loadMoreComplete();
        }
        // Checks the whole list, not just this page, so an empty later page does not hide rows
        // already shown. The empty state's retry reloads from page 1.
        if (adapter.getData().isEmpty()) {
            stateLayout.showEmpty(v -> refresh());
        } else {
            stateLayout.showContent();
        }
    }
}
