/*
 * Real-name data of the signed-in member for the certification screen (getrzxx).
 */
package welnevex.study.entity;

public class CertyData {
    private String UserName;
    private String Phone;
    private String baomingidcard;
    private String DanWeiName;

    public String getUserName() {
        return UserName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getBaomingidcard() {
        return baomingidcard;
    }

    public String getDanWeiName() {
        return DanWeiName;
    }
}
