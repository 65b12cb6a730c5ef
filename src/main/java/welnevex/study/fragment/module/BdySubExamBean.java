/*
 * Holds one entry of the list that BdyExamBean decodes from its traEnrolPersonBeans array, filled
 * by Gson field by field. It repeats the parent's fields under the same JSON keys, so an entry
 * reads like its parent, but it has no list of its own, which stops the nesting at one level. Here
 * traEnrolPersonBeans is a plain String, so each entry must carry that key as text or null, or
 * omit it. An array or object there makes Gson throw a JsonSyntaxException that fails the whole
 * parse.
 */
package welnevex.study.fragment.module;

import com.google.gson.annotations.SerializedName;

public class BdySubExamBean {

    private String appListUrl;
    /**
     * Filled from a JSON number or a quoted numeric string. A missing key or null leaves 0, and
     * any other text aborts parsing of the enclosing response.
     */
    private int authCode;
    private String baomingidcard;
    private String categoryCode;
    private String cityfrom;
    private String coursestarttime;
    private String detailGuid;
    private String education;
    private String email;
    private String examAddress;
    private String examEndTime;
    private String examGuid;
    private String examInfoId;
    private String examStartTime;
    /**
     * These flags stay strings as in BdyExamBean, so code that treats a parent and an entry alike
     * compares them the same way: with equals, literal first, so a null value does not throw.
     */
    private String isexam;
    private String isfree;
    private String ispay;
    private String isruku;
    private String job;
    private String name;
    private String orderPay;
    private String orderguid;
    private String photo;
    private String rzbs;
    private String sex;
    private String title;
    private String userguid;
    private String viplevel;
    private String workyears;
    /**
     * Annotated because the keys start with capitals. A lowercase spelling in the JSON would leave
     * these fields null, since Gson does not ignore case.
     */
    @SerializedName("ClassGuid")
    private String classGuid;
    @SerializedName("RowGuid")
    private String rowGuid;
    @SerializedName("DanWeiName")
    private String danWeiName;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("WeiXin")
    private String weiXin;
    /**
     * Unlike the string flags above, this one is numeric, so it is compared with == and defaults
     * to 0 when the entry lacks IsSignIn.
     */
    @SerializedName("IsSignIn")
    private int isSignIn;
    @SerializedName("SignInDate")
    private String signInDate;

    @SerializedName("UserName")
    private String userName;
    /**
     * Distinct from the lowercase userguid field. Giving both the same serialized name would make
     * Gson reject this class, and with it any parse of BdyExamBean, which holds a list of these.
     */
    @SerializedName("UserGuid")
    private String userGuid;
    @SerializedName("CGRDanWeiName")
    private String cGRDanWeiName;
    private String operateDate;

    /**
     * Uses the very key the parent reads as an array, but holds only a string, and no accessor
     * here turns it into entries.
     */
    private String traEnrolPersonBeans;
    /**
     * Declared last yet filled by its key like any other field. Gson matches by name, so field
     * order has no effect on which value a field receives.
     */
    private String classTitle;

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaomingidcard() {
        return baomingidcard;
    }

    public void setBaomingidcard(String baomingidcard) {
        this.baomingidcard = baomingidcard;
    }

    /**
     * Returns 0 for an entry whose JSON lacked authCode, the same as a real 0.
     */
    public int getAuthCode() {
        return authCode;
    }

    public void setAuthCode(int authCode) {
        this.authCode = authCode;
    }

    public String getRzbs() {
        return rzbs;
    }

    public void setRzbs(String rzbs) {
        this.rzbs = rzbs;
    }

    public String getExamGuid() {
        return examGuid;
    }

    public void setExamGuid(String examGuid) {
        this.examGuid = examGuid;
    }

    public String getExamStartTime() {
        return examStartTime;
    }

    public void setExamStartTime(String examStartTime) {
        this.examStartTime = examStartTime;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public String getExamAddress() {
        return examAddress;
    }

    public void setExamAddress(String examAddress) {
        this.examAddress = examAddress;
    }

    public String getExamInfoId() {
        return examInfoId;
    }

    public void setExamInfoId(String examInfoId) {
        this.examInfoId = examInfoId;
    }

    public String getIsruku() {
        return isruku;
    }

    public void setIsruku(String isruku) {
        this.isruku = isruku;
    }

    public String getViplevel() {
        return viplevel;
    }

    public void setViplevel(String viplevel) {
        this.viplevel = viplevel;
    }

    public String getCoursestarttime() {
        return coursestarttime;
    }

    public void setCoursestarttime(String coursestarttime) {
        this.coursestarttime = coursestarttime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAppListUrl() {
        return appListUrl;
    }

    public void setAppListUrl(String appListUrl) {
        this.appListUrl = appListUrl;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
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

    public String getIsexam() {
        return isexam;
    }

    public void setIsexam(String isexam) {
        this.isexam = isexam;
    }

    public String getDetailGuid() {
        return detailGuid;
    }

    public void setDetailGuid(String detailGuid) {
        this.detailGuid = detailGuid;
    }

    /**
     * Returns the raw string or null. The decoded entries themselves are reachable only through
     * BdyExamBean.getSubExamBeans on the parent.
     */
    public String getTraEnrolPersonBeans() {
        return traEnrolPersonBeans;
    }

    /**
     * Setting this has no effect on the parent's list, since the two are unrelated fields on
     * different objects.
     */
    public void setTraEnrolPersonBeans(String traEnrolPersonBeans) {
        this.traEnrolPersonBeans = traEnrolPersonBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getClassGuid() {
        return classGuid;
    }

    public void setClassGuid(String classGuid) {
        this.classGuid = classGuid;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getDanWeiName() {
        return danWeiName;
    }

    public void setDanWeiName(String danWeiName) {
        this.danWeiName = danWeiName;
    }

    /**
     * Reads cGRDanWeiName, which Gson fills from the CGRDanWeiName key. The accessor's name plays
     * no part in parsing.
     */
    public String getCGRDanWeiName() {
        return cGRDanWeiName;
    }

    public void setCGRDanWeiName(String cGRDanWeiName) {
        this.cGRDanWeiName = cGRDanWeiName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }

    /**
     * Gives 0 for both an explicit 0 and a missing IsSignIn key, so the value alone cannot
     * separate them.
     */
    public int getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getSignInDate() {
        return signInDate;
    }

    /**
     * Stores the text as given. Neither this setter nor setIsSignIn updates the other, so a caller
     * keeps them consistent itself.
     */
    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }
}
