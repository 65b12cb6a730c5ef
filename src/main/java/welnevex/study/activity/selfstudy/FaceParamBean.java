/*
 * Plain mutable holder for four strings, read and written only through paired getters and setters
 * with no checks, so each field stays null until its setter runs and any value, including null or
 * empty, is stored as given.
 */
package welnevex.study.activity.selfstudy;

public class FaceParamBean {

    private String sBRName;
    private String sBRIDCard;
    private String strData;
    private String userGuid;
    private String classGuid;

    public String getsBRName() {
        return sBRName;
    }

    public void setsBRName(String sbrName) {
        this.sBRName = sbrName;
    }

    public String getsBRIDCard() {
        return sBRIDCard;
    }

    public void setsBRIDCard(String sbridCard) {
        this.sBRIDCard = sbridCard;
    }

    public String getStrData() {
        return strData;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getClassGuid() {
        return classGuid;
    }

    public void setClassGuid(String classGuid) {
        this.classGuid = classGuid;
    }
}
