package welnevex.study.activity.studyshow.module;

/**
 * @Description: 上报错题的JavaBbean
 */
public class ReportWrongQuestionBean {
}
