/*
 * Base fragment that provides a spinner loading dialog, a status bar height lookup, paging fields
 * and lazy loading. Lazy loading needs two events: onViewCreated marks the view ready and
 * setUserVisibleHint marks it visible. Whichever comes second triggers LazyloadData, after which
 * both flags are reset, so it runs again only after both events happen again.
 */
package welnevex.study.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

/**
 * 描述：封装Frament
 */

public abstract class ZqdBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> implements IZqdBaseView {

    /**
     * Paging fields are only declared here for subclasses to update; currentPage starts at 1, not
     * 0.
     */
    protected int pageSize = 10;//每页显示多少条数据
    protected int currentPage = 1;//当前的页码
    protected int allPageNum;
    protected boolean isRefresh = true;//下拉刷新还是上拉加载
    private ProgressDialog progressDialog;

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showErrorData() {

    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; onDestroy drops it, so the next call builds a new
        // one for the current activity.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Calling this when no dialog exists or it is already hidden does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * 获取状态栏高度
     */
    @Override
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        //获取状态栏高度的资源id
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /*是否UI界面可见了*/
    protected boolean isUIVisible;

    /*view和数据初始化准备工作可以了*/
    protected boolean isViewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden clears isUIVisible, so a later onViewCreated alone does not start a
        // load.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /*
     * 懒加载处理
     */
    private void lazyLoad() {
        // Example: the hint becomes true before the view exists, so only isUIVisible is set;
        // onViewCreated then finds both flags true and loads once.
        if (isViewCreated && isUIVisible) {
            LazyloadData();
            //数据加载完毕后，恢复标识
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /*需要懒加载数据时由子类重写*/
    protected void LazyloadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
