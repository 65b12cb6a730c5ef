/*
 * Builds a tabbed screen of four child pages in a ViewPager, each paired with a title in TITLES.
 * init first moves the top bar below the status bar. It then fills the pager from fragments and
 * builds a MagicIndicator tab strip from TITLES. ViewPagerHelper links the strip to the pager, so
 * swiping moves the indicator and tapping a title switches pages. The fragment has no presenter,
 * view contract or data of its own, so everything shown comes from the child pages.
 */
package welnevex.study.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.studyshow.StudyReportAllFragment;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AcademicFragment extends LazyLoadFragment {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Child pages in tab order. Entry i must match TITLES entry i, because the pager reads this
     * list while page titles and the tab strip read TITLES.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private static final List<String> TITLES = new ArrayList<>(Arrays.asList("学空间", "学课程", "学资源", "学习报告"));

    @Override
    public void init() {
        calculateLayout();

        fragments.add(new LearningSpaceFragment());
        fragments.add(new LearningCourseFragment());
        fragments.add(new LearningResourceFragment());
        // The order of these four adds fixes the tab order.
        fragments.add(StudyReportAllFragment.newInstance());
        vpContent.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }


            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes TITLES by pager position, so a page without a matching title would throw
                // IndexOutOfBoundsException.
                return TITLES.get(position);
            }
        });
        // A limit equal to the page count (4) keeps every page within range of any position. All
        // pages are therefore created up front and none is destroyed when switching tabs.
        vpContent.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.AppBaseBlue));
                simplePagerTitleView.setText(TITLES.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                // index is captured per title, so tapping the third title calls setCurrentItem(2),
                // and the indicator follows through the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line, converted to pixels for the screen
                // density, under the selected title rather than spanning the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(getResources().getColor(R.color.AppBaseBlue));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the line and
        // the title colours track swipes.
        ViewPagerHelper.bind(magicIndicator, vpContent);
    }

    private void calculateLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTop.getLayoutParams();
        // The top margin becomes the status bar height so the bar starts below it. The cast throws
        // ClassCastException unless llTop sits inside a RelativeLayout.
        params.topMargin = welnevex.study.utils.UIUtil.getStatusBarHeight(getActivity());
        llTop.setLayoutParams(params);
    }

    /**
     * Returns null because this screen has no presenter; createView likewise supplies no view
     * contract.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_academic;
    }

    /**
     * Empty: nothing is fetched lazily here, and the screen shows only what its child pages
     * supply.
     */
    @Override
    protected void loadData() {

    }

}
