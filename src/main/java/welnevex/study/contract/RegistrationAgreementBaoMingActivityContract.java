/*
 * Declares a presenter that uploads a file part for a sign id, and a view that receives a PDF url
 * and an after-signing url as plain strings.
 */
package welnevex.study.contract;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

import okhttp3.MultipartBody;

public interface RegistrationAgreementBaoMingActivityContract {
    interface Presenter extends IBasePresenter{
        void getHTpdf(String signId, MultipartBody.Part file);
    }
    interface View extends IZqdBaseView{
        void showPdf(String pdfUrl);
        void showAfterSignUrl(String afterSignUrl);
    }
}
