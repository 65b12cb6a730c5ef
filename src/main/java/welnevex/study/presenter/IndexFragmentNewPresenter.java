/*
 * Loads the home screen's index data and its paged information list from the API, then hands each
 * result to the attached view. Both requests have the same shape. The call is wrapped with
 * RxUtil's fragment loading transformer so the view shows loading while it runs, and a
 * HandleObserver then sends the reply to the view or to an error toast. getView() is read when the
 * chain is built and again inside the callbacks, so the view must be attached for the whole
 * request.
 */
package welnevex.study.presenter;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.index.IndexFragmentNewContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.IndexData;
import welnevex.study.entity.Information;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;

public class IndexFragmentNewPresenter extends BasePresenter<IndexFragmentNewContract.View> implements IndexFragmentNewContract.Presenter {
    @Override
    public void getIndexData() {
        // compose wraps the request with the view-bound loading transformer before safeSubscribe
        // attaches the observer.
        getApi()
                .getIndexData()
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<IndexData>>() {
                    @Override
                    public void onNext(BaseBean<IndexData> bean) {
                        if (bean != null) {
                            if (bean == null || !bean.isSuccess()) {
                                MyToastUtil.getInstance().error(bean.getMsg());
                            } else {
                                getView().showIndexData(bean.getData());
                            }
                        } else {
                            // A null body gets a fixed error toast and no view update, so the view
                            // keeps whatever it showed before.
                            MyToastUtil.getInstance().error("服务器数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the shared HandleObserver handling first, and the
                        // toast is added on top of it.
                        super.onError(e);
                        MyToastUtil.getInstance().error("获取首页数据异常");
                    }
                });
    }

    @Override
    public void getIndexInformationList(int page, int pageSize) {
        getApi()
                .getIndexInformationList(page, pageSize, "", "1", "", "", "", "")
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<BasePager<List<Information>>>>() {
                    @Override
                    public void onNext(BaseBean<BasePager<List<Information>>> bean) {
                        if (bean != null) {
                            if (bean == null || !bean.isSuccess()) {
                                MyToastUtil.getInstance().error(bean.getMsg());
                            } else {
                                getView().showReadData(bean.getData());
                            }
                        } else {
                            MyToastUtil.getInstance().error("服务器数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This uses the same toast text as getIndexData, so the two failures look
                        // the same to the user.
                        MyToastUtil.getInstance().error("获取首页数据异常");
                    }
                });
    }
}
