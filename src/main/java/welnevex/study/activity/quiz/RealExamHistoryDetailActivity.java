/*
 * Shows one exam report as a PDF inside a WebView and lets the user download or share it. init
 * reads the intent extras, sets the title and click listeners, configures the WebView, then asks
 * the presenter for the report using those extras plus three values from UserUtil. The presenter
 * answers through showData, which accepts only an http or https URL: it stores the URL in
 * downloadUrl, shows the share and download buttons, and loads a bundled asset viewer page with
 * the URL as its file parameter. Any other answer goes to showErrorData. Download and share both
 * read downloadUrl and only show a wait toast while it is still empty.
 */
package welnevex.study.activity.quiz;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.api.LoadFileModel;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.quiz.RealExamHistoryDetailActivityContract;
import welnevex.study.presenter.quiz.RealExamHistoryDetailActivityPresenter;
import welnevex.study.utils.IoUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.statelayout.StatefulLayout;

import okhttp3.ResponseBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 历史成绩考核详情（根据不同类别查看考核）
 */
public class RealExamHistoryDetailActivity extends ZqdBaseActivity<RealExamHistoryDetailActivityContract.View, RealExamHistoryDetailActivityPresenter> implements RealExamHistoryDetailActivityContract.View{

    //个人培训考核   和 企业培训考核
    public static final String PERSONAL = "2",COMPANY = "1";
    /**
     * Starts out of use; showData makes it and tv_share visible once a usable URL arrives, and
     * showErrorData hides both again.
     */
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Displays the PDF through the viewer page that showData loads from android_asset.
     */
    @BindView(R.id.wv_pdf)
    WebView wvPdf;
    @BindView(R.id.stateLayout)
    StatefulLayout stateLayout;
    @BindView(R.id.tv_share)
    TextView tv_share;

    @Override
    public RealExamHistoryDetailActivityPresenter createPresenter() {
         return new RealExamHistoryDetailActivityPresenter();
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public RealExamHistoryDetailActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_exam_history_detail;
    }

    /**
     * Stays empty until showData accepts a URL; download and showShare call isEmpty() on it, so it
     * must never be set to null.
     */
    private String downloadUrl = "";

    /**
     * 初始化web
     *
     */
    private void initWebView(){
        WebSettings webSettings = wvPdf.getSettings();
        //允许页面内JS执行
        webSettings.setJavaScriptEnabled(true);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置可以访问文件
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //显示缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
    }


    @Override
    public void init() {
        // Order matters: initParam must fill type, examrowguid and examinfoid before initView
        // switches on type and initData sends them to the presenter.
        initParam();
        initView();
        initWebView();
        initData();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The result comes back through showData, or through showErrorData on failure.
        getPresenter().getData(examrowguid, UserUtil.getOrgNum(),examinfoid,UserUtil.getRealName(),UserUtil.getDanWei(),type);
    }

    /**
     * 初始化view
     */
    private void initView() {

        MyToastUtil.getInstance().info("正在获取数据");

        btnBack.setOnClickListener(v->{
            finish();
        });

        // Type "2" gives the personal report title, "1" the company one, and any other string a
        // generic title.
        switch (type){
            case PERSONAL:
                dlgTitle.setText("个人培训考核报告");
                break;
            case COMPANY:
                dlgTitle.setText("企业培训考核报告");
                break;
            default:
                dlgTitle.setText("培训考核报告");
        }

        // Content is shown at once so the WebView is visible while the presenter loads;
        // showErrorData can later swap in the error view.
        stateLayout.showContent();

        tv_share.setOnClickListener(v->{
            showShare();
        });

        tvDownload.setOnClickListener(v->{
            download();
        });
    }

    /**
     * 下载
     */
    private void download(){
        // Before showData has accepted a URL there is nothing to fetch, so the user only gets a
        // wait toast.
        if (downloadUrl.isEmpty()){
            MyToastUtil.getInstance().info("请稍后");
            return;
        }
        showLoading();
        MyToastUtil.getInstance().info("正在下载请稍后");
        LoadFileModel.loadPdfFile(downloadUrl, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // IoUtils gets both the response and downloadUrl and reports through OnAction; on
                // this path hideLoading runs in onComplete, and in onFailure when the request
                // itself fails.
                IoUtils.getInstance().save(response, downloadUrl, new IoUtils.OnAction() {
                    @Override
                    public void onSuccess() {
                        MyToastUtil.getInstance().success("下载成功，文件保存在手机存储/LNWL_PDF文件夹");
                    }

                    @Override
                    public void onFailed() {
                        MyToastUtil.getInstance().error("下载失败");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("zqd","onComplete");
                        hideLoading();
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * type has no default, so it stays null when no extras bundle is present; the others start
     * empty, but getString returns null for a missing key.
     */
    private String examrowguid = "",examinfoid = "",type,title = "";

    private void initParam() {
        // With no extras bundle, every field keeps its initial value.
        Bundle b = getIntent().getExtras();
        if (b != null){
            examrowguid = b.getString("examrowguid");
            examinfoid = b.getString("examinfoid");
            type = b.getString("type");
            title = b.getString("title");
        }
    }

    /**
     * Activity创建时会回调该函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window after the superclass onCreate has
        // run.
        ButterKnife.bind(this);
    }

    /**
     * 获取pdf url
     * @param url
     */
    @Override
    public void showData(String url) {
        if (url == null || url.isEmpty() || !isHttpUrl(url)){
            MyToastUtil.getInstance().info("获取数据失败");
            showErrorData();
        }else {
            tv_share.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
            downloadUrl = url;
            wvPdf.loadUrl("file:///android_asset/web/viewer.html?file=" + encodeQueryParam(url));
        }
    }

    private static boolean isHttpUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static String encodeQueryParam(String value) {
        try {
            // URLEncoder does form encoding and turns spaces into +; swapping + for %20 turns "a
            // b" into "a%20b". A literal + in the input was already encoded as %2B, so the replace
            // does not touch it.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this fallback is not expected to run.
            return Uri.encode(value);
        }
    }

    @Override
    public void showErrorData() {
        super.showErrorData();
        if (stateLayout != null){
            stateLayout.showError(null);
        }
        // Hiding the buttons leaves downloadUrl unchanged; only showData sets it.
        tv_share.setVisibility(View.GONE);
        tvDownload.setVisibility(View.GONE);
    }

    private void showShare(){
        // Uses the same guard as download; share receives the raw, unencoded URL.
        if (downloadUrl.isEmpty()){
            MyToastUtil.getInstance().info("请稍后");
            return;
        }
        share(downloadUrl);
    }
}
