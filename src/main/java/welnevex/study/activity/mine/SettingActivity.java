/*
 * Builds the settings screen. init fills in the title, the version label and the current cache
 * size, then wires each row to its action: clearing the cache, opening the dialer, checking for an
 * upgrade, logging out, or opening the account-deletion and about screens. The agreement and
 * privacy links are handled separately by onViewClicked, which SettingActivity_ViewBinding
 * attaches to those two views. The base activity gets the presenter from createPresenter, the view
 * from createView and the layout from getLayoutId.
 */
package welnevex.study.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.activity.AboutUsBActivity;
import welnevex.study.activity.LoginActivity;
import welnevex.study.activity.WebActivity;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.mine.SettingActivityContract;
import welnevex.study.model.AdModel;
import welnevex.study.presenter.mine.SettingActivityPresenter;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.DataCleanManager;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.UpgradeHelper;
import welnevex.study.utils.UserUtil;

public class SettingActivity extends ZqdBaseActivity<SettingActivityContract.View,SettingActivityPresenter>implements SettingActivityContract.View {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.rl_contract)
    RelativeLayout rlContract;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.bt_login_out)
    Button btLoginOut;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
     @BindView(R.id.rl_gywm)
    RelativeLayout rl_gywm;
    private AdModel adModel;

    @Override
    public SettingActivityPresenter createPresenter() {
        return new SettingActivityPresenter();
    }

    @Override
    public void init() {
        adModel = new AdModel();
        tv_version_code.setText("V4.38.3r.03");
        dlgTitle.setText("设置");
        btnBack.setOnClickListener(view -> {
            finish();
        });
        // 缓存
        tvCache.setText(DataCleanManager.getTotalCacheSize(ApplicationUtil.getContext()));
        // 清除缓存
        rlClearCache.setOnClickListener(view -> {
            // The size is read again after clearing rather than set to zero, so the label shows
            // whatever DataCleanManager reports once the deletion has run.
            DataCleanManager.clearAllCache(ApplicationUtil.getContext());
            tvCache.setText(DataCleanManager.getTotalCacheSize(ApplicationUtil.getContext()));


        });
        // 联系人工客服
        rlContract.setOnClickListener(view -> {
            // The number comes from the tel string resource; callPhone only fills in the dialer,
            // and the user still has to place the call.
            callPhone(getResources().getString(R.string.tel));
        });
        // 检测更新
        rlVersion.setOnClickListener(view -> {
            // The callback is empty, so nothing extra runs after the upgrade check; the true flag
            // is passed to UpgradeHelper as it stands.
            UpgradeHelper.upgrade(this,()->{},true);
        });

        // 退出登录
        btLoginOut.setOnClickListener(view -> {
            // The user is logged out first and only then sent to the login screen through
            // goActivityKill, so the two steps always run in this order on a click.
            UserUtil.logOut(this);
            IntentUtil.get().goActivityKill(this, LoginActivity.class);
        });

        tv_cancle.setOnClickListener(view -> {
            // Account deletion is handled by UserCancel, which asks for an SMS code before it
            // submits anything.
            IntentUtil.get().startActivity(this, UserCancel.class);
        });
        rl_gywm.setOnClickListener(view -> {
            IntentUtil.get().startActivity(this, AboutUsBActivity.class);
        });
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The intent is started from the application context, not this activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For example, the phone number 12345 becomes the URI tel:12345.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        ApplicationUtil.getContext().startActivity(intent);
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        // Dispatch is by view id; any other id falls through and does nothing, but only the two
        // ids bound in SettingActivity_ViewBinding reach this method.
        switch (view.getId()) {
            case R.id.tv_agreement://用户服务协议
                // Both documents open in WebActivity through a viewer page bundled in the assets,
                // with the PDF address passed as its file query parameter.
                WebActivity.launcher(this,"用户服务协议",
                        "file:///android_asset/web/viewer.html?file=https://www.docs.example/Avatar/xx_agreement.pdf");

                break;
            case R.id.tv_privacy://隐私政策

                WebActivity.launcher(this,"隐私政策",
                        "file:///android_asset/web/viewer.html?file=https://www.docs.example/Avatar/xx_yinsizhengce.pdf");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public SettingActivityContract.View createView() {
        return this;
    }

}
