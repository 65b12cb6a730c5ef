/*
 * Builds and caches the two Retrofit service proxies the app uses, one against BASEURL and one
 * against ApplicationUtil.STUDY_PC_BASE_URL, and holds the server address constants. Each getter
 * creates its proxy on the first call and returns that same instance afterwards, using the Api
 * class lock.
 */
package welnevex.study.api;

import welnevex.study.base.BaseApi;
import welnevex.study.utils.ApplicationUtil;

/**
 * 描述：URL的Api
 */

public class Api {

    public static final String BASEURL = "https://study.training.example/";

    public static final String URL_RESOURE = "http://www.training.example/";

    public static final String URL_RESOURE2 = "https://www.training.example/Avatar/";

    public static final String TEST_VIDEO = "";

    /**
     * 考试承诺书
     */
    public static final String KSCN = BASEURL + "Avatar/app_kscn.pdf";


    /**
     * volatile is required by the double-checked locking below, so another thread never sees a
     * proxy reference before the object is fully built.
     */
    private static volatile ApiService apiService;
    private static volatile ApiServiceExam apiServiceExam;

    public static ApiService getApiService() {
        if (apiService == null)
            synchronized (Api.class) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each creating a proxy.
                if (apiService == null) {
                    apiService = new BaseApi().getRetrofit(BASEURL).create(ApiService.class);
                }
            }
        return apiService;
    }

    public static ApiServiceExam getApiServiceExam() {
        if (apiServiceExam == null)
            synchronized (Api.class) {
                if (apiServiceExam == null) {
                    apiServiceExam = new BaseApi().getRetrofit(ApplicationUtil.STUDY_PC_BASE_URL).create(ApiServiceExam.class);
                }
            }
        return apiServiceExam;
    }
}
