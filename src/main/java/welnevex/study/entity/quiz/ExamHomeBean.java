/*
 * Quiz home statistics; result tells whether an unfinished practice exists.
 */
package welnevex.study.entity.quiz;

/**
 * The three statistics stay strings, so no arithmetic is done here; result is the only boolean and
 * stays false unless it is set.
 */
public class ExamHomeBean {
    private String questionCount;
    private String examCount;
    private String averageScore;
    private boolean result;

    public String getQuestionCount() {
        return questionCount;
    }

    public String getExamCount() {
        return examCount;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public boolean isResult() {
        return result;
    }
}
