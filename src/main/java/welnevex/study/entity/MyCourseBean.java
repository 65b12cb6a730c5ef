/*
 * Holds one course entry as strings: order and payment flags, the learner's registration details,
 * exam time and place, sign-in data, and course media and face-scan flags. It implements Android's
 * Parcelable so it can be passed between components. writeToParcel writes every field in a fixed
 * order, and the Parcel constructor (used by CREATOR) and readFromParcel read them back in that
 * same order. The parcel holds bare strings with no names or count, so position alone decides
 * which value lands in which field.
 */
package welnevex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCourseBean implements Parcelable {
    private String orderPay;
    private String sex;
    private String job;
    private String email;
    /**
     * userguid and UserGuid are two separate fields, each with its own getter (getUserguid,
     * getUserGuid) and its own parcel slot, so setting one never changes the other. The same is
     * true of name and UserName, and of title and classTitle.
     */
    private String userguid;
    private String orderguid;
    private String isfree;
    private String ispay;
    private String name;
    private String baomingidcard;
    private String authCode;
    private String rzbs;
    private String examGuid;//考试GUID
    private String examStartTime;//考试开始时间
    private String examEndTime;//考试结束时间
    private String examAddress;//考试地址
    private String examInfoId;//考试绑定信息Id
    private String isruku;//是否入库
    private String viplevel;//会员等级
    private String classTitle;
    /**
     * Times such as operateDate, examStartTime and coursestarttime stay as unparsed text. This
     * class applies no format, so the caller must parse them before comparing or ordering.
     */
    private String operateDate;//课程起始时间
    private String title;
    private String UserName;
    private String Phone;
    private String ClassGuid;
    private String UserGuid;
    private String RowGuid;
    private String DanWeiName;
    private String CGRDanWeiName;
    private String SignInDate;
    private String WeiXin;
    private String IsSignIn;
    private String photo;
    private String appListUrl;
    private String coursestarttime;//网络直播课时间
    /**
     * The code is kept as a string, so a check against 14 must compare the text "14", not a
     * number. Codes outside the listed ones are stored unchanged.
     */
    private String categoryCode;//课程类型编码 0-视频课/微课/其他课，14-直播课，19-面授课
    private String zzfaceFlag;//人脸库是否已经有了登录用户
    /**
     * needFaceScan and hasVideo keep their flag values as strings, and nothing here rejects a
     * value outside the ones the field comments list.
     */
    private String needFaceScan;//0代表不需要刷脸，1 是需要刷脸考试
    private String hasVideo;//是否有视频  1代表有  2代表没有

    public String getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getNeedFaceScan() {
        return needFaceScan;
    }

    public void setNeedFaceScan(String needFaceScan) {
        this.needFaceScan = needFaceScan;
    }

    public String getZzfaceFlag() {
        return zzfaceFlag;
    }

    public void setZzfaceFlag(String zzfaceFlag) {
        this.zzfaceFlag = zzfaceFlag;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoursestarttime() {
        return coursestarttime;
    }

    public void setCoursestarttime(String coursestarttime) {
        this.coursestarttime = coursestarttime;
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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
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

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getRowGuid() {
        return RowGuid;
    }

    public void setRowGuid(String rowGuid) {
        RowGuid = rowGuid;
    }

    public String getDanWeiName() {
        return DanWeiName;
    }

    public void setDanWeiName(String danWeiName) {
        DanWeiName = danWeiName;
    }

    public String getCGRDanWeiName() {
        return CGRDanWeiName;
    }

    public void setCGRDanWeiName(String CGRDanWeiName) {
        this.CGRDanWeiName = CGRDanWeiName;
    }

    public String getSignInDate() {
        return SignInDate;
    }

    public void setSignInDate(String signInDate) {
        SignInDate = signInDate;
    }

    public String getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(String weiXin) {
        WeiXin = weiXin;
    }

    public String getIsSignIn() {
        return IsSignIn;
    }

    public void setIsSignIn(String isSignIn) {
        IsSignIn = isSignIn;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors, which holds because
     * writeToParcel writes only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 39 fields one after another as strings, with no key or count, and ignores flags.
     * A null field is written as a null marker and reads back as null. Any field added to the
     * class must be written here and read in the same slot in both the Parcel constructor and
     * readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //写入顺序须与读取顺序一致
        dest.writeString(this.orderPay);
        dest.writeString(this.sex);
        dest.writeString(this.job);
        dest.writeString(this.email);
        dest.writeString(this.userguid);
        dest.writeString(this.orderguid);
        dest.writeString(this.isfree);
        dest.writeString(this.ispay);
        dest.writeString(this.name);
        dest.writeString(this.baomingidcard);
        dest.writeString(this.authCode);
        dest.writeString(this.rzbs);
        dest.writeString(this.examGuid);
        dest.writeString(this.examStartTime);
        dest.writeString(this.examEndTime);
        dest.writeString(this.examAddress);
        dest.writeString(this.examInfoId);
        dest.writeString(this.isruku);
        dest.writeString(this.viplevel);
        dest.writeString(this.classTitle);
        dest.writeString(this.operateDate);
        dest.writeString(this.title);
        dest.writeString(this.UserName);
        dest.writeString(this.Phone);
        dest.writeString(this.ClassGuid);
        dest.writeString(this.UserGuid);
        dest.writeString(this.RowGuid);
        dest.writeString(this.DanWeiName);
        dest.writeString(this.CGRDanWeiName);
        dest.writeString(this.SignInDate);
        dest.writeString(this.WeiXin);
        dest.writeString(this.IsSignIn);
        dest.writeString(this.photo);
        dest.writeString(this.appListUrl);
        dest.writeString(this.coursestarttime);
        dest.writeString(this.categoryCode);
        dest.writeString(this.zzfaceFlag);
        dest.writeString(this.needFaceScan);
        // hasVideo fills the last slot. A new field appended after it leaves every earlier slot
        // where the readers expect it, provided both readers also read the new field last.
        dest.writeString(this.hasVideo);
    }

    /**
     * Refills this existing object from a parcel by reading the same 39 strings in the same order
     * as the Parcel constructor, overwriting every field. Reading starts at the parcel's current
     * position, so a caller that just wrote the parcel must rewind it to the start first. CREATOR
     * never calls this method; it builds a new object through the constructor instead.
     */
    public void readFromParcel(Parcel source) {
        // Each line must name the same field as the matching line in writeToParcel and in the
        // constructor. Since every slot is a string, reading into the wrong field raises no error
        // and silently swaps values.
        this.orderPay = source.readString();
        this.sex = source.readString();
        this.job = source.readString();
        this.email = source.readString();
        this.userguid = source.readString();
        this.orderguid = source.readString();
        this.isfree = source.readString();
        this.ispay = source.readString();
        this.name = source.readString();
        this.baomingidcard = source.readString();
        this.authCode = source.readString();
        this.rzbs = source.readString();
        this.examGuid = source.readString();
        this.examStartTime = source.readString();
        this.examEndTime = source.readString();
        this.examAddress = source.readString();
        this.examInfoId = source.readString();
        this.isruku = source.readString();
        this.viplevel = source.readString();
        this.classTitle = source.readString();
        this.operateDate = source.readString();
        this.title = source.readString();
        this.UserName = source.readString();
        this.Phone = source.readString();
        this.ClassGuid = source.readString();
        this.UserGuid = source.readString();
        this.RowGuid = source.readString();
        this.DanWeiName = source.readString();
        this.CGRDanWeiName = source.readString();
        this.SignInDate = source.readString();
        this.WeiXin = source.readString();
        this.IsSignIn = source.readString();
        this.photo = source.readString();
        this.appListUrl = source.readString();
        this.coursestarttime = source.readString();
        this.categoryCode = source.readString();
        this.zzfaceFlag = source.readString();
        this.needFaceScan = source.readString();
        this.hasVideo = source.readString();
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * empty one keeps new MyCourseBean() available. All fields start as null.
     */
    public MyCourseBean() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, and one slot out of
     * step shifts every later field. Example: adding a write after sex without a matching read
     * here would put the new value into job and job's old value into email, and so on down the
     * list. In the end hasVideo would receive needFaceScan's value, and the real hasVideo would be
     * left unread.
     */
    protected MyCourseBean(Parcel in) {
        this.orderPay = in.readString();
        this.sex = in.readString();
        this.job = in.readString();
        this.email = in.readString();
        this.userguid = in.readString();
        this.orderguid = in.readString();
        this.isfree = in.readString();
        this.ispay = in.readString();
        this.name = in.readString();
        this.baomingidcard = in.readString();
        this.authCode = in.readString();
        this.rzbs = in.readString();
        this.examGuid = in.readString();
        this.examStartTime = in.readString();
        this.examEndTime = in.readString();
        this.examAddress = in.readString();
        this.examInfoId = in.readString();
        this.isruku = in.readString();
        this.viplevel = in.readString();
        this.classTitle = in.readString();
        this.operateDate = in.readString();
        this.title = in.readString();
        this.UserName = in.readString();
        this.Phone = in.readString();
        this.ClassGuid = in.readString();
        this.UserGuid = in.readString();
        this.RowGuid = in.readString();
        this.DanWeiName = in.readString();
        this.CGRDanWeiName = in.readString();
        this.SignInDate = in.readString();
        this.WeiXin = in.readString();
        this.IsSignIn = in.readString();
        this.photo = in.readString();
        this.appListUrl = in.readString();
        this.coursestarttime = in.readString();
        this.categoryCode = in.readString();
        this.zzfaceFlag = in.readString();
        this.needFaceScan = in.readString();
        this.hasVideo = in.readString();
    }

    /**
     * Android's unparceling looks up a public static field named exactly CREATOR to rebuild
     * instances. Renaming this field or making it non-static breaks reading this type from a
     * Parcel or Intent.
     */
    public static final Parcelable.Creator<MyCourseBean> CREATOR = new Parcelable.Creator<MyCourseBean>() {
        @Override
        public MyCourseBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so the order of reads lives in that
            // constructor and must stay in step with writeToParcel.
            return new MyCourseBean(source);
        }

        @Override
        public MyCourseBean[] newArray(int size) {
            // Returns an array with size slots, all null; the caller fills them.
            return new MyCourseBean[size];
        }
    };
}
