/*
 * One course order of the member's order list.
 */
package welnevex.study.entity.mine;

import welnevex.study.entity.TraCourseDetailBean;

/**
 * Pairs an order's guid and amount with the nested course detail, which supplies the course's own
 * fields; amount stays a string, and all three fields are read-only.
 */
public class TraEnrolListItemBean {
    private String orderGuid;
    private String amount;
    private TraCourseDetailBean traCourseDetailBean;

    public String getOrderGuid() {
        return orderGuid;
    }

    public String getAmount() {
        return amount;
    }

    public TraCourseDetailBean getTraCourseDetailBean() {
        return traCourseDetailBean;
    }
}
