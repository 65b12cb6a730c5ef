/*
 * Lists the current user's saved addresses and lets them be added or edited, or, in selection
 * mode, picked and returned to the caller. Every change goes to the server through AddressModel.
 * After each successful add or update, getData fetches the whole list again instead of patching it
 * locally. Adding and editing happen in EditAddressActivity, whose results return through
 * onActivityResult keyed by the request codes below.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welnevex.study.R;
import welnevex.study.adapter.AddressListAdapter;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.Address;
import welnevex.study.model.AddressModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class AddressManageListActivity2 extends BaseActivity {

    public static final int REQUEST_CODE_ADDRESS_ADD = 1001;
    public static final int REQUEST_CODE_ADDRESS_EDIT = 2001;
    public static final int REQUEST_CODE_ADDRESS_SELECT = 3001;

    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.btn_add_address)
    AppCompatTextView btnAddAddress;

    List<Address> addressList;
    AddressListAdapter mAddressListAdapter;

    private AddressModel addressModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage_list;
    }

    /**
     * pageFlag becomes the screen title and data_type switches on selection mode; a picked address
     * reaches the caller under the "address" extra with RESULT_OK.
     */
    public static void startForResult(Activity comeClazz, String pageFlag, int requestCode, boolean data_type) {
        Intent intent = new Intent(comeClazz, AddressManageListActivity2.class);
        intent.putExtra("data_id", pageFlag);
        intent.putExtra("data_type", data_type);
        comeClazz.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
        addressModel = new AddressModel();
        String pageFlag = getIntent().getStringExtra("data_id");

        boolean data_type = getIntent().getBooleanExtra("data_type", false);
        // When pageFlag is empty, the default title is shown instead.
        initTitle(StringUtils.isEmpty(pageFlag) ? "地址管理" : pageFlag);
        addressList = new ArrayList<>();
        // The adapter holds addressList itself, so getData refreshes the screen by replacing that
        // list's contents in place.
        mAddressListAdapter = new AddressListAdapter(addressList);

        mAddressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onEdit(Address address) {
                EditAddressActivity.startForResult(AddressManageListActivity2.this, address, REQUEST_CODE_ADDRESS_EDIT);
            }

            @Override
            public void onItemOnClick(Address address) {
                // Outside selection mode, tapping an item does nothing; only the edit action opens
                // the editor.
                if (data_type) {
                    Intent intent_selectAddress = new Intent();
                    intent_selectAddress.putExtra("address", address);
                    setResult(RESULT_OK, intent_selectAddress);
                    finish();
                }
            }
        });

        UIUtil.addItemDividerForRecyclerView(rvAddressList);
        UIUtil.setRecyclerView(rvAddressList, mAddressListAdapter);

        // The editor is launched with no address, and its result comes back under
        // REQUEST_CODE_ADDRESS_ADD.
        btnAddAddress.setOnClickListener(view ->
                EditAddressActivity.startForResult(this, null, REQUEST_CODE_ADDRESS_ADD));

        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning early on any result other than RESULT_OK also keeps a cancelled editor, which
        // may send no data intent, from being read below.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ADDRESS_ADD:
                // The editor returns the address under the key "Address", which differs from the
                // lower-case key this screen returns to its own caller.
                Address addressAdd = (Address) data.getSerializableExtra("Address");
                addAddress(addressAdd);
                break;
            case REQUEST_CODE_ADDRESS_EDIT:
                // A deletion is signalled by the DelAddress flag, and the list is simply reloaded
                // with no request sent from here.
                boolean isDel = data.getBooleanExtra("DelAddress", false);
                if (isDel) {
                    getData();
                } else {
                    Address addressEdit = (Address) data.getSerializableExtra("Address");
                    updateAddress(addressEdit);
                }

                break;
            default:
                break;
        }
    }

    private void addAddress(Address address) {
        // The current user's id is written onto the address before it is sent, overwriting any
        // value the editor left there.
        address.CGRUserGuid = UserUtil.getUserId();
        addressModel.addUserAddress(this, address, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse object = (BaseResponse) o;
                if (ResponeUtils.isSuccess(object, false)) {
                    getData();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    private void updateAddress(Address address) {
        address.CGRUserGuid = UserUtil.getUserId();
        addressModel.updateUserAddress(this, address, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse object = (BaseResponse) o;
                if (ResponeUtils.isSuccess(object, false)) {
                    getData();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    private void getData() {
        addressModel.getAddressList(this, UserUtil.getUserId(), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse listBaseResponse = (BaseResponse) o;
                if (ResponeUtils.isSuccess(listBaseResponse, true)) {
                    // For an empty result, the list is emptied and the empty view is set.
                    if (ListUtils.isEmpty((List) listBaseResponse.getData())) {
                        addressList.clear();
                        mAddressListAdapter.setEmptyView(R.layout.layout_empty_view);
                    } else {
                        // Clearing before addAll keeps duplicates out when the list is fetched
                        // again after an add or edit.
                        addressList.clear();
                        addressList.addAll((Collection) listBaseResponse.getData());
                        mAddressListAdapter.notifyDataSetChanged();

                        // at most five addresses may be added
                        if (addressList.size() > 4) {
                            btnAddAddress.setVisibility(View.GONE);
                        } else {
                            btnAddAddress.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // A failed fetch shows the same empty view as an empty list.
                mAddressListAdapter.setEmptyView(R.layout.layout_empty_view);
            }
        });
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
