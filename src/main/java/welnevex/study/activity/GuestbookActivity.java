/*
 * Shows the message board for one class, whose guid comes from the launching intent, and lets the
 * user post a new message from the bottom edit box. Messages live in mainList, which a quick
 * adapter draws into the RecyclerView. Pull-to-refresh, load-more, a successful post and the
 * delayed runnable all call getData with two flags that say which pull gesture, if any, is
 * pending. Every path except load-more first sets currentPage back to 1.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.entity.GuestBook;
import welnevex.study.entity.User;
import welnevex.study.fragment.GuestFragment;
import welnevex.study.model.TraCourseModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.KeyBoardUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class GuestbookActivity extends BaseActivity {

    /**
     * Delay for reposting the runnable, in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
     */
    private static final int REFRESH_TIME = 30 * 1000;

    @BindView(R.id.bt_header_left)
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
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.acet_pinglun)
    AppCompatEditText acetPinglun;
    @BindView(R.id.send)
    TextView send;

    /**
     * Guid of the class whose messages are shown. It is read from the "data_id" extra in init and
     * copied into each posted GuestBook.
     */
    private String classGuid;

    private int pageNum;
    private List<GuestBook> mainList;
    private BaseQuickAdapter<GuestBook, BaseViewHolder> myAdapter;
    private TraCourseModel traCourseModel = new TraCourseModel();

    /**
     * Starts the board for the given class guid. When UserUtil.needLogin returns true, it returns
     * without creating an intent.
     */
    public static void launcher(Activity activity, String guid) {
        if (UserUtil.needLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, GuestbookActivity.class);
        intent.putExtra("data_id", guid);
        activity.startActivity(intent);
    }

    /**
     * Page index used for paging, where 1 is the first page. Refresh, a successful post and the
     * runnable all reset it to 1 before calling getData; load-more leaves it as it is.
     */
    private int currentPage = 1;

    @Override
    public void init() {
        // Keeps the soft keyboard hidden when the window opens, so the edit box does not pop it up
        // on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        classGuid = getIntent().getStringExtra("data_id");
        initTitle("留言板");
        mainList = new ArrayList<>();
        // The adapter is built over mainList itself, so the rows shown follow that list. Each row
        // fills sender, time and content from one GuestBook.
        myAdapter = new BaseQuickAdapter<GuestBook, BaseViewHolder>(R.layout.item_guestbook_list, mainList) {
            @Override
            protected void convert(BaseViewHolder holder, GuestBook item) {
                holder.setText(R.id.sender, item.getName());
                holder.setText(R.id.time, item.getCreatetime());
                holder.setText(R.id.content, item.getContent());
            }
        };
        UIUtil.setRecyclerView(list, myAdapter);
        UIUtil.addItemDividerForRecyclerView(list);
        // Refresh resets to page 1 and passes isRefresh, while load-more passes isLoadMore. Each
        // gesture therefore reaches getData with its own flag.
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(false, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getData(true, false);
            }
        });
        // Requests focus on the list so that the edit box is not the focused view at start.
        list.requestFocus();
        acetPinglun.setImeActionLabel("发送", EditorInfo.IME_ACTION_GO);
        acetPinglun.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                sendpinglun();
                return true;
            } else {
                return false;
            }
        });
        // The send button and the keyboard action both go through sendpinglun, so both follow the
        // same empty check.
        send.setOnClickListener(v -> {
            sendpinglun();
        });
        // First load with neither flag set, because no pull indicator is showing yet.
        getData(false, false);
    }

    /**
     * Builds a GuestBook from the edit box text and the stored user, then posts it. Empty text
     * returns before the keyboard is closed or anything is sent.
     */
    private void sendpinglun() {
        String content = acetPinglun.getText().toString();
        if (StringUtils.isEmpty(content)) {
            return;
        }
        KeyBoardUtils.closeKeybord(acetPinglun, GuestbookActivity.this);
        GuestBook pinglun = new GuestBook();
        pinglun.setClassGuid(classGuid);
        pinglun.setContent(content);
        // Optional user fields are copied only when they are non-empty. A user with no real name
        // is sent as 匿名, so every message carries a sender name.
        User user = UserUtil.getUser();
        if (StringUtils.isNotEmpty(user.getIdcardnum())) {
            pinglun.setIdcardnum(user.getIdcardnum());
        }
        if (StringUtils.isEmpty(user.getRealname())) {
            pinglun.setName("匿名");
        } else {
            pinglun.setName(user.getRealname());
        }
        if (StringUtils.isNotEmpty(user.getDanWeiName())) {
            pinglun.setDanWeiName(user.getDanWeiName());
        }
        // On success the box is cleared and the first page is requested, so the new message can
        // appear. onError is empty, so after a failed post the text stays in the box.
        traCourseModel.insetTTrainmessage(this, pinglun, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                acetPinglun.setText("");
                acetPinglun.clearFocus();
                currentPage = 1;
                getData(false, false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    private void getData(final boolean isRefresh, final boolean isLoadMore) {
        traCourseModel.getTrainmessage(this, currentPage, classGuid, UserUtil.getUser().getIdcardnum(), bindToLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        finishRefresh(isRefresh, isLoadMore);
                        if (GuestFragment.showPage(o, currentPage, mainList, swipeRefreshLayout)) {
                            currentPage++;
                            myAdapter.notifyDataSetChanged();
                            lunxunData();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        finishRefresh(isRefresh, isLoadMore);
                    }
                }, false);
    }

    private void lunxunData() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, REFRESH_TIME);
    }

    private void finishRefresh(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh) {
            swipeRefreshLayout.finishRefresh(true);
        }
        if (isLoadMore) {
            swipeRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * The Handler is created with the activity, on the thread that builds it, and it runs the
     * runnable on that same thread.
     */
    private Handler handler = new Handler();
    /**
     * Reloads from page 1 whenever the handler runs it.
     */
    Runnable runnable = () -> {
        currentPage = 1;
        getData(false, false);
    };

    @Override
    protected void onDestroy() {
        // Cancels any pending runnable before the handler is dropped, so getData is not called
        // after the activity is destroyed.
        handler.removeCallbacks(runnable);
        handler = null;
        super.onDestroy();
    }

    /**
     * This screen uses no presenter or view, so both factory methods return null.
     */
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
        return R.layout.activity_guestbook;
    }
}
