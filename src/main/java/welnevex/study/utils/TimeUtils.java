/*
 * Parses date-time strings and formats milliseconds as HH:mm:ss, for the exam countdown and the
 * course and exam lists.
 */
package welnevex.study.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间字符串解析与倒计时文字
 */
public class TimeUtils {

    /*解析 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd，无法解析时返回null*/
    public static Date getDateByString(String time) {
        if (time == null) {
            return null;
        }
        String pattern = time.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /*只保留日期部分*/
    public static String getSingleDateStr(String time) {
        return MyTextUtil.getTimeOnlyDate(time);
    }

    /*毫秒转 HH:mm:ss*/
    public static String getTimeStrByLongTime(long millis) {
        long s = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
