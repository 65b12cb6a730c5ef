/*
 * Ties the all-reports fragment contract's view to BasePresenter and adds no behaviour of its own.
 */
package welnevex.study.presenter.studyshow;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.studyshow.StudyReportAllFragmentContract;

public class StudyReportAllFragmentPresenter extends BasePresenter<StudyReportAllFragmentContract.View> implements StudyReportAllFragmentContract.Presenter {
}
