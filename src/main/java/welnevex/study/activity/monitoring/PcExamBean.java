/*
 * Holds one exam record as a plain mutable data holder: identifiers, user and room details,
 * schedule, rules, status and scoring fields, plus a count and a per-question score for each of
 * four question kinds. Every field is read and written only through its own getter and setter.
 * There is no validation, no conversion and no link between fields. Times, scores and limits are
 * kept as Strings exactly as set, while the question counts and scores are ints, so an unset
 * String reads as null but an unset count or score reads as 0.
 */
package welnevex.study.activity.monitoring;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String null and every
 * int 0 until a setter runs; callers fill the bean one field at a time.
 */
public class PcExamBean {

    /**
     * Identity and session values are opaque Strings; nothing in this class interprets them, so
     * their format is whatever the code that fills the bean stores.
     */
    private String userID;
    private String jshdType;
    private String appId;
    private String userSig;
    /**
     * Pass mark is kept as text, not a number, so any comparison with score has to parse both, and
     * a null or non-numeric value is stored as given.
     */
    private String passScore;
    private String examInfoId;
    private String examRowGuid;
    private String examTitle;
    private String examRules;
    private String examType;
    private String status;
    private String countdown; // 倒计时
    private String score; // 得分
    private String tpurl;
    private String id;
    private String rowguid;
    private String classid;
    /**
     * Start, end and operation times are unparsed Strings, so their format is whatever the caller
     * stored, and any ordering or range check belongs to the code that reads them.
     */
    private String examstarttime;
    private String examaddress;
    private String opreationdate;
    private String examendtime;
    private String period;
    private String description;
    private String title;

    private String examForm;  // 考试形式
    private String examTime;  // 考试时间
    private String unit;      // 考试单位

    /**
     * limitTime, examTime and countdown are independent fields; setting one never updates another.
     */
    private String limitTime; // 限制时间
    private String roomid;
    /**
     * Held as a single String, not a collection; any splitting or parsing into items happens
     * outside this class.
     */
    private String roomBeanList;

    // 题型个数及分数配置
    private int singleQuestionNum;
    /**
     * Ints default to 0, so a question kind never configured reads as 0 questions worth 0 points,
     * and callers cannot tell unset from an explicit 0. Each count and score pair is set
     * separately, so a pair such as count 0 with score 2 is accepted as is.
     */
    private int singleQuestionScore;

    private int multiQuestionNum;
    private int multiQuestionScore;

    private int shortAnswerQuestionNum;
    private int shortAnswerQuestionScore;

    private int caseQuestionNum;
    private int caseQuestionScore;


    /**
     * Accessors pass values straight through: a setter stores exactly what it is given, including
     * null, and the getter returns it unchanged.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getJshdType() {
        return jshdType;
    }

    public void setJshdType(String jshdType) {
        this.jshdType = jshdType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getTpurl() {
        return tpurl;
    }

    public void setTpurl(String tpurl) {
        this.tpurl = tpurl;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRowguid() {
        return rowguid;
    }

    public void setRowguid(String rowguid) {
        this.rowguid = rowguid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getExamstarttime() {
        return examstarttime;
    }

    public void setExamstarttime(String examstarttime) {
        this.examstarttime = examstarttime;
    }

    public String getExamaddress() {
        return examaddress;
    }

    public void setExamaddress(String examaddress) {
        this.examaddress = examaddress;
    }

    public String getOpreationdate() {
        return opreationdate;
    }

    public void setOpreationdate(String opreationdate) {
        this.opreationdate = opreationdate;
    }

    public String getExamendtime() {
        return examendtime;
    }

    public void setExamendtime(String examendtime) {
        this.examendtime = examendtime;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    /**
     * score is replaced whole; the class never recomputes it from the per-kind counts and scores.
     */
    public void setScore(String score) {
        this.score = score;
    }


    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamInfoId() {
        return examInfoId;
    }

    public void setExamInfoId(String examInfoId) {
        this.examInfoId = examInfoId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExamForm() {
        return examForm;
    }

    public void setExamForm(String examForm) {
        this.examForm = examForm;
    }

    public String getPassScore() {
        return passScore;
    }

    public void setPassScore(String passScore) {
        this.passScore = passScore;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCountdown() {
        return countdown;
    }

    /**
     * Storing a countdown neither ticks nor checks it; anything that counts it down lives outside
     * this class.
     */
    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getExamRowGuid() {
        return examRowGuid;
    }

    public void setExamRowGuid(String examRowGuid) {
        this.examRowGuid = examRowGuid;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getSingleQuestionNum() {
        return singleQuestionNum;
    }

    public void setSingleQuestionNum(int singleQuestionNum) {
        this.singleQuestionNum = singleQuestionNum;
    }

    public int getSingleQuestionScore() {
        return singleQuestionScore;
    }

    public void setSingleQuestionScore(int singleQuestionScore) {
        this.singleQuestionScore = singleQuestionScore;
    }

    public int getMultiQuestionNum() {
        return multiQuestionNum;
    }

    public void setMultiQuestionNum(int multiQuestionNum) {
        this.multiQuestionNum = multiQuestionNum;
    }

    public int getMultiQuestionScore() {
        return multiQuestionScore;
    }

    public void setMultiQuestionScore(int multiQuestionScore) {
        this.multiQuestionScore = multiQuestionScore;
    }

    public int getShortAnswerQuestionNum() {
        return shortAnswerQuestionNum;
    }

    public void setShortAnswerQuestionNum(int shortAnswerQuestionNum) {
        this.shortAnswerQuestionNum = shortAnswerQuestionNum;
    }

    public int getShortAnswerQuestionScore() {
        return shortAnswerQuestionScore;
    }

    public void setShortAnswerQuestionScore(int shortAnswerQuestionScore) {
        this.shortAnswerQuestionScore = shortAnswerQuestionScore;
    }

    public int getCaseQuestionNum() {
        return caseQuestionNum;
    }

    public void setCaseQuestionNum(int caseQuestionNum) {
        this.caseQuestionNum = caseQuestionNum;
    }

    public int getCaseQuestionScore() {
        return caseQuestionScore;
    }

    public void setCaseQuestionScore(int caseQuestionScore) {
        this.caseQuestionScore = caseQuestionScore;
    }

    public String getExamRules() {
        return examRules;
    }

    public void setExamRules(String examRules) {
        this.examRules = examRules;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomBeanList() {
        return roomBeanList;
    }

    public void setRoomBeanList(String roomBeanList) {
        this.roomBeanList = roomBeanList;
    }
}
