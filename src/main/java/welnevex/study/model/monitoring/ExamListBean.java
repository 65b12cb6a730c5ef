/*
 * Declares a bean type that has no fields or methods.
 */
package welnevex.study.model.monitoring;

public class ExamListBean {
}
