/*
 * Uploads one picture and submits a changed order, reporting each outcome to the view. upload and
 * commitOrder are independent calls, and each shows loading while it runs. A successful upload
 * passes the returned URL to showPhotoUrl. commitOrder sends a map the caller built and calls
 * alertSuccess only on code "0".
 */
package welnevex.study.activity.course.presenter

import welnevex.study.activity.course.contract.OrderDetailBdyAlterContract
import welnevex.study.api.HandleObserver
import welnevex.study.base.BasePresenter
import welnevex.study.base.BaseResponse
import welnevex.study.entity.BaseBean
import welnevex.study.utils.MyToastUtil
import welnevex.study.utils.RxUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OrderDetailBdyAlterPresenter:BasePresenter<OrderDetailBdyAlterContract.View>(),OrderDetailBdyAlterContract.Presenter {


    override fun upload(description: RequestBody?, part: MultipartBody.Part?) {
        api.upload(description,part).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseResponse<String>>(){
                    override fun onNext(baseBean: BaseResponse<String>) {
                        // BaseResponse carries a numeric code, unlike the string code of BaseBean,
                        // so it is compared with 0. Any other code gives no toast and no view
                        // call.
                        if(baseBean.code==0){
                            MyToastUtil.getInstance().success("图片上传成功")
                            // A null data becomes an empty string, so showPhotoUrl always receives
                            // a non-null value.
                            view.showPhotoUrl(if(baseBean.data == null )"" else baseBean.data)
                        }
                    }
                })
    }

    override fun commitOrder(hashMap: HashMap<String, Any>) {
        api.commitOrder(hashMap).compose(RxUtil.applySchedulersWithLoading(view))
                .safeSubscribe(object :HandleObserver<BaseBean<String>>(){
                    override fun onNext(baseBean: BaseBean<String>) {
                        if (baseBean.code == "0"){
                            view.alertSuccess()
                        }else{
                            // Failure shows the server msg and leaves the view unchanged.
                            MyToastUtil.getInstance().info(baseBean.msg)
                        }
                    }
                })
    }

}
