/*
 * Loads one page of the question list, filtered by keyword, status and type, for a fragment. The
 * request adds the organisation number from UserUtil and uses the fragment variant of the loading
 * wrapper. The page object from the response goes to showData; otherwise the response message is
 * shown as an error toast.
 */
package welnevex.study.presenter.createquestion;

import android.util.Log;

import java.util.List;

import welnevex.study.activity.createquestion.modle.QuestionBean;
import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.createquestion.MyQuestionFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class MyQuestionFragmentPresenter extends BasePresenter<MyQuestionFragmentContract.View> implements MyQuestionFragmentContract.Presenter {
    @Override
    public void getData(String keyword, String status,
                        String type, int pageNum, int pageSize) {
        Log.i("zqd", "getData()");
        // pageNum and pageSize are passed through unchanged, so the caller keeps track of paging
        // and asks for each page itself.
        getApi().getQuestionList(status, type, keyword, pageNum, pageSize,
                UserUtil.getOrgNum())
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<BasePagerBean<List<QuestionBean>>>>() {
                    @Override
                    public void onNext(BaseBean<BasePagerBean<List<QuestionBean>>> basePagerBeanBaseBean) {
                        if (basePagerBeanBaseBean != null) {
                            if (basePagerBeanBaseBean.isSuccess()) {
                                getView().showData(basePagerBeanBaseBean.getData());
                            } else {
                                MyToastUtil.getInstance().error(basePagerBeanBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are handled only by HandleObserver; showData is not called, so
                        // the list gets no update for that page.
                        super.onError(e);
                    }
                });
    }
}
