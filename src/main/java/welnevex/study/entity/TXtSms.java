/*
 * Request body of the SMS code requests: the phone number.
 */
package welnevex.study.entity;

public class TXtSms {
    private String yhdh;

    public void setYhdh(String yhdh) {
        this.yhdh = yhdh;
    }
}
