/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package welnevex.study.activity.studyshow.module;

public class CxkBean {
}
