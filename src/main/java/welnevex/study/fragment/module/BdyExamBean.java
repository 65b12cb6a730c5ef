/*
 * Holds one record that Gson decodes from a JSON object, together with a list of BdySubExamBean
 * entries taken from the array under the traEnrolPersonBeans key. Gson fills the fields by
 * reflection, so the accessors serve only code that reads or edits the record afterwards. None of
 * the accessors checks, trims or converts a value. Keys missing from the JSON leave String fields
 * null and int fields 0, so callers handle both before use.
 */
package welnevex.study.fragment.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BdyExamBean implements Parcelable {

    /**
     * The annotation makes Gson read the array under traEnrolPersonBeans into this field, one
     * BdySubExamBean per element. The field has no access modifier, so classes in this package can
     * read or replace the list directly without going through the accessors.
     */
    @SerializedName("traEnrolPersonBeans")
    List<BdySubExamBean> subExamBeans;

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean.
     * The result is null when the JSON had no traEnrolPersonBeans key or held null there.
     */
    public List<BdySubExamBean> getSubExamBeans() {
        return subExamBeans;
    }

    /**
     * Keeps the given reference as is. After passing null, a default Gson instance leaves the
     * traEnrolPersonBeans key out when serializing, because it skips null fields unless
     * serializeNulls is set.
     */
    public void setSubExamBeans(List<BdySubExamBean> subExamBeans) {
        this.subExamBeans = subExamBeans;
    }

    private String appListUrl;
    /**
     * Read as a JSON number, and Gson also accepts a quoted numeric string here. Any other text
     * makes the whole parse fail. A missing key or JSON null leaves 0, which looks the same as a
     * real 0.
     */
    private int authCode;
    private String baomingidcard;
    private String categoryCode;
    private String cityfrom;
    private String classTitle;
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
     * The flags isexam, isfree, ispay and isruku are strings, so tests on them compare text with
     * equals. Put the literal first so that a null value gives false instead of a
     * NullPointerException.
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
     * Keys from here down begin with a capital letter, hence the annotations. Gson matches keys
     * case-sensitively, so a key spelled classGuid would not reach this field.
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
    @SerializedName("IsSignIn")
    private int isSignIn;
    @SerializedName("SignInDate")
    private String signInDate;

    /**
     * UserGuid here and the lowercase userguid above are separate keys filling separate fields. A
     * rename that gives both the same JSON name makes Gson reject the class with an
     * IllegalArgumentException when it builds the adapter.
     */
    @SerializedName("UserName")
    private String userName;
    @SerializedName("UserGuid")
    private String userGuid;
    @SerializedName("CGRDanWeiName")
    private String cGRDanWeiName;
    /**
     * Without an annotation the key is the field name operateDate. Like every date and time here,
     * it stays the raw text received, with no parsing or format check.
     */
    private String operateDate;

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

    /**
     * Returns the lowercase userguid field, not the UserGuid one behind getUserGuid, so the two
     * getters can give different values for one record.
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

    /**
     * The text comes back exactly as received. To compare it with getExamEndTime or a clock, a
     * caller parses both itself, since no format is fixed in this class.
     */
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

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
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
     * Returns 0 both when the JSON held 0 and when it lacked IsSignIn, so a caller cannot tell
     * those apart from this value alone.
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
     * Stores the text unchecked. Nothing links it to isSignIn, so a caller that changes one sets
     * the other itself when the two are meant to agree.
     */
    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    /**
     * Parcelled as its own JSON, so every field, the sub-exam list included, crosses the Intent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BdyExamBean> CREATOR = new Creator<BdyExamBean>() {
        @Override
        public BdyExamBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), BdyExamBean.class);
        }

        @Override
        public BdyExamBean[] newArray(int size) {
            return new BdyExamBean[size];
        }
    };
}
