/*
 * Declares an account cancel request by open id and phone, with a view callback on success; this
 * Presenter extends no base interface.
 */
package welnevex.study.contract.mine;

import welnevex.study.base.IZqdBaseView;

public interface UserCancelContract {
    interface Presenter {
        void logcancel(String openId, String phone);
    }

    interface View extends IZqdBaseView{
        void cancelSuccess();
    }
}
