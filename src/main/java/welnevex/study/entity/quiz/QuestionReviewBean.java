/*
 * Review of a finished quiz: score, times and the questions grouped by type.
 */
package welnevex.study.entity.quiz;

import java.util.List;

import welnevex.study.entity.QuestionTypeBean;

public class QuestionReviewBean {
    private String score;
    private String createtime;
    private String examTime;
    private List<QuestionTypeBean> examQuestionBeanList;

    public String getScore() {
        return score;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getExamTime() {
        return examTime;
    }

    public List<QuestionTypeBean> getExamQuestionBeanList() {
        return examQuestionBeanList;
    }
}
