/*
 * Holds one price record as four string fields, each read and written through a plain getter and
 * setter pair. No validation or conversion happens here, so amounts stay as text and any parsing
 * or arithmetic is left to the code that reads them.
 */
package welnevex.study.activity.vip.module;

public class PriceBean {

    private String amount;
    private String huiyuanVipXxList;
    private String realAmount;
    private String zk;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getHuiyuanVipXxList() {
        return huiyuanVipXxList;
    }

    public void setHuiyuanVipXxList(String huiyuanVipXxList) {
        this.huiyuanVipXxList = huiyuanVipXxList;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getZk() {
        return zk;
    }

    public void setZk(String zk) {
        this.zk = zk;
    }
}
