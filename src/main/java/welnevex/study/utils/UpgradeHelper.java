/*
 * Checks the server for a newer app version and offers to download it; refusing a forced update
 * runs onFinish. Called by MainActivity, SettingActivity and AboutUsBActivity.
 */
package welnevex.study.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import welnevex.study.BuildConfig;
import welnevex.study.base.BaseResponse;
import welnevex.study.entity.UpdateApkBean;
import welnevex.study.model.AdModel;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 描述：检查更新；有新版本时提示下载，强制更新被拒绝时执行onFinish
 */
public class UpgradeHelper {

    /**
     * App identifier sent with each update check, along with the installed version code.
     */
    public static final int APP_ID = 1;

    /**
     * showTip turns on toasts for an error reply and for an app that is already up to date.
     * onFinish runs only in forced mode, after either button. It must therefore be non-null
     * whenever the server may force an update.
     */
    public static void upgrade(Activity activity, Runnable onFinish, boolean showTip) {
        new AdModel<>().checkUpdate(activity, BuildConfig.VERSION_CODE, APP_ID, null, new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<UpdateApkBean> response = (BaseResponse<UpdateApkBean>) o;
                if (!ResponeUtils.isSuccess(response, showTip)) {
                    return;
                }
                UpdateApkBean bean = response.getData();
                // A dialog appears only when the server's versionCode is strictly higher than the
                // installed one. A missing bean counts as up to date.
                if (bean == null || bean.getVersionCode() <= BuildConfig.VERSION_CODE) {
                    if (showTip) {
                        MyToastUtil.getInstance().info("当前已是最新版本");
                    }
                    return;
                }
                // The reply arrives some time after the request, so the activity may already be
                // closing. No dialog is shown then.
                if (!activity.isFinishing()) {
                    showDialog(activity, bean, onFinish);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (showTip) {
                    MyToastUtil.getInstance().error(e.getMessage());
                }
            }
        });
    }

    private static void showDialog(Activity activity, UpdateApkBean bean, Runnable onFinish) {
        // A forced update makes the dialog non-cancelable and labels the left button as exit. In
        // that mode both buttons run onFinish after closing, so either choice ends in onFinish.
        boolean force = bean.isForceUpdate();
        new YesOrNoDialog(activity, !force, "发现新版本 V" + bean.getVersionName(), bean.getDescription(),
                force ? "退出" : "以后再说", "立即更新", new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                if (force) {
                    onFinish.run();
                }
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                // Opens the download URL with ACTION_VIEW, so whichever app handles the link does
                // the download.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
                if (force) {
                    onFinish.run();
                }
            }
        }).show();
    }
}
