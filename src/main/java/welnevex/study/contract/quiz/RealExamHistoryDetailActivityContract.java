/*
 * Declares a presenter fetch that takes six string keys, including a seal id and a seal code; the
 * view receives the result as a plain string.
 */
package welnevex.study.contract.quiz;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

public interface RealExamHistoryDetailActivityContract {
    interface View extends IZqdBaseView {
        void showData(String data);
    }

    interface Presenter extends IBasePresenter {
        void getData(String sealId, String sealCode, String userId, String createTime, String recordInfoId, String flag);
    }
}
