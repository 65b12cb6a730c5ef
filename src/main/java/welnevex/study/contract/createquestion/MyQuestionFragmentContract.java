/*
 * One page of the question list, filtered by keyword, status and type.
 */
package welnevex.study.contract.createquestion;

import java.util.List;

import welnevex.study.activity.createquestion.modle.QuestionBean;
import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.entity.BasePagerBean;

public interface MyQuestionFragmentContract {

    interface View extends IZqdBaseView {
        void showData(BasePagerBean<List<QuestionBean>> data);
    }

    interface Presenter extends IBasePresenter {
        void getData(String keyword, String status, String type, int pageNum, int pageSize);
    }
}
