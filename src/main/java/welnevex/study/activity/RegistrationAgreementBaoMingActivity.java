/*
 * Shows a contract PDF for an order, lets the user sign it, and returns whether they went ahead.
 * launchResult passes "data_url" and "orderStr" and uses request code 11004. init calls
 * getHTpdf(orderStr, null), and showAfterSignUrl is the view callback that loads a returned URL
 * into the bundled viewer. bt_sign opens SignActivity. The file it returns is uploaded as a
 * multipart part through getHTpdf(orderStr, photo), and a non-empty URL given to showAfterSignUrl
 * is stored in resultUrl, which bt_next requires before it returns true.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import io.reactivex.ObservableTransformer;

import java.io.File;

import welnevex.study.R;
import welnevex.study.activity.base.SignActivity;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.RegistrationAgreementBaoMingActivityContract;
import welnevex.study.presenter.RegistrationAgreementBaoMingActivityPresenter;
import welnevex.study.utils.MyToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegistrationAgreementBaoMingActivity extends ZqdBaseActivity<RegistrationAgreementBaoMingActivityContract.View, RegistrationAgreementBaoMingActivityPresenter> implements RegistrationAgreementBaoMingActivityContract.View{
    @BindView(R.id.fwxy_pdf)
    WebView fwxyPdf;
    @BindView(R.id.bt_pre)
    Button bt_pre;

    @BindView(R.id.bt_sign)
    Button bt_sign;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.btn_back)
    ImageView btn_back;

    /**
     * Starts empty and is set only when showAfterSignUrl receives a non-empty URL. bt_next treats
     * an empty value as not yet signed.
     */
    private String resultUrl="";
    private String url,orderStr;

    @Override
    public RegistrationAgreementBaoMingActivityPresenter createPresenter() {
        return new RegistrationAgreementBaoMingActivityPresenter();
    }

    @Override
    public RegistrationAgreementBaoMingActivityContract.View createView() {
        return this;
    }

    public static void launchResult(Activity activity,String urlStr,String orderStr) {
        Intent intent = new Intent(activity, RegistrationAgreementBaoMingActivity.class);
        intent.putExtra("data_url", urlStr);
        intent.putExtra("orderStr", orderStr);
        activity.startActivityForResult(intent, 11004);
    }

    @Override
    public int getLayoutId() {
        return R.layout.avtivity_registration_agreement_baoming;
    }

    @Override
    public void init() {
        url =getIntent().getStringExtra("data_url");
        orderStr =getIntent().getStringExtra("orderStr");

        initWebView();
        initEvent();
        initData();
    }

    private void initData() {
        // Passing a null part asks for the document without attaching a signature.
        getPresenter().getHTpdf(orderStr,null);
    }

    private void initEvent() {
        // The header back button and "previous" both decline, finishing with a false result.
        btn_back.setOnClickListener(view -> { agree(false); });
        bt_pre.setOnClickListener(view -> {  agree(false); });
        bt_sign.setOnClickListener(view -> {
            // GET_SIGN_CODE (99) lets onActivityResult tell the signature result apart from other
            // results.
            startActivityForResult(new Intent(RegistrationAgreementBaoMingActivity.this, SignActivity.class),GET_SIGN_CODE);
        });
        bt_next.setOnClickListener(view -> {
            // With no signed URL yet, the user gets a toast and the screen stays open.
            if(resultUrl==null || resultUrl.isEmpty()){
                MyToastUtil.getInstance().info("请签字");
            }else{
                agree(true);
            }
        });
    }


    /**
     * Uses RESULT_OK for both answers. The caller reads the boolean "data" extra to tell them
     * apart.
     */
    private void agree(boolean b) {
        Intent intent = new Intent();
        intent.putExtra("data", b);
        setResult(RESULT_OK, intent);
        finish();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is treated as a decline and consumed, so the caller never sees RESULT_CANCELED from
        // this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            agree(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showPdf(String url) {

    }

    @Override
    public void showAfterSignUrl(String urlStr) {
        // Only a non-empty URL replaces resultUrl and relabels the sign button. The page below
        // loads the given value either way.
        if(urlStr!=null && !urlStr.isEmpty()){
            resultUrl=urlStr;
            bt_sign.setText("重新签字");
        }

        // The null check matters because the binding's unbind sets fwxyPdf to null, and this
        // callback may run after that.
        if (fwxyPdf != null){
            fwxyPdf.loadUrl("file:///android_asset/web/viewer.html?file=" + Uri.encode(urlStr));
        }

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }


    private void initWebView() {
        WebSettings settings = fwxyPdf.getSettings();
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
        //是否支持Zoom,这步很重要，不添加zoom图标虽然不会显示，但是双击还是会出现的
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
    }



    /**
     * Request code used for SignActivity.
     */
    public static final int GET_SIGN_CODE = 99;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for GET_SIGN_CODE is handled. A cancelled signing leaves
        // resultUrl unchanged.
        if (resultCode == Activity.RESULT_OK ){
            if(requestCode == GET_SIGN_CODE){

                Bundle extras = data.getExtras();
                // Expects a Serializable "file" extra holding a File. Any other type makes the
                // casts below throw.
                Object file = extras.getSerializable("file");

                //创建RequestBody
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),(File)file);
                //创建MultipartBody.Part
                MultipartBody.Part photo = MultipartBody.Part.createFormData("file",((File)file).getName(), requestBody);
                // 请求网络
                doSignBusiness(photo);
            }
        }
    }

    private void doSignBusiness(MultipartBody.Part photo) {
        // Without an order id, nothing is uploaded and resultUrl stays as it was.
        if(orderStr!=null && !orderStr.isEmpty()){
            getPresenter().getHTpdf(orderStr,photo);
        }
    }
}
