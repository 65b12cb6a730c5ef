/*
 * Wraps two API calls, an ad lookup by position and an update check, each built from
 * Api.getApiService() and handed to the inherited subscribe with the caller's transformer and
 * listener.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.widget.progress.ObserverResponseListener;

public class AdModel<T> extends BaseModel {

    public void getAd(Context context, String adPosition,
                           ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener) {
        // Both methods pass false for both trailing subscribe flags, and the update check sends
        // version_code and update_id in that order.
        subscribe(context, Api.getApiService().getTpUrl(adPosition), listener, transformer, false,
                false);
    }

    public void checkUpdate(Context context, int version_code, int update_id,
              ObservableTransformer<T, T> transformer,
              ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().checkUpdate(version_code,update_id), listener, transformer, false,
                false);
    }
}
