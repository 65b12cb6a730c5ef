/*
 * Backs the self-study video screen. It loads a video's details and the class video list, saves
 * favorites, and reports study status, face checks and the maximum watched rate to the server. The
 * detail, list and collect requests use the activity loading transformer, while the face, status,
 * permission and update calls run without loading. The first three treat integer code 0 on
 * BaseResponse as success; the later ones either hand the raw BaseBean to the view or compare its
 * string code with "0". Values such as index and maxRate are carried into callbacks as final
 * values, so the view can match each reply to what triggered it.
 */
package welnevex.study.presenter;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.contract.SelfStudyVideoBdyActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;
import welnevex.study.entity.User;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class SelfStudyVideoBdyActivityPresenter extends BasePresenter<SelfStudyVideoBdyActivityContract.View> implements SelfStudyVideoBdyActivityContract.Presenter {
    @Override
    public void getVideoDetail(String infoId) {
        getApi()
                .getXqbyInfoid(infoId)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse<Information>>() {
                    @Override
                    public void onNext(BaseResponse<Information> response) {
                        // A null response is dropped silently; only a non-null one reaches either
                        // the view or a toast.
                        if (response != null) {
                            // BaseResponse carries an int code, so success here is a numeric
                            // comparison with 0, unlike the string codes on BaseBean further down.
                            if (response.getCode() == 0) {
                                getView().showVideoDetail(response.getData());
                            }else {
                                MyToastUtil.getInstance().error(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void getVideoCollect(Information information) {
        getApi()
                .insertCollect(information)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                getView().collectSuccess();
                            }else {
                                MyToastUtil.getInstance().error(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void getInformationVideoListBdy(String classGuid, String videoGuid, String userGuid) {
        getApi()
                .getInformationVideoListBdy(classGuid, videoGuid, userGuid)
                .compose(RxUtil.applySchedulersWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseResponse<BasePagerBean<List<Information>>>>() {
                    @Override
                    public void onNext(BaseResponse<BasePagerBean<List<Information>>> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                getView().showVideoList(response.getData());
                            }else {
                                MyToastUtil.getInstance().error(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void getFaceCompare(String strData) {
        // Face comparison needs a logged-in user. With no user, no request is sent and the view
        // gets no callback at all.
        User user = UserUtil.getUser();
        if (user != null) {
            // The request body combines the user's ID card number and real name with the captured
            // strData and the user ID.
            FaceParamBean bean = new FaceParamBean();
            bean.setsBRIDCard(user.getIdcardnum());
            bean.setsBRName(user.getRealname());
            bean.setStrData(strData);
            bean.setUserGuid(UserUtil.getUserId());
            getApi()
                    .checkface(bean)
                    .compose(RxUtil.applySchedulersNoLoading(getView()))
                    .safeSubscribe(new HandleObserver<BaseBean>() {
                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean != null) {
                                // The whole BaseBean is passed on, so the view decides pass or
                                // fail itself.
                                getView().showFaceResult(bean);
                            }else {
                                Log.i("FaceCompare", "baseBean空");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showErrorData();
                            Log.i("FaceCompare", "onError");
                        }
                    });
        }
    }

    @Override
    public void setVideoXxStatus(Integral integral, final int index) {
        getApi()
                .insertZzxx(integral)
                .compose(RxUtil.applySchedulersNoLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            getView().showXxStatus(index,bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void getCanStudy(String classGuid, String videoGuid, final Information information, final int index) {
        getApi()
                .getCanStudy(classGuid)
                .compose(RxUtil.applySchedulersNoLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            getView().showCanStudy(bean,information,index);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void updateMaxVideo(String classGuid, String videoGuid, final int maxRate) {
        // The raw HashMap holds mixed values: maxRate stays an Integer while the others are
        // strings. For example, a call with "c1", "v1" and 120 sends classGuid c1, videoGuid v1,
        // maxRate 120 and the current user ID.
        HashMap params = new HashMap<>();
        params.put("classGuid",classGuid);
        params.put("videoGuid",videoGuid);
        params.put("maxRate",maxRate);
        params.put("userGuid", UserUtil.getUserId());
        getApi()
                .updateMaxVideo(params)
                .compose(RxUtil.applySchedulersNoLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            if ("0".equals(bean.getCode())) {
                                // maxRate is passed back only on code "0", so the view records the
                                // same maximum it sent. Any other code shows the server message as
                                // an info toast.
                                getView().updateVideoProcessSuccess(maxRate);
                            }else {
                                MyToastUtil.getInstance().info(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void updateFaceState(String classGuid, String videoGuid, String type, String isPass) {
        // This builds the map the same way as updateMaxVideo. type and isPass are sent as given,
        // and the user ID is read at call time.
        HashMap params = new HashMap<>();
        params.put("classGuid",classGuid);
        params.put("videoGuid",videoGuid);
        params.put("userGuid", UserUtil.getUserId());
        params.put("type",type);
        params.put("isPass",isPass);
        getApi()
                .updateFaceState(params)
                .compose(RxUtil.applySchedulersNoLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            if ("0".equals(bean.getCode())) {
                                // Success is the string code "0"; any other code shows the message
                                // as info, and errors only run super.onError.
                                getView().updateFaceStateSuccess();
                            }else {
                                MyToastUtil.getInstance().info(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
