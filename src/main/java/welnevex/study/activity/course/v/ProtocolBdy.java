/*
 * Training agreement that OrderDetailBdy shows before a combined order. After signing (and a face
 * check when needFace is set) it returns data=true; going back returns data=false.
 */
package welnevex.study.activity.course.v;

import android.content.Intent;

import welnevex.study.R;
import welnevex.study.activity.course.contract.ProtocolBdyContract;
import welnevex.study.activity.course.presenter.ProtocolBdyPresenter;
import welnevex.study.activity.quiz.FaceCaiJiActivity;
import welnevex.study.entity.BaseBean;
import welnevex.study.utils.MyToastUtil;

import okhttp3.MultipartBody;

/**
 * 合并下单前签订培训协议：签字后（需要时再刷脸）返回 data=true，不同意返回 data=false
 */
public class ProtocolBdy extends ProtocolBaseActivity<ProtocolBdyContract.View, ProtocolBdyPresenter> implements ProtocolBdyContract.View {

    /**
     * Differs from the base class's SIGN_CODE, so each onActivityResult handles only its own
     * request.
     */
    private static final int FACE_CODE = 2;

    /**
     * Passed unchanged with every signProtocol call, both the unsigned preview and the signed
     * version.
     */
    private String ids;
    private boolean needFace;

    @Override
    public ProtocolBdyPresenter createPresenter() {
        return new ProtocolBdyPresenter();
    }

    @Override
    public ProtocolBdyContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        ids = getIntent().getStringExtra("ids");
        needFace = getIntent().getBooleanExtra("needFace", false);
        findViewById(R.id.btn_back).setOnClickListener(v -> agree(false));
        findViewById(R.id.bt_pre).setOnClickListener(v -> agree(false));
        initProtocol();
    }

    @Override
    protected void sign(MultipartBody.Part file) {
        // file != null tells the presenter whether this is the signed version. The initial call
        // from initProtocol passes null.
        getPresenter().signProtocol(ids, file, file != null);
    }

    @Override
    protected void onSigned() {
        // With needFace set, signing is not enough: the result is sent only after
        // FaceCaiJiActivity succeeds and the comparison passes in showFaceResult.
        if (needFace) {
            startActivityForResult(new Intent(this, FaceCaiJiActivity.class), FACE_CODE);
        } else {
            agree(true);
        }
    }

    private void agree(boolean agree) {
        // Both outcomes finish with RESULT_OK. The caller must read the boolean "data" extra to
        // tell agreement from refusal.
        setResult(RESULT_OK, new Intent().putExtra("data", agree));
        finish();
    }

    /**
     * Overridden so that the system back key also returns data=false instead of finishing with no
     * result.
     */
    @Override
    public void onBackPressed() {
        agree(false);
    }

    @Override
    public void showFaceResult(BaseBean<Object> resultData) {
        // Only code "0" counts as passed. Any other code shows the server message and leaves the
        // screen open for another try.
        if ("0".equals(resultData.getCode())) {
            agree(true);
        } else {
            MyToastUtil.getInstance().info(resultData.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FaceCaiJiActivity reports through result code 99, not RESULT_OK. The "data" extra
        // carries either "TIME_OUT" or the face data that is sent for comparison.
        if (requestCode == FACE_CODE && resultCode == 99 && data != null) {
            String face = data.getStringExtra("data");
            if ("TIME_OUT".equals(face)) {
                MyToastUtil.getInstance().info("人脸认证超时，请重试");
            } else {
                getPresenter().getFaceCompare(face);
            }
        }
    }
}
