/*
 * Checks user input: mobile and phone numbers, email, password, ID card number and taxpayer number.
 * Used by the forms for enrolment, invoices, addresses, passwords and people.
 */
package welnevex.study.utils;

/**
 * 描述：输入校验（手机号、电话、邮箱、密码、身份证、纳税人识别号）
 */
public class Validator {

    /*手机号*/
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /*座机，可带区号和分机号*/
    private static final String REGEX_TEL = "^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$";
    private static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    /*密码：6-20位，字母、数字或符号，不含空格*/
    private static final String REGEX_PASSWORD = "^[\\x21-\\x7E]{6,20}$";
    /*纳税人识别号：15、17、18或20位字母数字*/
    private static final String REGEX_TAX = "^([0-9A-Z]{15}|[0-9A-Z]{17,18}|[0-9A-Z]{20})$";

    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.trim().matches(REGEX_MOBILE);
    }

    public static boolean isPhone(String phone) {
        return isMobile(phone) || (phone != null && phone.trim().matches(REGEX_TEL));
    }

    public static boolean isEmail(String email) {
        return email != null && email.trim().matches(REGEX_EMAIL);
    }

    public static boolean isPassword(String password) {
        return password != null && password.matches(REGEX_PASSWORD);
    }

    public static boolean isIDCard(String idCard) {
        return IdcardUtils.validateCard(idCard);
    }

    public static boolean isTax(String tax) {
        return tax != null && tax.trim().toUpperCase().matches(REGEX_TAX);
    }
}
