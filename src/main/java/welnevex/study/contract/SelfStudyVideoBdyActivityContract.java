/*
 * Declares the requests and callbacks of a video study screen: listing, detail, collecting, the
 * can-study check, study status, face comparison and face state, and play progress sync. Presenter
 * methods return void, so results come back only through the View methods.
 */
package welnevex.study.contract;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.BasePagerBean;
import welnevex.study.entity.Information;
import welnevex.study.entity.Integral;

public interface SelfStudyVideoBdyActivityContract {
    interface Presenter extends IBasePresenter {
        void getInformationVideoListBdy(String classId, String classType, String videoType);

        void getVideoDetail(String id);

        void getVideoCollect(Information information);
        /**
         * @param videoId     视频id
         * @param userIdCrypt 账号id
         */
        void getCanStudy(String videoId, String userIdCrypt, Information information, int position);

        /**
         * Despite its name, videoId is an Integral object and not an id string.
         */
        void setVideoXxStatus(Integral videoId, int videoPosition);

        // 获取人脸信息
        void getFaceCompare(String userId);

        // 更新人脸状态
        void updateFaceState(String userId, String bestImage, String faceid,String status);

        // 同步视频播放进度
        void updateMaxVideo(String videoId, String userId, int maxPosition);
    }

    interface View extends IZqdBaseView {
        void showVideoList(BasePagerBean<List<Information>> pager);

        void showVideoDetail(Information data);

        void collectSuccess();

        void showCanStudy(BaseBean data, Information information, int position);

        void showXxStatus(int position, BaseBean data);

        // 人脸比对结果
        void showFaceResult(BaseBean<String> base);
        // 更新人脸状态
        void updateFaceStateSuccess();

        /**
         * The int position lets the screen tell which item's progress was synced.
         */
        void updateVideoProcessSuccess(int position);
    }
}
