/*
 * Collects the user's real name and ID number, then lets them choose the employer unit to link to
 * the account. bt_next validates the input and shows a confirm dialog; after confirmation,
 * saveUserHttp stores the identity if it is not already on file and then calls getDwData.
 * getDwData shows one of two lists. If the ID lookup returns companies, the user picks from
 * myAdapter. If it returns none, the user picks from myAdapterNew, which the company-name search
 * in getDwDataNew can refill. isHasCompany records which adapter is showing, so bt_save reads the
 * selection from the right list before it calls updateDanWeiInfo.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.Company;
import welnevex.study.entity.User;
import welnevex.study.model.LoginModel;
import welnevex.study.utils.EasyUtils;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

public class InputIdCardActivity extends BaseActivity {
    @BindView(R.id.input_idcard)
    AppCompatEditText inputIdcard;
    @BindView(R.id.input_name)
    AppCompatEditText inputName;
    @BindView(R.id.bt_next)
    TextView btNext;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.bt_save)
    TextView bt_save;
    /**
     * Holds the companies returned for the user's ID number; it is shown only when that list is
     * not empty.
     */
    private BaseQuickAdapter myAdapter;
    /**
     * Starts with the single placeholder company and is refilled by keyword search; it is shown
     * when the ID lookup finds no company.
     */
    private BaseQuickAdapter myAdapterNew;
    private LoginModel loginModel = new LoginModel();
    /**
     * Must match the adapter on rv_list, because bt_save reads its selection from myAdapter when
     * true and from myAdapterNew when false. It starts as false.
     */
    private boolean isHasCompany = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_id_card;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * The adapters are built last. That is still early enough, because they are used only after
     * bt_next and the server round trip.
     */
    @Override
    public void init() {
        initTitle("身份信息");
        initView();
        initEvent();
        initCompanyAdapter();
    }
    private void initEvent() {
        tv_search.setOnClickListener(view -> {
            // The search text is trimmed here, and the same trimmed text is what getDwDataNew
            // receives.
            if(et_company.getText().toString().trim().isEmpty()){
                MyToastUtil.getInstance().info("请输入单位名称进行搜索");
                return;
            }
            hideSoftKeyboard(this);
            getDwDataNew(et_company.getText().toString().trim());
        });
        bt_save.setOnClickListener(view -> {
            // If more than one row were marked, the last marked row in the list would win. The
            // adapters' reset-then-select clicks keep it to one.
            Company select_company=null;
            if(isHasCompany){
                List<Company> mCompanys = myAdapter.getData();
                for (int i = 0; i < mCompanys.size(); i++) {
                    if(mCompanys.get(i).isSelect()){
                        select_company=mCompanys.get(i);
                    }
                }
            }else {
                List<Company> mCompanys = myAdapterNew.getData();
                for (int i = 0; i < mCompanys.size(); i++) {
                    if(mCompanys.get(i).isSelect()){
                        select_company=mCompanys.get(i);
                    }
                }
            }
            if(select_company==null){
                MyToastUtil.getInstance().info("请选择公司");
                return;
            }
            User huiyuanUser = UserUtil.getUser();
            // The token is read before the request and set on the returned user before it is
            // saved, so the stored user keeps this session token whatever the response holds.
            final String token = huiyuanUser.getToken();
            loginModel.updateDanWeiInfo(InputIdCardActivity.this, select_company.getUnitorgnum(), huiyuanUser.getLoginID(), select_company.getCompanyName(), bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse<User> baseResponse = (BaseResponse<User>) o;
                    if (ResponeUtils.isSuccess(baseResponse, true)) {
                        User user = baseResponse.getData();
                        // A success response with no user shows the network-failure text and saves
                        // nothing, so the screen stays open.
                        if (user == null) {
                            MyToastUtil.getInstance().info(getResources().getString(R.string.network_fail));
                            return;
                        }
                        user.setToken(token);
                        UserUtil.saveUser(user);
                        MyToastUtil.getInstance().success("保存成功");
                        finish();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        });
    }
    private void initView() {
        final User huiyuanUser = UserUtil.getUser();
        // A name or ID number already stored on the user is shown and locked. Otherwise the field
        // starts empty and can be edited.
        if (EasyUtils.isEmpty(huiyuanUser.getRealname())) {
            inputName.setEnabled(true);
            inputName.setText("");
        } else {
            inputName.setEnabled(false);
            inputName.setText(huiyuanUser.getRealname());
        }
        if (EasyUtils.isEmpty(huiyuanUser.getIdcardnum())) {
            inputIdcard.setEnabled(true);
            inputIdcard.setText("");
        } else {
            inputIdcard.setEnabled(false);
            inputIdcard.setText(huiyuanUser.getIdcardnum());
        }
        rv_list.setLayoutManager(new LinearLayoutManager(this));
    }
    private void initCompanyAdapter() {
        //初始化已有公司
        myAdapter = new BaseQuickAdapter<Company, BaseViewHolder>(R.layout.item_company_list, new ArrayList<Company>()) {
            @Override
            protected void convert(BaseViewHolder helper, Company item) {
                helper.setText(R.id.company_name, item.getCompanyName());
                if (item.isSelect()) {
                    helper.setImageResource(R.id.iv_select_status, R.mipmap.yuan2_p);
                } else {
                    helper.setImageResource(R.id.iv_select_status, R.mipmap.yuan2);
                }
                // The listener is set again each time a row is bound, so it always acts on the
                // item currently shown in that row. A click clears every item's flag, marks this
                // one and redraws all rows, which keeps the choice single.
                helper.getView(R.id.ll_all).setOnClickListener(v -> {
                    resetDataSelectStatus();
                    item.setSelect(true);
                    notifyDataSetChanged();
                });
            }

            private void resetDataSelectStatus() {
                List<Company> mCompanys = getData();
                for (int i = 0; i < mCompanys.size(); i++) {
                    Company company = mCompanys.get(i);
                    company.setSelect(false);
                }
            }
        };
        //初始化未录入公司
        List<Company> companyList = new ArrayList<>();
        // The placeholder entry lets a user who has no listed unit still make a choice. It has
        // unit number "1".
        Company c = new Company();
        c.setCompanyName("暂无单位");
        c.setUnitorgnum("1");
        companyList.add(0,c);
        myAdapterNew=new BaseQuickAdapter<Company, BaseViewHolder>(R.layout.item_company_list, companyList) {
            @Override
            protected void convert(BaseViewHolder helper, Company item) {
                helper.setText(R.id.company_name, item.getCompanyName());
                helper.getView(R.id.ll_all).setOnClickListener(v -> {
                    resetDataSelectStatus();
                    item.setSelect(true);
                    notifyDataSetChanged();
                });
                if (item.isSelect()) {
                    helper.setImageResource(R.id.iv_select_status, R.mipmap.yuan2_p);
                } else {
                    helper.setImageResource(R.id.iv_select_status, R.mipmap.yuan2);
                }
            }

            private void resetDataSelectStatus() {
                List<Company> mCompanys = getData();
                for (int i = 0; i < mCompanys.size(); i++) {
                    Company company = mCompanys.get(i);
                    company.setSelect(false);
                }
            }
        };
    }
    @OnClick({R.id.bt_next})
    public void onViewClicked() {
        final String identity = inputIdcard.getText().toString();
        final String name = inputName.getText().toString();
        // Both fields must be non-empty before the ID format is checked with Validator.isIDCard.
        if (StringUtils.isEmpty(identity) || StringUtils.isEmpty(name)) {
            BToast.error(this).text(R.string.input_card_name).show();
            return;
        }
        if (!Validator.isIDCard(identity)) {
            BToast.error(this).text(R.string.input_valiable_card_name).show();
            return;
        }
        // Shows the entered name and ID back to the user. Nothing is sent until they confirm.
        YesOrNoDialog dialog = new YesOrNoDialog(this, true,
                "温馨提示", "请认真核对填写本人身份证信息，信息错误可能导致考试功能无法正常使用\n" +
                        "姓名：" + name + "\n" +
                        "身份证号：" + identity
                ,
                "取消", "确认", new YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                saveUserHttp(name, identity);

            }
        });
        dialog.show();
    }
    /**
     * Runs after the dialog is confirmed. It skips the profile update when both name and ID are
     * already stored. In that case the locked fields hold the stored values, so the ID passed on
     * is the one on file.
     */
    private void saveUserHttp(String name, String identity) {
        final User user = UserUtil.getUser();
        if (!EasyUtils.isEmpty(user.getRealname()) && !EasyUtils.isEmpty(user.getIdcardnum())) {
            // 已有身份证信息
            getDwData(identity);
            return;
        }
        // The user object is changed before the request, but it is written with saveUser only when
        // the response reports success.
        user.setRealname(name);
        user.setIdcardnum(identity);
        loginModel.updateUserInfo(InputIdCardActivity.this, user, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                if (ResponeUtils.isSuccess(baseResponse, true)) {
                    //更新资料成功
                    UserUtil.saveUser(user);
                    // After a successful update, the fields are locked just as initView would lock
                    // them for stored values.
                    inputIdcard.setEnabled(false);
                    inputName.setEnabled(false);
                    getDwData(identity);

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    private void getDwData(String identity) {
        if (StringUtils.isEmpty(identity)) {
            BToast.error(this).text(R.string.need_input_card_name).show();
            return;
        }
        // The buttons switch before the response arrives: bt_next hides and bt_save shows, so
        // choosing a unit becomes the next step; a failed lookup switches them back.
        bt_save.setVisibility(View.VISIBLE);
        btNext.setVisibility(View.GONE);
        // toUpperCase makes a lowercase letter in the number, such as 'x', go out as 'X'.
        loginModel.getCompanyListByID(InputIdCardActivity.this, identity.toUpperCase(), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<BasePager<Company>> baseResponse = (BaseResponse<BasePager<Company>>) o;
                if (!ResponeUtils.isSuccess(baseResponse, true)) {
                    onError(null);
                    return;
                }
                BasePager<Company> companyList = baseResponse.getData();
                // No companies for this ID: the search bar is shown and the placeholder or search
                // list is used, with isHasCompany set to false.
                if (ListUtils.isEmpty(companyList.getData())) {
                    isHasCompany=false;
                    rl_search.setVisibility(View.VISIBLE);
                    rv_list.setAdapter(myAdapterNew);
                    return;
                }
                isHasCompany=true;
                rl_search.setVisibility(View.GONE);
                rv_list.setAdapter(myAdapter);
                // The list is set only after the adapter is attached, so the ID-matched companies
                // replace the empty start list.
                myAdapter.setNewData(companyList.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A failed lookup puts bt_next back, so the user can try again.
                bt_save.setVisibility(View.GONE);
                btNext.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * The argument is the company-name search text, not an ID. The request always asks for page 1
     * with 10 items.
     */
    private void getDwDataNew(String identity) {
        HashMap<String, String> data = new HashMap<>();
        data.put("keyword", identity);
        data.put("currentPage", "1");
        data.put("pageItemNum", "10");
        loginModel.getCompanyListNew(InputIdCardActivity.this, data, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<BasePager<Company>> baseResponse = (BaseResponse<BasePager<Company>>) o;
                if (!ResponeUtils.isSuccess(baseResponse, true)) {
                    return;
                }
                BasePager<Company> basePager = baseResponse.getData();
                List<Company> companyList = basePager.getData();
                // The placeholder is added at the front of every result list, so "no unit" stays
                // the first option after each search, even when the search finds nothing.
                Company c = new Company();
                c.setCompanyName("暂无单位");
                c.setUnitorgnum("1");
                companyList.add(0,c);
                myAdapterNew.setNewData(basePager.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }
}
