/*
 * Defines a video study screen. The presenter lists videos by lesson id, loads details, checks
 * whether a video may be studied, reports study status, runs a face comparison and collects a
 * video. Each request is answered through a View callback.
 */
package welnevex.study.contract.quiz;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;

public interface SelfStudyVideoActivityContract {

    interface View extends IZqdBaseView {
        void showVideoList(List<Information> videoList);

        void showVideoDetail(Information detail);

        void showXxStatus(int position, BaseBean baseBean);

        void collectSuccess();

        void showCanStudy(BaseBean baseBean, Information information, int position);

        void showFaceResult(BaseBean<String> baseBean);
    }

    interface Presenter extends IBasePresenter {
        void getVideoList(String lessonId);

        void getVideoDetail(String id);

        /**
         * Takes the Information and list position along with the ids, and showCanStudy takes the
         * same pair, so a reply can be tied back to a list row.
         */
        void getCanStudy(String userId, String courseId, Information information, int position);

        void setVideoXxStatus(Integral bean, int position);

        void getFaceCompare(String personId);

        void getVideoCollect(Information information);
    }

}
