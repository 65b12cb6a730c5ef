/*
 * Lists messages filtered by a read-state value passed in the arguments and opens a detail screen
 * for the tapped one. Every load builds a fresh ParamMsgBean and asks MessageFragmentPresenter for
 * the whole list, which comes back through showMsgList and replaces the adapter rows; there is no
 * paging. Loads start from the lazy-load hook, from swipe-to-refresh, from the empty view's tap
 * and on every onResume.
 */
package welnevex.study.fragment.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.msg.MsgDetailActivity;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.train.MessageFragmentContract;
import welnevex.study.entity.message.MessageBean;
import welnevex.study.entity.train.ParamMsgBean;
import welnevex.study.presenter.train.MessageFragmentPresenter;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * 消息
 */
public class MessageFragment extends ZqdBaseFragment<MessageFragmentContract.View, MessageFragmentPresenter> implements MessageFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    private MsgAdapter msgAdapter;
    /**
     * Filter value sent as isread; it is "" when the fragment was created without arguments.
     */
    private String type;

    public static MessageFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);

        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MessageFragmentPresenter createPresenter() {
        return new MessageFragmentPresenter();
    }

    @Override
    public MessageFragmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void init() {
        initParam();
        initView();
    }

    private void initParam() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        } else {
            type = "";
        }
    }

    @Override
    protected void LazyloadData() {
        initData();
    }

    private void initData() {
        ParamMsgBean paramMsgBean = new ParamMsgBean();
        // The type string goes through unchanged as the isread filter.
        paramMsgBean.setIsread(type);
        getPresenter().getMsgList(paramMsgBean);
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        msgAdapter = new MsgAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(msgAdapter);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public void showMsgList(List<MessageBean> messageBeans) {
        swipeRefreshLayout.setRefreshing(false);
        // A null list and an empty list both show the empty view, and tapping it reloads.
        if (messageBeans == null || messageBeans.isEmpty()) {
            stateLayout.showEmpty(v -> onRefresh());
        } else {
            stateLayout.showContent();
            if (msgAdapter != null) {
                // The whole list is replaced on each load, so rows missing from the new result
                // disappear.
                msgAdapter.setNewData(messageBeans);
            }
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, for example after returning from
        // MsgDetailActivity.
        onRefresh();
    }

    class MsgAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

        public MsgAdapter(List<MessageBean> data) {
            super(R.layout.item_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageBean item) {
            helper.setText(R.id.tv_time, item.getTssj());
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
            // Set inside convert so a recycled row always opens the item it currently shows.
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The tapped MessageBean is passed as a Parcelable extra under the key "data".
                bundle.putParcelable("data", item);
                Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }
    }
}
