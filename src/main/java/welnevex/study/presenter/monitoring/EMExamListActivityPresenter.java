/*
 * Drives the exam-monitoring list screen. Each method sends one exam-API request and reports the
 * outcome to the view. getPcExam and doEnterRoom send the same getExam request with pcId, type and
 * time, and differ only in the view callback that gets the payload: showExam or showEnterRoomData.
 * getVideoStatus hands the whole response to the view, and commitExamRoomLine posts a room-line
 * record built from its arguments plus the current user id. The server signals success with the
 * code string "0"; any other code toasts the server message and shows the empty state, while a
 * transport error shows the error state.
 */
package welnevex.study.presenter.monitoring;

import welnevex.study.activity.monitoring.PcExamBean;
import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.monitoring.EMExamListActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.ExamRoomLineBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class EMExamListActivityPresenter extends BasePresenter<EMExamListActivityContract.View> implements EMExamListActivityContract.Presenter {

    /**
     * A null response calls nothing on the view, so the screen keeps whatever it showed before.
     */
    @Override
    public void getPcExam(String otherId, String pcId, String type, String time) {
        getApiExam().getExam(pcId, type, time)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<PcExamBean>>() {
                    @Override
                    public void onNext(BaseBean<PcExamBean> baseBean) {
                        if(baseBean !=null){
                            // Comparing with the literal "0" first means a null code takes the
                            // else branch instead of throwing. For example, code "1" with message
                            // M toasts M and then shows the empty view.
                            if("0".equals(baseBean.getCode())){
                                getView().showExam(baseBean.getData());
                            }else {
                                MyToastUtil.getInstance().error(baseBean.getMsg());
                                getView().showEmptyData();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // The base observer's onError runs before the view switches to its error
                        // state.
                        super.onError(t);
                        getView().showErrorData();
                    }
                });
    }

    /**
     * The request pairs the signed-in user's id from UserUtil with the user argument. The view
     * gets the raw BaseBean and does its own code check. An error reaches only the base handler,
     * so the view gets no callback.
     */
    @Override
    public void getVideoStatus(String otherId, String user) {
        getApiExam().getCameraTimeOut(UserUtil.getUserId(), user)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean !=null){
                           getView().showVideoStatus(baseBean);
                        }


                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * Uses the same request and branching as getPcExam, and only the success callback differs, so
     * a change to the success rule must be made in both methods.
     */
    @Override
    public void doEnterRoom(String otherId, String pcId, String type, String time) {

        getApiExam().getExam(pcId, type, time)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<PcExamBean>>() {
                    @Override
                    public void onNext(BaseBean<PcExamBean> baseBean) {
                        if(baseBean !=null){
                            if("0".equals(baseBean.getCode())){
                                getView().showEnterRoomData(baseBean.getData());
                            }else {
                                MyToastUtil.getInstance().error(baseBean.getMsg());
                                getView().showEmptyData();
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

    /**
     * The view is told nothing on success. It hears only about a non-"0" code (a toast plus the
     * empty state) or a transport error (the error state).
     */
    @Override
    public void commitExamRoomLine(String examId, String user, String status) {
        ExamRoomLineBean examRoomLineBean =new ExamRoomLineBean();
        // String.valueOf on a null String argument gives the text "null", not null, so a missing
        // examId, status or user is still sent as that word.
        examRoomLineBean.setRoomid(String.valueOf(examId));
        examRoomLineBean.setUserguid(String.valueOf(UserUtil.getUserId()));
        examRoomLineBean.setStatus(String.valueOf(status));
        examRoomLineBean.setUserID(String.valueOf(user));

        getApiExam().commitExamRoomLine(examRoomLineBean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean !=null){
                            if(!"0".equals(baseBean.getCode())){
                                MyToastUtil.getInstance().error(baseBean.getMsg());
                                getView().showEmptyData();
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
