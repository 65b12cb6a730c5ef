/*
 * Started service that asks the exam server once a minute about the camera time-out state of one
 * room. onStartCommand takes the room id from the "id" extra and starts the timer. Each tick sends
 * getCameraTimeOut for the current user and that room. A reply with code "1" posts EXIT_METTING on
 * RxBus and stops the service, and onDestroy disposes the timer and any pending requests.
 */
package welnevex.study.activity.monitoring;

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
import welnevex.study.utils.UserUtil;

public class ExamDaemonService extends Service {
    public static final String TAG = "zqd";
    /**
     * Timer subscription; a non-null value means polling is running, which keeps a second
     * onStartCommand from starting another timer.
     */
    private Disposable subscribe =null;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * RxBus tag posted with true when the server answers with code "1".
     */
    public static final String EXIT_METTING="exit_metting";
    private String roomId ="";
    public void onCreate() {
        Log.i(TAG, "考试守护线程onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "考试守护线程onStartCommand");
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A later start replaces roomId, and the running timer uses the new id from its next tick
        // on.
        roomId = intent.getStringExtra("id");
        startSend();
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        Log.i(TAG, "考试守护线程onDestroy");
        stopSend();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    private void startSend() {
        Log.i(TAG, "调用startSend方法");
        if (subscribe == null){
            // The first tick comes 1 ms after subscribing, then one every 60000 ms; ticks are
            // delivered on the main thread, where code is also written.
            subscribe = Observable
                    .interval(1,60*1000, TimeUnit.MILLISECONDS)//使轮询间隔为60s
                    .subscribeOn(Schedulers.io())//在子线程中执行
                    .observeOn(AndroidSchedulers.mainThread())//在主线程接收回调
                    .subscribe(aLong -> {
                        // code holds the last server reply; once it is "1", a tick stops the
                        // service instead of sending again.
                        if ("1".equals(code)){
                            stopSelf();
                        }else {
                            sendMsg2Service();
                        }

                    });
        }

    }
    /**
     * Last code returned by getCameraTimeOut; it is empty until the first reply arrives.
     */
    private String code ="";
    private void sendMsg2Service() {
        Log.i(TAG, "向后台send");
            Api.getApiServiceExam().getCameraTimeOut(UserUtil.getUserId(),roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Each request is kept in compositeDisposable so that stopSend can cancel it.
                    compositeDisposable.add(d);
                }
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean != null){
                        code = baseBean.getCode();
                        Log.i(TAG, "向后台send成功,code为" + baseBean.getCode());
                        if ("1".equals(code)) {
                            RxBus.getInstance().post(EXIT_METTING, true);
                            stopSelf();
                        }
                    }
                }
                // Errors are dropped, and the next tick simply sends again.
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onComplete() {
                }
            });
    }

    private void stopSend() {
        Log.i(TAG, "调用stopSend方法");
        // The timer is disposed first so that no new request starts while pending ones are
        // cancelled.
        if (subscribe != null){
            subscribe.dispose();
        }
        subscribe = null;
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        }
}
