/*
 * Keeps the signed-in user as one JSON string in shared preferences and answers every login, role
 * and profile question by reading and parsing that string again, so nothing is cached in memory.
 * saveUser writes it, getUser reads it back and deleteUser clears it. A non-empty token counts as
 * logged in, and the role checks build on that. The class also runs two server calls: one for
 * logout, which clears local data whether or not the call succeeds, and one for VIP status, which
 * stores the returned record and reports it through a listener. Course search history is kept in
 * two separate preference files, and reads return at most ten entries.
 */
package welnevex.study.utils;

import android.content.Context;

import com.bravin.btoast.BToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.LoginActivity;
import welnevex.study.base.BaseResponse;
import welnevex.study.entity.User;
import welnevex.study.entity.vip.VipMsg;
import welnevex.study.model.LoginModel;
import welnevex.study.model.VipModel;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * Description:用户工具类
 */
public class UserUtil {
    /**
     * User type codes are compared as strings against the userType field of the stored user.
     */
    public static final String USER_SPECIALIST = "1";
    //企业主账户
    public static final String USER_MAIN = "2";
    //企业副账户
    public static final String USER_ASSISTANT = "3";
    //个人账号
    public static final String USER_PERSON = "4";
    //注册会员
    public static final String USER_REGISTERE = "5";

    /**
     * Indices 1 to 5 line up with the type codes "1" to "5" above, so index 0 is an empty
     * placeholder.
     */
    public static final String USER_TEXT[] = {"", "专家", "企业主", "企业副", "企业个人", "注册会员"};
    public static final String ENTERPRISE_NATURE_TEXT[] = {"","招标代理机构","投标单位","监督管理部门","其他"};

    /**
     * Stores the whole user as JSON under "data_user" and replaces any earlier user; null is
     * logged and nothing is written.
     */
    public static boolean saveUser(User data) {
        if (data == null) {
            KLog.e("User Is Null");
            return false;
        }
        Gson gson = new Gson();
        SPUtils.put(ApplicationUtil.getContext(), "data_user", gson.toJson(data));
        return true;
    }

    /**
     * 是否是企业用户 企业主账户和副账户
     **/
    public static boolean isEnterpriseUser() {
        if (isLogin()) {
            // Enterprise membership is decided by a non-empty org number, not by the type code, so
            // both main and assistant accounts pass.
            return !StringUtils.isEmpty(getUser().getOrgnum());
        } else {
            return false;
        }
    }

    public static boolean isSPECIALIST() {
        if (isLogin()) {
            return USER_SPECIALIST.equalsIgnoreCase(getUser().getUserType());
        } else {
            return false;
        }
    }

    /**
     * 是否是企业用户 只获取企业主账户
     **/
    public static boolean isEnterpriseMain() {
        if (isLogin()) {
            return USER_MAIN.equals(getUser().getUserType());
        } else {
            return false;
        }
    }

    /**
     * 是否是注册会员
     **/
    public static boolean isRegistere() {
        if (isLogin()) {
            return USER_REGISTERE.equals(getUser().getUserType());
        } else {
            return false;
        }
    }

    /**
     * getUser is called twice here, so the preferences are read and parsed twice.
     */
    public static String getDanWei() {
        if (isLogin()) {
            if (StringUtils.isEmpty(getUser().getDanWeiName())) {
                return "";
            } else {
                return getUser().getDanWeiName();
            }
        } else {
            return "";
        }
    }

    public static String getOrgDanWeiGuid() {
        try {
            // Any exception from reading or parsing the stored user gives an empty string.
            return getUser().getOrgDanWeiGuid();
        } catch (Exception le) {
            return "";
        }
    }

    /**
     * Returns true for enterprise users; for everyone else it shows a toast and returns false, so
     * callers can use it as a guard before an action.
     */
    public static boolean allowOpt(Context context) {
        if (isEnterpriseUser()) {
            return true;
        }
        BToast.info(context).text(R.string.no_company_user).show();
        return false;
    }

    public static User getUser() {
        // Every call reads preferences and builds a new User. When nothing is stored, an empty
        // User comes back, so callers see empty fields instead of null.
        String userStr = (String) SPUtils.get(ApplicationUtil.getContext(), "data_user", "");
        if (StringUtils.isEmpty(userStr)) {
            return new User();
        }
        Gson gson = new Gson();
        return gson.fromJson(userStr, User.class);
    }

    public static boolean deleteUser() {
        SPUtils.remove(ApplicationUtil.getContext(), "data_user");
        return true;
    }

    /**
     * Clears the saved VIP display time so the next user starts without it.
     */
    public static void deleteVipTime() {
        SPUtils.remove(ApplicationUtil.getContext(), "data_vip_show_time");
    }

    public static String getUserId() {
        User user = getUser();
        return StringUtils.isEmpty(user.getUserGuid()) ? "" : user.getUserGuid();
    }

    public static String getOrgNum() {
        User user = getUser();
        if(user == null){
            return "";
        }else {
            return user.getOrgnum();
        }
    }

    public static String getUserLoginId() {
        User user = getUser();
        return StringUtils.isEmpty(user.getYhdh()) ? "" : user.getYhdh();
    }

    public static String getUserToken() {
        User user = getUser();
        return StringUtils.isEmpty(user.getToken()) ? "" : user.getToken();
    }

    public static String getRealName() {
        User user = getUser();
        return StringUtils.isEmpty(user.getRealname()) ? "" : user.getRealname();
    }

    public static String getHeadImage() {
        User user = getUser();
        return StringUtils.isEmpty(user.getAvatarPath()) ? "" : user.getAvatarPath();
    }


    /**
     * Returns true at once, before the server answers. The local session is cleared later in the
     * callback.
     */
    public static boolean logOut(Context context) {
        LoginModel loginModel = new LoginModel();
        loginModel.logout(context, new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {
                // A "key_logout" event is posted before the stored data is removed.
                LiveEventBus.get().with("key_logout").post(true);
                UserUtil.deleteUser();
                UserUtil.deleteVipTime();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                //出错了，也清除吧
                LiveEventBus.get().with("key_logout").post(true);
                UserUtil.deleteUser();
                UserUtil.deleteVipTime();
            }
        });
        return true;
    }

    /**
     * With no token, opens LoginActivity and returns true so the caller can stop; with a token,
     * returns false and does nothing.
     */
    public static boolean needLogin(Context context) {
        if (StringUtils.isEmpty(getUserToken())) {
            IntentUtil.get().goActivity(context, LoginActivity.class);
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLogin() {
        return !StringUtils.isEmpty(getUserToken());
    }

    /**
     * The caller passes the history already encoded; the getters below expect a JSON array of
     * strings.
     */
    public static void saveHistory(String history) {
        MySPUtil.init("his_data").put("course_history", history);
    }


    public static void saveHistoryXx(String history) {
        MySPUtil.init("his_data_xx").put("course_history_xx", history);

    }

    public static List<String> getHistoryXx() {
        try {
            String history = MySPUtil.init("his_data_xx").getString("course_history_xx");
            // If the stored value does not parse into a list, the size call throws and the catch
            // returns an empty list.
            List<String> historyseList = new Gson().fromJson(history, new TypeToken<List<String>>() {
            }.getType());
            if (historyseList.size() > 10) {
                // subList is a view of the parsed list, limited to its first ten entries; for
                // example, 15 saved entries give entries 0 to 9.
                return historyseList.subList(0, 10);
            } else {
                return historyseList;
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<String> getHistory() {
        try {
            String history = MySPUtil.init("his_data").getString("course_history");
            List<String> historyseList = new Gson().fromJson(history, new TypeToken<List<String>>() {
            }.getType());
            if (historyseList.size() > 10) {
                return historyseList.subList(0, 10);
            } else {
                return historyseList;
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static boolean saveVipMsg(VipMsg data) {
        // A null record stores an empty string under "data_vip", which wipes the previous VIP data
        // and returns false.
        if (data == null) {
            KLog.e("VipMsg Is Null");
            Gson gson = new Gson();
            SPUtils.put(ApplicationUtil.getContext(), "data_vip", "");
            return false;
        }
        Gson gson = new Gson();
        SPUtils.put(ApplicationUtil.getContext(), "data_vip", gson.toJson(data));
        return true;
    }

    public static void getVipMsg(GetVipMsgListner vipMsgListner, boolean showMsg) {
        VipModel<VipMsg> homeModel = new VipModel();
        homeModel.getHuiyuanVipXxNoTransformer(ApplicationUtil.getContext(), new ObserverResponseListener() {
            @Override
            public void onNext(Object response) {
                BaseResponse baseResponse = (BaseResponse) response;
                // The caller is told false whenever the response fails the success check, the data
                // is null, or the request errors.
                if (ResponeUtils.isSuccess(baseResponse, false)) {
                    VipMsg vip = (VipMsg) baseResponse.getData();
                    if (vip == null) {
                        vipMsgListner.getVipMsgResult(false, null);
                        if (showMsg) {
                            BToast.error(ApplicationUtil.getContext()).text("请到我的页面开通VIP会员").show();
                        }
                    } else {
                        UserUtil.saveVipMsg((VipMsg) baseResponse.getData());
                        // A record is saved whenever it is present, but isVip is true only when
                        // vipStatus is exactly "1".
                        vipMsgListner.getVipMsgResult("1".equals(vip.getVipStatus()), vip);
                    }

                } else {
                    vipMsgListner.getVipMsgResult(false, null);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                vipMsgListner.getVipMsgResult(false, null);
            }
        });
    }


    /**
     * The callback is invoked exactly once per getVipMsg call on every path, with a null record
     * whenever isVip is false.
     */
    public interface GetVipMsgListner {
        void getVipMsgResult(boolean isVip, VipMsg vipMsg);
    }
}
