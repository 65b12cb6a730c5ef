/*
 * Opens a given URL in a WebView, with a toolbar title and a progress bar. When the first page
 * finishes, injected JavaScript passes the page HTML back through the "HTMLOUT" interface. The
 * body is then cleaned with jsoup's relaxed whitelist, wrapped by UIUtil.getHtmlData and loaded
 * back into the same WebView as data. isLoad limits this replacement to one time, so the
 * onPageFinished that follows the data load does not trigger another one.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.UrlWebViewActivityContract;
import welnevex.study.presenter.UrlWebViewActivityPresenter;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UrlWebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

/**
 * 显示Url的web查看活动
 */
public class UrlWebViewActivity extends ZqdBaseActivity<UrlWebViewActivityContract.View, UrlWebViewActivityPresenter> implements UrlWebViewActivityContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress)
    ProgressBar progress;
    private UrlWebViewClient urlWebViewClient;

    /**
     * The empty defaults remain whenever initParam fails, for example when there are no extras.
     */
    private String url = "";
    private String title = "";

    public static void launcher(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, UrlWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
    /**
     * A missing bundle throws NullPointerException, which is swallowed here. In that case url and
     * title keep their defaults.
     */
    private void initParam() {
        try {
            Bundle bundle = getIntent().getExtras();
            url = bundle.getString("url");
            title = bundle.getString("title");

        } catch (Exception e) {

        }
    }

    @Override
    public UrlWebViewActivityPresenter createPresenter() {
        return new UrlWebViewActivityPresenter();
    }

    @Override
    public void init() {
        // initParam must come first, because initView reads url and title.
        initParam();
        initView();
    }

    private void initView() {
        urlWebViewClient = new UrlWebViewClient();
        btnBack.setOnClickListener(view -> finish());
        UIUtil.setWebViewSetting(webview);
        // The name "HTMLOUT" must match window.HTMLOUT in the script injected in onPageFinished.
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        webview.setWebChromeClient(urlWebViewClient);
        // The progress bar tracks the loading percentage and is hidden once it reaches 100.
        urlWebViewClient.setOnAction(progress -> {
            this.progress.setProgress(progress);
            if (progress == 100) {
                this.progress.setVisibility(View.GONE);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing "docs.qq" are handed to another app through ACTION_VIEW; all
                // other URLs stay in this WebView. Returning true means the WebView never loads
                // the URL by itself.
                if (url.contains("docs.qq")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse(url);
                    intent.setData(contentUrl);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script wraps the html element's inner HTML in head tags and passes it to
                // processHTML.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+"
                        + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });
        dlgTitle.setText(title);
        webview.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public UrlWebViewActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_url_web_view;
    }


    /**
     * Set on the JavaScript bridge thread once the cleaned page has been queued. Later calls to
     * processHTML are ignored.
     */
    boolean isLoad = false;

    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            if (!isLoad) {
                Document body = Jsoup.parse(html);
                // Only the body is kept, and the relaxed whitelist removes scripts and other tags
                // outside it.
                String bodyHtml = Jsoup.clean(body.body().html(), Whitelist.relaxed());
                Log.i("zqd",bodyHtml);
                String htmlData = UIUtil.getHtmlData(bodyHtml);
                // WebView must be driven from the UI thread, so the load is posted there.
                UrlWebViewActivity.this.runOnUiThread(() -> webview.loadData(htmlData, "text/html; charset=UTF-8", null));
                isLoad = true;
            }
        }
    }
}
