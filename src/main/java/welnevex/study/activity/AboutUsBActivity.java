/*
 * Shows an about screen with the app's name and icon, a version label, a registration number and a
 * contact phone. It also has rows that open a dialer, an upgrade check and two documents in a web
 * page. init writes straight into the bound view fields, so they must be bound before it runs, and
 * it then wires every row through onClick. No presenter or view layer is used, so both factory
 * methods return null.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.utils.AppTool;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.UpgradeHelper;

public class AboutUsBActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.rl_lxwm)
    RelativeLayout rl_lxwm;

    @BindView(R.id.rl_dqbb)
    RelativeLayout rl_dqbb;

    @BindView(R.id.rl_yhxy)
    RelativeLayout rl_yhxy;

    @BindView(R.id.rl_yszc)
    RelativeLayout rl_yszc;

    @BindView(R.id.rl_ipcbah)
    RelativeLayout rl_ipcbah;

    @BindView(R.id.bah_tv)
    TextView bah_tv;

    @BindView(R.id.tv_lxwm)
    TextView tv_lxwm;

    /**
     * No extras are passed, so everything this screen shows comes from init.
     */
    public static void launcher(Activity activity) {
        Intent intent = new Intent(activity, AboutUsBActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init() {

        String appName = AppUtils.getAppName();
        // The title and icon are queried from this context through AppTool rather than read from
        // fixed resources.
        tv_nav_title.setText(AppTool.getAppName(this));
        Drawable drawable= AppTool.getAppIcon(this);
        iv_icon.setBackground(drawable);
        tv_version.setText("版本号: V4.38.3r.1");

        bah_tv.setText("辽ICP备12345678号-1");

        tv_lxwm.setText("000-55501234");
        onClick();
    }

    private void onClick() {
        rl_lxwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number dialed comes from the R.string.tel resource, not from the text set on
                // tv_lxwm.
                callPhone(getResources().getString(R.string.tel));
            }
        });


        rl_dqbb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                UpgradeHelper.upgrade(AboutUsBActivity.this, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, true);

            }
        });


        rl_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens a web page with the given title that loads a viewer page from the app
                // assets; the document to display is passed as the file query parameter of that
                // local URL.
                WebActivity.launcher(AboutUsBActivity.this, "用户服务协议", "file:///android_asset/web/viewer.html?file=https://www.docs.example/Avatar/xx_agreement.pdf");
            }
        });


        rl_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                WebActivity.launcher(AboutUsBActivity.this, "隐私政策", "file:///android_asset/web/viewer.html?file=https://www.docs.example/Avatar/xx_yinsizhengce.pdf");
            }
        });


        rl_ipcbah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    /**
     * Opens the dialer with the number prefilled through a tel: URI; ACTION_DIAL does not place
     * the call itself, so no call permission is needed.
     */
    public void callPhone(String phone_number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The intent is started from the application context rather than this activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK in that case or startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("tel:" + phone_number);
        intent.setData(uri);
        ApplicationUtil.getContext().startActivity(intent);
    }
}
