/*
 * A plain bean holding the values that bind a push-notification client id to a user phone. The
 * constructor fills the caller-supplied pair and fixes the other fields, and the getters and
 * setters expose every field unchanged.
 */
package welnevex.study.entity;

public class BindPushId {

    /**
     * Starts as an empty string rather than null, so getM_equ_id returns a non-null value even if
     * the setter is never called.
     */
    private String m_equ_id = "";
    /***
     *  String 接收推送用户账账号
     */
    private String m_user_phone;
    /***
     * String 接收安卓和IOS推送的唯一标识符
     */
    private String m_client_id;
    private String m_app_id;
    private String m_equipment_flag;


    /**
     * Only the phone and client id come from the caller. The app id is always set to "1" and the
     * equipment flag to "3", and they change only through their setters.
     */
    public BindPushId(String m_user_phone, String m_client_id) {
        this.m_user_phone = m_user_phone;
        this.m_client_id = m_client_id;
        this.m_app_id = "1";
        this.m_equipment_flag = "3";
    }

    public String getM_equ_id() {
        return m_equ_id;
    }

    public void setM_equ_id(String m_equ_id) {
        this.m_equ_id = m_equ_id;
    }

    public String getM_user_phone() {
        return m_user_phone;
    }

    public void setM_user_phone(String m_user_phone) {
        this.m_user_phone = m_user_phone;
    }

    public String getM_client_id() {
        return m_client_id;
    }

    public void setM_client_id(String m_client_id) {
        this.m_client_id = m_client_id;
    }

    public String getM_app_id() {
        return m_app_id;
    }

    public void setM_app_id(String m_app_id) {
        this.m_app_id = m_app_id;
    }

    public String getM_equipment_flag() {
        return m_equipment_flag;
    }

    public void setM_equipment_flag(String m_equipment_flag) {
        this.m_equipment_flag = m_equipment_flag;
    }
}
