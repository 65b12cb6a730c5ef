/*
 * Started service that polls the backend for an order's payment status. An Rx interval ticks about
 * every two seconds. Each of the first five ticks fires a queryOrderStatus request. The outcome is
 * broadcast on RxBus under PAY_RESULT: true as soon as a reply's data is "true", false on the
 * sixth tick. Either outcome stops the service, and onDestroy disposes the timer and all in-flight
 * queries.
 */
package welnevex.study.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import welnevex.study.api.Api;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.RxBus;

public class PayService extends Service {

    /**
     * RxBus key for the payment outcome: true when confirmed, false when polling timed out.
     */
    public static final String PAY_RESULT = "pay_result";

    /**
     * The single interval subscription. It stays non-null while polling, which keeps repeated
     * start commands from creating a second timer.
     */
    private Disposable subscribe = null;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String orderNo;

    /**
     * Count of ticks handled since the last start command. Values 0 to 4 query, and 5 ends
     * polling.
     */
    private int times;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calling startSend before reading orderNo still works. The first tick is delivered on the
        // main thread, which is busy in this method, so orderNo is set before doQuery reads it. A
        // repeat start resets the tick count and order number but reuses the running timer.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        startSend();
        orderNo = intent.getStringExtra("orderNo");
        return super.onStartCommand(intent, flags, startId);
    }

    private void startSend() {
        times = 0;
        if(subscribe==null){
            // First tick after 1 ms, then every 2000 ms. Queries run at roughly 0, 2, 4, 6 and 8
            // seconds, and the false result is posted at about 10 seconds.
            subscribe = Observable.interval(1, 2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if(times < 5){
                            doQuery();
                        }else {
                            RxBus.getInstance().post(PAY_RESULT, false);
                            stopSelf();
                        }
                        times++;
                    });
        }
    }

    private void doQuery() {
        Log.i("appdebug", "向后台send");
        Api.getApiService().
                queryOrderStatus(orderNo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's disposable is collected so onDestroy can cancel replies
                        // still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if(stringBaseBean!=null&&stringBaseBean.getData()!=null){
                            // Only the literal data string "true" counts as paid. Any other value,
                            // null data or error simply waits for the next tick.
                            if("true".equals(stringBaseBean.getData())){
                                RxBus.getInstance().post(PAY_RESULT, true);
                                stopSelf();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no more ticks or queries occur after stopSelf. It is nulled so the
        // field again means "not polling".
        if (subscribe != null) {
            subscribe.dispose();
        }
        subscribe = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
