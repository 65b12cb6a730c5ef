/*
 * Carries one exam submission: paper id, time spent, org number, user guid, the answered questions
 * and the partial-selection score, all kept as given with no checks.
 */
package welnevex.study.entity.quiz;

import java.util.List;

public class QuizSubmitParamBean {
    private String examid;//试卷id
    /**
     * Time spent is held as a string, so any conversion to a number happens outside this class.
     */
    private String examTime;//答题花的时间
    private String orgnum;
    private String userguid;
    private List<QuestionBean> questionBeanList;
    private String mixSelectScore;//漏选得多少分

    /**
     * Unlike QuizBean.getMixSelectScore, this returns the stored value with no display wrapping,
     * so the bean holds and returns the bare score.
     */
    public String getMixSelectScore() {
        return mixSelectScore;
    }

    public void setMixSelectScore(String mixSelectScore) {
        this.mixSelectScore = mixSelectScore;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getOrgnum() {
        return orgnum;
    }

    public void setOrgnum(String orgnum) {
        this.orgnum = orgnum;
    }

    public String getUserguid() {
        return userguid;
    }

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public List<QuestionBean> getQuestionBeanList() {
        return questionBeanList;
    }

    public void setQuestionBeanList(List<QuestionBean> questionBeanList) {
        this.questionBeanList = questionBeanList;
    }
}
