/*
 * Drives the protocol-signing steps of an exam screen: each method sends one api request, runs it
 * through RxUtil.applySchedulersWithLoading(view) and subscribes with a HandleObserver. A response
 * counts as a success only when its code is the string "0"; then the view gets signSuccess or
 * confirmSuccess, and otherwise the server msg is shown as a toast. signProtocol and CreateJGPdf
 * both end in signSuccess with the returned data string and the caller's isSign flag. confirm
 * posts a pdf url and ends in confirmSuccess. No state is kept between calls.
 */
package welnevex.study.activity.course.presenter

import welnevex.study.activity.course.contract.ProtocolJgExamContract
import welnevex.study.api.HandleObserver
import welnevex.study.base.BasePresenter
import welnevex.study.entity.BaseBean
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.RxUtil
import welnevex.study.utils.UserUtil

import okhttp3.MultipartBody

class ProtocolJgExamPresenter : BasePresenter<ProtocolJgExamContract.View>(), ProtocolJgExamContract.Presenter {



    override fun signProtocol(
        orderDetailBean: String,
        file: MultipartBody.Part?,
        isSign: Boolean
    ) {
        // The endpoint without a multipart part is used when no file is attached, so an empty part
        // is never sent; both branches report the result the same way.
        if (file == null) {
            api.signProtocolNoPart(orderDetailBean).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object : HandleObserver<BaseBean<String>>() {
                    override fun onNext(baseBean: BaseBean<String>) {
                        if (baseBean.code == "0") {
                            // isSign is not sent to the server; it is only passed back so the view
                            // can tell which action produced the result.
                            view.signSuccess(baseBean.data, isSign)
                        } else {
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }
                })
        } else {
            api.signProtocol(orderDetailBean, file)
                .compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object : HandleObserver<BaseBean<String>>() {
                    override fun onNext(baseBean: BaseBean<String>) {
                        if (baseBean.code == "0") {
                            view.signSuccess(baseBean.data, isSign)
                        } else {
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }
                })
        }
    }

    override fun CreateJGPdf(
        examrowguid: String,
        orgguid: String,
        examinfoid: String,
        file: MultipartBody.Part?,
        isSign: Boolean
    ) {
        // Unlike signProtocol, this method picks the endpoint by isSign rather than by whether
        // file is null.
        if (isSign) {
            api.CreateJGPdf(examrowguid, orgguid, examinfoid,file)

                .compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object : HandleObserver<BaseBean<String>>() {
                    override fun onNext(baseBean: BaseBean<String>) {
                        if (baseBean.code == "0") {
                            view.signSuccess(baseBean.data, isSign)
                        } else {
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }
                })
        } else {
            api.CreateJGPdfNoPart(examrowguid,orgguid,examinfoid)

                .compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object : HandleObserver<BaseBean<String>>() {
                    override fun onNext(baseBean: BaseBean<String>) {
                        if (baseBean.code == "0") {
                            view.signSuccess(baseBean.data, isSign)
                        } else {
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }
                })
        }
    }

    override fun confirm(
        examrowguid: String,
        orgguid: String,
        examinfoid: String,
        pdfurl: String
    ) {
        // The user id is read from UserUtil when the call is made. The body is typed as Any
        // because only code and msg are checked.
        api.commitPdf(
            examrowguid,
            orgguid,
            pdfurl,
            UserUtil.getUserId()
        ).compose(RxUtil.applySchedulersWithLoading(view))
            .safeSubscribe(object : HandleObserver<BaseBean<Any>>() {
                override fun onNext(baseBean: BaseBean<Any>) {
                    if (baseBean.code == "0") {
                        view.confirmSuccess()
                    } else {
                        MyToastUtil.getInstance().info(baseBean.msg)
                    }
                }
            })
    }
}
