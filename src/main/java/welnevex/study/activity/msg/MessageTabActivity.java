/*
 * Shows the message list as two tabs, unread and all, each backed by a MessageFragment created
 * with a different filter code. A ViewPager holds the fragments and the TabLayout follows it. The
 * activity wires these views in init and only hands its layout, its presenter and itself as the
 * contract view to the base class; loading the messages is left to the fragments.
 */
package welnevex.study.activity.msg;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.train.MessageTabActivityContract;
import welnevex.study.fragment.train.MessageFragment;
import welnevex.study.presenter.train.MessageTabActivityPresenter;
import welnevex.study.widget.TabSelectedListener;

/**
 * 消息列表
 */

public class MessageTabActivity extends ZqdBaseActivity<MessageTabActivityContract.View, MessageTabActivityPresenter> implements MessageTabActivityContract.View {

    /**
     * Filter codes passed to MessageFragment.newInstance; each tab's fragment receives one and
     * decides how to apply it.
     */
    public static final String ALL = "";
    public static final String UNREAD = "0";
    public static final String READ = "1";


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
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
     * titleList and baseFragmentList are paired by index: index 0 is 未读 with UNREAD and index 1 is
     * 全部 with ALL, so both lists must be extended in the same order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<BaseFragment> baseFragmentList = new ArrayList<>();

    @Override
    public void init() {

        btnBack.setOnClickListener(v -> finish());
        dlgTitle.setText("消息");

        titleList.add("未读");
        titleList.add("全部");

        baseFragmentList.add(MessageFragment.newInstance(UNREAD));
        baseFragmentList.add(MessageFragment.newInstance(ALL));

        // A limit equal to the page count, 2, keeps both fragments alive while the user switches
        // tabs, so neither is torn down and rebuilt.
        vpPager.setOffscreenPageLimit(baseFragmentList.size());
        vpPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titleList, baseFragmentList));

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step; MODE_FIXED then spreads the two tabs over the full width.
        tabLayout.setupWithViewPager(vpPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; it follows super.onCreate so the views
        // it looks up exist, and those fields stay null until it returns.
        ButterKnife.bind(this);
    }

    @Override
    public MessageTabActivityPresenter createPresenter() {
        return new MessageTabActivityPresenter();
    }

    @Override
    public MessageTabActivityContract.View createView() {
        return this;
    }
}
