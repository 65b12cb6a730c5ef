/*
 * Drives an order detail screen. It loads details for a list of ids, creates combined payment
 * orders through two endpoints, loads a list for a given type, attaches a file URL to orders and
 * uploads pictures. Every call shows loading through RxUtil and runs independently of the others.
 * Each BaseBean reply is checked for code "0" before the view is called, and otherwise its msg or
 * message text is toasted. upload works differently: it checks a numeric code and reports only
 * success.
 */
package welnevex.study.activity.course.presenter

import welnevex.study.activity.course.contract.OrderDetailBdyContract
import welnevex.study.activity.course.module.OrderDetailParentBean
import welnevex.study.api.HandleObserver
import welnevex.study.base.BasePresenter
import welnevex.study.base.BaseResponse
import welnevex.study.entity.BaseBean
import welnevex.study.entity.PayNeedBean
import welnevex.study.entity.XueLiBean
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.RxUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OrderDetailBdyPresenter :BasePresenter<OrderDetailBdyContract.View>(),OrderDetailBdyContract.Presenter {

    override fun getTraEnrolSGDetail(list: List<String>) {
        // The list of ids is passed unchanged to traEnrolSubDetail as a single request.
        api.traEnrolSubDetail(list).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<OrderDetailParentBean>>(){
                    override fun onNext(baseBean: BaseBean<OrderDetailParentBean>) {
                        if (baseBean.code == "0"){
                            // The nested detail rows go to showData before the whole parent bean
                            // goes to showAllData, so both calls see the same reply in that order.
                            view.showData(baseBean.data.traEnrolDetailBeans)
                            view.showAllData(baseBean.data)
                        }else{
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun combinedOrder(payNeedBean: PayNeedBean) {
        api.combinedOrder(payNeedBean).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<String>>(){
                    override fun onNext(baseBean: BaseBean<String>) {
                        if(baseBean.code == "0"){
                            // Only the data string of the reply is handed to the view here.
                            view.combinedOrderSuccess(baseBean.data)
                        }else{
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    /**
     * Takes the same PayNeedBean as combinedOrder but calls a different endpoint. On success the
     * whole BaseBean, not just its data, goes to combinedOrderSuccessJYZS, and a failure toasts
     * message rather than msg.
     */
    override fun combinedOrderJYZS(payNeedBean: PayNeedBean) {
        api.combinedOrderJYZS(payNeedBean).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<String>>(){
                    override fun onNext(baseBean: BaseBean<String>) {
                        if (baseBean.code == "0"){
                            view.combinedOrderSuccessJYZS(baseBean)
                        }else{
                            MyToastUtil.getInstance().info(baseBean.message)
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun getB2BInfo(type: String) {
        // Calls getWenHua with the given type and passes the returned XueLiBean list to
        // showB2BInfo.
        api.getWenHua(type).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<List<XueLiBean>>>(){
                    override fun onNext(baseBean: BaseBean<List<XueLiBean>>) {
                        if (baseBean.code == "0"){
                            view.showB2BInfo(baseBean.data)
                        }else{
                            MyToastUtil.getInstance().info(baseBean.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun updateFile(orderGuids: String, url: String) {
        // orderGuids and url are each sent as one string. Success passes no data to the view and
        // only calls updateFileSuccess.
        api.updateFile(orderGuids, url).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<String>>(){
                    override fun onNext(baseBean: BaseBean<String>) {
                        if (baseBean.code == "0"){
                            view.updateFileSuccess()
                        }else{
                            MyToastUtil.getInstance().info(baseBean.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun upload(description: RequestBody?, part: MultipartBody.Part?) {
        api.upload(description,part).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseResponse<String>>(){
                    override fun onNext(baseBean: BaseResponse<String>) {
                        // The code from BaseResponse is numeric here. Any non-zero code produces
                        // no toast and no view call.
                        if(baseBean.code==0){
                            MyToastUtil.getInstance().success("图片上传成功")
                            // Null data is turned into an empty string before it reaches
                            // showPhotoUrl.
                            view.showPhotoUrl(if(baseBean.data == null )"" else baseBean.data)
                        }
                    }
                })
    }
}
