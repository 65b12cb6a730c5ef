/*
 * Shows the user's enrolled courses as a paged, pull-to-refresh list and opens a detail or video
 * study screen when an item is tapped. Every resume and every swipe calls onRefresh, which resets
 * to page 1 and asks the presenter for a page. The presenter answers through showDataMyCourse,
 * showErrorData or showEmptyData. Paging state lives in the inherited currentPage, allPageNum and
 * isRefresh fields, which onRefresh, the load-more listener and showDataMyCourse all read and
 * write.
 */
package welnevex.study.activity.mine;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.TraCourseDetailActivity;
import welnevex.study.activity.selfstudy.SelfStudyVideoBdyActivity;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.mine.MyCourseActivityContract;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.MyCourseBean;
import welnevex.study.presenter.mine.MyCourseActivityPresenter;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

import pub.devrel.easypermissions.EasyPermissions;

public class MyCourseActivity extends ZqdBaseActivity<MyCourseActivityContract.View, MyCourseActivityPresenter> implements MyCourseActivityContract.View, SwipeRefreshLayout.OnRefreshListener
        ,EasyPermissions.PermissionCallbacks {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * All three permissions must be held before the study button opens the video screen, and the
     * same array is passed when requesting them.
     */
    private String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    @NonNull
    @Override
    public MyCourseActivityPresenter createPresenter() {
        return new MyCourseActivityPresenter();
    }

    @NonNull
    @Override
    public MyCourseActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the front, so returning from a detail
        // screen replaces the list with fresh data.
        onRefresh();
    }

    private void initData() {
        // Requests whichever page currentPage points at; the result arrives through
        // showDataMyCourse or the error and empty callbacks.
        getPresenter().getMyClassList(currentPage, pageSize);
    }

    private void initView() {
        btnBack.setOnClickListener(v -> {
            finish();
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        dlgTitle.setText("我的报名课程");
        myAdapter = new MyAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);
        // currentPage is already one past the last loaded page. With allPageNum 3, pages 2 and 3
        // are fetched on later scrolls, and once currentPage reaches 4, loadMoreEnd stops further
        // loading.
        myAdapter.setOnLoadMoreListener(() -> {
            if (currentPage <= allPageNum) {
                initData();
            } else {
                myAdapter.loadMoreEnd();
            }
        },rvList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private MyAdapter myAdapter;

    @Override
    public void showDataMyCourse(BasePagerBean<List<MyCourseBean>> dataMessageBeanBasePagerBean) {
        swipeRefreshLayout.setRefreshing(false);
        allPageNum = dataMessageBeanBasePagerBean.getAllPageNum();
        stateLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        List<MyCourseBean> data = dataMessageBeanBasePagerBean.getData();
        // An empty refresh shows the empty state; an empty load-more page keeps the shown list and
        // ends loading. Both return before currentPage or isRefresh change.
        if (data.isEmpty()) {
            if (isRefresh) {
                showEmptyData();
            } else {
                myAdapter.loadMoreEnd();
            }
            return;
        }
        // Advancing only after a non-empty page keeps currentPage equal to the next page to
        // request: after the refresh of page 1 it becomes 2.
        currentPage++;
        // A refresh replaces the adapter contents; a load-more appends and tells the adapter the
        // load finished so it can trigger the next one.
        if (isRefresh) {
            myAdapter.setNewData(data);
        } else {
            myAdapter.addData(data);
            myAdapter.loadMoreComplete();
        }
        isRefresh = false;
    }
    @Override
    public void onRefresh() {
        currentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void showErrorData() {
        super.showErrorData();
        swipeRefreshLayout.setRefreshing(false);
        // The error view's retry action restarts from page 1.
        stateLayout.showError(v -> {
            onRefresh();
        });
    }

    @Override
    public void showEmptyData() {
        swipeRefreshLayout.setRefreshing(false);
        super.showEmptyData();
        stateLayout.showEmpty(v -> {});
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    class MyAdapter extends BaseQuickAdapter<MyCourseBean, BaseViewHolder> {

        public MyAdapter(List<MyCourseBean> data) {
            super(R.layout.item_mycourse_horizontal, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyCourseBean bean) {
            // setGone shows the study button only when getHasVideo is "1" and hides it otherwise.
            helper.setGone(R.id.bt_study,"1".equals(bean.getHasVideo()));
            helper.getView(R.id.bt_study).setOnClickListener(v -> {
                // Without the permissions this only raises the system request with request code 1.
                // A grant does nothing further, so the user taps again; a denial shows a toast
                // through onPermissionsDenied.
                if (EasyPermissions.hasPermissions(MyCourseActivity.this,permissions )) {
                    IntentUtil.get().goActivity(MyCourseActivity.this, SelfStudyVideoBdyActivity.class,  bean);
                } else {
                    EasyPermissions.requestPermissions(MyCourseActivity.this, "需要获取您相机权限，将用于认证操作。", 1, permissions);
                }
            });
            helper.setText(R.id.tv_title,bean.getClassTitle());
            ImageView iv_course = helper.getView(R.id.iv_course);
            Glide.with(MyCourseActivity.this).load(bean.getAppListUrl()).apply(new RequestOptions().placeholder(R.drawable.px_place_holder).error(R.drawable.px_place_holder)).into(iv_course);
            helper.setText(R.id.tv_apply_num,"开课时间："+ bean.getCoursestarttime());
            helper.getView(R.id.ll_all).setOnClickListener(v -> {
                // A null category is mapped to an empty string because a switch on a null String
                // throws NullPointerException; empty and unknown codes fall to default, and the
                // tap does nothing.
                String categoryCode = ((bean.getCategoryCode()==null)?"":bean.getCategoryCode());
                switch (categoryCode) {
                    // Codes A01 to A05 open TraCourseDetailActivity by class GUID; A06 to A10 open
                    // LiveDetailActivity with the extra argument "0".
                    case "A01":
                    case "A02":
                    case "A03":
                    case "A04":
                    case "A05":
                        TraCourseDetailActivity.launcher(MyCourseActivity.this,bean.getClassGuid());
                        break;
                    case "A06":
                    case "A07":
                    case "A08":
                    case "A09":
                    case "A10":
                        LiveDetailActivity.launcher(MyCourseActivity.this,bean.getClassGuid(),"0");
                        break;
                    default:
                        break;
                }
            });
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        MyToastUtil.getInstance().normal(requestCode + "请同意相关权限，否则功能无法使用");
    }
}
