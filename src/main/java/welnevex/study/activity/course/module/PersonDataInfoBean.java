/*
 * Gson-mapped record of one person's enrolment details: contact and employer fields, order and
 * price values, exam and sign-in data, and a nested list of attachment template entries. Fields
 * with @SerializedName read capitalized JSON keys, and under Gson's default naming the rest match
 * their own field names. Many fields are declared Object, so their runtime type depends on the
 * payload. The int fields hold 0 when their key is absent. Every method is a plain getter or
 * setter, with no checks or conversions.
 */
package welnevex.study.activity.course.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonDataInfoBean {

    /**
     * No annotation, so this reads the key educationText, separate from education below. The
     * getter sits above the field declarations, which Java allows.
     */
    private String educationText;

    /**
     * Holds the education value as sent, and nothing here keeps it consistent with educationText.
     */
    private String education;
    public String getEducationText(){
        return educationText;
    }

    public void setEducationText(String educationText) {
        this.educationText = educationText;
    }

    /**
     * Gson matches keys case-sensitively, so only ClassGuid fills this. A lowercase classGuid key
     * is ignored here, though the nested bean below does read classGuid.
     */
    @SerializedName("ClassGuid")
    private String classGuid;
    /**
     * The annotation fixes the key as UserName regardless of any naming policy.
     */
    @SerializedName("UserName")
    private String userName;
    private String sex;
    /**
     * Phone and WeiXin are capitalized keys, while sex and email, having no annotation, read keys
     * spelled like their field names.
     */
    @SerializedName("Phone")
    private String phone;
    @SerializedName("WeiXin")
    private String weiXin;
    private String email;
    private String job;
    /**
     * Read from DanWeiName. The similar cGRDanWeiName below is a separate field with its own key.
     */
    @SerializedName("DanWeiName")
    private String danWeiName;
    /**
     * Declared Object and mapped from UserGuid. The String userguid further down reads the
     * lowercase userguid key, so one payload may fill both with different values.
     */
    @SerializedName("UserGuid")
    private Object userGuid;
    /**
     * For Object fields Gson keeps the raw JSON shape: a string stays a String, a number becomes a
     * Double by default (5 arrives as 5.0), an object becomes a map and an array a list. Callers
     * check the type before casting.
     */
    private Object adviceType;
    private String auditstatus;
    private Object auditmark;
    private Object serviceType;
    private Object certDate;
    private Object registrationHours;
    /**
     * An array of objects sent here arrives as a list of maps rather than typed beans, because the
     * declared type is Object.
     */
    private Object traEnrolPersonBeans;
    private Object receiveAddressBean;
    private Object orderDetailBean;
    /**
     * Read from CGRDanWeiName and exposed through getCGRDanWeiName. cgruserName next has no
     * annotation and reads its own lowercase key.
     */
    @SerializedName("CGRDanWeiName")
    private Object cGRDanWeiName;
    private Object cgruserName;
    private String operateDate;
    /**
     * A primitive int stays 0 when the key is absent, so a real 0 cannot be told apart from a
     * missing value.
     */
    private int authCode;
    private Object title;
    /**
     * Read from IsSignIn as a number, and an absent key leaves 0.
     */
    @SerializedName("IsSignIn")
    private int isSignIn;
    /**
     * Read from SignInDate and left as Object, so a date sent as text comes back as a String.
     */
    @SerializedName("SignInDate")
    private Object signInDate;
    private Object orderPay;
    private String type;
    private Object type1;
    private Object type2;
    private Object typeText;
    private Object detailGuid;
    private Object examGuid;
    private Object examStartTime;
    private Object examEndTime;
    private Object examAddress;
    private Object examInfoId;
    private Object bookOrderNo;
    private Object bookorderguid;
    private Object isexam;
    private Object isruku;
    private Object photo;
    private Object appListUrl;
    private Object categoryCode;

    private Object viplevel;

    private Object rzbs;
    /**
     * isfree and ispay are text rather than booleans, so whatever string the payload sends is
     * stored unchanged and any test has to compare that text.
     */
    private String isfree;

    private String ispay;
    private String inviteCode;
    private Object name;
    private String baomingidcard;
    /**
     * Lowercase userguid and orderguid keys, held as plain Strings. See the Object userGuid above
     * for the capitalized key.
     */
    private String userguid;
    private String orderguid;


    private Object classTitle;
    private Object coursestarttime;

    /**
     * price, bookPrice and amount are ints, so a missing key gives 0. A JSON number with a
     * fractional part such as 9.5 makes Gson's parse fail rather than round.
     */
    private int price;
    private int bookPrice;
    private int amount;

    /**
     * cityfrom, workyears and haveBook are stored as the text sent, and workyears is not parsed
     * into a number here.
     */
    private String cityfrom;
    private String workyears;
    private String haveBook;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(int bookPrice) {
        this.bookPrice = bookPrice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Returns the raw Object Gson built for orderPay, which may be a map, list, String, Double or
     * null.
     */
    public Object getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(Object orderPay) {
        this.orderPay = orderPay;
    }

    public Object getCertDate() {
        return certDate;
    }

    public void setCertDate(Object certDate) {
        this.certDate = certDate;
    }

    public Object getRegistrationHours() {
        return registrationHours;
    }

    public void setRegistrationHours(Object registrationHours) {
        this.registrationHours = registrationHours;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    /**
     * Returns the lowercase userguid String, while getUserGuid returns the separate Object read
     * from UserGuid.
     */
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

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getBaomingidcard() {
        return baomingidcard;
    }

    public void setBaomingidcard(String baomingidcard) {
        this.baomingidcard = baomingidcard;
    }

    /**
     * Returns 0 both when authCode was sent as 0 and when it was missing.
     */
    public int getAuthCode() {
        return authCode;
    }

    public void setAuthCode(int authCode) {
        this.authCode = authCode;
    }

    public Object getRzbs() {
        return rzbs;
    }

    public void setRzbs(Object rzbs) {
        this.rzbs = rzbs;
    }

    public Object getExamGuid() {
        return examGuid;
    }

    public void setExamGuid(Object examGuid) {
        this.examGuid = examGuid;
    }

    public Object getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(Object examStartTime) {
        this.examStartTime = examStartTime;
    }

    public Object getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(Object examEndTime) {
        this.examEndTime = examEndTime;
    }

    public Object getExamAddress() {
        return examAddress;
    }

    public void setExamAddress(Object examAddress) {
        this.examAddress = examAddress;
    }

    public Object getExamInfoId() {
        return examInfoId;
    }

    public void setExamInfoId(Object examInfoId) {
        this.examInfoId = examInfoId;
    }

    public Object getIsruku() {
        return isruku;
    }

    public void setIsruku(Object isruku) {
        this.isruku = isruku;
    }

    public Object getViplevel() {
        return viplevel;
    }

    public void setViplevel(Object viplevel) {
        this.viplevel = viplevel;
    }

    public Object getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(Object classTitle) {
        this.classTitle = classTitle;
    }

    public Object getCoursestarttime() {
        return coursestarttime;
    }

    public void setCoursestarttime(Object coursestarttime) {
        this.coursestarttime = coursestarttime;
    }

    public Object getPhoto() {
        return photo;
    }

    public void setPhoto(Object photo) {
        this.photo = photo;
    }

    public Object getAppListUrl() {
        return appListUrl;
    }

    public void setAppListUrl(Object appListUrl) {
        this.appListUrl = appListUrl;
    }

    public Object getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(Object categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCityfrom() {
        return cityfrom;
    }

    public void setCityfrom(String cityfrom) {
        this.cityfrom = cityfrom;
    }

    public String getWorkyears() {
        return workyears;
    }

    public void setWorkyears(String workyears) {
        this.workyears = workyears;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Object getIsexam() {
        return isexam;
    }

    public void setIsexam(Object isexam) {
        this.isexam = isexam;
    }

    public Object getDetailGuid() {
        return detailGuid;
    }

    public void setDetailGuid(Object detailGuid) {
        this.detailGuid = detailGuid;
    }

    public String getHaveBook() {
        return haveBook;
    }

    public void setHaveBook(String haveBook) {
        this.haveBook = haveBook;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public Object getAuditmark() {
        return auditmark;
    }

    public void setAuditmark(Object auditmark) {
        this.auditmark = auditmark;
    }

    public Object getAdviceType() {
        return adviceType;
    }

    public void setAdviceType(Object adviceType) {
        this.adviceType = adviceType;
    }

    public Object getBookOrderNo() {
        return bookOrderNo;
    }

    public void setBookOrderNo(Object bookOrderNo) {
        this.bookOrderNo = bookOrderNo;
    }

    public Object getBookorderguid() {
        return bookorderguid;
    }

    public void setBookorderguid(Object bookorderguid) {
        this.bookorderguid = bookorderguid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getType1() {
        return type1;
    }

    public void setType1(Object type1) {
        this.type1 = type1;
    }

    public Object getType2() {
        return type2;
    }

    public void setType2(Object type2) {
        this.type2 = type2;
    }

    public Object getTypeText() {
        return typeText;
    }

    public void setTypeText(Object typeText) {
        this.typeText = typeText;
    }

    public Object getServiceType() {
        return serviceType;
    }

    public void setServiceType(Object serviceType) {
        this.serviceType = serviceType;
    }

    public Object getTraEnrolPersonBeans() {
        return traEnrolPersonBeans;
    }

    public void setTraEnrolPersonBeans(Object traEnrolPersonBeans) {
        this.traEnrolPersonBeans = traEnrolPersonBeans;
    }

    /**
     * Filled from the classAttachmentFileBeanList array as a list of the nested beans. When the
     * key is absent the field stays null, so check it before iterating.
     */
    private List<ClassAttachmentFileBeanListBean> classAttachmentFileBeanList;

    public List<ClassAttachmentFileBeanListBean> getClassAttachmentFileBeanList() {
        return classAttachmentFileBeanList;
    }

    public void setClassAttachmentFileBeanList(List<ClassAttachmentFileBeanListBean> classAttachmentFileBeanList) {
        this.classAttachmentFileBeanList = classAttachmentFileBeanList;
    }

    public Object getReceiveAddressBean() {
        return receiveAddressBean;
    }

    public void setReceiveAddressBean(Object receiveAddressBean) {
        this.receiveAddressBean = receiveAddressBean;
    }

    public Object getOrderDetailBean() {
        return orderDetailBean;
    }

    public void setOrderDetailBean(Object orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public Object getCgruserName() {
        return cgruserName;
    }

    public void setCgruserName(Object cgruserName) {
        this.cgruserName = cgruserName;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    /**
     * Returns 0 when the IsSignIn key was absent.
     */
    public int getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }

    public Object getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(Object signInDate) {
        this.signInDate = signInDate;
    }

    public String getClassGuid() {
        return classGuid;
    }

    public void setClassGuid(String classGuid) {
        this.classGuid = classGuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the Object read from UserGuid, which is distinct from getUserguid's String.
     */
    public Object getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(Object userGuid) {
        this.userGuid = userGuid;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The getter name keeps the capitals of the JSON key, while the field itself starts with a
     * lowercase c.
     */
    public Object getCGRDanWeiName() {
        return cGRDanWeiName;
    }

    public void setCGRDanWeiName(Object cGRDanWeiName) {
        this.cGRDanWeiName = cGRDanWeiName;
    }

    public String getDanWeiName() {
        return danWeiName;
    }

    public void setDanWeiName(String danWeiName) {
        this.danWeiName = danWeiName;
    }

    /**
     * Read from RowGuid. Where the field is declared in the class has no effect on the mapping.
     */
    @SerializedName("RowGuid")
    private String rowGuid;

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    /**
     * Static, so instances need no enclosing PersonDataInfoBean. It uses the same property names
     * as AttachBean but is not Serializable and has no must flag.
     */
    public static class ClassAttachmentFileBeanListBean {

        private String templateId;
        private String templateTitle;
        private String templateUrl;
        /**
         * Kept as raw text with no numeric getter, so a null or non-numeric value reaches callers
         * unchanged, unlike AttachBean's fallback to 1.
         */
        private String templateMaxNum;
        /**
         * With no annotations in this nested class, this Object is read from the key userGuid as
         * spelled.
         */
        private Object userGuid;
        private String userTemplate;
        private String tips;
        /**
         * Declared Object here but String in AttachBean, so its runtime type depends on what the
         * payload sends.
         */
        private Object applyDate;
        private String classGuid;
        private String idcard;
        private String id;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public Object getUserGuid() {
            return userGuid;
        }

        public void setUserGuid(Object userGuid) {
            this.userGuid = userGuid;
        }

        public String getTemplateTitle() {
            return templateTitle;
        }

        public void setTemplateTitle(String templateTitle) {
            this.templateTitle = templateTitle;
        }

        public String getUserTemplate() {
            return userTemplate;
        }

        public void setUserTemplate(String userTemplate) {
            this.userTemplate = userTemplate;
        }

        public Object getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(Object applyDate) {
            this.applyDate = applyDate;
        }

        public String getClassGuid() {
            return classGuid;
        }

        public void setClassGuid(String classGuid) {
            this.classGuid = classGuid;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored text as is, so parse it wherever a number is needed.
         */
        public String getTemplateMaxNum() {
            return templateMaxNum;
        }

        public void setTemplateMaxNum(String templateMaxNum) {
            this.templateMaxNum = templateMaxNum;
        }

        /**
         * Returns the text as sent, with no URL checks made.
         */
        public String getTemplateUrl() {
            return templateUrl;
        }

        public void setTemplateUrl(String templateUrl) {
            this.templateUrl = templateUrl;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
