/*
 * Tells whether a list is null or empty; used by the list screens before they show data.
 */
package welnevex.study.utils;

import java.util.List;

/**
 * 描述：列表判空
 */
public class ListUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }
}
