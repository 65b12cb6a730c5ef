/*
 * Result of creating an enrolment order: order id and guid and the agreement PDF.
 */
package welnevex.study.entity;

public class OrderOptResultBean {
    private String orderId;
    private String orderGuid;
    private String pdfurl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public String getPdfurl() {
        return pdfurl;
    }
}
