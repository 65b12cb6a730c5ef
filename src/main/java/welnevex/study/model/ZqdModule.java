/*
 * Issues a face check and a set of string-keyed lookups against the shared Api service. Every
 * method follows one pattern: build the Observable from its argument, then pass it with the
 * listener and transformer to the inherited subscribe, with both boolean flags false. No state is
 * kept between calls, and results arrive only through the listener.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * T is the type the caller's transformer maps; this class never inspects results itself.
 */
public class ZqdModule<T> extends BaseModel {
    /**
     * The FaceParamBean goes into the request unchanged. Here, as in every method of this class,
     * params comes before context, unlike VipModel.
     */
    public void checkface(FaceParamBean params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().checkface(params),
                listener, transformer, false, false);
    }

    public void getWenHua(String params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getWenHua(params),
                listener, transformer, false, false);
    }

    public void getEducationSchool(String params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getEducationSchool(params),
                listener, transformer, false, false);
    }

    public void getCode(String params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getWenHua(params),
                listener, transformer, false, false);
    }

    public void getStudyItem(String params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getStudyItem(params),
                listener, transformer, false, false);
    }

    public void getEducationFees(String params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getEducationFees(params),
                listener, transformer, false, false);
    }

    /**
     * getSGTree and getSGTreeYears take the same string argument but call separate service
     * methods.
     */
    public void getSGTree(String params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getSGTree(params),
                listener, transformer, false, false);
    }
    public void getSGTreeYears(String params, Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getSGTreeYears(params),
                listener, transformer, false, false);
    }

}
