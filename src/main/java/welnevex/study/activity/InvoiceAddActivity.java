/*
 * Collects, validates and submits invoice details for one `InvoiceBean`. The holder is a company
 * (invoiceType 1) or a person (2), and the kind is set by `selectEInvoice` (1),
 * `selectGeneralInvoice` (2), `selectSpecialTicket` (3) or `selectEInvoiceZhuan` (4). `initData`
 * reads the launch extras and picks one of three exclusive modes: a read-only record fetched by
 * id, editing a passed bean, or a new bean prefilled from the logged-in user. Those mode flags
 * then steer `initEven`, `setDefault` and the fill methods. Saving runs `isEmpty` to check inputs
 * and copy them into the bean, then `handleData` to clear unused fields and upload the type 3
 * image. A confirm dialog follows, and its callback returns the bean to the caller with RESULT_OK.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravin.btoast.BToast;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.dialog.InvoiceCorfirmDialog;
import welnevex.study.entity.Address;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.User;
import welnevex.study.model.InvoiceModel;
import welnevex.study.utils.CameraUtil;
import welnevex.study.utils.EasyUtils;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InvoiceAddActivity extends BaseActivity {

    @BindView(R.id.tv_invoice_generalInvoice)
    AppCompatTextView tvInvoiceGeneralInvoice;
    @BindView(R.id.tv_invoice_commpany_specialTicket)
    AppCompatTextView tvInvoiceCommpanySpecialTicket;
    @BindView(R.id.tv_invoice_commpany_eInvoice)
    AppCompatTextView tvInvoiceCommpanyEInvoice;
    @BindView(R.id.tv_invoice_commpany_eInvoiceZhuan)
    AppCompatTextView tv_invoice_commpany_eInvoiceZhuan;
    @BindView(R.id.headerEditText)
    AppCompatEditText headerEditText;
    @BindView(R.id.headerText)
    AppCompatTextView headerText;
    @BindView(R.id.inputDutyParagraph)
    AppCompatEditText inputDutyParagraph;
    @BindView(R.id.inputCompanyAddress)
    AppCompatEditText inputCompanyAddress;
    @BindView(R.id.inputTelPhone)
    AppCompatEditText inputTelPhone;
    @BindView(R.id.inputOpeningBank)
    AppCompatEditText inputOpeningBank;
    @BindView(R.id.inputBankAccount)
    AppCompatEditText inputBankAccount;
    @BindView(R.id.eInvoce_inputEmail)
    AppCompatEditText inputEmail;
    @BindView(R.id.eInvoce_phone)
    AppCompatEditText eInvocePhone;
    @BindView(R.id.saveInvoice)
    TextView saveInvoice;
    @BindView(R.id.companyTextView)
    AppCompatTextView companyTextView;
    @BindView(R.id.personTextView)
    AppCompatTextView personTextView;
    @BindView(R.id.mainLinearLayout)
    RelativeLayout mainLinearLayout;
    @BindView(R.id.iv_invioce_add)
    ImageView ivInvioceAdd;
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.lat_invoice_commpannyMain)
    LinearLayoutCompat latInvoiceCommpannyMain;
    @BindView(R.id.head1)
    LinearLayoutCompat head1;
    @BindView(R.id.head2)
    LinearLayoutCompat head2;
    @BindView(R.id.headerLinearLayout)
    LinearLayoutCompat headerLinearLayout;
    @BindView(R.id.mainBodyLinearLayout)
    LinearLayoutCompat mainBodyLinearLayout;
    @BindView(R.id.optPanLinearLayoutCompat)
    LinearLayoutCompat optPanLinearLayoutCompat;
    @BindView(R.id.lat_e_invoice)
    LinearLayoutCompat latEInvoice;
    @BindView(R.id.downloadinvoiceModel)
    TextView downloadinvoiceModel;
    @BindView(R.id.share_invoiceModel)
    AppCompatTextView shareInvoiceModel;
    @BindView(R.id.invoice_mail_name)
    AppCompatTextView invoiceMailName;
    @BindView(R.id.invoice_mail_phone)
    AppCompatTextView invoiceMailPhone;
    @BindView(R.id.invoice_mail_address)
    AppCompatTextView invoiceMailAddress;
    @BindView(R.id.invoice_mail_mode)
    AppCompatTextView invoiceMailMode;
    @BindView(R.id.lat_invoice_mail)
    LinearLayoutCompat latInvoiceMail;
    @BindView(R.id.lat_invoice_mail_mode)
    LinearLayoutCompat latInvoiceMailMode;

    /**
     * Only one of these three mode flags is ever true; `initData` sets exactly one, and nothing
     * changes them afterwards.
     */
    private boolean isHaveDataOnEditing = false;
    private boolean isGetDataFromService = false;
    private boolean isEmptyDataOnEditing = false;
    /**
     * Created in `init` before `initEven`, because `initEven` may call `getData`, which uses it
     * for the detail request.
     */
    private InvoiceModel invoiceModel;
    /**
     * Record id from the "data_id" extra; it is only used by the network lookup in `getData`.
     */
    private String id;
    private InvoiceBean mInvoiceBean;
    private String filePath;
    /**
     * Parallel to `mode_value`: the picker index selects both, so index 0 pairs "邮寄" with 2 and
     * index 1 pairs "领取" with 1.
     */
    public static List<String> mode_text = new ArrayList<>(Arrays.asList("邮寄", "领取"));
    public static List<Integer> mode_value = new ArrayList<>(Arrays.asList(2, 1));
    /**
     * -1 means no delivery mode has been picked yet; `isEmpty` rejects that for kinds 2 and 3
     * unless `isBdy` is set.
     */
    private int mail_mode = -1;
    /**
     * True only when started through `launcherForResultBdy`; it hides the delivery-mode row for
     * kind 3 and skips the delivery-mode check when saving.
     */
    private boolean isBdy;

    /**
     * Opened by the download button and put into the text that `showShare` sends.
     */
    private static final String URL_TICKET_MODEL = "http://files.example/tyrz/cash/123456/invoiceFormwork.docx";

    /**
     * 其他activity调用显示
     * @param mContext
     * @param id
     * @param mInvoiceBean
     */
    public static void launcher(final Activity mContext, String id, InvoiceBean mInvoiceBean) {
        // With a non-empty id, `initData` chooses the read-only server mode even when a bean is
        // also passed; `getData` then shows that bean instead of fetching.
        Intent intent = new Intent(mContext, InvoiceAddActivity.class);
        intent.putExtra("data_id", id);
        intent.putExtra("data_InvoiceAdd", mInvoiceBean);
        mContext.startActivity(intent);
    }

    /**
     * activity调用会有返回值
     * @param mContext
     */
    public static void launcherForResult(final Activity mContext) {
        // With no extras, the screen starts a new empty bean; a successful save returns it under
        // "data_InvoiceAdd" with request code 11001.
        Intent intent = new Intent(mContext, InvoiceAddActivity.class);
        mContext.startActivityForResult(intent, 11001);
    }

    public static void launcherForResult(final Fragment fragment) {
        // Started from the fragment, so the result with code 11001 goes to that fragment's
        // `onActivityResult`.
        Intent intent = new Intent(fragment.getActivity(), InvoiceAddActivity.class);
        fragment.startActivityForResult(intent, 11001);
    }

    public static void launcherForResult(final Activity mContext, InvoiceBean mInvoiceBean) {
        // Passing a bean without an id opens it for editing; the edited bean comes back as the
        // result.
        Intent intent = new Intent(mContext, InvoiceAddActivity.class);
        intent.putExtra("data_InvoiceAdd", mInvoiceBean);
        mContext.startActivityForResult(intent, 11001);
    }

    public static void launcherForResultBdy(final Activity mContext, InvoiceBean mInvoiceBean) {
        Intent intent = new Intent(mContext, InvoiceAddActivity.class);
        intent.putExtra("data_InvoiceAdd", mInvoiceBean);
        // Same as the editing launcher, plus the "isbdy" flag that relaxes the delivery-mode
        // rules.
        intent.putExtra("isbdy",true);
        mContext.startActivityForResult(intent, 11001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_invoice_add;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter or view is used; network calls go straight through `InvoiceModel`.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        // `initData` must run before `initEven`, because the listeners and the select methods read
        // the mode flags and write into `mInvoiceBean`.
        initTitlePart();
        initData();
        invoiceModel = new InvoiceModel();
        initEven();
        // This runs last, so the tax number field stays locked whatever the earlier setup did; its
        // value only comes from the user's orgnum or from the bean.
        inputDutyParagraph.setFocusable(false);
        inputDutyParagraph.setEnabled(false);
    }

    private void initData() {
        // Precedence is id, then bean, then new bean. In server mode `mInvoiceBean` stays null
        // until `getData` assigns it.
        String id = getIntent().getStringExtra("data_id");
        InvoiceBean mInvoice = (InvoiceBean) getIntent().getSerializableExtra("data_InvoiceAdd");
        isBdy = getIntent().getBooleanExtra("isbdy",false);
        if (!TextUtils.isEmpty(id)) {
            this.id = id;
            this.isGetDataFromService = true;
        } else if (mInvoice != null) {
            this.mInvoiceBean = mInvoice;
            this.isHaveDataOnEditing = true;
        } else {
            this.mInvoiceBean = new InvoiceBean();
            this.isEmptyDataOnEditing = true;
        }
    }

    private void initTitlePart() {
        this.initTitle("发票信息");
        this.btHeaderRight.setText("上传拍照");
    }

    public void initEven() {
        // Switching to company is refused when the user has no orgnum, so the holder stays as it
        // was.
        this.companyTextView.setOnClickListener(v -> {
            if (!this.hasCompany()) {
                MyToastUtil.getInstance().info("您没有企业信息，暂时不能开具企业发票。");
                return;
            }
            this.selectCommpany();
        });
        this.personTextView.setOnClickListener(v -> this.selectPerson());
        // The general-invoice button never selects kind 2; it only shows a notice, and both dialog
        // buttons just dismiss it. Kind 2 is reached only from a stored bean in `showCurData`.
        tvInvoiceGeneralInvoice.setOnClickListener(v -> new YesOrNoDialog(this, true, "温馨提示",
                "纸质普票暂不开放，电子发票的法律效力、基本用途、基本使用规定等与增值税普通发票相同，如有特殊需求，请联系客服000-00000000。",
                "取消", "我知道了", new YesOrNoDialog.OnAction() {

            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
            }
        }).show());
        this.tvInvoiceCommpanySpecialTicket.setOnClickListener(v -> this.selectSpecialTicket());
        this.tvInvoiceCommpanyEInvoice.setOnClickListener(v -> this.selectEInvoice());
        tv_invoice_commpany_eInvoiceZhuan.setOnClickListener(v -> this.selectEInvoiceZhuan());
        this.saveInvoice.setOnClickListener(v -> {
            // A company invoice needs a stored orgnum at save time too, in case an edited bean
            // arrived with holder 1.
            if (this.mInvoiceBean.getInvoiceType() == 1) {
                if (!this.hasCompany()) {
                    MyToastUtil.getInstance().info("您没有企业信息，暂时不能开具企业发票。");
                    return;
                }
            }
            // `isEmpty` returns true when the input is valid; only then is the bean prepared and
            // submitted.
            if (this.isEmpty()) {
                this.handleData();
            }
        });
        // `showCurData` may later replace this listener with a PDF viewer for kinds 1 and 4.
        this.btHeaderRight.setOnClickListener(v -> CameraUtil.startPhoto(this));

        // In server mode the inputs are locked before the data arrives. In edit mode the stored
        // bean is shown first and then forced to person if the user has no orgnum. In new mode
        // company is tried first, with person as the fallback.
        if (this.isGetDataFromService) {
            this.setButtonEnableCick();
            this.getData();
        } else if (this.isHaveDataOnEditing) {
            this.showCurData();
            if (!hasCompany()) {
                this.selectPerson();
            }
        } else {
            // In new mode `selectCommpany` also calls `setDefault`, so a new invoice starts as
            // kind 1 with the user's details filled in.
            this.selectCommpany();
            if (!hasCompany()) {
                this.selectPerson();
            }
        }

        downloadinvoiceModel.setOnClickListener(v -> {
            Uri uri = Uri.parse(URL_TICKET_MODEL);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        shareInvoiceModel.setOnClickListener(v-> {
            showShare();
        });

        //邮寄地址
        postMode();
    }

    private boolean hasCompany() {
        // Company invoices are allowed only when the logged-in user's orgnum is not empty
        // according to `EasyUtils.isEmpty`.
        return EasyUtils.isEmpty(UserUtil.getUser().getOrgnum()) ? false : true;
    }

    private void postMode() {
        // options1 indexes both lists. For example, picking index 0 sets `mail_mode` to 2 and
        // shows the mailing block; index 1 sets it to 1 and hides the block.
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(InvoiceAddActivity.this, (options1, option2, options3, v) -> {
            invoiceMailMode.setText(mode_text.get(options1));
            mail_mode = mode_value.get(options1);

            if(options1 == 0){
                latInvoiceMail.setVisibility(View.VISIBLE);
            }else{
                latInvoiceMail.setVisibility(View.GONE);
            }
        })
                .setContentTextSize(25)
                .build();
        mOptionsPickerView.setPicker(mode_text);//一级选择器
        // All three mailing fields open the same address picker; the chosen address arrives in
        // `onActivityResult` with request code 11002.
        invoiceMailName.setOnClickListener(new SelectAddressClickListner());
        invoiceMailPhone.setOnClickListener(new SelectAddressClickListner());
        invoiceMailAddress.setOnClickListener(new SelectAddressClickListner());
        invoiceMailMode.setOnClickListener(v -> mOptionsPickerView.show());
    }

    private void showShare() {
        // Shares a text made of a label followed by the template URL.
        String shareLink = "专用发票模板下载地址：" + URL_TICKET_MODEL;
        share(shareLink);
    }

    /**
     * Locks every holder, kind and text input for the read-only server mode, and hides
     * `optPanLinearLayoutCompat`.
     */
    private void setButtonEnableCick() {
        this.companyTextView.setClickable(false);
        this.personTextView.setClickable(false);
        this.tvInvoiceGeneralInvoice.setClickable(false);
        this.tvInvoiceCommpanyEInvoice.setClickable(false);
        this.tvInvoiceCommpanySpecialTicket.setClickable(false);
        this.tv_invoice_commpany_eInvoiceZhuan.setClickable(false);
        this.headerEditText.setEnabled(false);
        this.inputDutyParagraph.setEnabled(false);
        this.inputCompanyAddress.setEnabled(false);
        this.inputTelPhone.setEnabled(false);
        this.inputOpeningBank.setEnabled(false);
        this.inputBankAccount.setEnabled(false);
        this.inputEmail.setEnabled(false);
        eInvocePhone.setEnabled(false);

        invoiceMailName.setEnabled(false);
        invoiceMailPhone.setEnabled(false);
        invoiceMailAddress.setEnabled(false);
        invoiceMailMode.setEnabled(false);
        optPanLinearLayoutCompat.setVisibility(View.GONE);
    }

    private void getData() {
        // 如果有获取的数据
        InvoiceBean mInvoiceBean = (InvoiceBean) getIntent().getSerializableExtra("data_InvoiceAdd");
        if (mInvoiceBean != null) {
            this.mInvoiceBean = mInvoiceBean;
            this.showCurData();
            return;
        }

        // 否则从网络获取
        this.invoiceModel.getEInvoiceDetail(this, this.id, this.bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {
                BaseResponse<InvoiceBean> baseResponse = (BaseResponse<InvoiceBean>) o;
                if (!ResponeUtils.isSuccess(baseResponse, true)) {
                    return;
                }
                InvoiceAddActivity.this.mInvoiceBean = baseResponse.getData();
                InvoiceAddActivity.this.showCurData();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    private void showCurData() {
        // In the edit and server modes `setDefault` does nothing and the fill methods return
        // early, so these calls only restyle the holder and keep the bean's stored kind and text
        // values.
        if (1 == this.mInvoiceBean.getInvoiceType()) {
            this.selectCommpany();
        } else if (2 == this.mInvoiceBean.getInvoiceType()) {
            this.selectPerson();
        }
        if (2 == this.mInvoiceBean.getInvoiceoftype()) {
            this.selectGeneralInvoice();
        } else if (3 == this.mInvoiceBean.getInvoiceoftype()) {
            // The stored path is copied into `filePath` so that saving an edited kind 3 bean can
            // upload it again without a new photo.
            this.filePath = this.mInvoiceBean.getFilePath();
            this.selectSpecialTicket();
            if (this.isGetDataFromService) {
                // In server mode the image is loaded from its remote URL and the photo button is
                // hidden. Otherwise a local file at the stored path is decoded only if it still
                // exists.
                Glide.with(this).load(this.mInvoiceBean.getZhengzhishuiurl()).into(this.ivInvioceAdd);
                this.btHeaderRight.setVisibility(View.GONE);
            } else {
                String path = this.mInvoiceBean.getFilePath();
                File mFile = new File(path);
                if (mFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    ivInvioceAdd.setImageBitmap(bitmap);
                }
            }
        } else if (1 == this.mInvoiceBean.getInvoiceoftype()) {
            this.selectEInvoice();
            // When a PDF URL exists, the header button becomes a viewer and replaces the photo
            // listener set in `initEven`.
            if (null!=mInvoiceBean.getPdfUrl()){
                this.btHeaderRight.setVisibility(View.VISIBLE);
                this.btHeaderRight.setText("查看发票");
                btHeaderRight.setOnClickListener(v -> {
                    Uri uri = Uri.parse(mInvoiceBean.getPdfUrl());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
            }
        }else if (4 == this.mInvoiceBean.getInvoiceoftype()){
            this.selectEInvoiceZhuan();
            if (null!=mInvoiceBean.getPdfUrl()){
                this.btHeaderRight.setVisibility(View.VISIBLE);
                this.btHeaderRight.setText("查看发票");
                btHeaderRight.setOnClickListener(v -> {
                    Uri uri = Uri.parse(mInvoiceBean.getPdfUrl());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
            }
        }
        this.headerEditText.setText(this.mInvoiceBean.getInvoiceName());
        this.inputDutyParagraph.setText(this.mInvoiceBean.getTaxpayerNo());
        this.inputCompanyAddress.setText(this.mInvoiceBean.getXSFDZ());
        this.inputBankAccount.setText(this.mInvoiceBean.getXSFYHMC());
        this.inputOpeningBank.setText(this.mInvoiceBean.getXSFYHZH());
        this.inputTelPhone.setText(this.mInvoiceBean.getGMFDH());
        this.inputEmail.setText(this.mInvoiceBean.getEmail());
        this.eInvocePhone.setText(this.mInvoiceBean.getLxdh());

        //邮寄
        invoiceMailAddress.setText(mInvoiceBean.getFpAddress());
        invoiceMailPhone.setText(mInvoiceBean.getFpdh());
        invoiceMailName.setText(mInvoiceBean.getFpry());
        //邮寄形式
        if(mode_value.get(0) == mInvoiceBean.getIslingqu()){
            invoiceMailMode.setVisibility(View.VISIBLE);
            invoiceMailMode.setText(mode_text.get(0));
            mail_mode = mode_value.get(0);
            latInvoiceMail.setVisibility(View.VISIBLE);
        }else if(mode_value.get(1) == mInvoiceBean.getIslingqu()){
            invoiceMailMode.setVisibility(View.VISIBLE);
            invoiceMailMode.setText(mode_text.get(1));
            mail_mode = mode_value.get(1);
            latInvoiceMail.setVisibility(View.GONE);
        }
    }

    private void handleData() {
        // Person invoices drop the company tax, address, phone, bank and file fields, even if they
        // were filled before the holder was switched.
        if (2 == this.mInvoiceBean.getInvoiceType()) {
            this.mInvoiceBean.setTaxpayerNo("");
            this.mInvoiceBean.setXSFDZ("");
            this.mInvoiceBean.setGMFDH("");
            this.mInvoiceBean.setXSFYHZH("");
            this.mInvoiceBean.setXSFYHMC("");
            this.mInvoiceBean.setFilePath("");
        }

        // 如果开增值税
        if (3 == this.mInvoiceBean.getInvoiceoftype()) {
            // Kind 3 needs an image path, either picked in `onActivityResult` or restored in
            // `showCurData`; without one an error toast is shown and nothing is submitted.
            if (TextUtils.isEmpty(this.filePath)) {
                BToast.error(this).text(R.string.envoice_click_top_right).show();
                return;
            }
            this.mInvoiceBean.setFilePath(this.filePath);
            // Upload runs first; the confirm dialog opens only from the upload's success callback,
            // once the server value is stored.
            this.upLoadFile();
            return;
        }

        // 其它
        this.mInvoiceBean.setFilePath("");
        this.mInvoiceBean.setUploadValue("");
        // Electronic kinds 1 and 4 carry no mailing data, so any mailing fields left over are
        // cleared; kind 2 keeps them.
        if (1 == this.mInvoiceBean.getInvoiceoftype() || 4 == this.mInvoiceBean.getInvoiceoftype()) {
            mInvoiceBean.setFpAddress("");
            mInvoiceBean.setFpdh("");
            mInvoiceBean.setFpry("");
        }
        showDialog();
    }

    private void showDialog(){
        // The dialog receives the prepared bean under the same key used by the launchers.
        InvoiceCorfirmDialog mInvoiceCorfirmDialog = new InvoiceCorfirmDialog();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data_InvoiceAdd",mInvoiceBean);
        mInvoiceCorfirmDialog.setArguments(mBundle);
        // The callback ignores its string argument and closes the screen with the bean as the
        // result.
        mInvoiceCorfirmDialog.setCallBackValue(recordString -> rebackPage());
        mInvoiceCorfirmDialog.show(getSupportFragmentManager(),"InvoiceCorfirmDialog");
    }

    private void rebackPage(){
        // The caller reads the bean under "data_InvoiceAdd" in its `onActivityResult` for request
        // code 11001.
        Intent mIntent = new Intent();
        mIntent.putExtra("data_InvoiceAdd", mInvoiceBean);
        setResult(Activity.RESULT_OK, mIntent);
        this.finish();
    }

    private void upLoadFile() {
        // Sends the image as one multipart part named "file" that carries the file's own name.
        File file = new File(this.filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        this.invoiceModel.upload(this, body, this.bindToLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(Object o) {
                BaseResponse<String> baseResponse = (BaseResponse<String>) o;
                if (!ResponeUtils.isSuccess(baseResponse, true)) {
                    return;
                }
                // The server's string response is stored as the bean's upload value before the
                // confirm dialog opens.
                InvoiceAddActivity.this.mInvoiceBean.setUploadValue(baseResponse.getData());
                InvoiceAddActivity.this.showDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    /**
     * Returns true when the input is valid, despite its name. It writes each checked value into
     * the bean as it goes, so a later failure leaves earlier fields already updated.
     */
    private boolean isEmpty() {
        String headerName = this.headerEditText.getText().toString();
        // The invoice header is required for every holder and kind; the error shown is the field's
        // current hint.
        if (TextUtils.isEmpty(headerName)) {
            this.headerEditText.setError(this.headerEditText.getHint());
            return false;
        }
        this.mInvoiceBean.setInvoiceName(headerName);

        // Kinds 1 and 4 need a valid email and a phone that passes `Validator.isPhone`; no
        // delivery mode is involved.
        if (1 == this.mInvoiceBean.getInvoiceoftype()||4 == this.mInvoiceBean.getInvoiceoftype()) {
            String email = this.inputEmail.getText().toString();
            if (TextUtils.isEmpty(email)) {
                this.inputEmail.setError(this.inputEmail.getHint());
                return false;
            }
            if (!Validator.isEmail(email)) {
                this.inputEmail.setError("请输入有效的电子邮箱");
                return false;
            }
            this.mInvoiceBean.setEmail(email);

            String telPhone = this.eInvocePhone.getText().toString();
            if (TextUtils.isEmpty(telPhone) || !Validator.isPhone(telPhone)) {
                this.eInvocePhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
                return false;
            }
            this.mInvoiceBean.setLxdh(telPhone);
        } else {
            // 纸质发票需要选择邮寄方式
            if (this.mail_mode == -1 && !this.isBdy) {
                BToast.error(this).text("请选择邮寄方式").show();
                return false;
            }
            this.mInvoiceBean.setIslingqu(this.mail_mode);
            // For mailing (value 2) only the address is required; the name and phone are copied
            // without checks. Pickup (value 1) stores no mailing data.
            if (this.mail_mode == mode_value.get(0)) {
                String mailAddress = this.invoiceMailAddress.getText().toString();
                String mailPhone = this.invoiceMailPhone.getText().toString();
                String mailName = this.invoiceMailName.getText().toString();
                if (StringUtils.isEmpty(mailAddress)) {
                    this.invoiceMailAddress.setError("请选择收票人地址信息");
                    return false;
                }
                this.mInvoiceBean.setFpry(mailName);
                this.mInvoiceBean.setFpdh(mailPhone);
                this.mInvoiceBean.setFpAddress(mailAddress);
            }
        }

        // 个人发票不需要以下验证
        if (2 == this.mInvoiceBean.getInvoiceType()) {
            return true;
        }

        String taxpayerNo = this.inputDutyParagraph.getText().toString();
        if (TextUtils.isEmpty(taxpayerNo)) {
            this.inputDutyParagraph.setError(this.inputDutyParagraph.getHint());
            return false;
        }
        // The tax number must pass `Validator.isTax`. After that the bean's address, phone and
        // bank fields are set to empty strings rather than taken from those inputs.
        if (!Validator.isTax(taxpayerNo)) {
            this.inputDutyParagraph.setError("请输入有效的税号");
            return false;
        }
        this.mInvoiceBean.setTaxpayerNo(taxpayerNo);
        this.mInvoiceBean.setXSFDZ("");
        this.mInvoiceBean.setGMFDH("");
        this.mInvoiceBean.setXSFYHZH("");
        this.mInvoiceBean.setXSFYHMC("");
        return true;
    }

    /**
     * Highlights company and shows only the electronic kinds (1 and 4) plus the company block. The
     * special-ticket and general buttons are hidden here.
     */
    private void selectCommpany() {
        this.companyTextView.setTextColor(Color.parseColor("#FF00548F"));
        this.companyTextView.getPaint().setFakeBoldText(true);
        this.companyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        this.personTextView.setTextColor(Color.parseColor("#61000000"));
        this.personTextView.getPaint().setFakeBoldText(false);
        this.personTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


        this.tvInvoiceCommpanySpecialTicket.setVisibility(View.GONE);
        this.tvInvoiceCommpanyEInvoice.setVisibility(View.VISIBLE);
        this.tvInvoiceGeneralInvoice.setVisibility(View.GONE);
        this.latInvoiceCommpannyMain.setVisibility(View.VISIBLE);
        this.tv_invoice_commpany_eInvoiceZhuan.setVisibility(View.VISIBLE);

        // Runs before setting the holder: in new mode it resets the kind to 1, so switching holder
        // discards an earlier kind choice.
        this.setDefault();
        this.mInvoiceBean.setInvoiceType(1);
        this.headerText.setText("公司名称");
        this.headerEditText.setHint(R.string.company_header);
        this.headerEditText.setError(null);

        this.fillDefaultCommpany();
    }

    /**
     * Person shows only the kind 1 button and hides the company block and the kind 4 button.
     */
    private void selectPerson() {
        this.personTextView.setTextColor(Color.parseColor("#FF00548F"));
        this.personTextView.getPaint().setFakeBoldText(true);
        this.personTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        this.companyTextView.setTextColor(Color.parseColor("#61000000"));
        this.companyTextView.getPaint().setFakeBoldText(false);
        this.companyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        this.tvInvoiceCommpanySpecialTicket.setVisibility(View.GONE);
        this.tvInvoiceCommpanyEInvoice.setVisibility(View.VISIBLE);
        this.tvInvoiceGeneralInvoice.setVisibility(View.GONE);
        this.latInvoiceCommpannyMain.setVisibility(View.GONE);
        this.tv_invoice_commpany_eInvoiceZhuan.setVisibility(View.GONE);

        this.setDefault();
        this.mInvoiceBean.setInvoiceType(2);
        this.headerText.setText("个人姓名");
        this.headerEditText.setHint(R.string.person_header);
        this.headerEditText.setError(null);

        this.fillDefaultPerson();
    }

    private void fillDefaultCommpany() {
        // Prefill happens only in new mode, so edited or fetched values are never overwritten.
        if (!this.isEmptyDataOnEditing) {
            return;
        }
        User user = UserUtil.getUser();
        // A non-empty unit name locks the header to that name, so the user cannot change the
        // company title.
        if (!user.getDanWeiName().isEmpty()) {
            this.headerEditText.setFocusable(false);
            this.headerEditText.setEnabled(false);
            this.headerEditText.setText(user.getDanWeiName());
        }
        this.inputEmail.setText(user.getEMail());
        // The login id is used as the default contact phone, and the orgnum as the tax number.
        this.eInvocePhone.setText(user.getLoginID());
        this.inputDutyParagraph.setText(user.getOrgnum());
        this.inputCompanyAddress.setText(user.getAddress());
        this.inputOpeningBank.setText(user.getUnitbankname());
        this.inputBankAccount.setText(user.getUnitbankcode());
    }

    private void fillDefaultPerson() {
        if (!this.isEmptyDataOnEditing) {
            return;
        }
        User user = UserUtil.getUser();
        // The person header defaults to the user's real name.
        this.headerEditText.setText(user.getRealname());
        this.inputEmail.setText(user.getEMail());
        this.eInvocePhone.setText(user.getLoginID());
    }

    private void setDefault() {
        // Only a brand-new invoice gets the default kind 1; existing beans keep their stored kind.
        boolean isHaveData = this.isHaveDataOnEditing || this.isGetDataFromService;
        if (!isHaveData) {
            this.selectEInvoice();
        }
    }

    public void selectGeneralInvoice() {
        // Used only when restoring a stored bean; it shows the delivery-mode row and hides the
        // email/phone block and the photo button.
        this.mInvoiceBean.setInvoiceoftype(2);
        this.tvInvoiceGeneralInvoice.setBackgroundResource(R.drawable.selector_border_grey_add);
        this.tvInvoiceCommpanySpecialTicket.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceCommpanyEInvoice.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceGeneralInvoice.setTextColor(Color.WHITE);
        this.tvInvoiceCommpanySpecialTicket.setTextColor(Color.parseColor("#FF00548F"));
        this.tvInvoiceCommpanyEInvoice.setTextColor(Color.parseColor("#FF00548F"));
        this.btHeaderRight.setVisibility(View.GONE);
        this.downloadinvoiceModel.setVisibility(View.GONE);
        this.shareInvoiceModel.setVisibility(View.GONE);
        this.latEInvoice.setVisibility(View.GONE);
        this.latInvoiceMailMode.setVisibility(View.VISIBLE);
    }

    public void selectEInvoice() {
        // Shows the email/phone block and hides the delivery mode, the photo button, the template
        // actions and the image preview, since kind 1 needs no paper handling.
        this.mInvoiceBean.setInvoiceoftype(1);
        this.tvInvoiceGeneralInvoice.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceCommpanySpecialTicket.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceCommpanyEInvoice.setBackgroundResource(R.drawable.selector_border_grey_add);
        this.tv_invoice_commpany_eInvoiceZhuan.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceGeneralInvoice.setTextColor(Color.parseColor("#FF00548F"));
        this.tvInvoiceCommpanySpecialTicket.setTextColor(Color.parseColor("#FF00548F"));
        this.tvInvoiceCommpanyEInvoice.setTextColor(Color.WHITE);
        this.tv_invoice_commpany_eInvoiceZhuan.setTextColor(Color.parseColor("#FF00548F"));
        this.btHeaderRight.setVisibility(View.GONE);
        this.downloadinvoiceModel.setVisibility(View.GONE);
        this.shareInvoiceModel.setVisibility(View.GONE);
        this.latEInvoice.setVisibility(View.VISIBLE);
        this.latInvoiceMailMode.setVisibility(View.GONE);
        ivInvioceAdd.setVisibility(View.GONE);
    }

    public void selectEInvoiceZhuan() {
        // Same layout as kind 1, with the kind 4 button highlighted instead.
        this.mInvoiceBean.setInvoiceoftype(4);
        this.tvInvoiceGeneralInvoice.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceCommpanySpecialTicket.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceCommpanyEInvoice.setBackgroundResource(R.drawable.selector_border_primary);
        this.tv_invoice_commpany_eInvoiceZhuan.setBackgroundResource(R.drawable.selector_border_grey_add);
        this.tvInvoiceGeneralInvoice.setTextColor(Color.parseColor("#FF00548F"));
        this.tvInvoiceCommpanySpecialTicket.setTextColor(Color.parseColor("#FF00548F"));
        this.tvInvoiceCommpanyEInvoice.setTextColor(Color.parseColor("#FF00548F"));
        this.tv_invoice_commpany_eInvoiceZhuan.setTextColor(Color.WHITE);
        this.btHeaderRight.setVisibility(View.GONE);
        this.downloadinvoiceModel.setVisibility(View.GONE);
        this.shareInvoiceModel.setVisibility(View.GONE);
        this.latEInvoice.setVisibility(View.VISIBLE);
        this.latInvoiceMailMode.setVisibility(View.GONE);
        ivInvioceAdd.setVisibility(View.GONE);
    }

    public void selectSpecialTicket() {
        // Kind 3 shows the photo button, the template download and share actions and the image
        // preview. The delivery-mode row is shown unless `isBdy` is set.
        this.mInvoiceBean.setInvoiceoftype(3);
        this.tvInvoiceGeneralInvoice.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceCommpanySpecialTicket.setBackgroundResource(R.drawable.selector_border_grey_add);
        this.tvInvoiceCommpanyEInvoice.setBackgroundResource(R.drawable.selector_border_primary);
        this.tvInvoiceGeneralInvoice.setTextColor(Color.parseColor("#FF00548F"));
        this.tvInvoiceCommpanySpecialTicket.setTextColor(Color.WHITE);
        this.tvInvoiceCommpanyEInvoice.setTextColor(Color.parseColor("#FF00548F"));
        this.btHeaderRight.setVisibility(View.VISIBLE);
        this.downloadinvoiceModel.setVisibility(View.VISIBLE);
        this.shareInvoiceModel.setVisibility(View.VISIBLE);
        this.latEInvoice.setVisibility(View.GONE);
        latInvoiceMailMode.setVisibility(View.VISIBLE);
        ivInvioceAdd.setVisibility(View.VISIBLE);

        if(isBdy){
            latInvoiceMailMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so `filePath` and the address fields keep their previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first compressed item is used; if no item is compressed, `filePath` and
                // the preview stay unchanged.
                for (LocalMedia media : selectList) {
                    if (media.isCompressed()) {
                        this.filePath = media.getCompressPath();
                        UIUtil.setImageFromFile(this, this.ivInvioceAdd, new File(this.filePath), R.mipmap.default_image);
                        break;
                    }
                }
            }else if (requestCode == 11002){
               // Fills the three mailing views that `isEmpty` later reads into the bean for the
               // mailing mode.
               Address mAddress = (Address) data.getSerializableExtra("address");
                String mAddressString = mAddress.province + " " + mAddress.city + " " + mAddress.district + " " + mAddress.Address;
                invoiceMailAddress.setText(mAddressString);
                invoiceMailName.setText(mAddress.UserName);
                invoiceMailPhone.setText(mAddress.Mobile);
            }
        }
    }

    /**
     * Shared by the name, phone and address fields so that any of them opens the address list with
     * request code 11002.
     */
    private class SelectAddressClickListner implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            AddressManageListActivity2.startForResult(InvoiceAddActivity.this,"选择地址",11002,true);
        }
    }
}
