/*
 * Shows the history screen as two tabs, personal grades and company ranking, each a fragment paged
 * by a ViewPager that drives the TabLayout. The presenter is created through the base class. The
 * only data this view receives is a response whose message is shown as a toast.
 */
package welnevex.study.activity.quiz;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.FragmentTabPagerAdapter;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.HistoryReportActivityContract;
import welnevex.study.fragment.quiz.CompanyRankFragment;
import welnevex.study.fragment.quiz.HistoryPersonalGradeFragment;
import welnevex.study.presenter.quiz.HistoryReportActivityPresenter;
import welnevex.study.widget.TabSelectedListener;

public class HistoryReportTabActivity extends ZqdBaseActivity<HistoryReportActivityContract.View, HistoryReportActivityPresenter> implements HistoryReportActivityContract.View {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;

    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    /**
     * Parallel to baseFragmentList: the title at an index labels the fragment at the same index,
     * so both must be filled in the same order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> baseFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_report_activity;
    }

    @Override
    public HistoryReportActivityPresenter createPresenter() {
        return new HistoryReportActivityPresenter();
    }

    @Override
    public HistoryReportActivityContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        titleList.add("个人成绩");
        titleList.add("企业排名");
        baseFragmentList.add(HistoryPersonalGradeFragment.newInstance());
        baseFragmentList.add(CompanyRankFragment.newInstance());
        // Keeping up to two pages off screen means that, with only two tabs, neither fragment is
        // destroyed when switching.
        vpPager.setOffscreenPageLimit(2);
        vpPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titleList, baseFragmentList));
        dlgTitle.setText("历史记录");
        btnBack.setOnClickListener(view -> finish());
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Linking rebuilds the tabs from the pager's adapter, so the tab labels come from the
        // titles handed to FragmentTabPagerAdapter rather than being added here.
        tabLayout.setupWithViewPager(vpPager);
        // Fixed mode shares the bar's width between the two tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void showData(BaseResponse response) {
        // Only the message of the response is used.
        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
