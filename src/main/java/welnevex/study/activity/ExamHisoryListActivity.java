/*
 * Lists the user's past exams with score, time, title and a pass or fail icon, in a
 * pull-to-refresh list. init builds an adapter over mainList, wires the refresh layout and
 * requests the first page; getData asks ExameModel for the records and rewrites mainList in place
 * before notifying the adapter. finishRefresh stops only the spinner that the user started, which
 * is why every request carries the two manual flags.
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
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.PersonalScoreBean;
import welnevex.study.model.ExameModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 考试历史
 **/

public class ExamHisoryListActivity extends BaseActivity {


    /**
     * The adapter holds this same list, so results are copied into it and the adapter is notified
     * instead of replacing the list object.
     */
    private List<PersonalScoreBean> mainList;
    private BaseQuickAdapter<PersonalScoreBean, BaseViewHolder> myAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    private ExameModel examHistoryListModel = new ExameModel();

    @Override
    public void init() {
        initTitle("考试");
        mainList = new ArrayList<>();
        myAdapter = new BaseQuickAdapter<PersonalScoreBean, BaseViewHolder>(R.layout.item_exam_history_list, mainList){
            @Override
            protected void convert(BaseViewHolder holder, PersonalScoreBean item) {
                // Fills one row; the score and time are prefixed labels, while the title is shown
                // as is.
                holder.setText(R.id.defen, "考试得分："+item.getScore());
                holder.setText(R.id.date, "考试时间："+item.getCreatetime());
                holder.setText(R.id.title, item.getTitle());
               // Only a pass value of exactly "1" shows the pass icon; null or any other value
               // shows the fail icon.
               if("1".equals(item.getPass())){
                   holder.setImageResource(R.id.status, R.mipmap.exam_pass);
               }else {
                   holder.setImageResource(R.id.status, R.mipmap.exam_nopass);
               }


            }
        };
        myAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        UIUtil.setRecyclerView(list, myAdapter);
        // A pull calls getData with isManualRefresh true, so the response ends the refresh
        // animation.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> getData(true, false));
        // Load-more is disabled, so isManualLoad is never true for requests made from here.
        swipeRefreshLayout.setEnableLoadMore(false);
        // The first load is not user-started, so neither flag is set and no animation needs
        // stopping.
        getData(false, false);

    }

    private void getData(boolean isManualRefresh, boolean isManualLoad) {
        examHistoryListModel.getPersonOrder(this, bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object response) {
                // Called before the response is examined, so the spinner stops whether the data is
                // good, empty or rejected.
                finishRefresh(isManualRefresh, isManualLoad);
                BaseResponse<List<PersonalScoreBean>> objectBaseBean  = new BaseResponse<>();
                BaseBean baseResponse = (BaseBean) response;
                // Converts BaseBean's string code into BaseResponse's int code: "0" becomes 0, any
                // other value, including null, becomes 1, before ResponeUtils.isSuccess judges it.
                objectBaseBean.setCode("0".equals(baseResponse.getCode()) ? 0 : 1);
                objectBaseBean.setMsg(baseResponse.getMsg());
                // Unchecked cast; the data is assumed to be a list of PersonalScoreBean, and a
                // different element type would only fail later in convert.
                objectBaseBean.setData((List<PersonalScoreBean>) baseResponse.getData());

                if (ResponeUtils.isSuccess(objectBaseBean, false)) {
                    // An empty result clears mainList, shows the empty layout and returns, so
                    // rows from an earlier load are removed.
                    if (ListUtils.isEmpty(objectBaseBean.getData())) {
                        //空布局就是没有数据
                        mainList.clear();
                        myAdapter.setEmptyView(R.layout.layout_empty_view);
                        myAdapter.notifyDataSetChanged();
                        return;
                    }
                    //成功展示数据
                    mainList.clear();
                    mainList.addAll(objectBaseBean.getData());
                    myAdapter.notifyDataSetChanged();
                } else {
                    myAdapter.setEmptyView(R.layout.layout_empty_view);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On failure only the spinner is stopped; the list and empty view stay as they
                // were.
                finishRefresh(isManualRefresh, isManualLoad);
            }
        });

    }

    /**
     * 处理刷新结果
     * <p>
     * isManualRefresh 是否手动刷新调用
     * isManualLoad 是否手动加载调用
     */
    private void finishRefresh(boolean isManualRefresh, boolean isManualLoad) {
        // Both stop calls pass true, the success flag, whatever the request outcome was.
        if (isManualRefresh) {
            swipeRefreshLayout.finishRefresh(true); //刷新成功
        }

        if (isManualLoad) {
            swipeRefreshLayout.finishLoadMore(true);  //加载成功
        }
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
        return R.layout.activity_exam_list;
    }

    /**
     * Header views bound from the shared toolbar layout; the list below is the RecyclerView the
     * adapter is attached to.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.list)
    RecyclerView list;

}
