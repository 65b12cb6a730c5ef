/*
 * Lists the user's past exam scores in a ranked list with pull-to-refresh, plus an empty state and
 * an error state that retry when tapped. Loading always goes through onRefresh, which asks the
 * presenter for data. The presenter answers through showData, showEmptyData or showErrorData, and
 * each of these also stops the refresh spinner. Tapping a row opens RealExamHistoryDetailActivity
 * for that exam with type "2", while the report text opens the same screen with type "1" and empty
 * ids.
 */
package welnevex.study.activity.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.RealExamHistoryActivityContract;
import welnevex.study.entity.PersonalScoreBean;
import welnevex.study.presenter.quiz.RealExamHistoryActivityPresenter;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyTextUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

public class RealExamHistoryActivity extends ZqdBaseActivity<RealExamHistoryActivityContract.View, RealExamHistoryActivityPresenter>
        implements RealExamHistoryActivityContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    @BindView(R.id.tv_conpany_report)
    TextView tv_conpany_report;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;

    /**
     * Created in initView with an empty list, then replaced wholesale by setNewData whenever
     * non-empty results arrive.
     */
    private MyAdapter myAdapter;

    @Override
    public RealExamHistoryActivityPresenter createPresenter() {
        return new RealExamHistoryActivityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_exam_history;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        initView();
        // The first load calls onRefresh directly; nothing here calls setRefreshing(true), so only
        // a user swipe shows the spinner.
        onRefresh();
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);
        btnBack.setOnClickListener(v -> finish());
        dlgTitle.setText("历史成绩");
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read back from the adapter's current list by position, and the type check
            // skips anything that is not a PersonalScoreBean.
            Object obj = adapter.getData().get(position);
            if (obj instanceof PersonalScoreBean) {
                PersonalScoreBean bean = (PersonalScoreBean) obj;
                String examrowguid = bean.getExamrowguid();
                String examinfoid = bean.getExaminfoid();
                String title = bean.getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("examrowguid", examrowguid);
                bundle.putString("examinfoid", examinfoid);
                bundle.putString("title", title);
                bundle.putString("type", "2");
                IntentUtil.get().startActivity(RealExamHistoryActivity.this, RealExamHistoryDetailActivity.class, bundle);
            }
        });
        tv_conpany_report.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The company report has no single exam, so both ids are passed as empty strings and
            // the detail screen tells this case apart by type "1".
            bundle.putString("examrowguid", "");
            bundle.putString("examinfoid", "");
            bundle.putString("type", "1");
            IntentUtil.get().startActivity(RealExamHistoryActivity.this, RealExamHistoryDetailActivity.class, bundle);
        });
    }

    @Override
    public void showEmptyData() {
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showEmpty(v -> onRefresh());
    }

    @Override
    public void showErrorData() {
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showError(v -> onRefresh());
    }

    @Override
    public void showData(List<PersonalScoreBean> data) {
        stateLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list falls through to showEmptyData, so the empty view replaces the
        // content shown just above.
        if (null != data && !data.isEmpty()) {
            stateLayout.showContent();
            if (null != myAdapter) {
                myAdapter.setNewData(data);
            }
        } else {
            showEmptyData();
        }
    }

    class MyAdapter extends BaseQuickAdapter<PersonalScoreBean, BaseViewHolder> {
        public MyAdapter(List<PersonalScoreBean> data) {
            super(R.layout.item_personal_score_real, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalScoreBean item) {
            ImageView ivRank = helper.getView(R.id.iv_rank);
            TextView tvRank = helper.getView(R.id.tv_rank);


            TextView tv_isface = helper.getView(R.id.tv_isface);
            helper.setText(R.id.tv_title, item.getTitle());

            // Values other than "0", including null, hide the badge, so a recycled row never keeps
            // what the previous item set.
            if (!"0".equals(item.getIsface())) {
                tv_isface.setVisibility(View.GONE);
            } else if ("0".equals(item.getIsface())) {
                tv_isface.setVisibility(View.VISIBLE);
            }


            // The rank is the list position plus one, so rows keep the order of the data list; for
            // example, the fifth row shows 5.
            helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1));

            // The first three positions swap the number for a medal image: 0 shows rank_one, 1
            // shows rank_two and 2 shows rank_three. Every later row hides the image and shows the
            // number, which also resets rows recycled from the top three.
            switch (helper.getAdapterPosition()) {
                case 0:
                    ivRank.setVisibility(View.VISIBLE);
                    tvRank.setVisibility(View.GONE);
                    Glide.with(RealExamHistoryActivity.this).load(R.drawable.rank_one).into(ivRank);
                    break;
                case 1:
                    ivRank.setVisibility(View.VISIBLE);
                    tvRank.setVisibility(View.GONE);
                    Glide.with(RealExamHistoryActivity.this).load(R.drawable.rank_two).into(ivRank);
                    break;
                case 2:
                    ivRank.setVisibility(View.VISIBLE);
                    tvRank.setVisibility(View.GONE);
                    Glide.with(RealExamHistoryActivity.this).load(R.drawable.rank_three).into(ivRank);
                    break;
                default:
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.GONE);
                    break;
            }
            helper.setText(R.id.tv_score, item.getScore() + "分");
            helper.setText(R.id.tv_test_time, "测试时间：" + MyTextUtil.getTimeOnlyDate(item.getCreatetime()));
            // Only a zero day count is stripped, so "0天35分" shows as "35分" while "10天5分" is
            // shown whole.
            if (item.getExamTime().startsWith("0天")) {
                helper.setText(R.id.tv_use_time, "用时：" + item.getExamTime().substring(2));
            } else {
                helper.setText(R.id.tv_use_time, "用时：" + item.getExamTime());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Every reload, whether from init, a swipe, or a retry tap on the empty or error view,
        // goes through this one call.
        getPresenter().getData();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
