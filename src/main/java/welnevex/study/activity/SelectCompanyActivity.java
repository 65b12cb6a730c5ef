/*
 * Lets the signed-in user pick the company their account should be bound to. init builds a
 * single-list adapter over companyList, then getData fetches the companies for the stored user's
 * ID card number and fills that list. The selection is kept only in each Company's select flag: a
 * row click sets it and onViewClicked, wired to bt_next, reads it. onViewClicked sends the chosen
 * company to the server and saves the returned user, while the header's right button just finishes
 * without binding.
 */
package welnevex.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.entity.Company;
import welnevex.study.entity.User;
import welnevex.study.model.LoginModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class SelectCompanyActivity extends BaseActivity {
    @BindView(R.id.rv_company_list)
    RecyclerView rvCompanyList;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;

    /**
     * Shared by the adapter, getData (which fills it) and onViewClicked (which reads the
     * selection); the adapter holds this same instance, so it must be changed in place and then
     * notified, never reassigned.
     */
    private List<Company> companyList;
    private BaseQuickAdapter myAdapter;
    private LoginModel loginModel = new LoginModel();


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_company;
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
     * Read once when the activity object is built; getData and onViewClicked both use this
     * snapshot, so a user saved elsewhere afterwards is not seen here.
     */
    private User user = UserUtil.getUser();

    @Override
    public void init() {
        initTitle("企业信息");
        btHeaderRight.setText("跳过");
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setOnClickListener(view -> finish());
        companyList = new ArrayList<>();
        myAdapter = new BaseQuickAdapter<Company, BaseViewHolder>(R.layout.item_company_list, companyList) {
            @Override
            protected void convert(BaseViewHolder helper, Company item) {
                helper.setText(R.id.company_name, item.getCompanyName());
                helper.setImageResource(R.id.iv_select_status, item.isSelect() ? R.mipmap.yuan2_p : R.mipmap.yuan2);
                // Clears every company's flag before touching this row, so at most one flag is
                // true after any click.
                helper.getView(R.id.company_name).setOnClickListener(view -> {
                    boolean wasSelected = item.isSelect();
                    resetDataSelectStatus();
                    if (wasSelected) {
                        helper.setImageResource(R.id.iv_select_status, R.mipmap.yuan2);
                        item.setSelect(false);
                    } else {
                        helper.setImageResource(R.id.iv_select_status, R.mipmap.yuan2_p);
                        item.setSelect(true);
                    }
                    notifyDataSetChanged();
                });
            }
        };
        UIUtil.setRecyclerView(rvCompanyList, myAdapter);
        getData();
    }

    private void getData() {
        // Without an ID card number an error toast is shown and no request is made, leaving the
        // list empty.
        String usercardnum = user.getIdcardnum();
        if (StringUtils.isEmpty(usercardnum)) {
            BToast.error(this).text(R.string.need_input_card_name).show();
            return;
        }
        // The number is sent upper-cased, e.g. a trailing "x" goes out as "X".
        loginModel.getCompanyListByID(this, usercardnum.toUpperCase(), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                // A non-success response stops here and leaves the list unchanged.
                if (!ResponeUtils.isSuccess(response, true)) {
                    return;
                }
                BasePager<Company> pager = (BasePager<Company>) response.getData();
                // No companies: a dialog is shown and the empty-view layout is set. The dialog
                // callback with true goes to InputIdCardActivity through goActivityKill, and with
                // false just finishes this page.
                if (ListUtils.isEmpty(pager.getData())) {
                    ResultComfirmDialog dialog = ResultComfirmDialog.newInstance("\u63d0\u793a",
                            "1\u3001\u8bf7\u68c0\u67e5\u8eab\u4efd\u8bc1\u8f93\u5165\u662f\u5426\u6b63\u786e\u3002\n2\u3001\u4f01\u4e1a\u3001\u4eba\u5458\u662f\u5426\u5728\u8bda\u4fe1\u5e93\u4e2d\u3002\n3\u3001\u8bda\u4fe1\u5e93\u4e2d\u586b\u5199\u7684\u7ec4\u7ec7\u673a\u6784\u4ee3\u7801\u662f\u5426\u548c\u7f51\u8054\u5e73\u53f0\u4fe1\u606f\u7ba1\u7406\u4e2d\u586b\u5199\u7684\u4e00\u81f4\u3002\n4\u3001\u82e5\u6682\u65f6\u65e0\u6cd5\u5b8c\u6210\u4e0e\u4f01\u4e1a\u7684\u7ed1\u5b9a\uff0c\u53ef\u70b9\u51fb\u5173\u95ed\u9000\u51fa\u5f53\u524d\u9875\u9762\u76f4\u63a5\u767b\u5f55\u3002",
                            "关闭", "上一步", 3);
                    dialog.setCallBackValue(isClose -> {
                        if (isClose) {
                            IntentUtil.get().goActivityKill(SelectCompanyActivity.this, InputIdCardActivity.class);
                        } else {
                            finish();
                        }

                    });
                    dialog.show(getSupportFragmentManager(), ResultComfirmDialog.TAG);
                    myAdapter.setEmptyView(R.layout.layout_empty_view);
                } else {
                    // addAll appends, so the list is correct only because getData runs once, from
                    // init; a second call would duplicate entries.
                    companyList.addAll(pager.getData());
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    /**
     * 重制公司选择状态
     */
    private void resetDataSelectStatus() {
        for (Company data : companyList) {
            data.setSelect(false);
        }
    }

    @OnClick({R.id.bt_next})
    public void onViewClicked() {
        // The token is captured before the request because the user object the server returns is
        // given this token before it is saved.
        String token = user.getToken();
        String orgNum = "";
        String companyName = "";
        // The first company with its flag set wins; if none is set, orgNum stays "" and the check
        // below shows a toast instead of sending.
        for (Company data : companyList) {
            if (data.isSelect()) {
                orgNum = data.getUnitorgnum();
                companyName = data.getCompanyName();
                break;
            }
        }
        if (StringUtils.isEmpty(orgNum)) {
            BToast.error(this).text(R.string.select_company).show();
            return;
        }
        // The request carries the org number, the stored login ID and the company name of the
        // selected entry.
        loginModel.updateDanWeiInfo(this, orgNum, user.getLoginID(), companyName, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (ResponeUtils.isSuccess(response, true)) {
                    User user = (User) response.getData();
                    // A successful response with no user shows a network-failure toast and keeps
                    // the page open.
                    if (user == null) {
                        MyToastUtil.getInstance().info(getResources().getString(R.string.network_fail));
                        return;
                    }
                    // The returned user replaces the stored one, keeping the old token, and only
                    // then does the page close.
                    user.setToken(token);
                    UserUtil.saveUser(user);
                    finish();
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the bt_next click through
        // SelectCompanyActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
