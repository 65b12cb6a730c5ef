/*
 * Wraps VIP, member-info and app-setting requests. Each method builds an Observable from the
 * shared Api service and hands it, with the caller's listener, to the inherited subscribe, so
 * results reach the caller only through that listener.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.widget.progress.ObserverResponseListener;

public class VipModel<T> extends BaseModel {
    public void getOpenVIPHome(Context context, String action, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getOpenVIPHome(action),
                listener, transformer);

    }

    /**
     * Uses the six-argument subscribe overload with both flags false, unlike getOpenVIPHome.
     */
    public void getHuiyuanVipXx(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getHuiyuanVipXx(),
                listener, transformer, false, false);

    }
    /**
     * Sends the same request as getHuiyuanVipXx, but applies no transformer.
     */
    public void getHuiyuanVipXxNoTransformer(Context context,  ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getHuiyuanVipXx(),
                listener);

    }

    public void getAppSetting(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context,
                Api.getApiService().getAppSetting(),
                listener, transformer, false, false);

    }

}
