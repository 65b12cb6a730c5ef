/*
 * Builds a tabbed pager screen. init splits each entry of InformationListFragment.STUDY_TRACE on
 * ':' into a tab title and a status, and builds one list fragment per status. Both lists go to a
 * FragmentStatePagerAdapter. The TabLayout is then linked to the ViewPager, so tab labels come
 * from getPageTitle. No presenter or view object is created.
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
import welnevex.study.fragment.InformationListFragment;
import welnevex.study.widget.TabSelectedListener;

public class StudyTraceActivity extends BaseActivity {
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Entry i names the tab for fragments entry i; init fills both lists in the same loop, so they
     * must stay the same length and order.
     */
    private List<String> TITLE_LIST = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_area;
    }

    @Override
    public void init() {
        initTitle(getString(R.string.study_trace));
        for (int i = 0; i < InformationListFragment.STUDY_TRACE.size(); i++) {
            // Each entry must contain ':'. Part 0 becomes the tab title and part 1 the status. An
            // entry without ':' has no type[1] and throws ArrayIndexOutOfBoundsException.
            String[] type = InformationListFragment.STUDY_TRACE.get(i).split(":");
            fragments.add(InformationListFragment.getStudyTraceByStatus(type[1]));
            TITLE_LIST.add(type[0]);
        }
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Returns the instance built in init rather than creating a new fragment on each
                // call.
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
                return TITLE_LIST.get(position);
            }
        };

        vpContent.setAdapter(adapter);
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));
        // setupWithViewPager builds the tabs from the adapter's count and page titles, so the
        // adapter must already be set on the pager.
        tlTabs.setupWithViewPager(vpContent);
        // MODE_FIXED shares the width among all tabs instead of letting the strip scroll.
        tlTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    @OnClick(R.id.bt_header_right2)
    public void onViewClicked() {

    }
}
