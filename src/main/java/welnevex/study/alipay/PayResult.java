/*
 * Parses the result string of an Alipay payment into resultStatus and result. PayBaseActivity
 * and PayBaseActivity2 read the status from it.
 */
package welnevex.study.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：解析支付宝返回的结果字符串，形如 resultStatus={9000};memo={};result={...}
 */

public class PayResult {

    private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher matcher = ITEM.matcher(rawResult);
        while (matcher.find()) {
            String value = matcher.group(2);
            switch (matcher.group(1)) {
                case "resultStatus":
                    resultStatus = value;
                    break;
                case "result":
                    result = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
