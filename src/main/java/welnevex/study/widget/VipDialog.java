/*
 * Invitation to become a VIP member, shown by IndexFragment and IndexFragmentNew; confirming opens
 * OpenVIPActivity after log-in.
 */
package welnevex.study.widget;

import android.app.Activity;

import welnevex.study.activity.vip.OpenVIPActivity;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.UserUtil;

/**
 * 描述：首页开通VIP会员的推荐对话框，登录后进入会员中心
 */
public class VipDialog extends YesOrNoDialog {

    public VipDialog(Activity activity) {
        // Cancelable with the back key or by tapping outside. The left button only closes the
        // dialog.
        super(activity, true, "开通VIP会员", "开通会员后可学习会员专属课程，享受更多学习服务。",
                "以后再说", "立即开通", new OnAction() {
                    @Override
                    public void onCancleClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClicked(YesOrNoDialog dialog) {
                        // Closes first, then opens OpenVIPActivity only when UserUtil.needLogin
                        // returns false. When it returns true, nothing more is done here.
                        dialog.dismiss();
                        if (!UserUtil.needLogin(activity)) {
                            IntentUtil.get().goActivity(activity, OpenVIPActivity.class);
                        }
                    }
                });
    }
}
