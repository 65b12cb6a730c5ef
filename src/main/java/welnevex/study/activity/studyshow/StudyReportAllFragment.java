/*
 * Hosts two tabs, a personal report and a company report, each a child fragment in a ViewPager
 * that is linked to a TabLayout.
 */
package welnevex.study.activity.studyshow;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.FragmentTabPagerAdapter;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.studyshow.StudyReportAllFragmentContract;
import welnevex.study.presenter.studyshow.StudyReportAllFragmentPresenter;
import welnevex.study.widget.TabSelectedListener;

public class StudyReportAllFragment extends ZqdBaseFragment<StudyReportAllFragmentContract.View
        , StudyReportAllFragmentPresenter>
        implements StudyReportAllFragmentContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * titleList and baseFragmentList are paired by index: entry 0 is the personal report and entry
     * 1 is the company report.
     */
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> baseFragmentList = new ArrayList<>();


    public static StudyReportAllFragment newInstance() {
        Bundle bundle = new Bundle();
        StudyReportAllFragment jicFragment = new StudyReportAllFragment();
        jicFragment.setArguments(bundle);
        return jicFragment;
    }
    @Override
    public StudyReportAllFragmentPresenter createPresenter() {
        return new StudyReportAllFragmentPresenter();
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * The lists are appended to and never cleared, so a second run would double the tabs. The
     * offscreen limit equals the page count of 2, so both pages stay alive while switching.
     * setupWithViewPager comes after setAdapter because it builds the tabs from the pager's
     * adapter.
     */
    private void initView() {
        titleList.add("个人综合报告");
        titleList.add("企业综合报告");
        baseFragmentList.add(PersonalReportFragment.newInstance());
        baseFragmentList.add(CompanyReportFragment.newInstance());
        vpPager.setOffscreenPageLimit(baseFragmentList.size());
        vpPager.setAdapter(new FragmentTabPagerAdapter(getChildFragmentManager(), titleList, baseFragmentList));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(getActivity()));
        tabLayout.setupWithViewPager(vpPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public StudyReportAllFragmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_report_all;
    }
}
