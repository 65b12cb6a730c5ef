/*
 * Serializable record of one attachment template entry. It holds ids, title, URL, tips and the
 * upload limit as text, plus a must flag that starts as true and a lenient integer reader for the
 * limit.
 */
package welnevex.study.activity.course.module;

import java.io.Serializable;

public class AttachBean implements Serializable {

    private String templateId;
    private String templateTitle;
    private String templateUrl;
    /**
     * Kept as raw text, and only getTemplateMaxNum turns it into a number.
     */
    private String templateMaxNum;
    private String userTemplate;
    private String tips;
    private String applyDate;
    private String classGuid;
    private String idcard;
    private String id;
    /**
     * A new instance starts as true, and only setMust(false) changes that.
     */
    private boolean must = true;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /**
     * Parses the raw text with no trimming or clamping: "3" gives 3, "0" gives 0 and "-2" gives
     * -2. null, " 3" or "abc" make parseInt throw, and the catch returns 1 instead.
     */
    public int getTemplateMaxNum() {
        // 无法解析时默认为 1
        try {
            return Integer.parseInt(templateMaxNum);
        } catch (Exception e) {
            return 1;
        }
    }

    public void setTemplateMaxNum(String templateMaxNum) {
        this.templateMaxNum = templateMaxNum;
    }

    public String getUserTemplate() {
        return userTemplate;
    }

    public void setUserTemplate(String userTemplate) {
        this.userTemplate = userTemplate;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getClassGuid() {
        return classGuid;
    }

    public void setClassGuid(String classGuid) {
        this.classGuid = classGuid;
    }
}
