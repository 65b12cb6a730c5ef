/*
 * Plain mutable holder for the values of a request that adds a person to a company, read and
 * written through getter and setter pairs with no validation, so any string never set stays null.
 */
package welnevex.study.model;

public class AddCompanyPersonRequestParam {
    private String DanWeiName;
    private String orgnum;
    private String UserType;
    private String LoginID;
    private String PassWD;
    private String idcardnum;
    private String Realname;
    /**
     * Sex is a primitive int, so it is 0 rather than null when never set.
     */
    private int Sex;
    private String yhdh;

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getDanWeiName() {
        return DanWeiName;
    }

    public void setDanWeiName(String danWeiName) {
        DanWeiName = danWeiName;
    }

    /**
     * The DanWeiGuid getter and setter read and write the orgnum field, and there is no separate
     * guid field, so setting one changes the other.
     */
    public String getDanWeiGuid() {
        return orgnum;
    }

    public void setDanWeiGuid(String danWeiGuid) {
        this.orgnum = danWeiGuid;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getPassWD() {
        return PassWD;
    }

    public void setPassWD(String passWD) {
        PassWD = passWD;
    }

    public String getIdcardnum() {
        return idcardnum;
    }

    public void setIdcardnum(String idcardnum) {
        this.idcardnum = idcardnum;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String realname) {
        Realname = realname;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }



    public String getYhdh() {
        return yhdh;
    }

    public void setYhdh(String yhdh) {
        this.yhdh = yhdh;
    }

}
