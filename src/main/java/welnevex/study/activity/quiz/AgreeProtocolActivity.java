/*
 * Shows a document named by the "url" intent extra inside a bundled local viewer page in a
 * WebView, and returns the user's accept or decline choice to the caller as a boolean "data"
 * extra. onCreate binds views, reads the extra, configures the WebView, then loads the page;
 * loading comes last because it needs both the bound WebView and the url. Both buttons and the
 * back key go through agree, which always sets RESULT_OK and finishes, so the caller tells the
 * outcomes apart only by the extra.
 */
package welnevex.study.activity.quiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import welnevex.study.R;

public class AgreeProtocolActivity extends AppCompatActivity {

    @BindView(R.id.fwxy_pdf)
    WebView fwxyPdf;
    private Unbinder unbinder;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_protocol);
        unbinder = ButterKnife.bind(this);
        initParam();
        initWebView();
        initUrl();
    }

    private void initUrl() {
        // Uri.encode percent-encodes the url so characters such as '&', '?' or spaces stay inside
        // the viewer's file parameter, e.g. "a b.pdf" becomes "a%20b.pdf".
        fwxyPdf.loadUrl("file:///android_asset/web/viewer.html?file=" + Uri.encode(url));
    }

    private void initParam() {
        try {
            // When the intent carries no extras, getExtras() returns null, the exception is
            // caught, and url stays null.
            url = this.getIntent().getExtras().getString("url");
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.noAgree, R.id.yesAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noAgree:
                agree(false);
                break;
            case R.id.yesAgree:
                agree(true);
                break;
        }
    }

    /**
     * Decline is sent as RESULT_OK with data=false rather than as a cancelled result.
     */
    private void agree(boolean agree) {
        Intent intent = new Intent();
        intent.putExtra("data", agree);
        AgreeProtocolActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    private void initWebView() {
        WebSettings webSettings = fwxyPdf.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //允许访问 Content Provider
        webSettings.setAllowContentAccess(true);
        //本地加载才需要
        //允许访问本地文件
        webSettings.setAllowFileAccess(true);
        //本地加载才需要
        webSettings.setAllowFileAccessFromFileURLs(true);
        //本地加载才需要
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //开启内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //开启手势缩放功能
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back counts as decline; returning true consumes the key so the default back handling
            // does not close the screen without a result.
            agree(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate failed before binding, and unbinding twice would throw.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
