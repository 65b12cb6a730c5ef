/*
 * Serializable holder for app settings: an id, a base URL for the study site, and an H5 payment
 * picture status with its URL, all kept as strings.
 */
package welnevex.study.model;

import java.io.Serializable;

public class AppSettingBean implements Serializable {

    private String id;
    private String studypcbaseurl;
    private String h5PayPicStatus;
    private String h5PayPicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The Study_pc_base_url getter and setter read and write the studypcbaseurl field, even though
     * the names differ.
     */
    public String getStudy_pc_base_url() {
        return studypcbaseurl;
    }

    public void setStudy_pc_base_url(String study_pc_base_url) {
        this.studypcbaseurl = study_pc_base_url;
    }

    public String getH5PayPicStatus() {
        return h5PayPicStatus;
    }

    public void setH5PayPicStatus(String h5PayPicStatus) {
        this.h5PayPicStatus = h5PayPicStatus;
    }

    public String getH5PayPicUrl() {
        return h5PayPicUrl;
    }

    public void setH5PayPicUrl(String h5PayPicUrl) {
        this.h5PayPicUrl = h5PayPicUrl;
    }
}
