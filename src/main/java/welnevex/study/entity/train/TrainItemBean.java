/*
 * Holds one training course session as a flat record: codes and ids, title, photo link, prices,
 * several enrolment counts, order and payment fields, live start and end times and a service type.
 * Each setter stores its argument unchanged and each getter returns it, except for categoryCode,
 * whose setter ignores its argument. No field depends on another: the counts and prices are set
 * separately and none is derived from the others here.
 */
package welnevex.study.entity.train;

//场次信息
public class TrainItemBean {
    private String traCourseCode;//课程代码
    private String rowGuid;//课程ID
    private String Title;//课程名称
    /**
     * Despite the name this is a plain string, and nothing here parses it into session objects.
     */
    private String traCourseDetailBean;//场次信息
    /**
     * Several counts live side by side: this int, baomingnum as a string, alreadybaomingnum as an
     * int and enrolPersonNumbers; none is computed from another, so each must be set on its own.
     */
    private int enrolNumber;//已报名人数
    /**
     * Stored as an int, so an object that was never given a value reads 0.
     */
    private int IsSignIn;//是否已报名
    private String OrderNo;
    private String userguid;
    private String orderguid;
    private String OrderStatus;
    private String appListUrl;
    private String baomingnum;
    private int enrolPersonNumbers;
    private String isfree;
    /**
     * Price and Amount are separate strings with no link between them, so setting one leaves the
     * other untouched.
     */
    private String Price;
    private String Amount;//课程价格
    private String Photo;//图片链接
    private String coursestarttime;
    /**
     * Start and end times are kept as strings with no format check or parsing.
     */
    private String liveStartTime;//开始时间
    private String liveEndTime;//结束时间
    private String num;//场次数
    private String enrolTime;


    /**
     * Reads serviceType, which is declared further down; Java lets a method use a field declared
     * later in the class.
     */
    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    private String ispay;
    private int alreadybaomingnum;
    private String ClassGuid;
    private String DanWeiName;
    private String serviceType;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public String getCoursestarttime() {
        return coursestarttime;
    }

    public void setCoursestarttime(String coursestarttime) {
        this.coursestarttime = coursestarttime;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    // 不保存传入的值
    public void setCategoryCode(String categoryCode) {
    }

    /**
     * setCategoryCode drops its argument and nothing else in this class assigns categoryCode, so
     * this returns null.
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    private String categoryCode;//目录代码

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getTraCourseDetailBean() {
        return traCourseDetailBean;
    }

    public void setTraCourseDetailBean(String traCourseDetailBean) {
        this.traCourseDetailBean = traCourseDetailBean;
    }

    public String getBaomingnum() {
        return baomingnum;
    }

    public void setBaomingnum(String baomingnum) {
        this.baomingnum = baomingnum;
    }

    public String getTraCourseCode() {
        return traCourseCode;
    }

    public void setTraCourseCode(String traCourseCode) {
        this.traCourseCode = traCourseCode;
    }

    public String getEnrolTime() {
        return enrolTime;
    }

    public void setEnrolTime(String enrolTime) {
        this.enrolTime = enrolTime;
    }

    public int getEnrolPersonNumbers() {
        return enrolPersonNumbers;
    }

    public void setEnrolPersonNumbers(int enrolPersonNumbers) {
        this.enrolPersonNumbers = enrolPersonNumbers;
    }

    public int getAlreadybaomingnum() {
        return alreadybaomingnum;
    }

    public void setAlreadybaomingnum(int alreadybaomingnum) {
        this.alreadybaomingnum = alreadybaomingnum;
    }

    public int getEnrolNumber() {
        return enrolNumber;
    }

    public void setEnrolNumber(int enrolNumber) {
        this.enrolNumber = enrolNumber;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        this.Photo = photo;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getAppListUrl() {
        return appListUrl;
    }

    public void setAppListUrl(String appListUrl) {
        this.appListUrl = appListUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getClassGuid() {
        return ClassGuid;
    }

    public void setClassGuid(String classGuid) {
        this.ClassGuid = classGuid;
    }

    public int getIsSignIn() {
        return IsSignIn;
    }

    public void setIsSignIn(int isSignIn) {
        this.IsSignIn = isSignIn;
    }

    public String getDanWeiName() {
        return DanWeiName;
    }

    public void setDanWeiName(String danWeiName) {
        // The parameter differs from the field DanWeiName only in case, so this assignment without
        // "this." still reaches the field; a parameter spelled exactly DanWeiName would make it
        // assign to itself.
        DanWeiName = danWeiName;
    }

    public String getUserguid() {
        return userguid;
    }

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public String getOrderguid() {
        return orderguid;
    }

    public void setOrderguid(String orderguid) {
        this.orderguid = orderguid;
    }

    /**
     * ispay and OrderStatus are independent strings, and nothing here keeps them consistent with
     * each other.
     */
    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.OrderStatus = orderStatus;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.OrderNo = orderNo;
    }
}
