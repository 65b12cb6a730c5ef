/*
 * Adds login and client headers plus a UserGuid query parameter to every request, then checks each
 * response body for a code of 401. On 401 it logs the user out, shows the server message and
 * starts LoginActivity, yet still returns the response to the caller. The body stream can be read
 * only once, so it is buffered into a string and rebuilt before returning.
 */
package welnevex.study.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bravin.btoast.BToast;
import com.google.gson.Gson;
import com.socks.library.KLog;

import java.io.IOException;

import welnevex.study.activity.LoginActivity;
import welnevex.study.base.BaseResponse;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.UserUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc  : 添加token
 * </pre>
 */

public class TokenIntercepter implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json; charset=UTF-8");
        builder.addHeader("token", UserUtil.getUserToken());
        // The version code is sent as a fixed string, not read from the installed package.
        builder.addHeader("curAppVersionCode", "72");
        builder.addHeader("systemType", "android");
        builder.addHeader("UserGuid", UserUtil.getUserId());

        // The user id is sent twice: as the UserGuid header above and as a query parameter
        // appended to the URL.
        Request newRequest = builder.url(request.url().newBuilder().addQueryParameter("UserGuid", UserUtil.getUserId())
                .build()).build();
        Response response = chain.proceed(newRequest);
        //读取返回的结果信息
        MediaType contentType = response.body().contentType();
        // string() reads the whole body into memory and closes the stream, which is why a new body
        // is built from this string at the end.
        String body = response.body().string();

        // Any exception while parsing or during the logout steps is only logged, so the response
        // still reaches the caller.
        try {
            //解析response
            BaseResponse baseResponse = new Gson().fromJson(body,BaseResponse.class);
            if (baseResponse.getCode() == 401) {
                UserUtil.logOut(ApplicationUtil.getContext());
                if (!baseResponse.getMsg().isEmpty()) {
                    new Handler(Looper.getMainLooper()).post(() -> BToast.error(ApplicationUtil.getContext()).text(baseResponse.getMsg()).show());
                }
                Intent intent = new Intent(ApplicationUtil.getContext(), LoginActivity.class);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApplicationUtil.getContext().startActivity(intent);
            }
        }catch (Exception e){
            KLog.e(e);
        }

        //body已被读取，需重新构建后返回
        return response.newBuilder()
                .body(ResponseBody.create(contentType, body))
                .build();
    }
}
