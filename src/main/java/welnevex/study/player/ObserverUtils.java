/*
 * Static helpers that add, remove and notify observers kept in a caller-owned list.
 */
package welnevex.study.player;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils {
    public static <T> void notifyObservers(List<Observer<T>> observers, T object) {
        if (null == observers || observers.isEmpty()) {
            return;
        }
        // Iterating a copy lets an observer register or unregister during onEvent without
        // disturbing this loop.
        List<Observer<T>> copies = new ArrayList<Observer<T>>(observers.size());
        copies.addAll(observers);
        for (Observer<T> observer : copies) {
            observer.onEvent(object);
        }
    }

    public static <T> void registerObservers(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (null == observers || null == observer) {
            return;
        }
        if (register) {
            // There is no duplicate check, so adding an observer twice means two notifications per
            // event.
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
