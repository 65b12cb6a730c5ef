/*
 * Starts an asynchronous download of the file at a given URL and hands the raw response body to
 * the caller's Callback.
 */
package welnevex.study.api;

import android.text.TextUtils;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <pre>
 *     desc  : 用Retrofit来下载文件
 * </pre>
 */

public class LoadFileModel {

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        // A new Retrofit instance is built on every call rather than reusing the cached one in
        // Api.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        LoadFileApi loadFileApi = retrofit.create(LoadFileApi.class);

        // A null or empty url returns without enqueueing anything, so the callback is never called
        // in that case.
        if (!TextUtils.isEmpty(url)) {
            loadFileApi.loadPdfFile(url).enqueue(callback);
        }

    }

}
