/*
 * Holds the data of one enrolment order: amount and price, invoice details and a list of enrolled
 * persons, each described by the nested TraEnrolPersonBean. Every member is a plain field behind a
 * getter and setter, with no checks or conversions except the invoice flag, which is stored as an
 * int and exposed as a boolean. Two accessor pairs, for fpAddress and for the person's viplevel,
 * are aliases that read and write a single field. The person bean links back to an order bean
 * through OrderDetailBean, so the two types can nest inside each other.
 */
package welnevex.study.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import welnevex.study.activity.course.module.AttachBean;

public class SendEnrolmentMessageBean implements Serializable {

    private String Amount;
    /**
     * invoiceoftype and InvoiceType are two distinct int fields with their own accessors. Setting
     * one leaves the other unchanged, and both start at 0.
     */
    private int invoiceoftype;
    private String price;
    private String islingqu;
    private String adviceType;
    private String fpzt;
    private String InvoiceAddress;
    private String lxdh;
    private String fpAddress;
    private String fpdh;
    private String fpry;

    /**
     * Stored as an int so that the kept form is 0 or 1; only isInvoice and setInvoice read or
     * write it.
     */
    private int isInvoice;
    private String InvoiceBankNo;
    private String InvoiceEmail;
    private String InvoiceMobile;
    private int InvoiceType;
    private String InvoiceName;
    private String TaxpayerNo;
    private String InvoiceBankName;
    private String zengzhishuiurl;
    private String CGRUserName;//采购人
    private String isca;

    public String getCGRUserName() {
        return CGRUserName;
    }

    public void setCGRUserName(String CGRUserName) {
        this.CGRUserName = CGRUserName;
    }

    /**
     * getFpAddress and getFpAdress further down both return this same fpAddress field.
     */
    public String getFpAddress() {
        return fpAddress;
    }

    public void setFpAddress(String fpAddress) {
        this.fpAddress = fpAddress;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * serviceType and adviceType are free strings. This class defines no allowed values for them,
     * and they stay null until set.
     */
    private String serviceType;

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

    public String getIslingqu() {
        return islingqu;
    }

    public void setIslingqu(String islingqu) {
        this.islingqu = islingqu;
    }

    public void setIslingqu(int islingqu) {
        this.islingqu = String.valueOf(islingqu);
    }

    public void setIsca(String isca) {
        this.isca = isca;
    }

    public String getFpzt() {
        return fpzt;
    }

    public void setFpzt(String fpzt) {
        this.fpzt = fpzt;
    }

    public String getInvoiceAddress() {
        return InvoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        InvoiceAddress = invoiceAddress;
    }

    /**
     * The list of enrolled persons, null until set. The getter returns this same list object, not
     * a copy, so adding to what getTraEnrolPersonBeans returns changes this bean.
     */
    private List<TraEnrolPersonBean> traEnrolPersonBeans;

    public List<TraEnrolPersonBean> getTraEnrolPersonBeans() {
        return traEnrolPersonBeans;
    }

    public void setTraEnrolPersonBeans(List<TraEnrolPersonBean> traEnrolPersonBeans) {
        this.traEnrolPersonBeans = traEnrolPersonBeans;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public int getInvoiceoftype() {
        return invoiceoftype;
    }

    public void setInvoiceoftype(int invoiceoftype) {
        this.invoiceoftype = invoiceoftype;
    }

    /**
     * True only when the field is exactly 1. The default 0, or any other number such as 2 coming
     * from elsewhere, reads as false.
     */
    public boolean isInvoice() {
        return isInvoice == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so setInvoice followed by isInvoice always gives back the
     * same boolean.
     */
    public void setInvoice(boolean invoice) {
        isInvoice = invoice ? 1 : 0;
    }

    public String getInvoiceBankNo() {
        return InvoiceBankNo;
    }

    public void setInvoiceBankNo(String invoiceBankNo) {
        InvoiceBankNo = invoiceBankNo;
    }

    public String getInvoiceEmail() {
        return InvoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        InvoiceEmail = invoiceEmail;
    }

    public String getInvoiceMobile() {
        return InvoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        InvoiceMobile = invoiceMobile;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceName() {
        return InvoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        InvoiceName = invoiceName;
    }

    public String getTaxpayerNo() {
        return TaxpayerNo;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        TaxpayerNo = taxpayerNo;
    }

    public String getInvoiceBankName() {
        return InvoiceBankName;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        InvoiceBankName = invoiceBankName;
    }

    public String getZengzhishuiurl() {
        return zengzhishuiurl;
    }

    public void setZengzhishuiurl(String zengzhishuiurl) {
        this.zengzhishuiurl = zengzhishuiurl;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    /**
     * A second accessor name for fpAddress, spelled with a single d. It returns the same value as
     * getFpAddress, and setFpAdress writes the same field as setFpAddress, so the last call to
     * either setter wins.
     */
    public String getFpAdress() {
        return fpAddress;
    }

    public void setFpAdress(String fpAdress) {
        this.fpAddress = fpAdress;
    }

    public String getFpdh() {
        return fpdh;
    }

    public void setFpdh(String fpdh) {
        this.fpdh = fpdh;
    }

    public String getFpry() {
        return fpry;
    }

    public void setFpry(String fpry) {
        this.fpry = fpry;
    }

    /**
     * One enrolled person: contact, study and work details, the chosen options and attachments. As
     * a static nested class it holds no hidden reference to an enclosing order; its only link to
     * an order is the OrderDetailBean field.
     */
    public static class TraEnrolPersonBean implements Serializable {

        @SerializedName("orderDetailBean")
        private SendEnrolmentMessageBean OrderDetailBean;
        private String Phone;
        private String UserName;
        /**
         * UserGuid and userguid are two separate fields that differ only in letter case, each with
         * its own accessor pair, getUserGuid and getUserguid. Setting one leaves the other
         * unchanged, and when fields are mapped by name they travel under two different keys.
         */
        private String UserGuid;
        private String ClassGuid;
        private String email;
        private String WeiXin;
        private String school;
        private String speciality;
        private String education;
        private String graduationtime;
        private String companyLinkName;
        private String companyLinkNamePhone;
        private String userguid;
        /**
         * getVipType and setVipType also read and write this same viplevel field.
         */
        private String viplevel;
        private String baomingidcard;
        private String DanWeiName;
        private String job;
        private String isruku;
        /**
         * sex and isfree are ints that start at 0. For isfree that default equals NOT_FREE, so a
         * person whose isfree is never set counts as paid under those constants.
         */
        private int sex;
        private int isfree;
        private String idcard;
        private String workyears;
        private String registrationHours;
        private String certDate;//颁证时间
        private String type;
        private String inviteCode;//【邀请码】
        private String haveBook;
        private String cityfrom;//城市来源编码
        /**
         * Each selection is kept twice, as a ...Str field and a ...Value field, for DengJi,
         * GaoXiao and LeiBie. The class never derives one from the other, so both must be set.
         */
        private String selDengJiStr;
        private String selGaoXiaoStr;
        private String selLeiBieStr;
        private String selDengJiValue;//选择等级
        private String selGaoXiaoValue;//选择高校
        private String selLeiBieValue;//选择类别
        /**
         * A raw Map with no key or value types, so callers must cast what they read. The getter
         * returns the stored map itself.
         */
        private Map receiveAddressBean;//地址
        /**
         * This person's attachments as AttachBean items; null until set.
         */
        private List<AttachBean> classAttachmentFileBeanList;

        public String getViplevel() {
            return viplevel;
        }

        public void setViplevel(String viplevel) {
            this.viplevel = viplevel;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getGraduationtime() {
            return graduationtime;
        }

        public void setGraduationtime(String graduationtime) {
            this.graduationtime = graduationtime;
        }

        public String getCompanyLinkName() {
            return companyLinkName;
        }

        public void setCompanyLinkName(String companyLinkName) {
            this.companyLinkName = companyLinkName;
        }

        public String getCompanyLinkNamePhone() {
            return companyLinkNamePhone;
        }

        public void setCompanyLinkNamePhone(String companyLinkNamePhone) {
            this.companyLinkNamePhone = companyLinkNamePhone;
        }

        public String getSelDengJiStr() {
            return selDengJiStr;
        }

        public void setSelDengJiStr(String selDengJiStr) {
            this.selDengJiStr = selDengJiStr;
        }

        public String getSelGaoXiaoStr() {
            return selGaoXiaoStr;
        }

        public void setSelGaoXiaoStr(String selGaoXiaoStr) {
            this.selGaoXiaoStr = selGaoXiaoStr;
        }

        public String getSelLeiBieStr() {
            return selLeiBieStr;
        }

        public void setSelLeiBieStr(String selLeiBieStr) {
            this.selLeiBieStr = selLeiBieStr;
        }

        public String getSelDengJiValue() {
            return selDengJiValue;
        }

        public void setSelDengJiValue(String selDengJiValue) {
            this.selDengJiValue = selDengJiValue;
        }

        public String getSelGaoXiaoValue() {
            return selGaoXiaoValue;
        }

        public void setSelGaoXiaoValue(String selGaoXiaoValue) {
            this.selGaoXiaoValue = selGaoXiaoValue;
        }

        public String getSelLeiBieValue() {
            return selLeiBieValue;
        }

        public void setSelLeiBieValue(String selLeiBieValue) {
            this.selLeiBieValue = selLeiBieValue;
        }

        public String getCityfrom() {
            return cityfrom;
        }

        public void setCityfrom(String cityfrom) {
            this.cityfrom = cityfrom;
        }

        public String getRegistrationHours() {
            return registrationHours;
        }

        public void setRegistrationHours(String registrationHours) {
            this.registrationHours = registrationHours;
        }

        public String getCertDate() {
            return certDate;
        }

        public void setCertDate(String certDate) {
            this.certDate = certDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getHaveBook() {
            return haveBook;
        }

        public void setHaveBook(String haveBook) {
            this.haveBook = haveBook;
        }

        public SendEnrolmentMessageBean getOrderDetailBean() {
            return OrderDetailBean;
        }

        public void setOrderDetailBean(SendEnrolmentMessageBean orderDetailBean) {
            OrderDetailBean = orderDetailBean;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getWorkyears() {
            return workyears;
        }

        public void setWorkyears(String workyears) {
            this.workyears = workyears;
        }

        public Map getReceiveAddressBean() {
            return receiveAddressBean;
        }

        public void setReceiveAddressBean(Map receiveAddressBean) {
            this.receiveAddressBean = receiveAddressBean;
        }

        public List<AttachBean> getClassAttachmentFileBeanList() {
            return classAttachmentFileBeanList;
        }

        public void setClassAttachmentFileBeanList(List<AttachBean> classAttachmentFileBeanList) {
            this.classAttachmentFileBeanList = classAttachmentFileBeanList;
        }

        /**
         * Values for the String field isruku. Because isruku is a String, compare it with equals,
         * not ==.
         */
        public static final String ISRUKU = "是";
        public static final String ISNOTRUKU = "否";
        /**
         * Values for the int isfree field; nothing in the class checks that isfree holds one of
         * them.
         */
        public static final int FREE = 1;//免费
        public static final int NOT_FREE = 0;//付费

        public String getUserGuid() {
            return UserGuid;
        }

        public void setUserGuid(String userGuid) {
            UserGuid = userGuid;
        }

        public String getUserguid() {
            return userguid;
        }

        public void setUserguid(String userguid) {
            this.userguid = userguid;
        }

        /**
         * Alias of getViplevel; both return viplevel.
         */
        public String getVipType() {
            return viplevel;
        }

        /**
         * Writes viplevel, so it overwrites whatever setViplevel stored, and the reverse.
         */
        public void setVipType(String viplevel) {
            this.viplevel = viplevel;
        }

        public String getIsruku() {
            return isruku;
        }

        public void setIsruku(String isruku) {
            this.isruku = isruku;
        }


        public String getDanWeiName() {
            return DanWeiName;
        }

        public void setDanWeiName(String danWeiName) {
            DanWeiName = danWeiName;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getWeiXin() {
            return WeiXin;
        }

        public void setWeiXin(String weiXin) {
            WeiXin = weiXin;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getClassGuid() {
            return ClassGuid;
        }

        public void setClassGuid(String classGuid) {
            ClassGuid = classGuid;
        }

        /**
         * Returns the raw int, to be compared with FREE or NOT_FREE.
         */
        public int getIsfree() {
            return isfree;
        }

        public void setIsfree(int isfree) {
            this.isfree = isfree;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * baomingidcard and idcard are separate fields with separate accessors; setting one does
         * not fill the other.
         */
        public String getBaomingidcard() {
            return baomingidcard;
        }

        public void setBaomingidcard(String baomingidcard) {
            this.baomingidcard = baomingidcard;
        }


    }

}
