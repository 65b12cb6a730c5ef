/*
 * Lets the user search training courses by keyword, switching between a history panel and a paged
 * result list. A search starts from the keyboard's search action or a tap on a history entry; both
 * set keyword and call onRefresh, which resets paging and asks the presenter for the first page.
 * The presenter answers through showData, showErrorData or showEmptyData. showData advances the
 * inherited page counter, so load-more requests triggered by scrolling fetch the next page until
 * allPageNum is passed. Keywords are stored newest first through UserUtil, and emptying the text
 * field brings the history panel back.
 */
package welnevex.study.activity.train;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.TraCourseDetailActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.train.TrainSearchActivityContract;
import welnevex.study.entity.train.TrainItemBean;
import welnevex.study.presenter.train.TrainSearchActivityPresenter;
import welnevex.study.utils.BaoMingNumUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * Searches training courses by keyword and keeps a search history.
 */
public class TrainSearchActivity extends ZqdBaseActivity<TrainSearchActivityContract.View, TrainSearchActivityPresenter>
        implements TrainSearchActivityContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StatefulLayout stateLayout;
    /**
     * Shows the stored keywords; it is reloaded from UserUtil each time saveHistory stores a new
     * keyword.
     */
    private HistoryAdapter historyAdapter;
    /**
     * Keyword sent with every page request; it starts empty, so a swipe refresh before any search
     * sends an empty keyword.
     */
    private String keyword = "";
    private MyAdapter myAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_search;
    }

    @Override
    public TrainSearchActivityContract.View createView() {
        return this;
    }

    @Override
    public TrainSearchActivityPresenter createPresenter() {
        return new TrainSearchActivityPresenter();
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only an emptied field changes the view; typing text does not start a search, which
            // waits for the keyboard's search action.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    showHistory();
                }
            }
        });
        ivBack.setOnClickListener(v -> finish());
        // Returning true consumes the search action, while other actions return false and are
        // handled normally. saveHistory runs before onRefresh, and both work from the same trimmed
        // text.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etKeyword.getText().toString().trim();
                saveHistory();
                onRefresh();
                return true;
            }
            return false;
        });
        // Clearing the text fires afterTextChanged with an empty value, which shows the history
        // panel; the loaded results are hidden but kept in the adapter.
        ivClear.setOnClickListener(v -> {
            etKeyword.setText("");
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // history items wrap onto multiple lines
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        rvHistory.setLayoutManager(flexboxLayoutManager);
        // History is read here once; later changes reach the adapter only through saveHistory.
        historyAdapter = new HistoryAdapter(UserUtil.getHistory());
        rvHistory.setAdapter(historyAdapter);

        //内容
        myAdapter = new MyAdapter(new ArrayList<>());
        rvContent.setAdapter(myAdapter);
        // Loading continues while currentPage, which showData has already moved past the last
        // loaded page, is within allPageNum. Example: with allPageNum 3, pages 2 and 3 load on
        // scroll; after page 3 currentPage is 4, so loading ends.
        myAdapter.setOnLoadMoreListener(() -> {
            if (currentPage <= allPageNum) {
                initData();
            } else {
                myAdapter.loadMoreEnd();
            }
        }, rvContent);
    }

    /**
     * Ignores blank input and keywords that are already stored, so a repeated search does not move
     * its keyword to the front. A new keyword goes in at index 0, keeping the list newest first.
     * The whole list is then written back as JSON and the adapter is reloaded from storage.
     */
    private void saveHistory() {
        String value = etKeyword.getText().toString().trim();
        if (value.isEmpty()) {
            return;
        }
        List<String> text = UserUtil.getHistory();
        if (text.contains(value)) {
            return;
        }
        text.add(0, value);
        String json = new Gson().toJson(text);
        UserUtil.saveHistory(json);
        if (historyAdapter != null) {
            historyAdapter.setNewData(UserUtil.getHistory());
        }
    }

    /**
     * History panel and result area are shown alternately; after this method or showContent,
     * exactly one of them is visible.
     */
    private void showHistory() {
        ll_history.setVisibility(View.VISIBLE);
        stateLayout.setVisibility(View.GONE);
    }

    private void showContent() {
        ll_history.setVisibility(View.GONE);
        stateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showData(BasePager<List<TrainItemBean>> data) {
        // Every reply switches to the result area and stops the refresh spinner before the records
        // are checked. An empty page shows the empty state and returns before currentPage is
        // advanced. Otherwise a refresh replaces the list, and a load-more appends and ends the
        // adapter's loading state. isRefresh is then cleared so that later pages append.
        showContent();
        allPageNum = data.getAllPageNum();
        stateLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        List<TrainItemBean> records = data.getData();
        // An empty refresh shows the empty state; an empty load-more page keeps the shown list and
        // ends loading.
        if (records.isEmpty()) {
            if (isRefresh) {
                stateLayout.showEmpty(null);
            } else {
                myAdapter.loadMoreEnd();
            }
            return;
        }
        currentPage++;
        if (isRefresh) {
            myAdapter.setNewData(records);
        } else {
            myAdapter.addData(records);
            myAdapter.loadMoreComplete();
        }
        isRefresh = false;
    }

    /**
     * Shared entry point for swipe-to-refresh, the search action, a history tap and the error
     * retry. Resetting currentPage to 1 and setting isRefresh makes showData replace the list
     * instead of appending.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        isRefresh = true;
        initData();
    }

    /**
     * Writes keyword back into the field so that a history tap shows the searched text. An empty
     * keyword also fires afterTextChanged, which shows the history panel until data arrives. The
     * presenter receives the keyword, the fixed value 4, the page and the inherited pageSize.
     */
    private void initData() {
        if (isRefresh && etKeyword != null) {
            etKeyword.setText(keyword);
        }
        getPresenter().getSearchCourse(keyword, 4, currentPage, pageSize);
    }

    @Override
    public void showErrorData() {
        swipeRefreshLayout.setRefreshing(false);
        // Retrying from the error view restarts from page 1.
        stateLayout.showError(v -> {
            onRefresh();
        });
    }

    @Override
    public void showEmptyData() {
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showEmpty(v -> {

        });
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    class MyAdapter extends BaseQuickAdapter<TrainItemBean, BaseViewHolder> {

        public MyAdapter(List<TrainItemBean> data) {
            super(R.layout.item_course_horizontal, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainItemBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            ImageView imageView = helper.getView(R.id.iv_course);
            Glide.with(TrainSearchActivity.this).load(item.getPhoto())
                    .apply(new RequestOptions().placeholder(R.drawable.px_place_holder).error(R.drawable.px_place_holder))
                    .into(imageView);
            helper.setText(R.id.tv_apply_num, BaoMingNumUtils.getBaoMingNumText(item.getNum(), item.getBaomingnum()));
            View tv_pay = helper.getView(R.id.tv_pay);
            View tv_free = helper.getView(R.id.tv_free);
            // Only the string "1" marks a free course; any other value, including null, shows the
            // price tag. The price text is set in both cases.
            if (TextUtils.equals(item.getIsfree(), "1")) {
                tv_pay.setVisibility(View.GONE);
                tv_free.setVisibility(View.VISIBLE);
            } else {
                tv_pay.setVisibility(View.VISIBLE);
                tv_free.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_pay, "¥" + item.getPrice());
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                // A null category becomes empty so that the String switch cannot throw. Codes A01
                // to A05 open the course detail, A06 to A10 open the live detail with "0", and any
                // other code ignores the tap.
                String categoryCode = item.getCategoryCode() == null ? "" : item.getCategoryCode();
                switch (categoryCode) {
                    case "A01":
                    case "A02":
                    case "A03":
                    case "A04":
                    case "A05":
                        TraCourseDetailActivity.launcher(TrainSearchActivity.this, item.getRowGuid());
                        break;
                    case "A06":
                    case "A07":
                    case "A08":
                    case "A09":
                    case "A10":
                        LiveDetailActivity.launcher(TrainSearchActivity.this, item.getRowGuid(), "0");
                        break;
                }
            });
        }
    }

    class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HistoryAdapter(List<String> data) {
            super(R.layout.item_history_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_text, item);
            // Tapping an entry searches it directly without saving it again; initData then puts
            // the entry into the text field.
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                keyword = item;
                onRefresh();
            });
        }
    }
}
