/*
 * Builds the Retrofit clients that Api hands out, with the token interceptor, Gson and RxJava2. The
 * study.server system property replaces the scheme, host and port of the base address.
 */
package welnevex.study.base;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import welnevex.study.api.TokenIntercepter;

/**
 * 描述：Retrofit的创建。系统属性study.server（如 http://127.0.0.1:8080/）设置时，
 * 它替换baseUrl的协议、主机和端口，路径保持不变。
 */

public class BaseApi {

    public Retrofit getRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenIntercepter())
                .build();
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static String serverUrl(String baseUrl) {
        String server = System.getProperty("study.server");
        if (server == null || server.isEmpty()) {
            return baseUrl;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(baseUrl).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
