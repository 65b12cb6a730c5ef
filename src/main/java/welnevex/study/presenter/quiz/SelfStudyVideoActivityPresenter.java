/*
 * Backs the self-study video screen: it loads video details and lists, records favourites, runs
 * face checks and reports study progress. The three content calls read a BaseResponse whose int
 * code is 0 on success, and they toast the server message otherwise. The face, progress and
 * can-study calls use the no-loading RxUtil variant and hand the raw BaseBean to the view. Where
 * the caller passed an index or an item, that goes to the view too, so the view decides what the
 * code means and which row it affects.
 */
package welnevex.study.presenter.quiz;

import android.util.Log;

import java.util.List;

import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.contract.quiz.SelfStudyVideoActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;
import welnevex.study.entity.User;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class SelfStudyVideoActivityPresenter extends BasePresenter<SelfStudyVideoActivityContract.View> implements SelfStudyVideoActivityContract.Presenter {
    /**
     * A transport error shows the error state. A non-zero code only toasts, so the view keeps its
     * previous content.
     */
    @Override
    public void getVideoDetail(String id) {
        getApi().getXqbyInfoid(id)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse<Information>>() {
                    @Override
                    public void onNext(BaseResponse<Information> informationBaseResponse) {
                        if(informationBaseResponse!=null){
                            // Here getCode returns an int compared with ==, unlike the BaseBean
                            // checks elsewhere that compare the string "0". For example, code 1
                            // with message M toasts M and leaves the view untouched.
                            int code =informationBaseResponse.getCode();
                            if(code==0){
                                getView().showVideoDetail(informationBaseResponse.getData());
                            }else {
                                MyToastUtil.getInstance().error(informationBaseResponse.getMsg());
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
     * Posts the given Information item to insertCollect. collectSuccess fires only on code 0, and
     * a null response does nothing.
     */
    @Override
    public void getVideoCollect(Information bean) {
        getApi().insertCollect(bean)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse informationBaseResponse) {
                        if(informationBaseResponse!=null){
                            int code =informationBaseResponse.getCode();
                            if(code==0){
                                getView().collectSuccess();
                            }else {
                                MyToastUtil.getInstance().error(informationBaseResponse.getMsg());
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
     * showVideoList is called only on code 0. An empty list is passed on unchanged.
     */
    @Override
    public void getVideoList(String id) {
        getApi().getInformationVideoList(id)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse<List<Information>>>() {
                    @Override
                    public void onNext(BaseResponse<List<Information>> listBaseResponse) {
                        if(listBaseResponse!=null){
                            int code =listBaseResponse.getCode();
                            if(code==0){
                                getView().showVideoList(listBaseResponse.getData());
                            }else {
                                MyToastUtil.getInstance().error(listBaseResponse.getMsg());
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

    @Override
    public void getFaceCompare(String img) {
        // With no stored user, the method returns without sending a request or calling the view,
        // so the caller gets no face result in that case.
        User user = UserUtil.getUser();
        if(user !=null){
            FaceParamBean faceParamBean=new FaceParamBean();
            faceParamBean.setsBRIDCard(user.getIdcardnum());
            faceParamBean.setsBRName(user.getRealname());
            // The image string is sent unchanged, together with the user's id-card number, real
            // name and user id.
            faceParamBean.setStrData(img);
            faceParamBean.setUserGuid(UserUtil.getUserId());
            getApi().checkface(faceParamBean)
                    .compose(RxUtil.applySchedulersNoLoading(getView()))
                    .safeSubscribe(new HandleObserver<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            if(baseBean !=null){
                                getView().showFaceResult(baseBean);
                            }else{
                                // A null response is only logged, so the view receives neither a
                                // face result nor an error.
                                Log.i("SelfStudyVideo","baseBean空");
                            }
                        }
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            getView().showErrorData();
                            Log.i("SelfStudyVideo","onError");
                        }
                    });
        }
    }

    /**
     * index is not sent to the server. The callback keeps it and passes it to showXxStatus with
     * the response, so the view gets back the value the caller gave.
     */
    @Override
    public void setVideoXxStatus(Integral integral,int index) {
        getApi().insertZzxx(integral)
                .compose(RxUtil.applySchedulersNoLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean !=null){
                            getView().showXxStatus(index,baseBean);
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
     * Only userId goes to getCanStudy. bean and index travel with the response to showCanStudy,
     * and an error produces no view call.
     */
    @Override
    public void getCanStudy(String userId, String projectId, Information bean,int index) {
        getApi().getCanStudy(userId)
                .compose(RxUtil.applySchedulersNoLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean !=null){
                            getView().showCanStudy(baseBean,bean,index);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
