/*
 * Asks getPdf for a string, using a user, paper, room and exam id plus a start and end time, and
 * gives that string to the detail view.
 */
package welnevex.study.presenter.quiz;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.quiz.RealExamHistoryDetailActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;

public class RealExamHistoryDetailActivityPresenter extends BasePresenter<RealExamHistoryDetailActivityContract.View> implements RealExamHistoryDetailActivityContract.Presenter {
    /**
     * The six arguments go to getPdf in the order they arrive, so callers must keep that order.
     */
    @Override
    public void getData(String userId, String paperId, String roomId,String examId, String startTime, String endTime) {
        getApi().getPdf(userId,paperId,roomId,examId,startTime,endTime)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        // A null response makes no view call, so the screen keeps its previous
                        // content. An unsuccessful response toasts the server message and shows
                        // the error state, the same state a transport error reaches.
                        if(baseBean !=null){
                            if(baseBean.isSuccess()){
                                getView().showData(baseBean.getData());
                            }else {
                                MyToastUtil.getInstance().error(baseBean .getMsg());
                                getView().showErrorData();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().showErrorData();
                    }
                });
    }
}
