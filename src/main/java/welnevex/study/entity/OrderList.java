/*
 * One row of the old order list.
 */
package welnevex.study.entity;

/**
 * Read-only row: every field is private with only a getter and there is no setter or constructor,
 * so values come only from deserialisation, and cost and time stay strings.
 */
public class OrderList {
    private String RowGuid;
    private String title;
    private String totalCost;
    private String orderCreateTime;
    private String url;
    /**
     * Returned raw by getFpzt, with no interpretation in this class.
     */
    private String fpzt;

    public String getRowGuid() {
        return RowGuid;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getFpzt() {
        return fpzt;
    }
}
