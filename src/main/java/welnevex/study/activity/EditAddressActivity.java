/*
 * Shows a form for creating or editing a delivery address and hands the result back to the caller
 * through setResult. A caller launches it with startForResult, and init reads the request code to
 * pick add or edit mode, fills the form in edit mode, and wires up the district picker and
 * buttons. save checks the fields, writes them into mAddress and returns it under "Address".
 * deleteAddress asks AddressModel to remove the address and returns a "DelAddress" flag. Both
 * paths finish the activity.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bravin.btoast.BToast;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.Address;
import welnevex.study.model.AddressModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.Validator;
import welnevex.study.widget.AddressSelectorNew;
import welnevex.study.widget.progress.ObserverResponseListener;

public class EditAddressActivity extends BaseActivity {

    private static final String EXTRA_REQUEST_CODE = "extra_request_code";
    private static final String EXTRA_ADDRESS = "extra_address";
    /**
     * The address being built or edited; the district selector callback and save both write into
     * it, so it has to exist before either runs.
     */
    private Address mAddress;
    private AddressSelectorNew mAddressSelector;
    /**
     * Request code read from the launching intent; it is -1 when the extra is absent.
     */
    private int mRequestCode;
    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.tv_header_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.tv_choose_district)
    TextView tvChooseDistrict;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.btn_delete_address)
    TextView btnDeleteAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private AddressModel addressModel = new AddressModel();

    /**
     * The request code is stored both as an extra and as the activity result code, because init
     * reads the mode from the extra: 1001 opens an empty form and 2001 edits the given address.
     */
    public static void startForResult(Activity activity, Address address, int requestCode) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {

        Intent intent = getIntent();
        mRequestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, -1);
        if (mRequestCode == 1001) {
            initTitle("新增地址");
            mAddress = new Address();
        } else if (mRequestCode == 2001) {
            initTitle("编辑地址");
            btHeaderRight.setVisibility(View.VISIBLE);
            btHeaderRight.setText("删除");
            // In edit mode the header button becomes a delete action behind a confirmation dialog,
            // and deleteAddress runs only when the dialog reports true.
            btHeaderRight.setOnClickListener(v -> {

                ResultComfirmDialog resultComfirmDialog = ResultComfirmDialog.newInstance("", getString(R.string.address_ensure_del), "取消", "删除");
                resultComfirmDialog.setCallBackValue(o -> {
                    if (o) {
                        deleteAddress();
                    }
                });
                resultComfirmDialog.show(getSupportFragmentManager(), " ResultComfirmDialog");

            });
            // The address comes from the serialized extra; setViewData replaces a missing one with
            // a fresh Address so later writes have a target.
            mAddress = (Address) intent.getSerializableExtra(EXTRA_ADDRESS);
            setViewData();
        }
        // The selector callback copies the province, city and district names and codes into
        // mAddress, then shows the three names joined through the format_district_address string.
        mAddressSelector = new AddressSelectorNew(this, this, 1, (p, c, d, pc, cc, ccc) -> {
            mAddress.province = p;
            mAddress.ProvinceCode = pc;
            mAddress.city = c;
            mAddress.CityCode = cc;
            mAddress.district = d;
            mAddress.CountryCode = ccc;
            tvChooseDistrict.setText(getString(R.string.format_district_address, p, c, d));
        });
        tvChooseDistrict.setOnClickListener(mAddressSelector);
        // btnDeleteAddress runs save, not deleteAddress; deletion is only reached through the
        // header button.
        btnDeleteAddress.setOnClickListener(view -> save());

    }

    private void deleteAddress() {
        // The request is tied to the activity lifecycle through bindToLifecycle. On a success
        // response the caller gets RESULT_OK with DelAddress set to true, and the screen closes.
        addressModel.deleteAddress(this, mAddress, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (ResponeUtils.isSuccess((BaseResponse) o, true)) {
                    Intent intent = new Intent();
                    intent.putExtra("DelAddress", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Checks the consignee, phone, street and district in that order and stops at the first
     * failure, marking that field with an error or showing a toast. Fields that already passed
     * stay written into mAddress even when a later check fails.
     */
    private void save() {
        if (StringUtils.isEmpty(etConsignee.getText().toString())) {
            etConsignee.setError("请输入收货人姓名");
            return;
        } else {
            mAddress.UserName = etConsignee.getText().toString();
        }

        // The phone must be non-empty and pass Validator.isPhone; the error text also mentions a
        // landline format with a dash.
        if (StringUtils.isEmpty(etPhone.getText().toString()) || !Validator.isPhone(etPhone.getText().toString())) {
            etPhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            return;
        } else {
            mAddress.Mobile = etPhone.getText().toString();
        }

        if (StringUtils.isEmpty(etStreet.getText().toString())) {
            etStreet.setError("请输入详细地址");
            return;
        } else {
            mAddress.Address = etStreet.getText().toString();
        }
        // The district counts as not chosen when province is empty or the placeholder "全部".
        if (StringUtils.isEmpty(mAddress.province) || "全部".equals(mAddress.province)) {
            BToast.error(this).text("请选择所在地区").show();
            return;
        }
        // The checkbox maps to 1 for default and 0 otherwise, matching the IsDefault == 1 test in
        // setViewData.
        mAddress.IsDefault = cbDefault.isChecked() ? 1 : 0;
        Intent intent = new Intent();
        intent.putExtra("Address", mAddress);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Copies mAddress into the form; any IsDefault value other than 1 leaves the checkbox cleared.
     */
    private void setViewData() {
        if (mAddress != null) {
            etConsignee.setText(mAddress.UserName);
            etPhone.setText(mAddress.Mobile);
            tvChooseDistrict.setText(getString(R.string.format_district_address, mAddress.province, mAddress.city, mAddress.district));
            etStreet.setText(mAddress.Address);
            if (mAddress.IsDefault == 1) {
                cbDefault.setChecked(true);
            } else {
                cbDefault.setChecked(false);
            }
        } else {
            mAddress = new Address();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }
}
