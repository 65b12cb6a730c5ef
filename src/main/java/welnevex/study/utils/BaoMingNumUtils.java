/*
 * Builds the enrolment count text and the enrolment-closed note of a training course, for
 * CourseFragment, TrainFragment and TrainSearchActivity.
 */
package welnevex.study.utils;

import java.util.Date;

/**
 * 描述：培训报名人数与报名截止文字
 */
public class BaoMingNumUtils {

    public static boolean canParseInt(String str) {
        try {
            Integer.parseInt(str.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /*num 已报名人数，baomingnum 报名人数上限*/
    public static String getBaoMingNumText(String num, String baomingnum) {
        if (!canParseInt(num)) {
            return "";
        }
        if (canParseInt(baomingnum) && Integer.parseInt(baomingnum.trim()) > 0) {
            return "已报名" + num.trim() + "/" + baomingnum.trim() + "人";
        }
        return "已报名" + num.trim() + "人";
    }

    /*报名截止时间已过时返回提示，否则为空*/
    public static String getIsTimeOut(String liveEndTime) {
        Date end = TimeUtils.getDateByString(liveEndTime);
        return end != null && new Date().after(end) ? "（报名已截止）" : "";
    }
}
