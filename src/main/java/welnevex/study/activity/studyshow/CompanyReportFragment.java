/*
 * Shows a company report as one vertical list of three differently laid-out rows: an info row
 * titled "企业信息", a statistics row titled "综合统计" and a history row titled "考试历史". init builds the
 * list and its empty adapter first, then initData gives the adapter one TypeBean per type
 * constant, so initView must run before initData. MyAdapter picks each row's layout by type and
 * fills it in convert. The statistics row holds a wheel picker, six progress bars and four columns
 * forced to one width, and the history row nests its own list driven by HistoryAdapter.
 */
package welnevex.study.activity.studyshow;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.studyshow.module.ExamHistoryBean;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.studyshow.CompanyReportFragmentContract;
import welnevex.study.entity.train.TypeBean;
import welnevex.study.presenter.studyshow.CompanyReportFragmentPresenter;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MathUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.widget.MyProgressView;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * 企业综合报告
 *
 */
public class CompanyReportFragment extends ZqdBaseFragment<CompanyReportFragmentContract.View
        , CompanyReportFragmentPresenter>
        implements CompanyReportFragmentContract.View
        , SwipeRefreshLayout.OnRefreshListener {
    /**
     * Outer list that holds the three report rows; the wheel's touch listener also tells it when
     * to stop intercepting touches.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StatefulLayout stateLayout;

    /**
     * Created in initView and filled in initData, so it is null until initView has run.
     */
    private MyAdapter myAdapter;
    /**
     * Row type codes: each one keys a layout in MyAdapter's constructor and a branch in convert,
     * so the three values must stay distinct. Row order comes from the list built in initData, not
     * from these numbers.
     */
    public static final int COMPANY_INFO = 1;
    public static final int COMPANY_ZHTJ = 2;
    public static final int COMPANY_KHLS = 3;

    /**
     * The Bundle is empty, and nothing in this fragment reads arguments back.
     */
    public static CompanyReportFragment newInstance() {
        Bundle bundle = new Bundle();
        CompanyReportFragment jicFragment = new CompanyReportFragment();
        jicFragment.setArguments(bundle);
        return jicFragment;
    }

    @Override
    public CompanyReportFragmentPresenter createPresenter() {
        return new CompanyReportFragmentPresenter();
    }

    /**
     * Order matters: initData calls setNewData on myAdapter, which only initView creates.
     */
    @Override
    public void init() {
        initView();
        initData();
    }

    /**
     * Builds exactly three rows, one per type code, in the order info, statistics, history.
     * setNewData replaces whatever list the adapter held, so calling this again does not add
     * duplicates.
     */
    private void initData() {
        List<TypeBean> typeBeans = new ArrayList<>();

        TypeBean typeBean1 = new TypeBean();
        typeBean1.setType(COMPANY_INFO);

        TypeBean typeBean2 = new TypeBean();
        typeBean2.setType(COMPANY_ZHTJ);

        TypeBean typeBean3 = new TypeBean();
        typeBean3.setType(COMPANY_KHLS);

        typeBeans.add(typeBean1);
        typeBeans.add(typeBean2);
        typeBeans.add(typeBean3);
        myAdapter.setNewData(typeBeans);
    }

    /**
     * The adapter starts with an empty list so the RecyclerView can be attached before any rows
     * exist.
     */
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setAdapter(myAdapter);
    }

    /**
     * Only stops the refresh indicator and rebuilds no rows, unlike PersonalReportFragment, whose
     * refresh reloads its list.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public CompanyReportFragmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_report;
    }

    /**
     * Multi-type adapter: each TypeBean's item type chooses one of the three layouts registered
     * below, and convert fills that layout.
     */
    class MyAdapter extends BaseMultiItemQuickAdapter<TypeBean, BaseViewHolder> {
        public MyAdapter(List<TypeBean> data) {
            super(data);
            addItemType(COMPANY_INFO, R.layout.item_conpany_report_conpany_info);
            addItemType(COMPANY_ZHTJ, R.layout.item_conpany_report_zhtj);
            addItemType(COMPANY_KHLS, R.layout.item_conpany_report_khls);
        }

        /**
         * Runs on every bind, so listeners, the wheel adapter, progress data and column widths are
         * set again each time a row is bound or rebound after scrolling.
         */
        @Override
        protected void convert(BaseViewHolder helper, TypeBean item) {
            int type = item.getItemType();
            switch (type) {
                case COMPANY_INFO:
                    TextView tv_name1 = helper.getView(R.id.tv_name);
                    tv_name1.setText("企业信息");
                    break;
                case COMPANY_ZHTJ:
                    TextView tv_name = helper.getView(R.id.tv_name);
                    TextView tv_see_more = helper.getView(R.id.tv_see_more);
                    // Only this row type makes tv_see_more visible and points it at
                    // StudyReportCompany.
                    tv_see_more.setVisibility(View.VISIBLE);
                    tv_name.setText("综合统计");
                    tv_see_more.setText("考核报告");
                    tv_see_more.setOnClickListener(v -> {
                        IntentUtil.get().startActivity(getActivity(), StudyReportCompany.class);
                    });
                    WheelView pv = helper.getView(R.id.wheelview);
                    // 不循环滚动
                    pv.setCyclic(false);
                    // The selection listener below reads this same list, so the index it receives
                    // maps straight back to the entry shown; with six entries the index runs from
                    // 0 to 5.
                    List<String> strings1 = new ArrayList<>();
                    strings1.add("示例单位");
                    strings1.add("示例单位");
                    strings1.add("示例单位");
                    strings1.add("示例单位");
                    strings1.add("示例单位");
                    strings1.add("示例单位");
                    pv.setAdapter(new ArrayWheelAdapter<String>(strings1));
                    // 选中后提示
                    pv.setOnItemSelectedListener(index -> {
                        MyToastUtil.getInstance().info(strings1.get(index));
                    });
                    // While the finger is down or moving, the outer list is told not to intercept,
                    // so vertical drags turn the wheel instead of scrolling the page; ACTION_UP
                    // hands interception back. Returning false leaves the event for the wheel to
                    // handle.
                    pv.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            rvList.requestDisallowInterceptTouchEvent(false);
                        } else {
                            rvList.requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    });
                    // All six bars get the same text, label and value of 50.
                    MyProgressView progressView1 = helper.getView(R.id.mpv_1);
                    MyProgressView progressView2 = helper.getView(R.id.mpv_2);
                    MyProgressView progressView3 = helper.getView(R.id.mpv_3);
                    MyProgressView progressView4 = helper.getView(R.id.mpv_4);
                    MyProgressView progressView5 = helper.getView(R.id.mpv_5);
                    MyProgressView progressView6 = helper.getView(R.id.mpv_6);
                    progressView1.setData("50%", "APP注册率", 50);
                    progressView2.setData("50%", "APP注册率", 50);
                    progressView3.setData("50%", "APP注册率", 50);
                    progressView4.setData("50%", "APP注册率", 50);
                    progressView5.setData("50%", "APP注册率", 50);
                    progressView6.setData("50%", "APP注册率", 50);
                    // Equalizes four columns: each view is measured unconstrained through
                    // getWidth, and the largest width from MathUtils.getMaxInArray is written into
                    // all four layout params. For measured widths of 120, 96, 140 and 88, all four
                    // become 140, so the columns line up.
                    LinearLayout ll_1 = helper.getView(R.id.ll_1);
                    LinearLayout ll_2 = helper.getView(R.id.ll_2);
                    LinearLayout ll_3 = helper.getView(R.id.ll_3);
                    TextView tv_3 = helper.getView(R.id.score4);
                    int arrays[] = {getWidth(ll_1), getWidth(ll_2), getWidth(ll_3), getWidth(tv_3)};
                    int maxInArray = MathUtils.getMaxInArray(arrays);
                    ViewGroup.LayoutParams layoutParams1 = ll_1.getLayoutParams();
                    layoutParams1.width = maxInArray;
                    ll_1.setLayoutParams(layoutParams1);
                    ViewGroup.LayoutParams layoutParams2 = ll_2.getLayoutParams();
                    layoutParams2.width = maxInArray;
                    ll_2.setLayoutParams(layoutParams2);
                    ViewGroup.LayoutParams layoutParams3 = ll_3.getLayoutParams();
                    layoutParams3.width = maxInArray;
                    ll_3.setLayoutParams(layoutParams3);
                    ViewGroup.LayoutParams layoutParams4 = tv_3.getLayoutParams();
                    layoutParams4.width = maxInArray;
                    tv_3.setLayoutParams(layoutParams4);
                    break;
                // A new HistoryAdapter and five empty beans are created on every bind of this row.
                // helper.getView finds rv_list inside this row's view, not the fragment's outer
                // list with the same id.
                case COMPANY_KHLS:
                    TextView tv_name2 = helper.getView(R.id.tv_name);
                    tv_name2.setText("考试历史");
                    RecyclerView kszj_rv_list2 = helper.getView(R.id.rv_list);
                    kszj_rv_list2.setLayoutManager(new LinearLayoutManager(getActivity()));
                    HistoryAdapter historyAdapter2 = new HistoryAdapter(new ArrayList<>());
                    kszj_rv_list2.setAdapter(historyAdapter2);
                    List<ExamHistoryBean> historyBeans2 = new ArrayList<>();
                    historyBeans2.add(new ExamHistoryBean());
                    historyBeans2.add(new ExamHistoryBean());
                    historyBeans2.add(new ExamHistoryBean());
                    historyBeans2.add(new ExamHistoryBean());
                    historyBeans2.add(new ExamHistoryBean());
                    historyAdapter2.setNewData(historyBeans2);
                    break;
            }
        }
    }

    /**
     * Measures with UNSPECIFIED specs, where the 0 size is ignored, so the result is the width the
     * view's content asks for with no limit from a parent. This overwrites the view's measured
     * size until the next layout pass.
     */
    @Override
    protected int getWidth(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        int height = v.getMeasuredHeight();
        int width = v.getMeasuredWidth();
        return width;
    }

    /**
     * Single-layout adapter for the nested history list. Its convert binds nothing, so each row
     * shows item_kaoshi_history as inflated.
     */
    class HistoryAdapter extends BaseQuickAdapter<ExamHistoryBean, BaseViewHolder> {

        public HistoryAdapter(List<ExamHistoryBean> data) {
            super(R.layout.item_kaoshi_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExamHistoryBean item) {

        }
    }
}
