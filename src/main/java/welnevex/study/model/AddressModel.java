/*
 * Turns address operations (add, update, list by user code, delete) into API observables and
 * passes each to the inherited four-argument subscribe with the context, listener and transformer.
 * Every method returns void, so results and errors reach the caller only through the listener.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.entity.Address;
import welnevex.study.widget.progress.ObserverResponseListener;

public class AddressModel<T> extends BaseModel {

    public void addUserAddress(Context context, Address address,
                               ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().addUserAddress(address), listener, transformer);
    }

    public void updateUserAddress(Context context, Address address,
                                     ObservableTransformer<T, T> transformer,
                                     ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().updateUserAddress(address), listener, transformer);
    }

    public void getAddressList(Context context, String userCode,
                               ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        // Unlike the other three methods, this one sends a plain userCode string instead of an
        // Address body.
        subscribe(context, Api.getApiService().getAddressList(userCode), listener, transformer);
    }

    public void deleteAddress(Context context, Address address,
                              ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().deleteAddress(address), listener, transformer);
    }
}
