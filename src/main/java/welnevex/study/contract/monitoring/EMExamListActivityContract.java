/*
 * Pairs a view and presenter for an exam list screen. Every presenter request returns void, so
 * exams, room-entry data and video status can reach the screen only through the matching View
 * callbacks.
 */
package welnevex.study.contract.monitoring;

import welnevex.study.activity.monitoring.PcExamBean;
import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.BaseBean;

public interface EMExamListActivityContract {

    interface View extends IZqdBaseView {

        void showExam(PcExamBean examBean);

        void showEnterRoomData(PcExamBean bean);

        void showVideoStatus(BaseBean baseBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Paging values are passed as strings, not ints.
         */
        void getPcExam(String examState, String pageIndex, String pageSize, String examGroup);

        void commitExamRoomLine(String examRoomLine, String examRoomCode, String examUserId);

        void doEnterRoom(String examRoomLine, String examRoomCode, String examRoomAdmin, String isCard);

        void getVideoStatus(String dataId, String isCard);
    }

}
