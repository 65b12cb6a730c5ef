// Stand-in for LiveEventBus (get().with(key) API): per-key channels delivering posted values to observers on the main thread.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Observable<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Observable<>();
            channels.put(key, channel);
        }
        return (Observable<T>) channel;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    public static class Observable<T> {

        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(value);
            } else {
                main.post(() -> deliver(value));
            }
        }

        public void postDelay(T value, long delayMillis) {
            main.postDelayed(() -> deliver(value), delayMillis);
        }

        public void observeForever(Observer<T> observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void removeObserver(Observer<T> observer) {
            observers.remove(observer);
        }

        private void deliver(T value) {
            for (Observer<T> observer : observers) {
                observer.onChanged(value);
            }
        }
    }
}
