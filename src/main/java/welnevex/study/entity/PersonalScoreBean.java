/*
 * Holds one person's exam result: the score and best score, the pass flag, answer and exam times,
 * attempt count, real name, whether face recognition is required, and the exam info id and row
 * guid. Every field is a String with a plain getter and setter, so numbers such as score and count
 * are kept as text that callers must parse.
 */
package welnevex.study.entity;

/**
 * It implements neither Serializable nor Parcelable, so an instance cannot be placed into an
 * Intent extra or a Bundle as it stands.
 */
public class PersonalScoreBean {
    /**
     * bestscore and score are separate fields, and nothing here keeps bestscore at least as large
     * as score.
     */
    private String bestscore;
    private String createtime;
    private String userGuid;
    private String title;
    private String score;//成绩
    private String answertime;
    private String pass;//是否及格
    private String examTime;
    private String Realname;//真实姓名
    private String isface;//是否要求人脸识别
    private String examinfoid;//考试信息ID
    private String examrowguid;//考试信息Rowguid
    /**
     * count is a string, so "10" sorts before "9" when the values are compared as text. Parse it
     * before ordering attempts.
     */
    private String count;//考试次数

    public String getExamrowguid() {
        return examrowguid;
    }

    public void setExamrowguid(String examrowguid) {
        this.examrowguid = examrowguid;
    }

    public String getExaminfoid() {
        return examinfoid;
    }

    public void setExaminfoid(String examinfoid) {
        this.examinfoid = examinfoid;
    }

    public String getIsface() {
        return isface;
    }

    public void setIsface(String isface) {
        this.isface = isface;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String realname) {
        Realname = realname;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswertime() {
        return answertime;
    }

    public void setAnswertime(String answertime) {
        this.answertime = answertime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getBestscore() {
        return bestscore;
    }

    public void setBestscore(String bestscore) {
        this.bestscore = bestscore;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
