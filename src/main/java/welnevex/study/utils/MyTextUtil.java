/*
 * Cuts a date-time string down to its date part, for the dates shown in the exam history, order and
 * training screens.
 */
package welnevex.study.utils;

/**
 * 描述：文字处理
 */
public class MyTextUtil {

    /*取时间字符串的日期部分，如 2021-05-06 12:00:00 得 2021-05-06*/
    public static String getTimeOnlyDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        String s = dateTime.trim();
        int i = s.indexOf(' ');
        if (i < 0) {
            i = s.indexOf('T');
        }
        return i > 0 ? s.substring(0, i) : s;
    }
}
