/*
 * Builds a tabbed reading screen. It makes one InformationListFragment for each entry of
 * InformationListFragment.KEYS after the first, shows them in a ViewPager tied to a TabLayout, and
 * adds a right-hand drawer that holds a tree menu. The header button bt_header_right2 opens and
 * closes that drawer, and it is enabled only while the first page is selected. The drawer's reset
 * and confirm buttons post a catalog id on the LiveEventBus channel "data_catalog" after a delay.
 * Reset posts KEYS.get(1) and confirm posts the tree adapter's checked node id.
 * ReadingAreaActivity_ViewBinding assigns the view fields.
 */
package welnevex.study.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.multilevel.treelist.Node;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.SimpleTreeRecyclerAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.entity.LawMenuUtil;
import welnevex.study.fragment.InformationListFragment;
import welnevex.study.widget.TabSelectedListener;

/*
* 阅读专区
* */
public class ReadingAreaActivity extends BaseActivity {

    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Holds the fragment for each page. The fragment at list index i belongs to KEYS index i + 1,
     * and getPageTitle depends on that offset.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.right_draw)
    LinearLayoutCompat rightDraw;
    @BindView(R.id.rawerLayout)
    DrawerLayout rawerLayout;
    @BindView(R.id.rv_menu_list)
    RecyclerView rvMenuList;


    @Override
    public BaseView createView() {

        // Returns null, so this screen supplies no BaseView.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_area;
    }

    @Override
    public void init() {
        initTitle(getString(R.string.yueduzhuanqu));
        // The button starts visible with the enabled icon because page 0 is selected first, and
        // onPageSelected only runs on later changes.
        btHeaderRight2.setVisibility(View.VISIBLE);
        btHeaderRight2.setImageResource(R.mipmap.study_menu_able);

        // The loop starts at 1, so KEYS.get(0) gets no page. For example, a KEYS size of 4 gives
        // three fragments, for keys 1, 2 and 3.
        for (int i = 1; i < InformationListFragment.KEYS.size(); i++) {
            fragments.add(InformationListFragment.getReadingByCatalogPage(InformationListFragment.KEYS.get(i)));
        }

        // getItem hands back the prebuilt instance from fragments instead of creating one, so the
        // pager's page count and order match that list exactly.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Adds 1 to position to undo the loop's skip of KEYS.get(0). Page 0 is titled from
                // KEYS.get(1).
                return InformationListFragment.getTitle(InformationListFragment.KEYS.get(position + 1));
            }


        });

        // Keeps this many pages alive on each side of the current one. Once the value reaches the
        // page count minus one, every page stays loaded and its list is not rebuilt when the user
        // swipes away and back.
        vpContent.setOffscreenPageLimit(InformationListFragment.TITLES.size() - 1);
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Only the first page allows the filter menu. Every other page greys the header button
            // out and disables it, so the drawer cannot be opened there.
            if(position==0){
                btHeaderRight2.setImageResource(R.mipmap.study_menu_able);
                btHeaderRight2.setEnabled(true);
            }else{
                btHeaderRight2.setImageResource(R.mipmap.study_menu_enable);
                btHeaderRight2.setEnabled(false);
            }
        }
    });
        // The tab listener is registered before setupWithViewPager links the tabs to the pager's
        // adapter titles.
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));
        tlTabs.setupWithViewPager(vpContent);
        initMenuList();


    }


    /**
     * 初始化右侧菜单列表
     */
    private void initMenuList() {

        // Builds the drawer's tree from LawMenuUtil.getMenuNode(), using the menu_down and memu_up
        // icons for the expand and collapse states.
        simpleTreeRecyclerAdapter = new SimpleTreeRecyclerAdapter(rvMenuList, ReadingAreaActivity
                .this, LawMenuUtil.getMenuNode(), -1, R.mipmap.menu_down, R.mipmap
                .memu_up);
        rvMenuList.setLayoutManager(new LinearLayoutManager(this));
        rvMenuList.setAdapter(simpleTreeRecyclerAdapter);
    }


    /**
     * Set by initMenuList during init. The reset and confirm clicks in onViewClicked dereference
     * it, so init must have run first.
     */
    private SimpleTreeRecyclerAdapter simpleTreeRecyclerAdapter;
    protected List<Node> menuData = new ArrayList<>();


    @OnClick({R.id.bt_header_right2, R.id.btn_menu_reset, R.id.btn_menu_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_header_right2://展开菜单
                // A single button both opens and closes the drawer, depending on its current
                // state.
                if (rawerLayout.isDrawerOpen(rightDraw)) {
                    rawerLayout.closeDrawer(rightDraw);
                } else {
                    rawerLayout.openDrawer(rightDraw);
                }
                break;
            case R.id.btn_menu_reset:
                // Clears the tree selection and closes the drawer first. Then, after 500 ms, it
                // sends KEYS.get(1) to listeners on "data_catalog".
                simpleTreeRecyclerAdapter.reset();
                rawerLayout.closeDrawer(rightDraw);
                //重置后，查询所有
                LiveEventBus.get().with("data_catalog").postDelay(InformationListFragment.KEYS.get(1),500);
                break;
            case R.id.btn_menu_sure:
                rawerLayout.closeDrawer(rightDraw);
                // Sends the checked tree node's id to listeners on "data_catalog" with a 1000 ms
                // delay, once the drawer has started closing.
                LiveEventBus.get().with("data_catalog").postDelay(simpleTreeRecyclerAdapter.getCheckedNodeId(), 1000);
                break;
        }
    }


}
