/*
 * Handles reading content: paged information lists, the user key, paged collections, information
 * details and videos, adding a collection, recording integral points, and point totals, point
 * lists and a stop check. Each method maps to one API call through the inherited subscribe. The
 * two flags are either fixed per method or taken from the caller's isShowLoading.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;
import welnevex.study.widget.progress.ObserverResponseListener;

public class ReadingModel<T> extends BaseModel {

    /**
     * The API call takes the arguments in a different order: index and the fixed size 10 first,
     * then UserGuidOrLoginId, InfoDanWeiCode, InfoZt, InfoLx, InfoZlx and orderType. Keep this
     * mapping in step when adding or reordering parameters, since the values are all Strings and a
     * swap would still compile.
     */
    public void getInformationList(Context context, String InfoLx, String InfoDanWeiCode,
                                   String UserGuidOrLoginId,
                                   int index,
                                   String InfoZt,
                                   String InfoZlx,
                                   String orderType,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener, boolean isShowLoading) {
        subscribe(context, Api.getApiService()
                        .getInformationList(index, 10, UserGuidOrLoginId, InfoDanWeiCode, InfoZt, InfoLx, InfoZlx,
                                orderType), listener, transformer, isShowLoading,
                false);
    }

    public void getUserKey(Context context,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        // getUserKey, getXqbyInfoid, getInformationVideoList and insertCollect always pass true as
        // the first flag and false as the second.
        subscribe(context, Api.getApiService().getUserkey(), listener, transformer, true,
                false);
    }
    public void getCollect(Context context, String UserGuidOrLoginId,
                                   int index,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener, boolean isShowLoading) {
        // Collections are paged in blocks of 10, like the information list, and only the index and
        // user identifier vary.
        subscribe(context, Api.getApiService().getCollect(index, 10, UserGuidOrLoginId),
                listener, transformer, isShowLoading, false);
    }

    public void getXqbyInfoid(Context context, String infoid,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getXqbyInfoid(infoid), listener, transformer, true,
                false);
    }

    public void getInformationVideoList(Context context, String InfoGuid,
                              ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getInformationVideoList(InfoGuid), listener, transformer, true,
                false);
    }

    public void insertCollect(Context context, Information information,
                              ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().insertCollect(information), listener, transformer, true,
                false);
    }

    /**
     * insetIntegral uses the overload with no transformer, so only the listener sees the result.
     */
    public void insetIntegral(Context context, Integral integral, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().insetIntegral(integral), listener);
    }

    public void getXxJf(Context context,
                                       ObservableTransformer<T, T> transformer,
                                       ObserverResponseListener listener) {
        // getXxJf and getIsStop pass false for both flags, while getQyryJflb lets the caller set
        // the first one.
        subscribe(context, Api.getApiService().getXxJf(), listener, transformer, false,
                false);
    }

    public void getQyryJflb(Context context,
                                       ObservableTransformer<T, T> transformer,
                                       ObserverResponseListener listener,boolean isShowLoading) {
        subscribe(context, Api.getApiService().getQyryJflb(), listener, transformer, isShowLoading,
                false);
    }

    public void getIsStop(Context context,
                                       ObservableTransformer<T, T> transformer,
                                       ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getIsStop(), listener, transformer, false,
                false);
    }

}
