/*
 * Base of the fragments that load their data only once their view exists and they are visible, such
 * as the index, collection and live detail tabs; loadData runs when both have happened.
 */
package welnevex.study.base;

import android.os.Bundle;
import android.view.View;

/**
 * 描述：懒加载Fragment，视图创建完成且页面可见时调用loadData
 */

public abstract class LazyLoadFragment extends BaseFragment {

    /*是否UI界面可见了*/
    protected boolean isUIVisible;

    /*view和数据初始化准备工作可以了*/
    protected boolean isViewCreated;

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUIVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            //数据加载完毕后，恢复标识
            isViewCreated = false;
            isUIVisible = false;
        }
    }
}
