/*
 * Shows a list of people with their scores in a pull-to-refresh RecyclerView. init builds an
 * adapter over mainList, wires the pull gesture to getData, turns off load-more and starts the
 * first load. getData asks readingModel.getQyryJflb for the list. On success it refills mainList
 * in place. When the response fails or has no items, it sets an empty view. finishRefresh then
 * stops only the animation that the user's gesture started.
 */
package welnevex.study.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.PersonalScoreBean;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class PersonSourceListActivity extends BaseActivity {

    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * Backing list shared with myAdapter; getData changes its contents rather than replacing it,
     * because the adapter keeps this same reference.
     */
    private List<PersonalScoreBean> mainList;
    private BaseQuickAdapter<PersonalScoreBean, BaseViewHolder> myAdapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private ReadingModel readingModel=new ReadingModel();

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    @Override
    public void init() {
        initTitle("企业内人员积分");
        mainList = new ArrayList<>();
        // Each row shows realname in person_name and score in person_source, with an empty score
        // shown as "0".
        myAdapter = new BaseQuickAdapter<PersonalScoreBean, BaseViewHolder>(R.layout.item_person_source_list, mainList) {
            @Override
            protected void convert(BaseViewHolder helper, PersonalScoreBean item) {
                //姓名,积分

                helper.setText(R.id.person_name,item.getRealname());
                helper.setText(R.id.person_source, StringUtils.isEmpty(item.getScore()) ? "0" : item.getScore());

            }
        };
        // Row taps are accepted but do nothing.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        UIUtil.setRecyclerView(list, myAdapter);
        UIUtil.addItemDividerForRecyclerView(list);
        // A pull passes isManualRefresh = true, so the spinner is stopped once the response or
        // error arrives.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData(true, false);
        });
        swipeRefreshLayout.setEnableLoadMore(false);
        // The first load passes false for both flags, so there is no animation to stop. The last
        // argument to getQyryJflb is !isManualRefresh, which is true here and false on a pull.
        getData(false, false);
    }

    private void getData(final boolean isManualRefresh, final boolean isManualLoad) {
        readingModel.getQyryJflb(this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object value) {
                // Called first in both onNext and onError, so a started refresh animation ends
                // whatever the outcome.
                finishRefresh(isManualRefresh, isManualLoad);
                BaseResponse<List<PersonalScoreBean>> response = ((BaseResponse<List<PersonalScoreBean>>) value);
                if (ResponeUtils.isSuccess(response, false)) {
                    // An empty data list clears mainList, so rows from an earlier load go and
                    // the empty view is shown.
                    if (ListUtils.isEmpty(response.getData())) {
                        mainList.clear();
                        myAdapter.setEmptyView(R.layout.layout_empty_view);
                        myAdapter.notifyDataSetChanged();
                        return;
                    }
                    mainList.clear();
                    mainList.addAll(response.getData());
                    myAdapter.notifyDataSetChanged();
                } else {
                    myAdapter.setEmptyView(R.layout.layout_empty_view);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable exception) {
                finishRefresh(isManualRefresh, isManualLoad);
            }
        }, !isManualRefresh);
    }

    /**
     * Each flag ends only its own animation. With both false, as on the first load, this does
     * nothing.
     */
    private void finishRefresh(boolean isManualRefresh, boolean isManualLoad) {
        if (isManualRefresh) {
            swipeRefreshLayout.finishRefresh(true);
        }
        if (isManualLoad) {
            swipeRefreshLayout.finishLoadMore(true);
        }
    }
}
