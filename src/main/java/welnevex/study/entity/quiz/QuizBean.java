/*
 * Holds one exam paper as loaded for answering: paper id, question list, time limit, a list of
 * ExamFaceBean entries, start, end and total exam times, and the score given for a partly selected
 * answer. Every setter keeps the reference it is handed and every getter returns it as is, so both
 * lists are shared with the caller. The partial score has two readers: getMixScore gives the
 * stored string and getMixSelectScore wraps it in display text.
 */
package welnevex.study.entity.quiz;

import java.util.List;

import welnevex.study.entity.ExamFaceBean;

public class QuizBean {
    private String examid;    								//试卷id
    private List<QuestionBean> tQuestionList;    //题目集合
    private int limitTime;									//限制时间
    private List<ExamFaceBean> examFaceBeanList;
    private long endExamTime;
    private long startExamTime;
    private long allTime;
    private String mixSelectScore;//漏选得的分值

    /**
     * Returns the stored string unchanged; use this rather than getMixSelectScore wherever the
     * bare number is needed.
     */
    public String getMixScore() {
       return mixSelectScore;
    }

    /**
     * Puts the stored value inside full-width parentheses, so "2" yields "（漏选得2分）"; if nothing was
     * set, string concatenation puts "null" into the text.
     */
    public String getMixSelectScore() {
        return "（漏选得" + mixSelectScore + "分）";
    }

    public void setMixSelectScore(String mixSelectScore) {
        this.mixSelectScore = mixSelectScore;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public List<QuestionBean> gettQuestionList() {
        return tQuestionList;
    }

    public void settQuestionList(List<QuestionBean> tQuestionList) {
        this.tQuestionList = tQuestionList;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public List<ExamFaceBean> getExamFaceBeanList() {
        return examFaceBeanList;
    }

    public void setExamFaceBeanList(List<ExamFaceBean> examFaceBeanList) {
        this.examFaceBeanList = examFaceBeanList;
    }

    public long getEndExamTime() {
        return endExamTime;
    }

    public void setEndExamTime(long endExamTime) {
        this.endExamTime = endExamTime;
    }

    public long getStartExamTime() {
        return startExamTime;
    }

    public void setStartExamTime(long startExamTime) {
        this.startExamTime = startExamTime;
    }

    public long getAllTime() {
        return allTime;
    }

    public void setAllTime(long allTime) {
        this.allTime = allTime;
    }
}
