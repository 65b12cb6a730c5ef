/*
 * Ties the create-company-person screen's view type to BasePresenter. It declares no requests of
 * its own, so all behavior comes from the base.
 */
package welnevex.study.presenter.mine;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.mine.CreateCompanyPersonActivityContract;

public class CreateCompanyPersonActivityPresenter extends BasePresenter<CreateCompanyPersonActivityContract.View> implements CreateCompanyPersonActivityContract.Presenter {
}
