/*
 * Shows video lists in tabs, with one InformationListFragment page per entry of
 * InformationListFragment.PAY_KEYS. Each tab is titled by the PAY_TEXT entry at the same index.
 * The filter popup applies the chosen study-state filter only to the page currently shown in the
 * ViewPager.
 */
package welnevex.study.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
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

/**
 * 视频专区的页面
 */
public class VideoAreaActivity extends BaseActivity {
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;

    /**
     * Built once in init. The pager adapter, the tab titles and the popup filter all index into it
     * by page position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    //是否是第一次进来
    private boolean isFitstIn = true;

    @Override
    public void init() {
        //视频专区
        initTitle(getString(R.string.shipinzhuanqu));
        //按付费类型动态添加视频页Fragment
        for (int i = 0; i < InformationListFragment.PAY_KEYS.size(); i++) {
            // Index i here matches tab position i, which is what lets getPageTitle read PAY_TEXT
            // at the same position.
            fragments.add(InformationListFragment.getVideoPageByPayType(InformationListFragment.PAY_KEYS.get(i)));
        }
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
                // PAY_TEXT must have at least as many entries as PAY_KEYS, or a title lookup goes
                // out of range.
                return InformationListFragment.PAY_TEXT.get(position);
            }
        });

        //添加Tab监听器
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));
        //TabLayout和ViewPager关联
        tlTabs.setupWithViewPager(vpContent);
        //重新设置Tab的模式
        tlTabs.setTabMode(TabLayout.MODE_FIXED);
        // A click anywhere on the filter layout anchors the popup to the toolbar, not to the
        // layout.
        rl_filter.setOnClickListener((View v) -> {
            showPopupMenu(mainToolbar);//点击的是整个筛选layout
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag turns false on the first resume and stays false afterwards.
        if (isFitstIn) {
            isFitstIn = false;
        }
    }

    private void showPopupMenu(View view) {

        // 这里的view代表PopupMenu需要依附的view
        PopupMenu popupMenu = new PopupMenu(this, view);
        // 获取菜单布局文件
        popupMenu.getMenuInflater().inflate(R.menu.vip_video_filter_menu, popupMenu.getMenu());
        popupMenu.setGravity(Gravity.RIGHT);
        // The click listener is set after show, which still works because item clicks only happen
        // after the popup is shown.
        popupMenu.show();
        //监听事件点击
        popupMenu.setOnMenuItemClickListener(item -> {
            tv_filter.setText(item.getTitle());
            // The cast holds because init fills fragments only with InformationListFragment pages.
            // Only the page currently shown receives the filter.
            InformationListFragment videoAreaFragment = (InformationListFragment) fragments.get(vpContent.getCurrentItem());
            switch (item.getItemId()) {
                case R.id.all_video:
                    // "" selects all videos, "1" selects studied ones and "0" selects unstudied
                    // ones, following the three menu ids.
                    videoAreaFragment.refreshVideoFilter("");
                    break;
                case R.id.has_study_video:
                    videoAreaFragment.refreshVideoFilter("1");
                    break;
                case R.id.no_study_video:
                    videoAreaFragment.refreshVideoFilter("0");
                    break;
            }
            return true;
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
    }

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
        return R.layout.activity_video_area_new;
    }

    /**
     * The back button is bound here but its handler has an empty body.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        //点击了返回
    }
}
