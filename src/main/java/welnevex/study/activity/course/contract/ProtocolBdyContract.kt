/*
 * Pairs a view and presenter for signing a protocol with an uploaded multipart file and for a face
 * comparison check; the isSign flag appears on both signProtocol and signSuccess.
 */
package welnevex.study.activity.course.contract

import welnevex.study.base.IBasePresenter
import welnevex.study.base.IZqdBaseView
import welnevex.study.entity.BaseBean

import okhttp3.MultipartBody

interface ProtocolBdyContract {

    interface View: IZqdBaseView {
        fun signSuccess(url: String, isSign: Boolean)
        fun showFaceResult(resultData: BaseBean<Any>)
    }

    interface Presenter: IBasePresenter {

        fun signProtocol(orderDetailBean: String, file: MultipartBody.Part?, isSign: Boolean)
        fun getFaceCompare(faceStr: String?)
    }
}
