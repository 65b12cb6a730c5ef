/*
 * Ties the company study report contract's view to BasePresenter and adds no behaviour of its own.
 */
package welnevex.study.presenter.studyshow;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.studyshow.StudyReportCompanyContract;

public class StudyReportCompanyPresenter extends BasePresenter<StudyReportCompanyContract.View> implements StudyReportCompanyContract.Presenter {
}
