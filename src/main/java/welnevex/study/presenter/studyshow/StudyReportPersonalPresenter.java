/*
 * Ties the personal study report contract's view to BasePresenter and adds no behaviour of its
 * own.
 */
package welnevex.study.presenter.studyshow;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.studyshow.StudyReportPersonalContract;

public class StudyReportPersonalPresenter extends BasePresenter<StudyReportPersonalContract.View> implements StudyReportPersonalContract.Presenter {
}
