/*
 * Hosts a six-tab order list: a ViewPager of fragments, titled by a parallel list, with a
 * TabLayout that restyles the selected tab. init reads the optional "type" extra, builds the tabs
 * and pages, then selects the starting page. Each resume tells the fragment under the selected tab
 * to refresh. The title and fragment at each index must stay aligned, and onResume relies on that
 * order to know which fragment class sits at which position.
 */
package welnevex.study.activity.mine;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.course.f.FBdyOrderList;
import welnevex.study.adapter.FragmentTabPagerAdapter;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.mine.OrderListTabActivityContract;
import welnevex.study.fragment.mine.OrderListFragmentCourse;
import welnevex.study.fragment.mine.OrderListFragmentVip;
import welnevex.study.presenter.mine.OrderListTabActivityPresenter;

public class OrderListTabActivity extends ZqdBaseActivity<OrderListTabActivityContract.View, OrderListTabActivityPresenter> implements OrderListTabActivityContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * Holds the "type" extra: "1" to "4" select pages 0 to 3, and anything else, including null,
     * leaves the first page.
     */
    private String type;

    @NonNull
    @Override
    public OrderListTabActivityPresenter createPresenter() {
        return new OrderListTabActivityPresenter();
    }

    @NonNull
    @Override
    public OrderListTabActivityContract.View createView() {
        return new OrderListTabActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prder_list_tab;
    }

    @Override
    public void init() {
        initParam();
        initView();
        // initData runs last because setCurrentItem has no effect until initView has set the
        // pager's adapter.
        initData();
    }

    private void initData(){
        if ("1".equals(type)) {
            vpPager.setCurrentItem(0);
        } else if ("2".equals(type)) {
            vpPager.setCurrentItem(1);
        } else if ("3".equals(type)) {
            vpPager.setCurrentItem(2);
        } else if ("4".equals(type)) {
            vpPager.setCurrentItem(3);
        }
    }

    private void initParam() {
        // getExtras returns null when the intent carries no extras; the resulting exception is
        // caught, so type stays null and the first page is used.
        try {
            Bundle extras = getIntent().getExtras();
            type = extras.getString("type");
        }catch (Exception ignore){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Positions 0 to 3 hold FBdyOrderList, 4 the course fragment and 5 the VIP fragment,
        // matching the insertion order in initView, and each cast depends on that order. A
        // position of -1, when no tab is selected, falls to default.
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
            case 1:
            case 2:
            case 3:
                ((FBdyOrderList) baseFragmentList.get(tabLayout.getSelectedTabPosition())).onRefresh();
                break;
            case 4:
                ((OrderListFragmentCourse) baseFragmentList.get(tabLayout.getSelectedTabPosition())).onRefresh();
                break;
            case 5:
                ((OrderListFragmentVip) baseFragmentList.get(tabLayout.getSelectedTabPosition())).onRefresh();
                break;
            default:
                break;
        }
    }

    private List<String> titleList = new ArrayList();
    private List<BaseFragment> baseFragmentList = new ArrayList();

    private void initView() {
        btnBack.setOnClickListener(v -> {
            finish();
        });
        dlgTitle.setText("订单管理");
        titleList.add("八大员");
        titleList.add("八大员继续教育");
        titleList.add("技工");
        titleList.add("工程专业技术人员再教育培训");
        titleList.add("课程订单-代理");
        titleList.add("VIP订单");
        // The arguments "1" to "4" match the "type" values that initData maps to these same pages.
        baseFragmentList.add(FBdyOrderList.Companion.newInstance("1"));
        baseFragmentList.add(FBdyOrderList.Companion.newInstance("2"));
        baseFragmentList.add(FBdyOrderList.Companion.newInstance("3"));
        baseFragmentList.add(FBdyOrderList.Companion.newInstance("4"));
        baseFragmentList.add(OrderListFragmentCourse.newInstance());
        baseFragmentList.add(OrderListFragmentVip.newInstance());
        // With six pages, a limit of 5 keeps every other page within range, so all fragments stay
        // created and the one onResume casts and refreshes is a live instance.
        vpPager.setOffscreenPageLimit(5);
        vpPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titleList, baseFragmentList));
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a new TextView in 16sp, bold and the app's blue, carrying
                // the tab's own text; unselecting removes the custom view so the tab returns to
                // its default look.
                TextView textView = new TextView(OrderListTabActivity.this);
                textView.setTextSize(COMPLEX_UNIT_SP, 16f);
                textView.setGravity(Gravity.CENTER);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(getResources().getColor(R.color.AppBaseBlue));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Links the tabs to the pager, creating one tab per adapter page with its title and
        // keeping the selected tab and the current page in step.
        tabLayout.setupWithViewPager(vpPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
