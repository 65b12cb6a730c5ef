/*
 * Groups the account API calls: sign-in, logout, SMS sending, registration, push binding, password
 * reset, avatar and profile updates, and company lookup and update. Each method builds one
 * observable from Api.getApiService() and passes it to an inherited subscribe overload. The
 * overload chosen decides whether a transformer and the two boolean flags are supplied, and
 * results reach the caller only through the listener.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.entity.BindPushId;
import welnevex.study.entity.TXtSms;
import welnevex.study.entity.User;
import welnevex.study.widget.progress.ObserverResponseListener;

import okhttp3.MultipartBody;

public class LoginModel<T> extends BaseModel {

    public void login(Context context, String account, String password,
                      ObservableTransformer<T, T> transformer,
                      ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().signIn(account, password),
                listener, transformer);
    }
    /**
     * Uses the overload with no transformer, so the caller supplies only a listener, as bindPushId
     * also does.
     */
    public void logout(Context context,
                      ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().logout(),
                listener);
    }

    /**
     * Both SMS methods and resetPassword pass true for both subscribe flags, unlike the
     * four-argument calls elsewhere in this class.
     */
    public void sendShortMessageZc(Context context, TXtSms xtSms,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().sendShortMessageZc(xtSms), listener,
                transformer, true, true);
    }

    /**
     * The strings go to register in the same order this method takes them, and since all five are
     * Strings, swapping two would still compile but send the wrong values.
     */
    public void register(Context context,String YHDH,String DanWeiName,String idcardnum,String LoginID,String PassWD,
                         ObservableTransformer<T, T> transformer,
                         ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().register(YHDH,DanWeiName,idcardnum,LoginID,PassWD),
                listener, transformer);
    }

    public void bindPushId(Context context, BindPushId param, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().addPushClientEquipment(param), listener);
    }

    public void sendShortMessage(Context context, TXtSms xtSms,
                                 ObservableTransformer<T, T> transformer,
                                 ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().sendShortMessage(xtSms), listener,
                transformer, true, true);
    }

    public void resetPassword(Context context, User user,
                              ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().resetPassword(user), listener,
                transformer, true, true);
    }

    public void uploadAvatar(Context context, MultipartBody.Part file,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener listener) {
        // As in InvoiceModel.upload, the first argument is null and only the file part is sent.
        subscribe(context, Api.getApiService().uploadAvatar(null, file),
                listener, transformer);
    }

    public void updateUserInfo(Context context, User user,
                               ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().updateUserInfo(user), listener, transformer);
    }

    public void getCompanyListByID(Context context, String DanWeiName,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        // Requests page 1 with page size Integer.MAX_VALUE, so every company matching DanWeiName
        // is asked for in one page.
        subscribe(context, Api.getApiService().getCompanyListByID(1,Integer.MAX_VALUE,DanWeiName),
                listener, transformer);
    }

    public void getCompanyListNew(Context context, HashMap<String, String> params,
                                  ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        // The params map is passed unchanged to getCompanyList, so its keys and values are set
        // entirely by the caller.
        subscribe(context, Api.getApiService().getCompanyList(params),
                listener, transformer);
    }

    public void updateDanWeiInfo(Context context, String DanWeiCode,String SHDBH,String DgnWeimz,
                                 ObservableTransformer<T, T> transformer,
                                 ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().updateDanWeiInfoNew(DanWeiCode,SHDBH,DgnWeimz),
                listener, transformer);
    }
}
