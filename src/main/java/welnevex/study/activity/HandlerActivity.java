/*
 * Shows a splash layout for one second, then reads the "ad_image" preference. It opens AdActivity
 * through IntentUtil.goActivityKill when that value is non-empty, and MainActivity otherwise.
 */
package welnevex.study.activity;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.SPUtils;
import welnevex.study.utils.StringUtils;

public class HandlerActivity extends BaseActivity {


    /**
     * Any message triggers the choice. The preference is read when the message is delivered, so a
     * value saved during the wait still counts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String adImg = (String) SPUtils.get(HandlerActivity.this, "ad_image", "");
            if(StringUtils.isEmpty(adImg)){
                IntentUtil.get().goActivityKill(HandlerActivity.this, MainActivity.class);
            }else {
                IntentUtil.get().goActivityKill(HandlerActivity.this, AdActivity.class);
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_handler;
    }

    @Override
    public void init() {
        // handleMessage ignores the what value of 0; only the 1000 ms delay matters.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void setWindowFlag() {
        // Sets a translucent status bar for the splash, then runs BaseActivity's initGrey.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initGrey();
    }
}
