/*
 * The app's Application: keeps the global context, the exam server address and the server time, and
 * starts push (initAll) once the user has accepted the safety tips.
 */
package welnevex.study.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.igexin.sdk.PushManager;

import welnevex.study.api.Api;
import welnevex.study.dialog.SafetyTipsDialog;
import welnevex.study.service.CampusPushIntentService;

/**
 * 描述：Application，全局Context；第三方SDK在用户同意隐私政策后（及之后每次启动）由initAll初始化
 */
public class ApplicationUtil extends Application {

    /*PC考试接口地址，由应用设置接口下发后覆盖*/
    public static String STUDY_PC_BASE_URL = Api.BASEURL;
    /*服务器时间（毫秒），考试计时以此为准*/
    public static long SERVE_TIME = System.currentTimeMillis();

    private static ApplicationUtil applicationUtil;
    private int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationUtil = this;
        Utils.init(this);
        if ((Boolean) SPUtils.get(this, SafetyTipsDialog.KEY_SAFETYTIPS, false)) {
            initAll();
        }
    }

    public static ApplicationUtil getApplicationUtil() {
        return applicationUtil;
    }

    public static Context getContext() {
        return applicationUtil;
    }

    public void setSreenWidth(int width) {
        this.screenWidth = width;
    }

    /*同意隐私政策后初始化推送*/
    public void initAll() {
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, CampusPushIntentService.class);
    }
}
