/*
 * Body of the checkQuestion request that EdittextQuestionActivityPresenter sends when a reviewer
 * accepts or rejects a question.
 */
package welnevex.study.activity.createquestion.modle;

/**
 * 审核题目请求：auditStatus 4 同意 6 拒绝，shuserGuid 为审核人
 */
public class CheckBean {

    private String rowGuid;
    private String auditStatus;
    private String questionType;
    private String shuserGuid;

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setShuserGuid(String shuserGuid) {
        this.shuserGuid = shuserGuid;
    }
}
