package welnevex.study;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Field;
import java.util.Map;

import welnevex.study.utils.ApplicationUtil;

/**
 * The app's Application as each test starts it (robolectric.properties names it). A test stands for a
 * new process, but Robolectric keeps static state between tests: what a real restart would lose, the
 * event bus's observers of earlier screens, is cleared here first.
 */
public class TestStudyApp extends ApplicationUtil {

    @Override
    public void onCreate() {
        try {
            Field channels = LiveEventBus.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((Map<?, ?>) channels.get(LiveEventBus.get())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
