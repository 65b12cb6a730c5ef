/*
 * Uploads a multipart file part through uploadFile; upLoadPhoto and upLoadAva build the same
 * request and differ only in name. The transformer is a raw ObservableTransformer, so its element
 * type is not checked at compile time.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.widget.progress.ObserverResponseListener;

import okhttp3.MultipartBody;

public class UpLoadFileModel extends BaseModel{

    public void upLoadPhoto(Context context, MultipartBody.Part file, ObservableTransformer transformer,
                                 ObserverResponseListener listener){
        subscribe(context, Api.getApiService().uploadFile(file),
                listener,transformer);
    }

    public void upLoadAva(Context context, MultipartBody.Part file, ObservableTransformer transformer,
                          ObserverResponseListener listener){
        subscribe(context, Api.getApiService().uploadFile(file),
                listener,transformer);
    }
}
