/*
 * Search screen with three keyword sources: strings stored on the device shown as chips in
 * rv_history, plus personal and hot keyword grids loaded from the server. Pressing search on the
 * keyboard, or tapping any chip or grid item, sets keyWord, and showResult hides the history panel
 * and shows a two-tab pager of InformationListFragment results. initHistoryList and initHotList
 * must run before getData, because its callback clears and fills the lists they create.
 */
package welnevex.study.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.SearchData;
import welnevex.study.fragment.InformationListFragment;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.KeyBoardUtils;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.TabSelectedListener;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 搜索页面
 */
public class StudySearchActivity extends BaseActivity {
    @BindView(R.id.acet_search_input)
    AppCompatEditText acetSearchInput;
    @BindView(R.id.rv_search_history_list)
    RecyclerView rvSearchHistoryList;
    @BindView(R.id.rv_search_hot_list)
    RecyclerView rvSearchHotList;
    @BindView(R.id.search_history)
    LinearLayoutCompat searchHistory;
    @BindView(R.id.search_result)
    LinearLayoutCompat searchResult;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_callBack)
    ImageView ivCallBack;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    /**
     * Server-supplied personal keywords (getGrList), separate from the device-stored strings in
     * historyAdapter.
     */
    private List<ReShousList> historyList;
    private List<ReShousList> hotList;
    private BaseQuickAdapter historyListAdapter;
    private BaseQuickAdapter hotListAdapter;
    private ReadingModel readingModel = new ReadingModel();
    private String keyword = "";
    /**
     * The term handed to the result pages; set by the keyboard search action or by tapping a chip
     * or grid item.
     */
    private String keyWord;
    private static final int MAX = 9;
    private HistoryAdapter historyAdapter;
    /**
     * Tab titles; index 0 and 1 must match the order of the fragments built in showResult, and the
     * size also sets the pager's offscreen limit.
     */
    public static final List<String> TITLES = new ArrayList<>(Arrays.asList("文章", "视频"));

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_search;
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
    public void init() {
        // Wrapping flexbox lets chips of differing width flow onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        rv_history.setLayoutManager(flexboxLayoutManager);
        historyAdapter = new HistoryAdapter(UserUtil.getHistoryXx());
        rv_history.setAdapter(historyAdapter);
        // Only IME_ACTION_SEARCH is consumed; any other action returns false so it keeps its
        // default handling.
        acetSearchInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = acetSearchInput.getText().toString();
                //收起键盘
                KeyBoardUtils.closeKeybord(acetSearchInput, this);

                // saveHistory reads the trimmed text while keyWord keeps it untrimmed, e.g. "  abc
                // " is stored as "abc" but searched as "  abc ".
                saveHistory();
                showResult();

                return true;
            }
            return false;
        });
        tlTabs.addOnTabSelectedListener(new TabSelectedListener(this));
        initHistoryList();
        initHotList();
        getData();
    }

    private void saveHistory() {
        String key = acetSearchInput.getText().toString().trim();
        // Blank or whitespace-only input saves nothing.
        if (key.isEmpty()) {
            return;
        }
        List<String> historyXx = UserUtil.getHistoryXx();
        // A keyword already stored is left where it is rather than moved to the front.
        if (historyXx.contains(key)) {
            return;
        }
        // Newest first at index 0; the whole list is serialised to JSON with Gson and stored.
        historyXx.add(0, key);
        String json = new Gson().toJson(historyXx);
        UserUtil.saveHistoryXx(json);

        if (null != historyAdapter) {
            // The chips are refreshed from storage rather than from historyXx.
            historyAdapter.setNewData(UserUtil.getHistoryXx());
        }

    }

    private void showResult() {
        // An empty keyword shows a toast and leaves the panels as they are.
        if (StringUtils.isEmpty(keyWord)) {
            BToast.error(this).text(R.string.hint_search).show();
            return;
        }
        searchHistory.setVisibility(View.GONE);
        searchResult.setVisibility(View.VISIBLE);
        // Each search builds new fragments and a new pager adapter, replacing the previous
        // results.
        final List<Fragment> fragments = new ArrayList<>();
        // Both pages get the same keyword; type "1" sits under the first title and "2" under the
        // second.
        fragments.add(InformationListFragment.getSearchPageByType("1",keyWord));
        fragments.add(InformationListFragment.getSearchPageByType("2",keyWord));
        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {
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
                return TITLES.get(position);
            }
        };
        vpContent.setAdapter(mAdapter);
        // The limit equals the page count, 2, so both result pages stay alive while switching
        // tabs.
        vpContent.setOffscreenPageLimit(TITLES.size());
        tlTabs.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are built from getPageTitle, i.e. from TITLES.
        tlTabs.setupWithViewPager(vpContent);
    }

    private void getData() {
        readingModel.getUserKey(this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (ResponeUtils.isSuccess(response, true)) {
                    // Both lists are emptied before refilling, so results from an earlier call are
                    // not kept.
                    historyList.clear();
                    hotList.clear();
                    if (ListUtils.isNotEmpty(((SearchData) response.getData()).getGrList())) {
                        historyList.addAll(((SearchData) response.getData()).getGrList());
                        historyListAdapter.notifyDataSetChanged();
                    }
                    if (ListUtils.isNotEmpty(((SearchData) response.getData()).getReSList())) {
                        // Hot entries whose keyword is null or blank are removed from the response
                        // list in place before copying, e.g. "  " is dropped.
                        Iterator<ReShousList> iterator = ((SearchData) response.getData()).getReSList().iterator();
                        while (iterator.hasNext()) {
                            ReShousList next = iterator.next();
                            if (null == next.getKeyword() || next.getKeyword().trim().isEmpty()) {
                                iterator.remove();
                            }
                        }
                        hotList.addAll(((SearchData) response.getData()).getReSList());
                        hotListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Shows the device-stored search strings; tapping one closes the keyboard and searches that
     * string without saving it again.
     */
    class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HistoryAdapter(List<String> wordsBeanList) {
            super(R.layout.item_history_text, wordsBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_text, item);
            helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //收起键盘
                    KeyBoardUtils.closeKeybord(acetSearchInput, StudySearchActivity.this);

                    keyWord = item;
                    showResult();
                }
            });

        }
    }

    /**
     * 初始化搜索的记录
     */
    private void initHistoryList() {
        historyList = new ArrayList<>();
        historyListAdapter = new BaseQuickAdapter<ReShousList, BaseViewHolder>(R.layout.item_keyword_list, historyList) {
            @Override
            protected void convert(BaseViewHolder helper, ReShousList item) {
                helper.setText(R.id.word, item.getKeyword());
            }
        };
        historyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes historyList, the same list the adapter shows.
            keyWord = historyList.get(position).getKeyword();
            showResult();
        });
        // Three columns with spacing 10 between items; initHotList sets up its grid the same way.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 3);
        rvSearchHistoryList.addItemDecoration(new UIUtil.SpacesItemDecoration(10));
        UIUtil.setRecyclerView(rvSearchHistoryList, historyListAdapter, staggeredGridLayoutManager);
    }

    /**
     * 初始化热门搜索
     */
    private void initHotList() {
        hotList = new ArrayList<>();
        hotListAdapter = new BaseQuickAdapter<ReShousList, BaseViewHolder>(R.layout.item_keyword_list, hotList) {
            @Override
            protected void convert(BaseViewHolder helper, ReShousList item) {
                helper.setText(R.id.word, item.getKeyword());
            }
        };
        hotListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes hotList, which after filtering holds only non-blank keywords.
            keyWord = hotList.get(position).getKeyword();
            showResult();
        });
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 3);
        rvSearchHotList.addItemDecoration(new UIUtil.SpacesItemDecoration(10));
        UIUtil.setRecyclerView(rvSearchHotList, hotListAdapter, staggeredGridLayoutManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_callBack)
    public void onViewClicked() {
        // The back icon just closes the screen.
        finish();
    }
}
