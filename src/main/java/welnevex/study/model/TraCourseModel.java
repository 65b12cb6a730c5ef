/*
 * Drives the training-course workflow: course detail and per-company person limits, several
 * company person list variants, user rights, enrolment for a course string or a list of persons,
 * enrolment detail, authorization-code checks, paged course messages and posting them, and PDF
 * deletion. It extends IndexContract.Model rather than BaseModel, and every method passes one API
 * observable with the caller's listener and transformer to the subscribe it inherits from there.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.List;

import welnevex.study.api.Api;
import welnevex.study.contract.IndexContract;
import welnevex.study.entity.GuestBook;
import welnevex.study.entity.PersonCompanyListRequestParam;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.widget.progress.ObserverResponseListener;

public class TraCourseModel<T> extends IndexContract.Model {

    public void getTraCourseDetail(Context context, String courseid,
                           ObservableTransformer<T, T> transformer,
                           ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getTraCourseDetail(courseid),
                listener, transformer);
    }
    public void getCourseLimitPerson(Context context, String traCourseId,String companyGuid,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        // traCourseId and companyGuid are passed in that order, and since both are Strings,
        // swapping the arguments compiles but queries with the wrong values.
        subscribe(context, Api.getApiService().getCourseLimitPerson(traCourseId,companyGuid),
                listener, transformer);
    }



    /**
     * getCompanyPersonList2 sends the whole request param, getCompanyPersonLists adds classguid as
     * a second argument, and the Bdy variant sends requestParam.getCompanyId().
     */
    public void getCompanyPersonList2(Context context,
                                      PersonCompanyListRequestParam requestParam,
                                      ObservableTransformer<T, T> transformer,
                                      ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getCompanyPersonList2(requestParam), listener,
                transformer);
    }


    public void getCompanyPersonLists(Context context,
                                      PersonCompanyListRequestParam requestParam,String classguid,
                                      ObservableTransformer<T, T> transformer,
                                      ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getCompanyPersonLists(requestParam,classguid), listener,
                transformer);
    }

    public void getCompanyPersonListsBdy(Context context,
                                      PersonCompanyListRequestParam requestParam,String classGuid,
                                      ObservableTransformer<T, T> transformer,
                                      ObserverResponseListener listener) {
        // requestParam must not be null, because getCompanyId() is called on it before the request
        // is built.
        subscribe(context, Api.getApiService().getCompanyPersonListsBdy(requestParam.getCompanyId()), listener,
                transformer);
    }


    public void getRightList(Context context,
                                         String UserGuid,
                                         String SysCode,
                                         ObservableTransformer<T, T> transformer,
                                         ObserverResponseListener listener) {
        // UserGuid and SysCode go to getRightList in the order they arrive.
        subscribe(context, Api.getApiService().getRightList(UserGuid, SysCode), listener,
                transformer);
    }


    /**
     * course_ids is a single String, which createEnrolment, traEnrolSGHT and getTraEnrolDetail
     * each forward unchanged to their own endpoint.
     */
    public void createEnrolment(Context context, String course_ids,
                                ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().createEnrolment(course_ids), listener, transformer);
    }

    public void createEnrolmentMore(Context context, List<SendEnrolmentMessageBean.TraEnrolPersonBean> traEnrolPersonBeans,
                                ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        // The list-based enrolment calls traEnrolSGGenerate, not createEnrolment, and sends the
        // person list as it is.
        subscribe(context, Api.getApiService().traEnrolSGGenerate(traEnrolPersonBeans), listener,
                transformer);
    }
    public void traEnrolSGHT(Context context, String course_ids,
                                ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().traEnrolSGHT(course_ids), listener, transformer);
    }

    public void getTraEnrolDetail(Context context, String course_ids,
                                  ObservableTransformer<T, T> transformer,
                                  ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getTraEnrolDetail(course_ids), listener, transformer);
    }


       public void checkauthCode(Context context,
                              String authCode,
                              String courseguid,
                                String personguid,
                                String titlename,
                                 ObservableTransformer<T, T> transformer,
                                 ObserverResponseListener listener) {
        // The first two values swap places: the method takes authCode then courseguid, but the API
        // receives courseguid then authCode, while personguid and titlename keep their positions.
        // Check this mapping before reordering either side.
        subscribe(context, Api.getApiService().checkauthCode(courseguid,authCode,personguid,titlename),
                listener, transformer);
    }

    public void getTrainmessage(Context context, int index,
                                String trainlessonguid, String userguid,
                                ObservableTransformer<T, T> transformer,
                                ObserverResponseListener listener, boolean isShowLoading) {
        // Messages are paged in blocks of 10 for one lesson and user; the caller's isShowLoading
        // is the first flag and the second is always false.
        subscribe(context, Api.getApiService()
                        .getTrainmessage(index, 10, trainlessonguid, userguid), listener, transformer, isShowLoading,
                false);
    }

    public void insetTTrainmessage(Context context, GuestBook bean,
                              ObservableTransformer<T, T> transformer,
                              ObserverResponseListener listener) {
        // The GuestBook bean is posted unchanged to insetTTrainmessage.
        subscribe(context, Api.getApiService().insetTTrainmessage(bean), listener, transformer);
    }

    public void deletePDF(Context context, String pdfguid,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener listener) {
        // Same request as PaymentModel.deletePDF, and both models send only the pdf guid.
        subscribe(context, Api.getApiService().deletePDF(pdfguid), listener, transformer);
    }
}
