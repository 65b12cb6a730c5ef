/*
 * Fetches the study home data with no request parameters, passing the caller's isShowLoading as
 * the first subscribe flag and always false as the second.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.widget.progress.ObserverResponseListener;

public class IndexModel<T> extends BaseModel {

    public void getStudySy(Context context, ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener, boolean isShowLoading) {
        subscribe(context, Api.getApiService().getStudySy(), listener, transformer, isShowLoading,
                false);
    }
}
