/*
 * Shows an agreement document in a WebView and returns the user's answer to the caller.
 * launchResult passes the document URL as the "data_url" extra and starts the screen with request
 * code 11004. init reads that URL, sets up the WebView and loads the bundled viewer.html with the
 * encoded URL as its file parameter. Declining, agreeing and the back key all end in agree, and
 * agreeing first requires cb_check to be ticked.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.utils.MyToastUtil;

public class RegistrationAgreementActivity extends BaseActivity {
    @BindView(R.id.fwxy_pdf)
    WebView fwxyPdf;
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    private String url;


    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public static void launchResult(Activity activity, String url) {
        Intent intent = new Intent(activity, RegistrationAgreementActivity.class);
        intent.putExtra("data_url", url);
        // The caller should match 11004 in onActivityResult and read the boolean "data" extra to
        // learn the answer.
        activity.startActivityForResult(intent, 11004);
    }

    @Override
    public int getLayoutId() {
        return R.layout.avtivity_registration_agreement;
    }

    @Override
    public void init() {
        url = getIntent().getStringExtra("data_url");
        initWebView();
        // Uri.encode escapes the document URL so that its own "?" and "&" are not read as viewer
        // parameters. For example, "a?b=1" becomes "a%3Fb%3D1".
        fwxyPdf.loadUrl("file:///android_asset/web/viewer.html?file=" + Uri.encode(url));
    }

    private void initWebView() {
        WebSettings settings = fwxyPdf.getSettings();
        // The local viewer page needs JavaScript to render the document.
        settings.setJavaScriptEnabled(true);

        settings.setPluginState(WebSettings.PluginState.ON);

        //是否允许在WebView中访问内容URL（Content Url),一般默认是允许
        settings.setAllowContentAccess(true);

        //是否可访问本地文件，默认值true,PDF.JS的前提也是可以访问文件
        settings.setAllowFileAccess(true);

        //是否允许通过 file url 加载的 Javascript 读取本地文件,默认值false
        settings.setAllowFileAccessFromFileURLs(true);

        //是否允许通过 file url 加载的 Javascript 读取全部资源(包括文件,http,https),默认值false
        settings.setAllowUniversalAccessFromFileURLs(true);

        //是否支持Zom,这步很重要，不添加zoom图标虽然不会显示，但是双击还是会出现的
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
    }


    @OnClick({R.id.noAgree, R.id.yesAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noAgree:
                agree(false);
                break;
            case R.id.yesAgree:
                // The early return keeps the screen open until the box is ticked, so a true answer
                // always means the checkbox was confirmed.
                if (!cb_check.isChecked()) {
                    MyToastUtil.getInstance().info("请认真阅读并理解接受以上协议全部内容");
                    return;
                }

                agree(true);
                break;
        }


    }

    /**
     * Uses RESULT_OK for both answers, so the caller tells them apart only by the "data" extra.
     */
    private void agree(boolean b) {
        Intent intent = new Intent();
        intent.putExtra("data", b);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back counts as a decline and is consumed, so the caller gets RESULT_OK with false rather
        // than RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            agree(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
