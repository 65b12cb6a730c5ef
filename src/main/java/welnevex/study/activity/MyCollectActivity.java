/*
 * Shows a tab strip over a ViewPager of three ColletListFragment pages, built with the type
 * strings "", "1" and "2". init fills the fragments and TITLES lists in matching order and hands
 * them to a FragmentStatePagerAdapter. It then links the TabLayout to the pager, so the tabs take
 * their text from getPageTitle. init relies on tlTabs and vpContent already holding the views
 * bound from activity_reading_area.
 */
package welnevex.study.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.fragment.ColletListFragment;
import welnevex.study.widget.TabSelectedListener;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * fragments and TITLES are parallel lists: index i of one pairs with index i of the other, so
     * both must be filled in the same order and to the same length, or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> TITLES = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_area;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        initTitle(getString(R.string.shoucang));
        // The first page gets an empty type string, the next two get "1" and "2"; this order must
        // match the titles added below.
        fragments.add(ColletListFragment.getColletListPageByType(""));
        fragments.add(ColletListFragment.getColletListPageByType("1"));
        fragments.add(ColletListFragment.getColletListPageByType("2"));
        TITLES.add("全部");
        TITLES.add("文章");
        TITLES.add("视频");
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);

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
                return TITLES.get(position);
            }
        });
        // 防止viewPager重复加载Fragment
        vpContent.setOffscreenPageLimit(TITLES.size());
        // Fixed mode spreads the tabs evenly across the width instead of scrolling them.
        tlTabs.setTabMode(TabLayout.MODE_FIXED);
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));


        // Called after the adapter is set, because setupWithViewPager builds the tabs from that
        // adapter's page titles and keeps tab selection and page swipes in step.
        tlTabs.setupWithViewPager(vpContent);
    }

    @OnClick(R.id.bt_header_right2)
    public void onViewClicked() {
    }
}
