/*
 * The logged-in member (huiyuanUser) as the server sends it and UserUtil stores it; also the
 * body of the profile and password requests.
 */
package welnevex.study.entity;

/**
 * One type serves as stored login state, profile and request body. Most fields have only getters,
 * while yhdh, PassWD, the password-change fields, yzm and some profile fields have setters, so
 * callers fill just what a request needs on a fresh instance.
 */
public class User {
    /**
     * Several fields keep capitalised names (UserGuid, LoginID, PassWD, Realname, DanWeiName,
     * UserType, EMail), while their accessors use camel case, so a field name and its accessor
     * name differ.
     */
    private String UserGuid;
    private String LoginID;
    private String yhdh;
    private String PassWD;
    /**
     * oldPassword, newPassword and yzm have setters but no getters, so nothing in this class reads
     * them back.
     */
    private String oldPassword;
    private String newPassword;
    private String yzm;
    private String auditStatus;
    /**
     * token has both a getter and a setter, so it can be read and replaced on a stored instance.
     */
    private String token;
    private String Realname;
    private String idcardnum;
    private String DanWeiName;
    /**
     * orgnum and orgDanWeiGuid have only getters and cannot be changed through this class.
     */
    private String orgnum;
    private String orgDanWeiGuid;
    /**
     * orgtype is the only numeric field and is 0 when unset; every other field is a String,
     * including status-like values such as auditStatus, vipStatus and canSignUp, so callers
     * compare them as strings.
     */
    private int orgtype;
    private String UserType;
    private String avatarPath;
    private String EMail;
    private String weixin;
    private String address;
    /**
     * lianxiren, unitbankname, unitbankcode and the VIP fields below are read-only here, with
     * getters only.
     */
    private String lianxiren;
    private String unitbankname;
    private String unitbankcode;
    private String viplevel;
    private String vipStatus;
    private String canSignUp;

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        this.UserGuid = userGuid;
    }

    public String getLoginID() {
        return LoginID;
    }

    public String getYhdh() {
        return yhdh;
    }

    public void setYhdh(String yhdh) {
        this.yhdh = yhdh;
    }

    public String getPassWD() {
        return PassWD;
    }

    public void setPassWD(String passWD) {
        this.PassWD = passWD;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String realname) {
        this.Realname = realname;
    }

    public String getIdcardnum() {
        return idcardnum;
    }

    public void setIdcardnum(String idcardnum) {
        this.idcardnum = idcardnum;
    }

    public String getDanWeiName() {
        return DanWeiName;
    }

    public void setDanWeiName(String danWeiName) {
        this.DanWeiName = danWeiName;
    }

    public String getOrgnum() {
        return orgnum;
    }

    public String getOrgDanWeiGuid() {
        return orgDanWeiGuid;
    }

    public int getOrgtype() {
        return orgtype;
    }

    /**
     * Only setter for the int field; any int value is accepted without a range check.
     */
    public void setOrgtype(int orgtype) {
        this.orgtype = orgtype;
    }

    public String getUserType() {
        return UserType;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getEMail() {
        return EMail;
    }

    public void setEMail(String eMail) {
        this.EMail = eMail;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getAddress() {
        return address;
    }

    public String getLianxiren() {
        return lianxiren;
    }

    public String getUnitbankname() {
        return unitbankname;
    }

    public String getUnitbankcode() {
        return unitbankcode;
    }

    public String getViplevel() {
        return viplevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getCanSignUp() {
        return canSignUp;
    }
}
