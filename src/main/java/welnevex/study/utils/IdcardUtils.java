/*
 * Checks a Chinese ID card number (length, birth date, check digit) and works out the age from it.
 * Used by Validator and LearningSpaceFragment.
 */
package welnevex.study.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：居民身份证号校验（长度、出生日期、校验码）与年龄计算
 */
public class IdcardUtils {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODE = "10X98765432";

    /*18位号码：17位数字+校验码；15位旧号码：全数字，出生年份为19xx*/
    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase();
        // A 15-digit number has no check digit, so only its birth date is tested.
        if (card.matches("\\d{15}")) {
            return getBirthday(card) != null;
        }
        if (!card.matches("\\d{17}[\\dX]") || getBirthday(card) == null) {
            return false;
        }
        // Forms a weighted sum of the first 17 digits; sum % 11 picks the expected last character.
        // For example, a sum of 189 gives 189 % 11 = 2, and CHECK_CODE.charAt(2) is 'X'.
        // Upper-casing the input earlier lets a lower-case x match.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK_CODE.charAt(sum % 11) == card.charAt(17);
    }

    /*按出生日期计算周岁，号码无效时返回0*/
    public static int getAgeByIdCard(String idCard) {
        if (!validateCard(idCard)) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(getBirthday(idCard.trim()));
        Calendar now = Calendar.getInstance();
        // Takes the year difference and lowers it by one if this year's birthday has not come yet.
        // For example, born in month 6 on day 15, with today month 6 day 10 and a difference of
        // 24, the age is 23.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int m = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (m < 0 || (m == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    private static Date getBirthday(String card) {
        // The birth date starts at index 6: yyMMdd with "19" prepended for 15 digits, or yyyyMMdd
        // for 18 digits.
        String birth = card.length() == 15 ? "19" + card.substring(6, 12) : card.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates, such as month 13 or February 30, instead of
        // rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            // Dates in the future or before 18000101 count as invalid. The string comparison works
            // because both strings are eight digits.
            return date.after(new Date()) || birth.compareTo("18000101") < 0 ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
