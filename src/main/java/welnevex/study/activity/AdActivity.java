/*
 * Shows a full-screen ad image whose URL is stored in preferences, then counts down to the main
 * screen. init loads the image, builds the countdown Runnable and sets up the skip and image tap
 * targets. onResume starts the countdown on the Handler; onPause and onDestroy cancel it. The ad id and
 * type stored alongside the image decide where a tap on the image leads.
 */
package welnevex.study.activity;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.entity.ReShousList;
import welnevex.study.fragment.IndexFragment;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.SPUtils;

public class AdActivity extends BaseActivity {
    @BindView(R.id.iv_ad_ad)
    ImageView ivAdAd;
    @BindView(R.id.tv_ad_skip)
    TextView tvAdSkip;
    @BindView(R.id.tv_ad_jumpPage)
    TextView tvAdJumpPage;
    @BindView(R.id.tv_ad_jumpwebview)
    TextView tv_ad_jumpwebview;

    /**
     * Seconds remaining; each tick decrements this before it is displayed.
     */
    private int TIME = 10;
    private Handler handler = new Handler();
    private Runnable runnable = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void setWindowFlag() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initGrey();
    }

    @Override
    public void init() {
        String url = (String) SPUtils.get(this, "ad_image", "");

        Glide.with(this).load(url).into(ivAdAd);

        // Each tick decrements first. Starting from 10, the first tick is posted at once from
        // onResume and shows 9. After nine more ticks one second apart, TIME reaches 0 and the
        // main screen replaces this one, about nine seconds after resume.
        runnable = () -> {
            TIME--;
            if (TIME > 0) {
                tvAdSkip.setText(TIME + "秒跳过");
                handler.postDelayed(runnable, 1000);
            } else {
                IntentUtil.get().goActivityKill(this, MainActivity.class);
            }
        };
        tvAdSkip.setOnClickListener(view -> IntentUtil.get().goActivityKill(this, MainActivity.class));

        setJumpPage();
    }

    private void setJumpPage() {
        final String ad_id = (String) SPUtils.get(this, "ad_id", "");
        final String ad_type = (String) SPUtils.get(this, "ad_type", "");
        boolean canAdVideo = IndexFragment.canToLiveDetail(ad_type, ad_id);
        // The jump label is always hidden; only the image itself reacts to taps.
        tvAdJumpPage.setVisibility(View.GONE);
        if (canAdVideo) {
            ivAdAd.setOnClickListener(view -> {
                ReShousList reShousList = new ReShousList();
                reShousList.setInfoid(ad_id);
                reShousList.setIshy(ad_type);
                IntentUtil.get().goActivityKill(this, MainActivity.class, reShousList);
            });
        }
        // This check runs after the detail check, and a view keeps only its last click listener,
        // so for type "100" the web page wins. In that case ad_id is used as the page address.
        if ("100".equals(ad_type)) {
            ivAdAd.setOnClickListener(view -> UrlWebViewActivity.launcher(this, ad_id, "详情"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(runnable);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the handler is dropped, so no tick fires on a destroyed
        // activity.
        handler.removeCallbacks(runnable);
        runnable = null;
        handler = null;
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
