/*
 * Holds one points record as plain strings: who earned it (user guid and employee number), what it
 * came from (project, source guid, title), when and for how long, and the points given to the
 * person and to the company. Each field has a getter and setter that do no checks or parsing, so
 * numbers and times stay text that callers must convert. Only the VIP flag setter changes its
 * input; every other setter stores what it is given, null included.
 */
package welnevex.study.entity;

public class Integral {
    /**
     * This field has no initializer, so it starts as null. An object whose setter never ran
     * reports null here, not the "0" the setter would have put in.
     */
    private String isAllowVIP;//是否允许vip折扣，0 允许，1 不允许
    private String scoreQyQuestion;
    private String title;
    private String rowGuid;
    private String orgnum;//企业员工编号
    private String projectGuid;//环节类型（例如：课程观看、习题挑战、评价等）
    private String createtime;//记录时间
    private String watchtime;//时间长度
    private String type;//分表类型
    private String score;//个人得到分数
    private String scoreQy;//颁发给企业的分数
    private String projectName;//项目名
    private String projectScore;//项目基础分值
    private String infoid;//数据来源guid，如课程guid，考试guid，问卷调查guid
    private String userGuid;//个人用户唯一码

    public String getIsAllowVIP() {
        return isAllowVIP;
    }

    /**
     * A null argument becomes "0", the value the field comment marks as allowing the discount. Any
     * other value, empty string included, is stored unchanged. Example: setIsAllowVIP(null) makes
     * the getter return "0", while setIsAllowVIP("1") makes it return "1".
     */
    public void setIsAllowVIP(String isAllowVIP) {
        if (isAllowVIP == null) {
            this.isAllowVIP = "0";
        } else {
            this.isAllowVIP = isAllowVIP;
        }
    }

    public String getScoreQyQuestion() {
        return scoreQyQuestion;
    }

    public void setScoreQyQuestion(String scoreQyQuestion) {
        this.scoreQyQuestion = scoreQyQuestion;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getProjectGuid() {
        return projectGuid;
    }

    public void setProjectGuid(String projectGuid) {
        this.projectGuid = projectGuid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgnum() {
        return orgnum;
    }

    public void setOrgnum(String orgnum) {
        this.orgnum = orgnum;
    }

    public String getWatchtime() {
        return watchtime;
    }

    public void setWatchtime(String watchtime) {
        this.watchtime = watchtime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreQy() {
        return scoreQy;
    }

    public void setScoreQy(String scoreQy) {
        this.scoreQy = scoreQy;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectScore() {
        return projectScore;
    }

    public void setProjectScore(String projectScore) {
        this.projectScore = projectScore;
    }

    public String getInfoid() {
        return infoid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
