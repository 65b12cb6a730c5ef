/*
 * Shows a personal report as a list of exam-history rows under a header that carries the titles
 * "综合统计" and "考核历史". initView attaches the header and an empty adapter, and initData then fills
 * the list with 25 empty ExamHistoryBean items. Pull-to-refresh hides the spinner and runs
 * initData again, and every row's tv_report opens StudyReportPersonal.
 */
package welnevex.study.activity.studyshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.studyshow.module.ExamHistoryBean;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.studyshow.PersonalReportFragmentContract;
import welnevex.study.presenter.studyshow.PersonalReportFragmentPresenter;
import welnevex.study.utils.IntentUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * 个人综合报告
 *
 */
public class PersonalReportFragment extends ZqdBaseFragment<PersonalReportFragmentContract.View
        , PersonalReportFragmentPresenter>
        implements PersonalReportFragmentContract.View
        , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StatefulLayout stateLayout;

    /**
     * Created in initView; initData and onRefresh both need it to be non-null.
     */
    private MyAdapter myAdapter;


    public static PersonalReportFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonalReportFragment jicFragment = new PersonalReportFragment();
        jicFragment.setArguments(bundle);
        return jicFragment;
    }

    @Override
    public PersonalReportFragmentPresenter createPresenter() {
        return new PersonalReportFragmentPresenter();
    }

    @Override
    public void init() {
        initView();
        initData();
    }

    /**
     * Builds 25 new empty beans on every call. setNewData swaps in the whole list, so repeated
     * refreshes leave 25 rows rather than adding more.
     */
    private void initData() {
        List<ExamHistoryBean> kaoshiHistoryBeans = new ArrayList<>();
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        kaoshiHistoryBeans.add(new ExamHistoryBean());
        myAdapter.setNewData(kaoshiHistoryBeans);
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAdapter = new MyAdapter(new ArrayList<>());
        // The header sits outside the data list, so setNewData in initData leaves it in place
        // above the rows.
        myAdapter.addHeaderView(getHeaderView());
        rvList.setAdapter(myAdapter);
    }

    /**
     * Stops the spinner first, then rebuilds the list.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        initData();
    }

    private View getHeaderView() {
        // The header is inflated without a parent, and its two titles are set here only once.
        LinearLayout head = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_personal_head, null, false);
        TextView tv_name_top = head.findViewById(R.id.tv_name_top);
        TextView tv_name = head.findViewById(R.id.tv_name);
        tv_name_top.setText("综合统计");
        tv_name.setText("考核历史");
        return head;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public PersonalReportFragmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_report;
    }

    /**
     * Uses item_kaoshi_history, the same row layout as CompanyReportFragment's HistoryAdapter, but
     * wires up the report button.
     */
    class MyAdapter extends BaseQuickAdapter<ExamHistoryBean, BaseViewHolder> {

        public MyAdapter(List<ExamHistoryBean> data) {
            super(R.layout.item_kaoshi_history, data);
        }

        /**
         * The click listener is replaced on each bind, and item is never read, so every row opens
         * the same screen.
         */
        @Override
        protected void convert(BaseViewHolder helper, ExamHistoryBean item) {
            helper.getView(R.id.tv_report).setOnClickListener(v -> {
                IntentUtil.get().startActivity(getActivity(), StudyReportPersonal.class);
            });
        }
    }
}
