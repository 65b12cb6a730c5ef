/*
 * Sends three certification requests: submitting certification info, reading it back by class guid
 * and user code, and fetching the person's orders. Each goes through the inherited subscribe with
 * the caller's transformer and listener.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.widget.progress.ObserverResponseListener;

public class ExameModel<T> extends BaseModel {

    public void smrzxx(Context context, FaceParamBean certification,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        // The class guid is read from certification and also passed separately next to the whole
        // object, so certification must not be null.
        subscribe(context, Api.getApiService().smrzxx(certification.getClassGuid(), certification),
                listener, transformer);
    }

    public void getrzxx(Context context, String InfoClassGuid,
                                     String userCode,
                                     ObservableTransformer<T, T> transformer,
                                     ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getrzxx(InfoClassGuid, userCode),
                listener, transformer);
    }

    public void getPersonOrder(Context context, ObservableTransformer<T, T> transformer,
                                     ObserverResponseListener listener) {
        // The order query always passes the fixed argument 2, and callers cannot change it.
        subscribe(context, Api.getApiService().getPersonOrder(2),
                listener, transformer);
    }

}
