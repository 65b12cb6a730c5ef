/*
 * Entry to question writing, opened from the mine tab, the quiz tab and WebDetailActivity: checks
 * that the user's unit may write questions, offers the question types for EditQuestionActivity and
 * lists the user's questions by review status in MyQuestionFragment tabs.
 */
package welnevex.study.activity.createquestion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.FragmentTabPagerAdapter;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.createquestion.SelectQuestionTypeActivityContract;
import welnevex.study.presenter.createquestion.SelectQuestionTypeActivityPresenter;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UserUtil;

/**
 * 出题入口：先确认本单位可以出题，再选择题型进入新增题目页；下方按审核状态列出我的题目，企业主账号另有待审核题目
 */
public class SelectQuestionTypeActivity extends ZqdBaseActivity<SelectQuestionTypeActivityContract.View, SelectQuestionTypeActivityPresenter> implements SelectQuestionTypeActivityContract.View {

    /**
     * TYPE_VIEWS and TYPES are read as parallel arrays: the view at index i opens the editor for
     * the type at the same index, so tv_type_4 gives type 4. Both arrays must keep the same length
     * and order. Type 3 has no entry.
     */
    private static final int[] TYPE_VIEWS = {R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_4, R.id.tv_type_5, R.id.tv_type_6};
    private static final int[] TYPES = {1, 2, 4, 5, 6};

    @Override
    public SelectQuestionTypeActivityPresenter createPresenter() {
        return new SelectQuestionTypeActivityPresenter();
    }

    @Override
    public SelectQuestionTypeActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_question_type;
    }

    /**
     * The type rows get their listeners here, but ll_types is only made visible once isDaiLi
     * confirms the unit may write questions.
     */
    @Override
    public void init() {
        initTitle("选择题型");
        for (int i = 0; i < TYPES.length; i++) {
            // The type is copied into a local variable so that each listener keeps its own value
            // when the lambda captures it.
            int type = TYPES[i];
            findViewById(TYPE_VIEWS[i]).setOnClickListener(v -> {
                Intent intent = new Intent(this, EditQuestionActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("pageIntent", EditQuestionActivity.TYPE_CREATE);
                startActivity(intent);
            });
        }
        // The answer comes back asynchronously through isDaiLi, which either builds the page or
        // closes it.
        getPresenter().getUserCanCreateQuestion();
    }

    /**
     * When writing is allowed, it reveals the type choices and builds the tabs. Otherwise it shows
     * the server's message, or a default text if that message is empty, and closes the activity.
     */
    @Override
    public void isDaiLi(boolean isAgent, String data) {
        if (isAgent) {
            findViewById(R.id.ll_types).setVisibility(View.VISIBLE);
            initQuestionTabs();
        } else {
            MyToastUtil.getInstance().info(TextUtils.isEmpty(data) ? "您所在单位暂无出题权限" : data);
            finish();
        }
    }

    private void initQuestionTabs() {
        // The list is wrapped in an ArrayList because Arrays.asList is fixed-size, and the
        // enterprise main account adds a fourth title below.
        List<String> titles = new ArrayList<>(Arrays.asList("待审核", "已通过", "未通过"));
        List<BaseFragment> fragments = new ArrayList<>();
        // Each status string becomes one tab with second argument "0": 2 pending, 4 passed, 6
        // rejected. Titles and fragments must stay in the same order.
        for (String status : new String[]{"2", "4", "6"}) {
            fragments.add(MyQuestionFragment.newInstance(status, "0"));
        }
        if (UserUtil.isEnterpriseMain()) {
            titles.add("审核题目");
            // This extra tab reuses status "2" but with "1" as its second argument, so a main
            // account gets four pages instead of three.
            fragments.add(MyQuestionFragment.newInstance("2", "1"));
        }
        ViewPager pager = findViewById(R.id.vp_pager);
        // The offscreen limit equals the page count (3 or 4), so every tab's fragment is kept
        // alive while the user switches tabs.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
