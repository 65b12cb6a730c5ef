/*
 * The reviewed questions of one question type.
 */
package welnevex.study.entity;

import java.util.List;

import welnevex.study.entity.quiz.QuestionBean;

/**
 * Element of QuestionReviewBean's examQuestionBeanList; both the int type code and the question
 * list are read-only here, having no setters.
 */
public class QuestionTypeBean {
    private int type;
    private List<QuestionBean> questionBeanList;

    public int getType() {
        return type;
    }

    public List<QuestionBean> getQuestionBeanList() {
        return questionBeanList;
    }
}
