/*
 * Tells whether a value is null or empty: blank text, empty collection, map or array. Used by the
 * enrolment, order and invoice forms and AExamG.
 */
package welnevex.study.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 描述：通用判空：null、空白文字、空集合、空Map、空数组
 */
public class EasyUtils {

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return o.toString().trim().length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }
}
