/*
 * Blank checks and lenient number parsing (0 when the text is not a number), used across the app.
 */
package welnevex.study.utils;

/**
 * 描述：字符串判空与宽松的数字转换（无法转换时为0）
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }

    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(String str) {
        return (float) toDouble(str);
    }

    public static int toInt(String str) {
        return (int) toDouble(str);
    }
}
