/*
 * Pairs a view and presenter for order details, covering detail and info lookups, a multipart
 * photo upload with a file update, and two ways of combining orders.
 */
package welnevex.study.activity.course.contract

import welnevex.study.activity.course.module.OrderDetailBean
import welnevex.study.activity.course.module.OrderDetailParentBean
import welnevex.study.base.IBasePresenter
import welnevex.study.base.IZqdBaseView
import welnevex.study.entity.BaseBean
import welnevex.study.entity.PayNeedBean
import welnevex.study.entity.XueLiBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface OrderDetailBdyContract {

    interface View: IZqdBaseView {
        fun showData(data: List<OrderDetailBean>)
        fun showAllData(data: OrderDetailParentBean)
        fun showB2BInfo(list: List<XueLiBean>)
        fun showPhotoUrl(url: String?)
        fun updateFileSuccess()
        /**
         * The two combined-order callbacks differ in payload: one gets a bare string order number,
         * the other the whole BaseBean<String>.
         */
        fun combinedOrderSuccess(bigOrderNo: String)
        fun combinedOrderSuccessJYZS(data: BaseBean<String>)
    }

    interface Presenter: IBasePresenter {
        fun getTraEnrolSGDetail(list: List<String>)
        fun getB2BInfo(type: String)
        fun upload(description: RequestBody?, part: MultipartBody.Part?)
        /**
         * The order GUIDs arrive as one string, not as a list.
         */
        fun updateFile(orderGuids: String, url: String)
        fun combinedOrder(payNeedBean: PayNeedBean)
        fun combinedOrderJYZS(payNeedBean: PayNeedBean)
    }
}
