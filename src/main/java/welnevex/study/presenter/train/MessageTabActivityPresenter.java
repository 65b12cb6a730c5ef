package welnevex.study.presenter.train;

import welnevex.study.base.BasePresenter;
import welnevex.study.contract.train.MessageTabActivityContract;

public class MessageTabActivityPresenter extends BasePresenter<MessageTabActivityContract.View> implements MessageTabActivityContract.Presenter {

}
