/*
 * Loads one page of courses for the course fragment. The paging, keyword, user and status
 * arguments go unchanged to the API call. RxUtil's fragment loading transformer sets the threads
 * and shows progress on the current view. The response is then routed to the view's showData or
 * showErrorData. Every outcome, whether failed or thrown, ends in exactly one of those two view
 * calls.
 */
package welnevex.study.presenter.train;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.train.CourseFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.train.TrainItemBean;
import welnevex.study.utils.RxUtil;

public class CourseFragmentPresenter extends BasePresenter<CourseFragmentContract.View> implements CourseFragmentContract.Presenter {


    @Override
    public void getAllCourse(int pageNum, int pageSize, String keyWord, int userId, int status) {
        getApi()
                .getAllCourse(pageNum, pageSize, keyWord, userId, status)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<BasePager<List<TrainItemBean>>>>() {
                    @Override
                    public void onNext(BaseBean<BasePager<List<TrainItemBean>>> basePagerBaseBean) {
                        // A null body and a body whose success flag is false are both treated as
                        // an error. Only a successful response's pager reaches showData.
                        if (basePagerBaseBean != null && basePagerBaseBean.isSuccess()) {
                            getView().showData(basePagerBaseBean.getData());
                        } else {
                            getView().showErrorData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HandleObserver's own error handling runs first. showErrorData then lets
                        // the fragment leave its loading state for a network or parse failure as
                        // well.
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }
}
