/*
 * Issues electronic-invoice requests (detail by guid, file upload and a paged list) through the
 * inherited subscribe, and results reach the caller only through the listener.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.widget.progress.ObserverResponseListener;

import okhttp3.MultipartBody;

public class InvoiceModel<T> extends BaseModel {

    public void getEInvoiceDetail(Context context, String guid,
                                  ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getEInvoiceDetail(guid), listener, transformer);
    }
    public void upload(Context context, MultipartBody.Part file,
                       ObservableTransformer<T, T> transformer,
                       ObserverResponseListener listener) {
        // The first argument to upload is always null, and only the multipart file part is
        // supplied.
        subscribe(context, Api.getApiService().upload(null, file),
                listener, transformer);
    }
    public void getEInvoiceList(Context context, int pageIndex,String UserGuid,String AuthenticationClassGuid,
                                ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener,boolean isShowLoading) {
        // Page size is fixed at 10 and pageIndex selects the page; the caller's isShowLoading
        // becomes the first flag and the second is false.
        subscribe(context, Api.getApiService().getEInvoiceList(pageIndex,10,UserGuid,AuthenticationClassGuid),
                listener, transformer,isShowLoading, false);
    }
}
