/*
 * Lists information items for one catalog code taken from the launching intent, in a ViewPager
 * holding a single InformationListFragment, with a tree menu in a right-hand drawer. Catalog 002
 * gets a fixed notice title and hidden tabs. Any other catalog takes its title from
 * InformationListFragment.getTitle and shows a menu button, which is enabled only for the catalog
 * at KEYS index 1. The drawer's sure and reset buttons close the drawer and post a catalog id on
 * the data_catalog LiveEventBus channel after 500 ms.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.SimpleTreeRecyclerAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.entity.LawMenuUtil;
import welnevex.study.fragment.InformationListFragment;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.TabSelectedListener;

public class InformationForCatalogActivity extends BaseActivity {


    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.rv_menu_list)
    RecyclerView rvMenuList;
    @BindView(R.id.rawerLayout)
    DrawerLayout rawerLayout;
    @BindView(R.id.right_draw)
    LinearLayoutCompat rightDraw;

    private SimpleTreeRecyclerAdapter simpleTreeRecyclerAdapter;

    private String catalog;

    /**
     * Tab titles for the pager. getPageTitle reads them by page position, so there must be an
     * entry for each fragment.
     */
    private List<String> TITLES_C;

    /**
     * Passes the catalog code under "data_catalog", which init reads back. No login check runs
     * here.
     */
    public static void launcher(Activity activity, String catalog) {
        Intent intent = new Intent();
        intent.setClass(activity, InformationForCatalogActivity.class);
        intent.putExtra("data_catalog", catalog);
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        catalog = getIntent().getStringExtra("data_catalog");
        List<Fragment> fragments = new ArrayList<>();

        // Calling equalsIgnoreCase on the literal does not fail on a null extra; a missing catalog
        // simply falls into the else branch.
        if ("002".equalsIgnoreCase(catalog)) {
            initTitle("通知公告");
            TITLES_C = new ArrayList<>(Arrays.asList("通知公告"));
            tlTabs.setVisibility(View.GONE);
            fragments.add(InformationListFragment.getReadingByCatalogPage(catalog));
        } else {
            fragments.add(InformationListFragment.getSearchPageByTypeCatalog("1", catalog));
            initTitle(InformationListFragment.getTitle(catalog));
            btHeaderRight2.setVisibility(View.VISIBLE);
            // Only the catalog at KEYS index 1 gets the active menu icon and a clickable button.
            // Every other catalog shows the other icon, and because the button is disabled, clicks
            // on it do not reach onViewClicked.
            if(InformationListFragment.KEYS.get(1).equals(catalog)){
                btHeaderRight2.setImageResource(R.mipmap.study_menu_able);
                btHeaderRight2.setEnabled(true);
            }else{
                btHeaderRight2.setImageResource(R.mipmap.study_menu_enable);
                btHeaderRight2.setEnabled(false);
            }
            // Reuses StudySearchActivity.TITLES. This branch adds only one fragment, so the pager
            // reads only the first title.
            TITLES_C = StudySearchActivity.TITLES;
        }
        // The menu is built in both branches, even when the button that opens the drawer is hidden
        // or disabled.
        initMenuList();
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns fragments already created in init; the list keeps every instance,
                // whatever state the adapter drops.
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
                return TITLES_C.get(position);
            }
        });
        // Keeps TITLES_C.size() pages alive on each side. That is at least as many as the single
        // page added, so paging never tears the fragment down.
        vpContent.setOffscreenPageLimit(TITLES_C.size());
        tlTabs.setTabMode(TabLayout.MODE_FIXED);
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));
        // setupWithViewPager takes the tab labels from getPageTitle, so TITLES_C must be set
        // before this call.
        tlTabs.setupWithViewPager(vpContent);
    }

    private void initMenuList() {
        // The tree nodes come from LawMenuUtil.getMenuNode(). The adapter is stored in a field
        // because the reset and sure buttons use it later.
        simpleTreeRecyclerAdapter = new SimpleTreeRecyclerAdapter(rvMenuList, this, LawMenuUtil.getMenuNode(), -1, R.mipmap.menu_down, R.mipmap.memu_up);
        rvMenuList.setLayoutManager(new LinearLayoutManager(this));
        rvMenuList.setAdapter(simpleTreeRecyclerAdapter);
        rvMenuList.addItemDecoration(new UIUtil.SpaceItemDecorationVel(20));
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
        return R.layout.activity_reading_area_for_catalog;
    }


    /**
     * A single handler covers the header button and the two drawer buttons, branching on the view
     * id.
     */
    @OnClick({R.id.bt_header_right2, R.id.btn_menu_sure, R.id.btn_menu_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_header_right2:
                // Toggles the right drawer: it closes the drawer if it is open and opens it
                // otherwise.
                if (rawerLayout.isDrawerOpen(rightDraw)) {
                    rawerLayout.closeDrawer(rightDraw);
                } else {
                    rawerLayout.openDrawer(rightDraw);
                }
                break;
            case R.id.btn_menu_reset:
                // Reset clears the tree selection and posts the catalog at KEYS index 1 to
                // data_catalog subscribers after 500 ms. That is the catalog whose menu is
                // enabled.
                simpleTreeRecyclerAdapter.reset();
                rawerLayout.closeDrawer(rightDraw);
                LiveEventBus.get().with("data_catalog").postDelay(InformationListFragment.KEYS.get(1), 500);
                break;
            case R.id.btn_menu_sure:
                rawerLayout.closeDrawer(rightDraw);
                // Sure posts the tree's checked node id to data_catalog subscribers after 500 ms,
                // after closing the drawer.
                LiveEventBus.get().with("data_catalog").postDelay(simpleTreeRecyclerAdapter.getCheckedNodeId(), 500);
                break;
        }
    }


}
