/*
 * Pairs a view and presenter for an exam protocol: signProtocol and CreateJGPdf send a multipart
 * file with an isSign flag, and confirm sends the exam identifiers with a PDF URL.
 */
package welnevex.study.activity.course.contract

import welnevex.study.base.IBasePresenter
import welnevex.study.base.IZqdBaseView

import okhttp3.MultipartBody

interface ProtocolJgExamContract {

    interface View: IZqdBaseView {
        fun signSuccess(url: String, isSign: Boolean)
        fun confirmSuccess()
    }

    interface Presenter: IBasePresenter {

        fun signProtocol(orderDetailBean: String, file: MultipartBody.Part?, isSign: Boolean)
        fun confirm(examrowguid: String, orgguid: String, examinfoid: String, pdfurl: String)
        fun CreateJGPdf(examrowguid: String, orgguid: String, examinfoid: String, file: MultipartBody.Part?, isSign: Boolean)
    }
}
