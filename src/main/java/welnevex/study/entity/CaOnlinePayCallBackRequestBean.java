/*
 * A mutable request bean describing an order after payment. It carries the order guid, info id,
 * payment method, the isca, applicationINnm and gmlx strings, a nested HuiyuanVipXx holding count,
 * type, price, discount and user fields, and a list of enrolled persons typed by
 * SendEnrolmentMessageBean. Every value is stored exactly as given, with no parsing, validation or
 * defaults. Any field that is never set stays null.
 */
package welnevex.study.entity;

import java.util.List;

public class CaOnlinePayCallBackRequestBean {

    /**
     * Capitalised unlike the other fields. Its getter and setter are still named getOrderGuid and
     * setOrderGuid.
     */
    private String OrderGuid;
    private String infoid;
    private String paymethod;
    private String isca;
    private HuiyuanVipXx huiyuanVipXx;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference.
     * Changes made to the list after setting therefore show through this bean.
     */
    private List<SendEnrolmentMessageBean.TraEnrolPersonBean> traEnrolPersonBeans;
    private String applicationINnm;
    private String gmlx;

    public HuiyuanVipXx getHuiyuanVipXx() {
        return huiyuanVipXx;
    }

    public void setHuiyuanVipXx(HuiyuanVipXx huiyuanVipXx) {
        this.huiyuanVipXx = huiyuanVipXx;
    }

    public List<SendEnrolmentMessageBean.TraEnrolPersonBean> getTraEnrolPersonBeans() {
        return traEnrolPersonBeans;
    }

    public void setTraEnrolPersonBeans(List<SendEnrolmentMessageBean.TraEnrolPersonBean> traEnrolPersonBeans) {
        this.traEnrolPersonBeans = traEnrolPersonBeans;
    }

    public String getIsca() {
        return isca;
    }

    public void setIsca(String isca) {
        this.isca = isca;
    }

    public String getInfoid() {
        return infoid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getOrderGuid() {
        return OrderGuid;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what writes the field.
     * Without it, the parameter would just be assigned to itself.
     */
    public void setOrderGuid(String OrderGuid) {
        this.OrderGuid = OrderGuid;
    }

    public String getApplicationINnm() {
        return applicationINnm;
    }

    public void setApplicationINnm(String applicationINnm) {
        this.applicationINnm = applicationINnm;
    }

    public String getGmlx() {
        return gmlx;
    }

    public void setGmlx(String gmlx) {
        this.gmlx = gmlx;
    }

    /**
     * Static, so it can be created and filled without an enclosing CaOnlinePayCallBackRequestBean.
     * It is attached afterwards through setHuiyuanVipXx.
     */
    public static class HuiyuanVipXx {

        private String infoCount;
        private String infoType;
        /**
         * The price fields are Strings, so nothing here checks their format or how they relate to
         * each other. A caller that needs arithmetic must parse them.
         */
        private String price;
        private String reallPrice;
        private String totalPrice;
        private String vipType;
        private String operator;
        private String zk;
        private String userInfo;
        private String userNameInfo; // 用户姓名

        public String getUserNameInfo() {
            return userNameInfo;
        }

        public void setUserNameInfo(String userNameInfo) {
            this.userNameInfo = userNameInfo;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getZk() {
            return zk;
        }

        public void setZk(String zk) {
            this.zk = zk;
        }

        public String getInfoCount() {
            return infoCount;
        }

        public void setInfoCount(String infoCount) {
            this.infoCount = infoCount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReallPrice() {
            return reallPrice;
        }

        public void setReallPrice(String reallPrice) {
            this.reallPrice = reallPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getVipType() {
            return vipType;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(String userInfo) {
            this.userInfo = userInfo;
        }
    }

}
