/*
 * Declares two presenter requests, one for banner data by mode type and one for home data. They
 * are answered by two overloaded showData callbacks that differ only in parameter type.
 */
package welnevex.study.contract.train;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.train.TrainBean;

public interface TrainFragmentContract {

    interface View extends IZqdBaseView {

        void showData(TrainBean data);

        void showData(List<ReShousList> list);
    }


    interface Presenter extends IBasePresenter {

        void getBannerData(String bannerModeType);

        void getTrainHomeData();
    }

}
