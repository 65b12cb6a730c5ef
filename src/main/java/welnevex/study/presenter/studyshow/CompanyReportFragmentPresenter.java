/*
 * Ties the company report fragment contract's view to BasePresenter and adds no behaviour of its
 * own.
 */
package welnevex.study.presenter.studyshow;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.studyshow.CompanyReportFragmentContract;

public class CompanyReportFragmentPresenter extends BasePresenter<CompanyReportFragmentContract.View> implements CompanyReportFragmentContract.Presenter {
}
