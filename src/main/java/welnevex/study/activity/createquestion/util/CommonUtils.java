/*
 * Joins a list of strings with commas. The EnrolPersonAddActivity* forms use it to store the
 * uploaded picture addresses of a template item.
 */
package welnevex.study.activity.createquestion.util;

import android.text.TextUtils;

import java.util.List;

public class CommonUtils {

    /**
     * 把字符串列表用英文逗号连接，如 [a, b] → "a,b"；null 得到 ""
     */
    public static String strList2splitStr(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }
}
