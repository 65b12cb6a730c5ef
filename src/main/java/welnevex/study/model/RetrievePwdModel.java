/*
 * Password change of the signed-in member: posts the user guid with the hashed old and new
 * passwords to updatePassword.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.entity.User;
import welnevex.study.widget.progress.ObserverResponseListener;

public class RetrievePwdModel<T> extends BaseModel {

    public void changePassword(Context context, User user,
                               ObservableTransformer<T, T> transformer,
                               ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().updatePassword(user), listener,
                transformer, true, true);
    }
}
