/*
 * Shared part of the agreement screens ProtocolBdy and ProtocolJgExam: shows the agreement PDF,
 * gets a signature from SignActivity, uploads it to regenerate the signed PDF, and allows the next
 * step only once signed.
 */
package welnevex.study.activity.course.v;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;

import java.io.File;

import welnevex.study.R;
import welnevex.study.activity.base.SignActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.Constant;
import welnevex.study.base.IZqdBaseView;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UIUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 协议签署页的共同部分：显示协议 PDF，签字（SignActivity）后上传签名重新生成协议，签过字才能下一步
 */
abstract class ProtocolBaseActivity<V extends IZqdBaseView, P extends BasePresenter<V>> extends ZqdBaseActivity<V, P> {

    /**
     * Request code for SignActivity. Subclasses must use other codes for their own requests,
     * because this class's onActivityResult sees every result.
     */
    private static final int SIGN_CODE = 1;

    private WebView web;
    private Button btSign;
    /**
     * Stays null until a signed PDF comes back. It guards the next button, and on re-signing it is
     * replaced by the newer address.
     */
    protected String signedUrl;

    /**
     * 生成协议：file 为 null 时生成未签字的协议，否则生成带签名的协议
     */
    protected abstract void sign(MultipartBody.Part file);

    /**
     * Called only from the next button, and only when signedUrl is non-null. Subclasses can
     * therefore send signedUrl on.
     */
    protected abstract void onSigned();

    @Override
    public int getLayoutId() {
        return R.layout.avtivity_registration_agreement_baoming;
    }

    /**
     * Subclasses must call this at the end of init, after reading their intent extras. The
     * sign(null) at the end asks at once for the unsigned agreement and uses those values.
     */
    protected void initProtocol() {
        web = findViewById(R.id.fwxy_pdf);
        btSign = findViewById(R.id.bt_sign);
        UIUtil.setWebViewSetting(web);
        btSign.setOnClickListener(v -> startActivityForResult(new Intent(this, SignActivity.class), SIGN_CODE));
        findViewById(R.id.bt_next).setOnClickListener(v -> {
            if (signedUrl == null) {
                MyToastUtil.getInstance().info("请签字");
            } else {
                onSigned();
            }
        });
        sign(null);
    }

    /**
     * The web view always shows the given PDF. Only a signed result (isSign) records the address
     * and relabels the button "re-sign", so the unsigned preview never unlocks the next step. It
     * needs initProtocol to have run, because web and btSign are set there.
     */
    public void signSuccess(String url, boolean isSign) {
        if (isSign) {
            signedUrl = url;
            btSign.setText("重新签字");
        }
        // Encoding the address keeps its own ?, & and / characters inside the single value that is
        // appended to Constant.READ_PDF.
        web.loadUrl(Constant.READ_PDF + Uri.encode(url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SignActivity returns the saved PNG as a File under "file". It is sent as the multipart
        // part "file" with type image/png, and sign then regenerates the agreement with the
        // signature.
        if (requestCode == SIGN_CODE && resultCode == RESULT_OK && data != null) {
            File file = (File) data.getSerializableExtra("file");
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            sign(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
    }
}
