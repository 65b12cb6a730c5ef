/*
 * Result of onlinePay: the string handed to the payment SDK.
 */
package welnevex.study.entity;

public class OnLinePayStr {
    private String responseString;

    public String getResponseString() {
        return responseString;
    }
}
