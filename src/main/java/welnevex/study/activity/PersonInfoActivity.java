/*
 * Shows the signed-in user's profile and lets the user edit it. Each time the screen resumes,
 * showUserMsg reloads the stored user from UserUtil and fills the views. It then calls initIdCard,
 * which adds arrows and click handlers only to the fields that are still empty or may be changed.
 * Edits stay in the TextViews until the header "保存" button runs save(), which sends a partial
 * User, copies the sent values into the cached user and stores it, or chains updateCompanyInfo
 * when isSelectCompany is set. Picking an avatar goes through CameraUtil and comes back in
 * onActivityResult, which uploads the image and re-renders from the User the server returns.
 */
package welnevex.study.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.bravin.btoast.BToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import welnevex.study.dialog.InputDialog;
import welnevex.study.entity.User;
import welnevex.study.model.LoginModel;
import welnevex.study.utils.CameraUtil;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.dlgTitle)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    /**
     * Cached profile. It is replaced from UserUtil on every showUserMsg, and save, uploadAvatar
     * and updateCompanyInfo read its guid, login ID and token.
     */
    private User user;
    private LoginModel loginModel = new LoginModel<>();

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.layout_mail)
    LinearLayout layoutMail;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.layout_weixin)
    LinearLayout layoutWeixin;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.lat_detail_address_panel)
    LinearLayout latDetailAddressPanel;
    @BindView(R.id.tv_enterprise_nature)
    TextView tvEnterpriseNature;
    @BindView(R.id.lat_enterprise_nature_panel)
    LinearLayout latEnterpriseNaturePanel;

    private static final int REQUEST_CODE_MAIL_INPUT = 1;
    private static final int REQUEST_CODE_WEIXIN_INPUT = 2;
    private static final int REQUEST_CODE_REMARKS_INPUT = 3;
    private static final int REQUEST_CODE_NICKNAME_INPUT = 4;
    private static final int REQUEST_CODE_NAME_INPUT = 5;
    private static final int REQUEST_CODE_IDCARD_INPUT = 6;

    /**
     * Loaded by initIdCard before selectNature runs, because selectNature attaches this same
     * drawable.
     */
    private Drawable drawableRight;

    /**
     * 1-based index into UserUtil.ENTERPRISE_NATURE_TEXT set by the nature picker. 0 means nothing
     * was picked, so save leaves orgtype unset.
     */
    private int enterpriseNature = 0;

    /**
     * While true, the name and ID-card fields refuse clicks, and a successful save goes on to
     * updateCompanyInfo instead of finishing at once.
     */
    private boolean isSelectCompany = false;//是否更换了单位名称

    /**
     * updateCompanyInfo shows an error and stops while this is empty.
     */
    private String companyID = "";//选择公司的ID

    @Override
    public void init() {
        initTitle("个人信息");

        // All three permissions must already be granted to skip the consent dialog; if any one is
        // missing, the dialog is shown first.
        ivAvatar.setOnClickListener(v -> {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                CameraUtil.startPhoto(PersonInfoActivity.this);
            } else {
                new YesOrNoDialog(this, false, "温馨提示",
                        "您要进行的操作需要获取储存和相机权限，将用来查看相册图片和手机拍照更换头像，是否同意获取",
                        "暂不同意", "同意", new YesOrNoDialog.OnAction() {
                    @Override
                    public void onCancleClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClicked(YesOrNoDialog dialog) {
                        // On consent, the dialog closes and the same photo flow starts as in the
                        // already-granted branch.
                        dialog.dismiss();
                        CameraUtil.startPhoto(PersonInfoActivity.this);
                    }
                }).show();
            }
        });

        // Mail and WeChat are edited in place through input_edit; nothing is sent until save().
        layoutMail.setOnClickListener(v -> {
            input_edit(getString(R.string.label_mail), "type_email", tvMail);
        });
        layoutWeixin.setOnClickListener(v -> input_edit(getString(R.string.label_weixin), "type_default", tvWeixin));

        btHeaderRight.setText("保存");
        btHeaderRight.setVisibility(View.VISIBLE);
        // The header button is relabelled and shown here, so every edit on this screen is
        // committed through save().
        btHeaderRight.setOnClickListener(v -> save());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_company_main_info;
    }

    /**
     * Re-reads the stored user every time the screen comes back. This shows changes saved by other
     * screens, while showUserMsg keeps unsaved mail, WeChat and picked nature in the fields.
     */
    @Override
    protected void onResume() {
        super.onResume();

        showUserMsg();
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * Opens an InputDialog prefilled with the field's current text and passes key through
     * unchanged. The result is written straight back into the same TextView, so save() later picks
     * it up from there.
     */
    public void input_edit(String label, String key, android.widget.TextView editText) {
        InputDialog mInputDialog = InputDialog.newInstance(label, key, editText.getText().toString());
        mInputDialog.setInputListner(result -> editText.setText(result));
        mInputDialog.show(getSupportFragmentManager(), InputDialog.TAG);
    }

    private void initIdCard() {
        // getMinimumWidth and getMinimumHeight give the drawable its intrinsic size as bounds,
        // because setCompoundDrawables draws using whatever bounds are already set.
        drawableRight = getResources().getDrawable(R.mipmap.ic_right_arrow);
        // 这一步必须要做,否则不会显示.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        //身份证姓名
        if (StringUtils.isEmpty(user.getRealname())) {
            // The arrow, hint and click handler are added only while the stored real name is
            // empty, so a name that is already filled stays read-only.
            tvName.setCompoundDrawables(null, null, drawableRight, null);
            tvName.setHint(R.string.input_idcardname);
            tvName.setOnClickListener(v -> {
                // A pending company change blocks edits to identity fields here; the same check
                // guards the ID-card field below.
                if (isSelectCompany) {
                    BToast.error(this)
                            .text(R.string.can_not_change_company)
                            .show();
                    return;
                }
                IntentUtil.get().goActivity(this, InputIdCardActivity.class);
            });
        } else {
            tvName.setCompoundDrawables(null, null, null, null);
            tvName.setHint(null);
            tvName.setOnClickListener(null);
        }

        //身份证
        if (StringUtils.isEmpty(user.getIdcardnum())) {
            tvCardNumber.setCompoundDrawables(null, null, drawableRight, null);
            tvCardNumber.setHint(R.string.input_idcardid);
            tvCardNumber.setOnClickListener(v -> {
                if (isSelectCompany) {
                    BToast.error(this)
                            .text(R.string.can_not_change_company)
                            .show();
                    return;
                }
                IntentUtil.get().goActivity(this, InputIdCardActivity.class);
            });
        } else {
            tvCardNumber.setCompoundDrawables(null, null, null, null);
            tvCardNumber.setHint(null);
            tvCardNumber.setOnClickListener(null);
        }

        //企业性质
        selectNature();

        // Users of type "2" stop here, so the company name field gets no arrow and no click
        // handler.
        if ("2".equals(user.getUserType())) {
            return;
        }

        tvCompanyName.setCompoundDrawables(null, null, drawableRight, null);
        tvCompanyName.setHint("请选择所属单位");
        tvCompanyName.setOnClickListener(v -> {
            String idCardNumber = tvCardNumber.getText().toString();
            String idCardName = tvName.getText().toString();
            // Both the ID number and the name must be filled in, whether they came from storage or
            // were just entered, before a company can be chosen.
            if (StringUtils.isEmpty(idCardNumber) || StringUtils.isEmpty(idCardName)) {
                BToast.error(this)
                        .text("请先输入身份证号码和姓名")
                        .show();
            } else {
                selectCompany(idCardNumber);
            }
        });
    }

    /**
     * 选择企业性质
     */
    private void selectNature() {
        // Copies the labels into a mutable list because Arrays.asList has a fixed size and would
        // not allow remove(0).
        List<String> list = new ArrayList<>(Arrays.asList(UserUtil.ENTERPRISE_NATURE_TEXT));
        // Index 0 is dropped from the choices, so picker position p stands for
        // ENTERPRISE_NATURE_TEXT[p + 1].
        list.remove(0);
        // The nature can be changed only when a company name is shown. This relies on showUserMsg
        // filling tvCompanyName before it calls initIdCard.
        if (StringUtils.isNotEmpty(tvCompanyName.getText().toString())) {
            tvEnterpriseNature.setCompoundDrawables(null, null, drawableRight, null);
            latEnterpriseNaturePanel.setOnClickListener(v -> {//弹出选择单列选项
                // Picking the third entry gives options1 = 2, so enterpriseNature becomes 3 and
                // the label shown is list.get(2), which equals ENTERPRISE_NATURE_TEXT[3]. That
                // matches what showUserMsg displays for orgtype 3.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    enterpriseNature = options1 + 1;
                    tvEnterpriseNature.setText(list.get(options1));
                })
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(list);
                pvOptions.show();
            });
        }
    }

    /**
     * Opens InputIdCardActivity; the idCardNumber argument is not read here.
     */
    private void selectCompany(String idCardNumber) {
        UserUtil.getUser();
        IntentUtil.get().goActivity(this, InputIdCardActivity.class);
    }

    private void showUserMsg() {
        // A re-render keeps unsaved mail, WeChat and a picked nature in the fields.
        boolean reload = user != null;
        String mail = tvMail.getText().toString();
        String weixin = tvWeixin.getText().toString();
        String nature = tvEnterpriseNature.getText().toString();
        // Must run before initIdCard, because initIdCard and its click handlers read this field.
        user = UserUtil.getUser();
        UIUtil.setImageFromUrlWithCircleCrop(this, ivAvatar, user.getAvatarPath(), R.mipmap.touxiang);
        tvPhone.setText(user.getLoginID());

        tvName.setText(user.getRealname());

        // Remembers whether the stored ID number was blank. save() sends an ID number only in that
        // case, so an existing number is never overwritten.
        if (StringUtils.isEmpty(user.getIdcardnum())) {
            isIdCardEmpty = true;
        } else {
            isIdCardEmpty = false;
            tvCardNumber.setText(user.getIdcardnum());
        }
        tvMail.setText(user.getEMail());
        tvWeixin.setText(user.getWeixin());
        tvCompanyName.setText(user.getDanWeiName());
        tvDetailAddress.setText(user.getAddress());
        // The isRegistere branch always shows entry 4; otherwise orgtype is used as a direct index
        // into the label array.
        if (UserUtil.isRegistere()) {
            tvEnterpriseNature.setText(UserUtil.ENTERPRISE_NATURE_TEXT[4]);
        } else {
            // An orgtype outside the array bounds throws, and the label falls back to "其他" instead
            // of crashing.
            try {
                tvEnterpriseNature.setText(UserUtil.ENTERPRISE_NATURE_TEXT[user.getOrgtype()]);
            } catch (Exception e) {
                tvEnterpriseNature.setText("其他");
            }
        }
        if (reload) {
            tvMail.setText(mail);
            tvWeixin.setText(weixin);
            if (enterpriseNature != 0) {
                tvEnterpriseNature.setText(nature);
            }
        }

        // Runs after all fields are filled, because selectNature checks the company name text.
        initIdCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:

                //头像
                List<LocalMedia> selectList =
                        PictureSelector.obtainMultipleResult(data);
                // Only the first compressed image is uploaded; if no selected item is compressed,
                // nothing is uploaded.
                for (LocalMedia media : selectList) {
                    if (media.isCompressed()) {
                        uploadAvatar(media.getCompressPath());
                        break;
                    }
                }
                break;
            // These request codes expect the new value in the "extra_input" extra and copy it into
            // the matching field.
            case REQUEST_CODE_MAIL_INPUT:
                tvMail.setText(data.getStringExtra("extra_input"));
                break;

            case REQUEST_CODE_WEIXIN_INPUT:
                tvWeixin.setText(data.getStringExtra("extra_input"));
                break;

            case REQUEST_CODE_NAME_INPUT:
                tvName.setText(data.getStringExtra("extra_input"));
                break;
            case REQUEST_CODE_IDCARD_INPUT:
                tvCardNumber.setText(data.getStringExtra("extra_input"));
                break;
        }
    }

    /**
     * 上传头像
     *
     * @param path 上传用户路径
     */
    private void uploadAvatar(String path) {
        // The token is read before the request so that it can be put on the User the server
        // returns before that User is stored.
        String token = user.getToken();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        loginModel.uploadAvatar(this, part, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<User> baseResponse = (BaseResponse<User>) o;
                if (ResponeUtils.isSuccess(baseResponse, true)) {
                    User user = baseResponse.getData();
                    if (user == null) {
                        MyToastUtil.getInstance().info(getResources().getString(R.string.network_fail));
                        return;
                    }
                    user.setToken(token);
                    UserUtil.saveUser(user);//刷新记录
                    // Re-rendering from the stored copy also recomputes isIdCardEmpty and the
                    // field handlers.
                    showUserMsg();//刷新界面
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Set only by showUserMsg; it reflects the stored user, not what is currently typed in the
     * field.
     */
    private boolean isIdCardEmpty = false;

    /**
     * 保存数据
     */
    private void save() {
        // Values come from the TextViews, so they include edits made through the dialogs and the
        // picker.
        String mail = tvMail.getText().toString();
        String weixin = tvWeixin.getText().toString();
        String idcard = tvCardNumber.getText().toString();
        String idname = tvName.getText().toString();
        String companyName = tvCompanyName.getText().toString();
        // The request carries only the guid and the edited fields, not the whole cached user.
        User user = new User();
        user.setUserGuid(this.user.getUserGuid());
        user.setEMail(mail);
        user.setWeixin(weixin);
        user.setDanWeiName(companyName);
        user.setRealname(idname);
        if (isIdCardEmpty) {
            user.setIdcardnum(idcard);
        }
        if (enterpriseNature != 0) {
            user.setOrgtype(enterpriseNature);
        }

        loginModel.updateUserInfo(this, user, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<User> baseResponse = (BaseResponse<User>) o;
                if (ResponeUtils.isSuccess(baseResponse, true)) {
                    // After the server accepts the update, the same values are copied into the
                    // cached user under the same ID-card and orgtype conditions used for the
                    // request.
                    PersonInfoActivity.this.user.setEMail(mail);
                    PersonInfoActivity.this.user.setWeixin(weixin);
                    PersonInfoActivity.this.user.setRealname(idname);
                    if (isIdCardEmpty) {
                        PersonInfoActivity.this.user.setIdcardnum(idcard);
                    }
                    PersonInfoActivity.this.user.setDanWeiName(companyName);
                    if (enterpriseNature != 0) {
                        PersonInfoActivity.this.user.setOrgtype(enterpriseNature);
                    }
                    // With a company change pending, storing and finishing are left to
                    // updateCompanyInfo, which stores the server's User instead of the cached one.
                    if (isSelectCompany) {
                        updateCompanyInfo();
                    } else {
                        UserUtil.saveUser(PersonInfoActivity.this.user);
                        finish();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });

    }

    private void updateCompanyInfo() {
        // Without a company ID, no request is sent and the screen stays open.
        if (StringUtils.isEmpty(companyID)) {
            BToast.error(this)
                    .text(R.string.no_company_id)
                    .show();
            return;
        }
        String token = user.getToken();
        loginModel.updateDanWeiInfo(this, companyID, user.getLoginID(), "", this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<User> baseResponse = (BaseResponse<User>) o;
                if (ResponeUtils.isSuccess(baseResponse, true)) {
                    synchronized (PersonInfoActivity.this) {
                        User user1 = baseResponse.getData();
                        if (user1 == null) {
                            MyToastUtil.getInstance().info(getResources().getString(R.string.network_fail));
                            return;
                        }
                        // The User returned by the server is stored with the token captured before
                        // the call.
                        user1.setToken(token);
                        UserUtil.saveUser(user1);//刷新记录
                    }
                    finish();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

}
