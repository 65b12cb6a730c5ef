/*
 * Declares a signature upload: the presenter sends a request body with a file part, and the view
 * receives the resulting seal url.
 */
package welnevex.study.contract.base;

import welnevex.study.base.IZqdBaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SignatureActivityContract {

    /**
     * Unlike most presenters here, this one extends no base interface.
     */
    interface Presenter{
        void upload(RequestBody requestBody, MultipartBody.Part filePart);
    }

    interface View extends IZqdBaseView{
        void showPhotoUrl(String sealUrl);
    }
}
