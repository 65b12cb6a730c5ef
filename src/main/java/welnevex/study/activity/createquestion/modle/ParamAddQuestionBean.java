/*
 * Body of the request that saves a new or changed question, filled by the question editor views
 * (ShortAnswerView and its subclasses) for EditQuestionActivity; Option is one answer choice.
 */
package welnevex.study.activity.createquestion.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 新增/修改题目请求；auditStatus 1 草稿 2 已提交 4 企业主账号提交
 */
public class ParamAddQuestionBean {

    private String rowGuid;
    private String auditStatus;
    private String questionType;
    private String questionContent;
    private String answer;
    private String solution;
    private String knowledgeType;
    private String knowledgeName;
    private String levelType;
    private String levelName;
    private List<Option> optionList;
    private String orgGuid;
    private String userGuid;

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * It splits the chosen option into an id string and a name; for example ConditionBean(2,
     * "专业知识") gives knowledgeType "2" and knowledgeName "专业知识". The bean is dereferenced, so it
     * must not be null.
     */
    public void setKnowledge(ConditionBean knowledge) {
        knowledgeType = String.valueOf(knowledge.getId());
        knowledgeName = knowledge.getName();
    }

    /**
     * Same split as setKnowledge; for example ConditionBean(3, "困难") gives levelType "3" and
     * levelName "困难". The bean must not be null.
     */
    public void setLevel(ConditionBean level) {
        levelType = String.valueOf(level.getId());
        levelName = level.getName();
    }

    /**
     * Only the choice-question editor sets this, and it passes one Option per letter A to D.
     */
    public void setOptionList(List<Option> optionList) {
        this.optionList = optionList;
    }

    public void setOrgGuid(String orgGuid) {
        this.orgGuid = orgGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    /**
     * 选项：optionType 为 A/B/C/D
     */
    public static class Option implements Serializable {
        /**
         * Option implements Serializable so that QuestionBean can put the option list into a
         * Parcel with writeList and read it back with readList.
         */
        private final String optionType;
        private final String optionContent;

        public Option(String optionType, String optionContent) {
            this.optionType = optionType;
            this.optionContent = optionContent;
        }

        public String getOptionType() {
            return optionType;
        }

        public String getOptionContent() {
            return optionContent;
        }
    }
}
