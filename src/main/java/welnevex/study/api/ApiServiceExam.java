/*
 * Declares the exam monitoring calls made through the proxy that Api.getApiServiceExam builds
 * against STUDY_PC_BASE_URL. Each method returns an RxJava Observable that runs the request only
 * when subscribed and emits the decoded BaseBean wrapper.
 */
package welnevex.study.api;

import io.reactivex.Observable;

import welnevex.study.activity.monitoring.PcExamBean;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.ExamRoomLineBean;
import welnevex.study.entity.ShakeBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServiceExam {

    /**
     * Retrofit accepts Field parameters only on a FormUrlEncoded method, so all three values are
     * sent as form text.
     */
    @FormUrlEncoded
    @POST("api/examinfo/getExam")
    Observable<BaseBean<PcExamBean>> getExam(@Field("baomingidcard") String baomingidcard,
                                             @Field("type") String type,
                                             @Field("btn") String btn);

    @GET("api/getCameraTimeOut")
    Observable<BaseBean> getCameraTimeOut(@Query("userGuid") String userGuid,
                                          @Query("roomId") String roomId);

    /**
     * Body parameters are serialised to the request body by the Retrofit converter, not sent as
     * form fields.
     */
    @POST("api/examinfo/commitExamRoomLine")
    Observable<BaseBean> commitExamRoomLine(@Body ExamRoomLineBean bean);

    @POST("api/isShake")
    Observable<BaseBean> isShake(@Body ShakeBean bean);
}
