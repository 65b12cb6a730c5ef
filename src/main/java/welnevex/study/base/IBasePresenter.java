/*
 * Marker interface for the Presenter part of the contracts (CourseFragmentContract and others).
 */
package welnevex.study.base;

/**
 * 描述：契约中Presenter的标记接口
 */

public interface IBasePresenter {
}
