/*
 * Pairs a view and presenter for altering an order: a multipart upload pairs with a photo URL
 * callback, and a key-value map commit pairs with a success callback.
 */
package welnevex.study.activity.course.contract

import java.util.HashMap

import welnevex.study.base.IBasePresenter
import welnevex.study.base.IZqdBaseView

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface OrderDetailBdyAlterContract {

    interface View: IZqdBaseView {
        fun showPhotoUrl(url: String?)
        fun alertSuccess()
    }

    interface Presenter: IBasePresenter {
        fun upload(description: RequestBody?, part: MultipartBody.Part?)
        fun commitOrder(hashMap: HashMap<String, Any>)
    }
}
