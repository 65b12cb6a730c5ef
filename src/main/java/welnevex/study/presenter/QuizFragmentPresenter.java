/*
 * Drives the quiz and exam screen. Each method sends one API request, wrapped with RxUtil's
 * fragment loading transformer, and turns the reply into a view call or a toast. Three methods
 * share the getExamIsValidate endpoint but read its string result code differently, so the same
 * server answer can open an exam, open a list detail or unlock the Jg exam depending on the entry
 * point. Callbacks capture arguments such as type, serviceType, id and examInfoId as final values,
 * which lets each reply be matched to its request. The view must stay attached until every
 * callback has run.
 */
package welnevex.study.presenter;

import java.util.List;

import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePresenter;
import welnevex.study.contract.QuizFragmentContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.quiz.ExamHomeBean;
import welnevex.study.fragment.module.BdyExamBean;
import welnevex.study.fragment.module.BdySubExamBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.UserUtil;

public class QuizFragmentPresenter extends BasePresenter<QuizFragmentContract.View> implements QuizFragmentContract.Presenter {
    @Override
    public void resetExam() {
        getApi()
                .resetExam()
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Null and unsuccessful replies both count as a failed reset, so each
                        // reply leads to exactly one of resetFailed or resetSuccess.
                        if (bean == null || !bean.isSuccess()) {
                            getView().resetFailed();
                        }else {
                            getView().resetSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request failure also ends in resetFailed, so the view only needs one
                        // failure path.
                        getView().resetFailed();
                    }
                });
    }

    @Override
    public void getExamHome() {
        getApi()
                .getExamHome()
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<ExamHomeBean>>() {
                    @Override
                    public void onNext(BaseBean<ExamHomeBean> bean) {
                        if (bean == null || !bean.isSuccess()) {
                            if (bean != null) {
                                MyToastUtil.getInstance().error(bean.getMsg());
                            }
                            // getDataError is reached both from a rejected reply and from onError,
                            // so the view cannot tell the two apart.
                            getView().getDataError();
                        }else {
                            getView().showExamHome(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getDataError();
                    }
                });
    }

    @Override
    public void getExamList(final String type,final String serviceType) {
        getApi()
                .getExamList(type,serviceType)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<BdyExamBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<BdyExamBean>> bean) {
                        if (bean == null || !bean.isSuccess()) {
                            getView().showEmptyData();
                        }else {
                            getView().showExamList(bean.getData(),serviceType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request failure uses showErrorData, which is kept separate from
                        // showEmptyData so the view can show a different state.
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void getExamIsValidate(final String id,final String examInfoId, final String examType) {
        getApi()
                .getExamIsValidate(id,examInfoId,examType)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            // The string result code is matched by switch, and any code outside
                            // "0" to "4" does nothing, with no toast. For example, code "2" first
                            // shows the server message and then calls jump2ca(id, examInfoId).
                            switch (bean.getCode()) {
                                case "0":
                                    // Code "0" opens the exam without a toast and passes only id.
                                    getView().isOpen2StartExam(id);
                                    break;
                                case "1":
                                    MyToastUtil.getInstance().error(bean.getMsg());
                                    break;
                                case "2":
                                    MyToastUtil.getInstance().error(bean.getMsg());
                                    getView().jump2ca(id,examInfoId);
                                    break;
                                // Codes "1", "3" and "4" only show the server message.
                                case "3":
                                    MyToastUtil.getInstance().error(bean.getMsg());
                                    break;
                                case "4":
                                    MyToastUtil.getInstance().error(bean.getMsg());
                                    break;
                            }
                        }else {
                            MyToastUtil.getInstance().error("数据为null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyToastUtil.getInstance().error("onError");
                    }
                });
    }

    @Override
    public void getExamIsValidateJg(String examId, String examInfoId, String examType) {
        getApi()
                .getExamIsValidate(examId,examInfoId,examType)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            switch (bean.getCode()) {
                                case "0":
                                case "2":
                                    getView().canJgExam();
                                    break;
                                case "1":
                                case "3":
                                    MyToastUtil.getInstance().error(bean.getMsg());
                                    break;
                                case "4":
                                    MyToastUtil.getInstance().error(bean.getMsg());
                                    break;
                            }
                        }else {
                            MyToastUtil.getInstance().error("数据为null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyToastUtil.getInstance().error("onError");
                    }
                });
    }

    @Override
    public void getExamIsValidateInList(String examId, String examInfoId, String examType) {
        getApi()
                .getExamIsValidate(examId,examInfoId,examType)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            switch (bean.getCode()) {
                                case "0":
                                case "2":
                                    getView().jump2ListDetail();
                                    break;
                                case "1":
                                case "3":
                                    MyToastUtil.getInstance().error(bean.getMsg());
                                    break;
                            }
                        }else {
                            MyToastUtil.getInstance().error("数据为null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyToastUtil.getInstance().error("onError");
                    }
                });
    }

    @Override
    public void getBannerData(String bannerType) {
        getApi()
                .getBannerData(bannerType)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<ReShousList>>>() {
                    @Override
                    public void onNext(BaseBean<List<ReShousList>> bean) {
                        // Banner data reaches the view only through the inner branch. A null
                        // reply, the other isSuccess outcome, or an error leaves the view
                        // unchanged and shows no toast.
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                getView().showData(bean.getData());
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
    public void getBdyExam(final String type) {
        getApi()
                .getBdyExam(type, UserUtil.getUser().getIdcardnum())
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<List<BdyExamBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<BdyExamBean>> bean) {
                        // type chooses the view targets: "3" uses the Bdy empty and data methods,
                        // and "4" uses showJnEmpty or showJgData. Any other type updates no view.
                        if (bean == null || !bean.isSuccess()) {
                            if ("3".equals(type)) {
                                getView().showBdyEmpty();
                            }else if ("4".equals(type)){
                                getView().showJnEmpty();
                            }
                            // This info toast is shown in this branch for every type when a reply
                            // arrived, even when no empty state was shown.
                            if (bean != null) {
                                MyToastUtil.getInstance().info(bean.getMsg());
                            }
                        }else {
                            if ("3".equals(type)) {
                                getView().showBdyData(bean.getData());
                            }else if ("4".equals(type)){
                                getView().showJgData(bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors go to the same showErrorData for both types.
                        getView().showErrorData();
                    }
                });
    }

    @Override
    public void getCanExam(String classGuid, String videoGuid, String userGuid, String examId, BdySubExamBean bean) {
        getApi()
                .getCanExam(classGuid,videoGuid,userGuid,examId)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean != null) {
                            bean.isSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getHelp(String type) {
        getApi()
                .getHelp(type)
                .compose(RxUtil.applySchedulersFragmentWithLoading(getView()))
                .safeSubscribe(new HandleObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if ("0".equals(bean.getCode())) {
                            getView().showExamG(bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }
}
