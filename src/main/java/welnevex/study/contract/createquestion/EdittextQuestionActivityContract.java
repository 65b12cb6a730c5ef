/*
 * Adding, editing and auditing one question.
 */
package welnevex.study.contract.createquestion;

import welnevex.study.activity.createquestion.modle.ParamAddQuestionBean;
import welnevex.study.base.IBasePresenter;
import welnevex.study.base.IZqdBaseView;

/**
 * The View's three callbacks mirror the Presenter's three requests: add, update and audit a
 * question.
 */
public interface EdittextQuestionActivityContract {

    interface View extends IZqdBaseView {
        void addSuccess();

        void updateSuccess();

        void checkSuccess();
    }

    interface Presenter extends IBasePresenter {
        void addQuestion(ParamAddQuestionBean paramAddQuestionBean);

        void updateQuestion(ParamAddQuestionBean paramAddQuestionBean);

        /**
         * The question is identified by rowGuid; auditStatus and questionType are passed as
         * strings.
         */
        void checkQuestion(String rowGuid, String auditStatus, String questionType);
    }
}
