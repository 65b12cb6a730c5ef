/*
 * Result of createOrder: the new order's guid and number.
 */
package welnevex.study.entity;

public class CreateOrder {
    private String orderGuid;
    private String orderNo;

    public String getOrderGuid() {
        return orderGuid;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
