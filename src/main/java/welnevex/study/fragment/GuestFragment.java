/*
 * Message board tab of LiveDetailActivity for one class: loads the messages page by page and lets
 * the user post one from the bottom edit box.
 */
package welnevex.study.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.entity.GuestBook;
import welnevex.study.entity.User;
import welnevex.study.model.TraCourseModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.KeyBoardUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 直播课程的留言板页（GuestbookActivity 的 Fragment 形式），分页加载留言并可发表留言
 */
public class GuestFragment extends LazyLoadFragment {

    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.acet_pinglun)
    AppCompatEditText acetPinglun;
    @BindView(R.id.send)
    TextView send;

    /**
     * Read from the "data_id" argument in init; it names the class whose board is loaded and
     * posted to.
     */
    private String classGuid;
    /**
     * Next page to request: reset to 1 on refresh or after posting and raised after each applied
     * page, so load-more asks for the following page.
     */
    private int currentPage = 1;
    /**
     * Backing list shared with the adapter; showPage changes it in place, so the adapter is
     * notified afterwards.
     */
    private final List<GuestBook> mainList = new ArrayList<>();
    private BaseQuickAdapter<GuestBook, BaseViewHolder> myAdapter;
    private final TraCourseModel traCourseModel = new TraCourseModel();

    /**
     * Stores the class guid in the arguments under "data_id", which init reads back; arguments
     * survive fragment recreation, unlike constructor fields.
     */
    public static GuestFragment newInstance(String classGuid) {
        Bundle args = new Bundle();
        args.putString("data_id", classGuid);
        GuestFragment fragment = new GuestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guestbook;
    }

    @Override
    public void init() {
        // getArguments is non-null here only when the fragment was made through newInstance.
        classGuid = getArguments().getString("data_id");
        // The layout is shared with the guestbook activity; its own title bar is hidden because
        // the fragment sits inside another screen.
        mainToolbar.setVisibility(View.GONE);
        myAdapter = new BaseQuickAdapter<GuestBook, BaseViewHolder>(R.layout.item_guestbook_list, mainList) {
            @Override
            protected void convert(BaseViewHolder holder, GuestBook item) {
                holder.setText(R.id.sender, item.getName());
                holder.setText(R.id.time, item.getCreatetime());
                holder.setText(R.id.content, item.getContent());
            }
        };
        UIUtil.setRecyclerView(list, myAdapter);
        // Refresh restarts at page 1, so showPage clears the list first; load-more keeps
        // currentPage, which already points past the last loaded page.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData();
        });
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        send.setOnClickListener(v -> sendMessage());
    }

    @Override
    protected void loadData() {
        getData();
    }

    private void getData() {
        User user = UserUtil.getUser();
        // A logged-out user sends an empty ID card number instead of causing a null dereference.
        traCourseModel.getTrainmessage(getContext(), currentPage, classGuid, user == null ? "" : user.getIdcardnum(),
                bindToLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        // Both indicators are stopped whichever gesture started the request, on
                        // success and on error alike.
                        swipeRefreshLayout.finishRefresh(true);
                        swipeRefreshLayout.finishLoadMore(true);
                        // currentPage advances only when a page was applied, so after a failed
                        // reply the next request asks for the same page again.
                        if (showPage(o, currentPage, mainList, swipeRefreshLayout)) {
                            currentPage++;
                            myAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        swipeRefreshLayout.finishRefresh(true);
                        swipeRefreshLayout.finishLoadMore(true);
                    }
                }, false);
    }

    /**
     * Puts a page of board messages from a reply into the list (page 1 replaces it) and keeps
     * load-more on while pages remain; false when the reply holds no page. GuestbookActivity uses it too.
     */
    public static boolean showPage(Object reply, int currentPage, List<GuestBook> list, SmartRefreshLayout refreshLayout) {
        // Unchecked casts: the reply must be a BaseResponse whose data is a BasePager of GuestBook
        // items, or a ClassCastException follows.
        BaseResponse<BasePager> data = (BaseResponse<BasePager>) reply;
        if (!ResponeUtils.isSuccess(data, false)) {
            return false;
        }
        // Example: page 1 of 3 clears and refills the list, and 1 < 3 keeps load-more on; at page
        // 3 of 3, 3 < 3 is false and load-more turns off.
        if (currentPage == 1) {
            list.clear();
        }
        List<GuestBook> page = (List<GuestBook>) data.getData().getData();
        // A null page still counts as success; the list, already cleared for page 1, just gets
        // nothing added.
        if (page != null) {
            list.addAll(page);
        }
        refreshLayout.setEnableLoadMore(currentPage < data.getData().getAllPageNum());
        return true;
    }

    private void sendMessage() {
        String content = acetPinglun.getText().toString();
        // Returns without posting when the text is empty or when UserUtil.needLogin reports that
        // login is needed.
        if (StringUtils.isEmpty(content) || UserUtil.needLogin(getContext())) {
            return;
        }
        KeyBoardUtils.closeKeybord(acetPinglun, getContext());
        User user = UserUtil.getUser();
        GuestBook guestBook = new GuestBook();
        guestBook.setClassGuid(classGuid);
        guestBook.setContent(content);
        // user is dereferenced without a check, relying on needLogin having returned false just
        // above.
        guestBook.setIdcardnum(user.getIdcardnum());
        // Falls back to "匿名" when the member has no real name.
        guestBook.setName(StringUtils.isEmpty(user.getRealname()) ? "匿名" : user.getRealname());
        guestBook.setDanWeiName(user.getDanWeiName());
        traCourseModel.insetTTrainmessage(getContext(), guestBook, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // Only on success is the box cleared and the board reloaded from page 1 so the new
                // post shows; on failure the typed text stays.
                if (ResponeUtils.isSuccess((BaseResponse) o, true)) {
                    acetPinglun.setText("");
                    currentPage = 1;
                    getData();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * No presenter or view: requests go straight through TraCourseModel with lifecycle binding.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
