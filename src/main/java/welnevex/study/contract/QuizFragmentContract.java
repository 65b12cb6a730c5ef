/*
 * Declares what an exam screen's presenter can request and how its view is called back: banner,
 * exam list and home loads, several exam validation checks, an exam reset and a help lookup on one
 * side, and lists, empty states, jumps and failures on the other. Every presenter method returns
 * void, so each outcome reaches the screen only through a View method.
 */
package welnevex.study.contract;

import java.util.List;

import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.quiz.ExamHomeBean;
import welnevex.study.fragment.module.BdyExamBean;
import welnevex.study.fragment.module.BdySubExamBean;

public interface QuizFragmentContract {

    interface Presenter extends IBasePresenter {
        void getBdyExam(String classId);

        void getBannerData(String callStatus);

        /**
         * @param accId 账号id
         * @param classId 班级id
         */
        void getExamList(String accId, String classId);

        /**
         * The three validation variants share one parameter order of exam id, user id, then
         * booking id.
         */
        void getExamIsValidate(String examId, String userId, String examBespeakId);

        void getExamIsValidateInList(String examId, String userId, String examBespeakId);

        /**
         * The order here is user id first and exam id second, the reverse of the validation
         * methods; swapping them still compiles because both are String.
         */
        void getCanExam(String userId, String examId, String examBespeakId, String examName, BdySubExamBean bdySubExam);

        void getExamIsValidateJg(String examId, String userId, String examBespeakId);

        void resetExam();

        void getHelp(String code);

        void getExamHome();
    }

    interface View extends IZqdBaseView {
        void showBdyData(List<BdyExamBean> data);

        void showExamG(String result);

        void showData(List<ReShousList> mlist);

        void showJgData(List<BdyExamBean> data);

        void showBdyEmpty();

        void showJnEmpty();

        void jump2videoArea();

        void getDataError();

        void jump2ca(String kscaurl, String cardid);

        void isOpen2StartExam(String waitTime);

        void canJgExam();

        void resetSuccess();

        void jump2ListDetail();

        /**
         * The type string travels with the list, and this interface does not limit its values.
         */
        void showExamList(List<BdyExamBean> body, String type);

        void showExamHome(ExamHomeBean body);

        void resetFailed();
    }
}
