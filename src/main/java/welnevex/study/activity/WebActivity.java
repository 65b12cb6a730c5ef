/*
 * Shows a web page under a title (agreements, privacy policy, PDFs through the pdf.js viewer) from
 * the "title" and "url" extras, with a share button. Login, settings, about, the mine tab, the VIP
 * screens and the safety tips dialog open it through launcher.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.base.Constant;
import welnevex.study.utils.UIUtil;

/**
 * 带标题的网页（协议、隐私政策等 PDF 通过 pdf.js 查看）
 */
public class WebActivity extends BaseActivity {

    WebView mainWeb;
    TextView tv_share;

    public static void launcher(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        initTitle(title);
        tv_share.setOnClickListener(v -> share(title + " " + url.replace(Constant.READ_PDF, "")));
        UIUtil.setWebViewSetting(mainWeb);
        mainWeb.loadUrl(url);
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
