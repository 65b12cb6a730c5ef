/*
 * Exam pledge that ExamActivity opens after a skilled-worker exam is handed in: the user signs it
 * and the signed pledge is confirmed to the server.
 */
package welnevex.study.activity.course.v;

import welnevex.study.R;
import welnevex.study.activity.course.contract.ProtocolJgExamContract;
import welnevex.study.activity.course.presenter.ProtocolJgExamPresenter;
import welnevex.study.utils.MyToastUtil;

import okhttp3.MultipartBody;

/**
 * 技工考试交卷后签署考试承诺书，签字后确认提交
 */
public class ProtocolJgExam extends ProtocolBaseActivity<ProtocolJgExamContract.View, ProtocolJgExamPresenter> implements ProtocolJgExamContract.View {

    /**
     * The three exam keys come from the intent. They are sent with the PDF generation and again
     * with the confirmation, so both requests refer to the same exam.
     */
    private String examrowguid;
    private String orgguid;
    private String examinfoid;

    @Override
    public ProtocolJgExamPresenter createPresenter() {
        return new ProtocolJgExamPresenter();
    }

    @Override
    public ProtocolJgExamContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        examrowguid = getIntent().getStringExtra("examrowguid");
        orgguid = getIntent().getStringExtra("orgguid");
        examinfoid = getIntent().getStringExtra("examinfoid");
        initTitle("考试承诺书");
        // The previous button only closes the screen. Nothing is confirmed and no result is set.
        findViewById(R.id.bt_pre).setOnClickListener(v -> finish());
        initProtocol();
    }

    @Override
    protected void sign(MultipartBody.Part file) {
        // A null file asks for the unsigned pledge. A PNG part asks for the signed one, flagged by
        // file != null.
        getPresenter().CreateJGPdf(examrowguid, orgguid, examinfoid, file, file != null);
    }

    @Override
    protected void onSigned() {
        // signedUrl is non-null here, because the base class calls onSigned only after a signed
        // PDF was returned.
        getPresenter().confirm(examrowguid, orgguid, examinfoid, signedUrl);
    }

    /**
     * Called after the confirmation succeeds. The screen closes only then, so a failed confirm
     * leaves the user free to retry.
     */
    @Override
    public void confirmSuccess() {
        MyToastUtil.getInstance().success("提交成功");
        finish();
    }
}
