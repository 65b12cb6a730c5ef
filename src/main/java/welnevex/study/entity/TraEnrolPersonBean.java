/*
 * Holds the form state for a training registration: the person's contact and identity details,
 * education and work background, the chosen profession, school and level, book, delivery and
 * invoice options, audit and sign-up status, and attached class files. It is a plain mutable
 * holder with no logic. Every getter returns its field as last set, and every setter overwrites
 * exactly one field, so the caller must keep related fields consistent. Implementing Serializable
 * lets a whole instance be written through Java serialization, and the Gson annotation shows that
 * the same fields are also mapped to and from JSON.
 */
package welnevex.study.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import welnevex.study.activity.course.module.AttachBean;
import welnevex.study.activity.course.module.BdOcrBean;

/**
 * 培训登记页面参数
 */
public class TraEnrolPersonBean implements Serializable {

    /**
     * With Gson's default naming, each JSON key is the field name exactly as written, so
     * capitalised names here and below (UserName, CGRDanWeiName, Phone, WeiXin, YjWay,
     * OrderDetailBean) must match the incoming keys letter for letter. Renaming one leaves it null
     * after parsing, with no error.
     */
    private String UserName;//姓名
    private String CGRDanWeiName;//工作单位
    private String Phone;//手机
    private String job;//职务
    private String WeiXin;//微信
    private String email;//邮箱
    /**
     * Meant to be compared with SEX_MAN (1) and SEX_WOMAN (2). A fresh bean holds 0, which matches
     * neither.
     */
    private int sex;
    private String baomingidcard;//证件号
    private String viplevel;
    private String vipStatus;
    //个人信息
    private String workyears;//工作年限
    /**
     * The text and ID forms of one choice live in separate fields: workyears/workyearsId,
     * education/educationText/educationApiId, and zyType/zyTypeId. No setter touches more than one
     * of them, so a new selection has to update each field itself.
     */
    private String education;//文化
    private String school;//毕业学校
    private String speciality;//所学专业
    private String graduationtime;//毕业时间
    private String cityfrom;//户籍所在地
    private String educationText;//文化文本
    private String zyType;//职业类型
    private String zyTypeId;
    private String workyearsId;
    private String educationApiId;//文化ID
    private String type;//类型

    /**
     * Selections are held as whole XueLiBean objects, not as IDs. When the bean is
     * Java-serialized, each non-null object field here and below (bdOcrBean, selectAddress,
     * invoiceBean, OrderDetailBean, the list items) must itself be Serializable, or writeObject
     * throws NotSerializableException.
     */
    private XueLiBean selectZy;//专业
    private XueLiBean selectSchool;//学校
    private XueLiBean selectLevel;//学校等级
    private XueLiBean selectGzName;
    private XueLiBean selectGzLevel;

    private String type1;
    private String type2;
    private String certDate;//证书发证日期
    private String registrationHours;//继续教育学时

    private String typejxjy;


    private BdOcrBean bdOcrBean;
    /**
     * The list passed to setZyList is stored as given, and getZyList returns that same reference,
     * so changes made through either reference show in both. classAttachmentBeanList behaves the
     * same way.
     */
    private List<XueLiBean> zyList;

    private String auditstatus;
    private String auditmark;
    private String canSignUp;//能否报名
    /**
     * Kept as text, so any price arithmetic must parse it first and deal with null or non-numeric
     * values.
     */
    private String bookPrice;
    //===========发票==============
    private boolean checkFp;
    //===========发票==============
    private String haveBook;//是否有书
    /**
     * haveBook is a String, while checkBook is a boolean that stays false until setCheckBook(true)
     * is called.
     */
    private boolean checkBook;//是否需要书
    /**
     * Stays 0 until setYjWay is called. The setter assigns it without this. because the parameter
     * name differs from the field only in case.
     */
    private int YjWay;//领取方式
    /**
     * Each sel...Str field and its sel...Value partner are independent. Setting one never changes
     * the other, so both must be set when a selection changes.
     */
    private String selGaoXiaoStr;
    private String selDengJiStr;
    private String selLeiBieStr;
    private String selGaoXiaoValue;
    private String selDengJiValue;
    private String selLeiBieValue;
    private Address selectAddress;
    private InvoiceBean invoiceBean;
    /**
     * Typed SendEnrolmentMessageBean. The setter assigns it without this., because the parameter
     * name differs from the field only in case.
     */
    private SendEnrolmentMessageBean OrderDetailBean;
    private String companyLinkName;
    private String companyLinkNamePhone;
    /**
     * Gson maps the JSON key classAttachmentFileBeanList onto this field, so the JSON name and the
     * Java name differ. Keep the annotation if the field is renamed, or the attachments stop
     * parsing.
     */
    @SerializedName("classAttachmentFileBeanList")
    private List<AttachBean> classAttachmentBeanList;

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

    public void setGarduationtime(String graduationtime) {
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

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getCanSignUp() {
        return canSignUp;
    }

    public void setCanSignUp(String canSignUp) {
        this.canSignUp = canSignUp;
    }

    public String getTypejxjy() {
        return typejxjy;
    }

    public void setTypejxjy(String typejxjy) {
        this.typejxjy = typejxjy;
    }

    public XueLiBean getSelectZy() {
        return selectZy;
    }

    public void setSelectZy(XueLiBean selectZy) {
        this.selectZy = selectZy;
    }

    public XueLiBean getSelectSchool() {
        return selectSchool;
    }

    public void setSelectSchool(XueLiBean selectSchool) {
        this.selectSchool = selectSchool;
    }

    public XueLiBean getSelectLevel() {
        return selectLevel;
    }

    public void setSelectLevel(XueLiBean selectLevel) {
        this.selectLevel = selectLevel;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public XueLiBean getSelectGzName() {
        return selectGzName;
    }

    public void setSelectGzName(XueLiBean selectGzName) {
        this.selectGzName = selectGzName;
    }

    public XueLiBean getSelectGzLevel() {
        return selectGzLevel;
    }

    public void setSelectGzLevel(XueLiBean selectGzLevel) {
        this.selectGzLevel = selectGzLevel;
    }

    public String getEducationApiId() {
        return educationApiId;
    }

    public void setEducationApiId(String educationApiId) {
        this.educationApiId = educationApiId;
    }

    public String getZyType() {
        return zyType;
    }

    public void setZyType(String zyType) {
        this.zyType = zyType;
    }

    public String getZyTypeId() {
        return zyTypeId;
    }

    public void setZyTypeId(String zyTypeId) {
        this.zyTypeId = zyTypeId;
    }

    public String getWorkyearsId() {
        return workyearsId;
    }

    public void setWorkyearsId(String workyearsId) {
        this.workyearsId = workyearsId;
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

    public BdOcrBean getBdOcrBean() {
        return bdOcrBean;
    }

    public void setBdOcrBean(BdOcrBean bdOcrBean) {
        this.bdOcrBean = bdOcrBean;
    }

    public List<XueLiBean> getZyList() {
        return zyList;
    }

    public void setZyList(List<XueLiBean> zyList) {
        this.zyList = zyList;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getAuditmark() {
        return auditmark;
    }

    public void setAuditmark(String auditmark) {
        this.auditmark = auditmark;
    }

    public int getYjWay() {
        return YjWay;
    }

    public void setYjWay(int yjWay) {
        YjWay = yjWay;
    }

    public boolean isCheckFp() {
        return checkFp;
    }

    public void setCheckFp(boolean checkFp) {
        this.checkFp = checkFp;
    }

    public InvoiceBean getInvoiceBean() {
        return invoiceBean;
    }

    public void setInvoiceBean(InvoiceBean invoiceBean) {
        this.invoiceBean = invoiceBean;
    }

    public SendEnrolmentMessageBean getOrderDetailBean() {
        return OrderDetailBean;
    }

    public void setOrderDetailBean(SendEnrolmentMessageBean orderDetailBean) {
        OrderDetailBean = orderDetailBean;
    }

    /**
     * Both flags start false explicitly, which equals the Java default. Their accessors drop the
     * is prefix on the setter side: isNameCanSelected/setNameCanSelected and
     * isBmForSelf/setBmForSelf.
     */
    private boolean isNameCanSelected = false;
    private boolean isBmForSelf = false;

    public String getHaveBook() {
        return haveBook;
    }

    public void setHaveBook(String haveBook) {
        this.haveBook = haveBook;
    }

    public boolean isCheckBook() {
        return checkBook;
    }

    public void setCheckBook(boolean checkBook) {
        this.checkBook = checkBook;
    }

    public Address getSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddress(Address selectAddress) {
        this.selectAddress = selectAddress;
    }

    public List<AttachBean> getClassAttachmentBeanList() {
        return classAttachmentBeanList;
    }

    public void setClassAttachmentBeanList(List<AttachBean> classAttachmentBeanList) {
        this.classAttachmentBeanList = classAttachmentBeanList;
    }

    public String getEducationText() {
        return educationText;
    }

    public void setEducationText(String educationText) {
        this.educationText = educationText;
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

    public String getViplevel() {
        return viplevel;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    /**
     * getVipLevel/setVipLevel read and write the same viplevel field as getViplevel/setViplevel,
     * so a value set through either pair is visible through both.
     */
    public String getVipLevel() {
        return viplevel;
    }

    public void setVipLevel(String viplevel) {
        this.viplevel = viplevel;
    }

    public boolean isBmForSelf() {
        return isBmForSelf;
    }

    public void setBmForSelf(boolean bmForSelf) {
        isBmForSelf = bmForSelf;
    }

    public boolean isNameCanSelected() {
        return isNameCanSelected;
    }

    public void setNameCanSelected(boolean nameCanSelected) {
        isNameCanSelected = nameCanSelected;
    }

    public String getBaomingidcard() {
        return baomingidcard;
    }

    public void setBaomingidcard(String baomingidcard) {
        this.baomingidcard = baomingidcard;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCGRDanWeiName() {
        return CGRDanWeiName;
    }

    public void setCGRDanWeiName(String CGRDanWeiName) {
        this.CGRDanWeiName = CGRDanWeiName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Plain int constants for the sex field. setSex does not check its argument, so any other
     * number is stored as given.
     */
    public static final int SEX_MAN = 1;
    public static final int SEX_WOMAN = 2;

    /**
     * Leaves every field at its Java default: null for references, 0 for sex and YjWay, and false
     * for checkFp, checkBook and the two flags.
     */
    public TraEnrolPersonBean() {
    }
}
