/*
 * Retrofit interface that fetches a raw response body from a URL given at call time; an absolute
 * URL replaces the base URL.
 */
package welnevex.study.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * <pre>
 *     desc  : 加载某个文件
 * </pre>
 */

public interface LoadFileApi {

    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);

}
