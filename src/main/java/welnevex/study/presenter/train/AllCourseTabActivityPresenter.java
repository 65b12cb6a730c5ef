/*
 * Ties the all-course tab activity contract's view to BasePresenter and adds no behaviour of its
 * own.
 */
package welnevex.study.presenter.train;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.train.AllCourseTabActivityContract;

public class AllCourseTabActivityPresenter extends BasePresenter<AllCourseTabActivityContract.View> implements AllCourseTabActivityContract.Presenter {

}
