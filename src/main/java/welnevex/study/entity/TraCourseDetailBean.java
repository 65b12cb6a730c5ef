/*
 * Holds the details of one course: price, title, times, address, enrolment counts, attachments and
 * a set of string flags. Most members are plain getters and setters, but three read methods shape
 * their result. getPrice returns a fixed free-of-charge text in place of a zero or missing price.
 * getIsAllowVIPInt parses isAllowVIP into an int with fallbacks, and getIsend reports "1" whenever
 * BdyUtil.INSTANCE.isBdy returns true for the category code. Because getIsend reads CategoryCode,
 * its result depends on what setCategoryCode last stored.
 */
package welnevex.study.entity;

import java.io.Serializable;
import java.util.List;

import welnevex.study.activity.course.module.AttachBean;
import welnevex.study.activity.course.utils.BdyUtil;

public class TraCourseDetailBean implements Serializable {

    private String appfaceflag;

    public String getAppfaceflag() {
        return appfaceflag;
    }

    public void setAppfaceflag(String appfaceflag) {
        this.appfaceflag = appfaceflag;
    }

    private boolean toPageByVipIdentity; // 是否跳转到VIP认证页面

    public boolean isToPageByVipIdentity() {
        return toPageByVipIdentity;
    }

    public void setToPageByVipIdentity(boolean toPageByVipIdentity) {
        this.toPageByVipIdentity = toPageByVipIdentity;
    }

    private String subjectType;
    private String isAllowVIP;

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getIsAllowVIP() {
        return isAllowVIP;
    }

    /**
     * Parses isAllowVIP as a base-10 integer. null gives 0; "1" gives 1; text that is not a plain
     * integer, such as "", "1.0" or " 1", makes parseInt throw and gives -1. So 0 means either a
     * stored "0" or no value at all.
     */
    public int getIsAllowVIPInt() {
        String str = getIsAllowVIP();
        if (str == null) {
            return 0;
        }

        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * String forms of isAllowVIP values; compare them with equals against getIsAllowVIP, which
     * also tells a stored "0" apart from null.
     */
    public static final String ONLY_ENTERPRISE = "0"; // 仅限企业用户
    public static final String ALL_USER = "1"; // 所有人都可参加

    private String CategoryCode;
    private String bookPrice;//教材费
    public String getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    /**
     * The stored code also decides getIsend, so changing it can change what getIsend returns.
     */
    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;

    }
    private String isInputCode;
    public String getIsInputCode() {
        return isInputCode;
    }

    public void setIsInputCode(String isInputCode) {
        this.isInputCode = isInputCode;
    }

    private List<AttachBean> classAttachmentBeanList;

    public List<AttachBean> getClassAttachmentBeanList() {
        return classAttachmentBeanList;
    }

    public void setClassAttachmentBeanList(List<AttachBean> classAttachmentBeanList) {
        this.classAttachmentBeanList = classAttachmentBeanList;
    }

    public void setIsAllowVIP(String isAllowVIP) {
        this.isAllowVIP = isAllowVIP;
    }

    /**
     * These flags and times are kept as strings; nothing in this class parses or checks them.
     */
    private String isNeedAttachment;
    private String isNeedAudit;
    private String isNowPay;
    private String courseendtime;
    private String isend;

    public String getIsNeedAttachment() {
        return isNeedAttachment;
    }

    public void setIsNeedAttachment(String isNeedAttachment) {
        this.isNeedAttachment = isNeedAttachment;
    }

    public String getIsNeedAudit() {
        return isNeedAudit;
    }

    public void setIsNeedAudit(String isNeedAudit) {
        this.isNeedAudit = isNeedAudit;
    }

    public String getIsNowPay() {
        return isNowPay;
    }

    public void setIsNowPay(String isNowPay) {
        this.isNowPay = isNowPay;
    }

    public String getCourseendtime() {
        return courseendtime;
    }

    public void setCourseendtime(String courseendtime) {
        this.courseendtime = courseendtime;
    }

    /**
     * Returns "1" without reading isend when BdyUtil.INSTANCE.isBdy(getCategoryCode()) is true;
     * otherwise it returns the stored isend, which may be null. For such categories setIsend has
     * no visible effect.
     */
    public String getIsend() {

        if (BdyUtil.INSTANCE.isBdy(getCategoryCode())) {
            return "1";
        }

        return isend;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }

    private String serviceType;
    private String adviceType;
    private String isallowqy;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getAdviceType() {
        return adviceType;
    }

    public void setAdviceType(String adviceType) {
        this.adviceType = adviceType;
    }

    public String getIsallowqy() {
        return isallowqy;
    }

    public void setIsallowqy(String isallowqy) {
        this.isallowqy = isallowqy;
    }

    private String Photo;
    private String Price;
    private String Title;
    private String ClassGuid;
    private String LiveStartTime;
    private String LiveEndTime;
    private String coursestarttime;
    private String courseaddress;
    private String LessonDetail;
    /**
     * alreadybaomingnum and baomingnum are strings while limitenum below is an int; nothing here
     * compares them.
     */
    private String alreadybaomingnum;
    private String baomingnum;

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    /**
     * Display price. null, "0", "0.0" and "0.00" all become the fixed free-of-charge text, while
     * any other string, such as "0.000" or " 0", is returned as stored, because the check compares
     * exact text, not numbers. No accessor returns the raw stored value. If the check throws, an
     * empty string is returned.
     */
    public String getPrice() {
        try {
            if (Price != null) {
                if (Price.equals("0.00") || Price.equals("0.0") || Price.equals("0")) {
                    return "免费";
                } else {
                    return Price;
                }
            } else {
                return "免费";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores the text unchanged; the free-price mapping happens only when getPrice reads it.
     */
    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getClassGuid() {
        return ClassGuid;
    }

    public void setClassGuid(String ClassGuid) {
        this.ClassGuid = ClassGuid;
    }

    public String getLiveStartTime() {
        return LiveStartTime;
    }

    public void setLiveStartTime(String LiveStartTime) {
        this.LiveStartTime = LiveStartTime;
    }

    public String getLiveEndTime() {
        return LiveEndTime;
    }

    public void setLiveEndTime(String LiveEndTime) {
        this.LiveEndTime = LiveEndTime;
    }

    public String getCoursestarttime() {
        return coursestarttime;
    }

    public void setCoursestarttime(String coursestarttime) {
        this.coursestarttime = coursestarttime;
    }

    public String getCourseaddress() {
        return courseaddress;
    }

    public void setCourseaddress(String courseaddress) {
        this.courseaddress = courseaddress;
    }

    public String getLessonDetail() {
        return LessonDetail;
    }

    public void setLessonDetail(String LessonDetail) {
        this.LessonDetail = LessonDetail;
    }

    public String getBaomingnum() {
        return baomingnum;
    }

    public void setBaomingnum(String baomingnum) {
        this.baomingnum = baomingnum;
    }

    public String getAlreadybaomingnum() {
        return alreadybaomingnum;
    }

    public void setAlreadybaomingnum(String alreadybaomingnum) {
        this.alreadybaomingnum = alreadybaomingnum;
    }

    /**
     * The getter returns the stored list object itself; it is null until set.
     */
    private List<String> DetailImageUrls;

    public List<String> getDetailImageUrls() {
        return DetailImageUrls;
    }

    public void setDetailImageUrls(List<String> DetailImageUrls) {
        this.DetailImageUrls = DetailImageUrls;
    }
    /**
     * An int, so it reads as 0 when never set.
     */
    private int limitenum;

    public int getLimitenum() {
        return limitenum;
    }

    public void setLimitenum(int limitenum) {
        this.limitenum = limitenum;
    }
    private String tpurl;

    public String getTpurl() {
        return tpurl;
    }

    public void setTpurl(String tpurl) {
        this.tpurl = tpurl;
    }
}
