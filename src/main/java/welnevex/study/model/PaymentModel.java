/*
 * Covers the payment flow: online-pay callbacks, online or B2B payment, creating and listing
 * orders, adding invoices, VIP pricing for enrolled persons, and creating or deleting VIP PDFs.
 * Each method wraps one API observable in the inherited subscribe, and the two callback methods
 * use the overload with no transformer.
 */
package welnevex.study.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.List;

import welnevex.study.api.Api;
import welnevex.study.base.BaseModel;
import welnevex.study.entity.AddCaInvoiceRequestBean;
import welnevex.study.entity.CaOnlinePayCallBackRequestBean;
import welnevex.study.entity.PayNeedBean;
import welnevex.study.entity.SendEnrolmentMessageBean;
import welnevex.study.widget.progress.ObserverResponseListener;

public class PaymentModel<T> extends BaseModel {

    /**
     * onlineCallBack and onlineCallBacks send the same request bean type and differ only in which
     * endpoint they call.
     */
    public void onlineCallBack(Context context, CaOnlinePayCallBackRequestBean requestBean, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onlineCallBack(requestBean),
                listener);
    }

    public void onlineCallBacks(Context context, CaOnlinePayCallBackRequestBean requestBean, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onlineCallBacks(requestBean),
                listener);
    }

    public void onlinePay(Context context, PayNeedBean payNeedBean,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onlinePay(payNeedBean),
                listener, transformer);
    }

    public void b2bPay(Context context, PayNeedBean payNeedBean,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener listener) {
        // For B2B payment only the guids from payNeedBean are sent, while onlinePay sends the
        // whole bean; payNeedBean must not be null here.
        subscribe(context, Api.getApiService().b2bPay(payNeedBean.getGuids()),
                listener, transformer);
    }

    public void createOrder(Context context, String infoid,
                            ObservableTransformer<T, T> transformer,
                            ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().createOrder(infoid),
                listener, transformer);
    }

    public void getOrderList(Context context, String UserGuidOrLoginId, int index,
                             ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener, boolean isShowLoading) {
        // Page size is fixed at 10, and the caller's isShowLoading is the first flag while the
        // second is true, whereas the paged lists in ReadingModel pass false.
        subscribe(context, Api.getApiService().getOrderList(index, 10, UserGuidOrLoginId),
                listener, transformer, isShowLoading, true);
    }

    public void addInvoice(Context context, AddCaInvoiceRequestBean addCaInvoiceRequestBean,
                                    ObservableTransformer<T, T> transformer,
                                    ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().addCaInvoice(addCaInvoiceRequestBean),
                listener, transformer);
    }
    /**
     * The person list is sent whole to getVipPriceByPersonList, with no check for an empty or null
     * list.
     */
    public void getVipPriceByPersonList(Context context, List<SendEnrolmentMessageBean.TraEnrolPersonBean> traCourseInfos,
                        ObservableTransformer<T, T> transformer,
                        ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getVipPriceByPersonList(traCourseInfos),
                listener, transformer);
    }

    public void getVipPdf(Context context,String orderguid,String courseguid,String certguid,
                                   ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        // getVipPdf calls createVipPdf with orderguid, courseguid and certguid in that order.
        subscribe(context, Api.getApiService().createVipPdf(orderguid,courseguid,certguid),
                listener, transformer);
    }

    public void deletePDF(Context context, String pdfguid,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener listener) {
        // Same request as TraCourseModel.deletePDF.
        subscribe(context, Api.getApiService().deletePDF(pdfguid), listener, transformer);
    }
}
