/*
 * Event bus with tagged channels over RxJava subjects. PayService posts payment results to
 * PayBaseActivity and PayBaseActivity2 through it; ExamDaemonService posts exit requests.
 */
package welnevex.study.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 描述：按标签注册的事件总线
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();
    /**
     * Maps each tag to one subject per registration. ConcurrentHashMap and CopyOnWriteArrayList
     * let post iterate while others register or unregister.
     */
    private final Map<String, List<Subject<Object>>> subjects = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * Each call gets its own subject, so several subscribers can share one tag. A PublishSubject
     * delivers only events posted after subscription, and toSerialized puts onNext calls from
     * different threads in order.
     */
    public Observable<Object> register(String tag) {
        Subject<Object> subject = PublishSubject.<Object>create().toSerialized();
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        list.add(subject);
        return subject;
    }

    /**
     * Needs the exact Observable that register returned, since remove matches by equals. The tag
     * entry is dropped once its list is empty.
     */
    public void unregister(String tag, Observable<Object> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null) {
            list.remove(observable);
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    public void post(String tag, Object event) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null) {
            for (Subject<Object> subject : list) {
                // Delivers on the posting thread, one subject after another. An event for a tag
                // with no registration is dropped.
                subject.onNext(event);
            }
        }
    }
}
