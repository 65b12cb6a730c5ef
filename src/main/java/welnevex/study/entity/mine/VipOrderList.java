/*
 * Holds one member order record: user and unit GUIDs, level, status flags, dates, prices, and
 * payment and invoice details, all as strings. It implements Parcelable so it can be passed
 * between Android components. writeToParcel writes every field in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. CREATOR exposes that constructor to the
 * framework. Nothing here validates or converts values; dates, amounts and statuses stay as the
 * strings they were set to.
 */
package welnevex.study.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * vip 会员订单
 */
public class VipOrderList implements Parcelable {
    private String id;
    private String userGuid;//用户guid
    private String danWeiGuid;//单位guid
    private String viplevel;//会员等级
    private String viptype;//过期与否的状态
    private String dueDate;//到期日
    private String applyDate;//申请日期
    private String orderGuid;
    private String vipStatus;//审核状态
    private String renew;//是否开启续订
    private String infoType;//续费类型
    /**
     * zk and infoCount are Strings, like the prices below, so parsing and null handling are left
     * to the caller.
     */
    private String zk;
    private String infoCount;
    /**
     * price, reallPrice and totalPrice are stored separately. Nothing in this class derives one
     * from another, so each must be set from its own source.
     */
    private String price;//原价
    private String reallPrice;//实际支付价格
    private String totalPrice;
    private String userInfo;//用户信息
    private String userNameInfo;
    private String operator;//审核人
    private String operateDate;//审核时间
    private String onlinePayMethod;//线上支付方式
    private String orderNo;//订单号
    private String invoiceName;//发票抬头
    /**
     * Written last by writeToParcel and read last by the Parcel constructor. A new field must be
     * added at the same position in both methods.
     */
    private String orderRowGuid;//订单ID

    public String getOrderRowGuid() {
        return orderRowGuid;
    }

    public void setOrderRowGuid(String orderRowGuid) {
        this.orderRowGuid = orderRowGuid;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOnlinePayMethod() {
        return onlinePayMethod;
    }

    public void setOnlinePayMethod(String onlinePayMethod) {
        this.onlinePayMethod = onlinePayMethod;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getDanWeiGuid() {
        return danWeiGuid;
    }

    public void setDanWeiGuid(String danWeiGuid) {
        this.danWeiGuid = danWeiGuid;
    }

    public String getViplevel() {
        return viplevel;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public void setOrderGuid(String orderGuid) {
        this.orderGuid = orderGuid;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getRenew() {
        return renew;
    }

    public void setRenew(String renew) {
        this.renew = renew;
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

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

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

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    /**
     * Builds an empty record with every field null, to be filled through the setters.
     */
    public VipOrderList() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content that
     * CONTENTS_FILE_DESCRIPTOR marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 24 fields as strings: id through operateDate first, then onlinePayMethod,
     * orderNo, invoiceName and orderRowGuid. Position alone identifies each value, so this
     * sequence must match the reads in VipOrderList(Parcel) one for one. For example, dropping the
     * zk write would make the constructor read infoCount into zk and shift every later field. Null
     * fields survive the round trip, because writeString accepts null and readString then returns
     * null. flags is unused, since every value is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userGuid);
        dest.writeString(this.danWeiGuid);
        dest.writeString(this.viplevel);
        dest.writeString(this.viptype);
        dest.writeString(this.dueDate);
        dest.writeString(this.applyDate);
        dest.writeString(this.orderGuid);
        dest.writeString(this.vipStatus);
        dest.writeString(this.renew);
        dest.writeString(this.infoType);
        dest.writeString(this.zk);
        dest.writeString(this.infoCount);
        dest.writeString(this.price);
        dest.writeString(this.reallPrice);
        dest.writeString(this.totalPrice);
        dest.writeString(this.userInfo);
        dest.writeString(this.userNameInfo);
        dest.writeString(this.operator);
        dest.writeString(this.operateDate);
        // These last four follow operateDate here rather than their declaration order. The
        // constructor reads them in this same order.
        dest.writeString(this.onlinePayMethod);
        dest.writeString(this.orderNo);
        dest.writeString(this.invoiceName);
        dest.writeString(this.orderRowGuid);
    }

    /**
     * Rebuilds an instance by reading the strings back in exactly the order writeToParcel wrote
     * them. It is protected, so code outside the package and subclasses obtains instances from a
     * Parcel through CREATOR.
     */
    protected VipOrderList(Parcel in) {
        this.id = in.readString();
        this.userGuid = in.readString();
        this.danWeiGuid = in.readString();
        this.viplevel = in.readString();
        this.viptype = in.readString();
        this.dueDate = in.readString();
        this.applyDate = in.readString();
        this.orderGuid = in.readString();
        this.vipStatus = in.readString();
        this.renew = in.readString();
        this.infoType = in.readString();
        this.zk = in.readString();
        this.infoCount = in.readString();
        this.price = in.readString();
        this.reallPrice = in.readString();
        this.totalPrice = in.readString();
        this.userInfo = in.readString();
        this.userNameInfo = in.readString();
        this.operator = in.readString();
        this.operateDate = in.readString();
        this.onlinePayMethod = in.readString();
        this.orderNo = in.readString();
        this.invoiceName = in.readString();
        this.orderRowGuid = in.readString();
    }

    /**
     * Framework entry point for unparcelling. createFromParcel delegates to the Parcel
     * constructor. newArray returns an array of the requested size holding only nulls, which the
     * caller then fills.
     */
    public static final Creator<VipOrderList> CREATOR = new Creator<VipOrderList>() {
        @Override
        public VipOrderList createFromParcel(Parcel source) {
            return new VipOrderList(source);
        }

        @Override
        public VipOrderList[] newArray(int size) {
            return new VipOrderList[size];
        }
    };
}
