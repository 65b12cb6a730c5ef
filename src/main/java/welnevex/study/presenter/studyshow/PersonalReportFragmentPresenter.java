/*
 * Ties the personal report fragment contract's view to BasePresenter and adds no behaviour of its
 * own.
 */
package welnevex.study.presenter.studyshow;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.studyshow.PersonalReportFragmentContract;

public class PersonalReportFragmentPresenter extends BasePresenter<PersonalReportFragmentContract.View> implements PersonalReportFragmentContract.Presenter  {
}
