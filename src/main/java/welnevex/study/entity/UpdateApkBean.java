/*
 * Newest app version offered by the server.
 */
package welnevex.study.entity;

/**
 * Read-only version info with no setters: versionCode is an int, unlike the string fields, and
 * forceUpdate is false unless it is set.
 */
public class UpdateApkBean {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
