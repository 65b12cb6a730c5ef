/*
 * Gathers what a payment request needs: order number and guid, the cost, the pay method, an order
 * detail string, merchant body and trade number, a platform flag, and the invoice data as a
 * key-value map. Every value except the map is a string stored as given, and the setters do no
 * checks.
 */
package welnevex.study.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializing succeeds only if every value placed in invoiceBean is itself Serializable. HashMap
 * is Serializable, but a non-serializable value inside it makes writing fail with
 * NotSerializableException.
 */
public class PayNeedBean implements Serializable {
    private String orderNo;
    private String isSG;//是否是诗歌平台

    public String getGuids() {
        return guids;
    }

    public void setGuids(String guids) {
        this.guids = guids;
    }

    private String guids;
    private String orderGuid;
    private String orderDetailBean;
    /**
     * cost is text, so sums and comparisons need parsing. As strings, "10.00" and "10" are not
     * equal.
     */
    private String cost;
    private String paymethod;
    private HashMap<String, Object> invoiceBean;//开票实体
    private String body ;// 商户名称
    private String out_trade_no ;// 订单名称

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIsSG() {
        return isSG;
    }

    public void setIsSG(String isSG) {
        this.isSG = isSG;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public void setOrderGuid(String orderGuid) {
        this.orderGuid = orderGuid;
    }

    public String getOrderDetailBean() {
        return orderDetailBean;
    }

    public void setOrderDetailBean(String orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
    public HashMap<String, Object> getInvoiceBean() {
        return invoiceBean;
    }
    public void setInvoiceBean(HashMap<String, Object> invoiceBean) {
        this.invoiceBean = invoiceBean;
    }
}
