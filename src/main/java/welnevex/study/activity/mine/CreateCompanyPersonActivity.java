/*
 * A form screen that adds a person to the current user's organisation. It is opened for a result
 * by launcherForResult. The "保存" header button runs summitPerson, which checks the name, phone and
 * ID-card fields in order and then posts an AddCompanyPersonRequestParam built from those fields
 * and the cached curUser. A reply handled by the save branch sets RESULT_OK and closes the screen.
 * The sex picker stores its choice in selectSex. A second picker can fill the name and ID fields
 * from a company person list fetched once and cached in personList.
 */
package welnevex.study.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.api.Api;
import welnevex.study.api.HandleObserver;
import welnevex.study.base.BasePager;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.mine.CreateCompanyPersonActivityContract;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.CompanyPersonBean;
import welnevex.study.entity.PersonCompanyListRequestParam;
import welnevex.study.entity.User;
import welnevex.study.model.AddCompanyPersonRequestParam;
import welnevex.study.presenter.mine.CreateCompanyPersonActivityPresenter;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RxUtil;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;

public class CreateCompanyPersonActivity extends ZqdBaseActivity<CreateCompanyPersonActivityContract.View, CreateCompanyPersonActivityPresenter>
        implements CreateCompanyPersonActivityContract.View {

    @BindView(R.id.bt_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    TextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.head1)
    LinearLayout head1;
    @BindView(R.id.personName)
    EditText personName;
    @BindView(R.id.personSex)
    TextView personSex;
    @BindView(R.id.inputPersonNo)
    EditText inputPersonNo;
    @BindView(R.id.inputTelPhone)
    EditText inputTelPhone;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.hint_msg)
    TextView hintMsg;
    @BindView(R.id.mainLinearLayout)
    RelativeLayout mainLinearLayout;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    private OptionsPickerView<String> pvOptions;
    /**
     * Cached company person list. It is null until getPersonList succeeds, and a null value makes
     * showSelectPerson fetch it.
     */
    private List<CompanyPersonBean> personList;
    private boolean selectedPersonName;

    /**
     * Started for a result so the caller can learn that a save went through.
     */
    public static void launcherForResult(Activity activity, int code) {
        Intent intent = new Intent(activity, CreateCompanyPersonActivity.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public CreateCompanyPersonActivityPresenter createPresenter() {
        return new CreateCompanyPersonActivityPresenter();
    }

    @Override
    public CreateCompanyPersonActivityContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_company_person;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public void init() {
        initView();
        initData();
    }

    private void test() {
        selectedPersonName = true;
        personName.setText("李某某");
        inputTelPhone.setText("13812312312");
        inputPersonNo.setText("210100198812124343");

        etPassword1.setText("123456");
        etPassword2.setText("123456");
    }

    private User curUser;

    /**
     * curUser is read once here. It supplies the company name shown on screen and the org fields
     * used by summitPerson and getPersonList.
     */
    private void initData() {
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("保存");
        curUser = UserUtil.getUser();
        company.setText(curUser.getDanWeiName());
    }

    /**
     * The user type sent with every new person. APersonManager labels type "4" as 企业个人.
     */
    private String UserType = "4";

    private void initView() {
        dlgTitle.setText("增加人员");
        btnBack.setOnClickListener(v -> {
            finish();
        });
        btHeaderRight.setOnClickListener(v -> {
            summitPerson();
        });
        personSex.setOnClickListener(v -> {
            selectPersonSex();
        });
    }


    /**
     * Checks stop at the first failure, in this order: type, trimmed name, phone (empty, then
     * Validator.isMobile), ID number (empty, then Validator.isIDCard). Phone and ID errors appear
     * on the field through setError, while the others appear as toasts. inputPassWord1 holds the
     * ID-card number, not a password.
     */
    private void summitPerson() {
        if (StringUtils.isEmpty(UserType)) {
            MyToastUtil.getInstance().error("请选择企业类型");
            return;
        }

        if (personName.getText().toString().trim().isEmpty()) {
            MyToastUtil.getInstance().error("请填写企业人员姓名");
            return;
        }

        String inputTel1 = inputTelPhone.getText().toString();
        if (StringUtils.isEmpty(inputTel1)) {
            inputTelPhone.setError("请输入手机号");
            return;
        } else {
            if (!Validator.isMobile(inputTel1)) {
                inputTelPhone.setError("请输入有效的手机号");
                return;
            }
        }
        String inputPassWord1 = inputPersonNo.getText().toString();
        if (StringUtils.isEmpty(inputPassWord1)) {
            inputPersonNo.setError("请输入身份证号码");
            return;
        } else {
            if (!Validator.isIDCard(inputPassWord1)) {
                inputPersonNo.setError("请输入有效的身份证号码");
                return;
            }
        }

        AddCompanyPersonRequestParam param = new AddCompanyPersonRequestParam();
        param.setUserType(UserType);
        param.setDanWeiGuid(curUser.getOrgnum());
        param.setDanWeiName(curUser.getDanWeiName());
        // The phone number becomes the new person's login id. yhdh carries the login id of the
        // user doing the adding.
        param.setLoginID(inputTel1);
        param.setIdcardnum(inputPassWord1);
        param.setRealname(personName.getText().toString().trim());
        param.setYhdh(curUser.getLoginID());


        // The loading transformer shows progress for the request's duration. The name goes out
        // trimmed inside param but untrimmed as the second argument.
        Api.getApiService().addCompanyPerson(param, personName.getText().toString())
                .compose(RxUtil.applySchedulersWithLoading(this))
                .safeSubscribe(new HandleObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            setResult(RESULT_OK);
                            MyToastUtil.getInstance().success("保存成功");
                            finish();
                        } else {
                            // An empty server message shows nothing, and the screen stays open.
                            if (StringUtils.isEmpty(baseResponse.getMsg())) {
                                return;
                            }
                            MyToastUtil.getInstance().error(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * The first call fetches the list and then shows the picker. Later calls reuse personList
     * without another request.
     */
    private void showSelectPerson() {
        if (personList == null) {
            getPersonList();
        } else {
            selectPerson();
        }
    }

    /**
     * list is built in the same order as personList, so the picker index options1 refers to the
     * same person in both. When that person has an ID-card number, it is filled in and the field
     * is locked so the two stay matched.
     */
    private void selectPerson() {
        List<String> list = new ArrayList<>();
        for (CompanyPersonBean personBean : personList) {
            list.add(personBean.getName());
        }

        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            personName.setText(list.get(options1));
            if (!StringUtils.isEmpty(personList.get(options1).getIdcard())) {
                inputPersonNo.setText(personList.get(options1).getIdcard());
                inputPersonNo.setEnabled(false);
            }
            selectedPersonName = true;
        }).setContentTextSize(25).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 0 until a choice is made. The picker then sets options1 + 1, so 男 is 1 and 女 is 2.
     */
    private int selectSex = 0;

    private void selectPersonSex() {

        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            personSex.setText(list.get(options1));
            selectSex = options1 + 1;
        }).setContentTextSize(25).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Asks for page 1 with Integer.MAX_VALUE items so that one request returns the whole list. Any
     * exception while unpacking or showing the picker becomes a toast. If getData() throws,
     * personList is not assigned. If it returns null, the assignment succeeds, the loop in
     * selectPerson throws, and the next showSelectPerson refetches.
     */
    private void getPersonList() {
        PersonCompanyListRequestParam param = new PersonCompanyListRequestParam();
        param.setCompanyId(curUser.getOrgnum());
        param.setCurrentPage(1);
        param.setPageItemNum(Integer.MAX_VALUE);
        Api.getApiService()
                .getCompanyPersonList2(param)
                .compose(RxUtil.applySchedulersWithLoading(CreateCompanyPersonActivity.this))
                .safeSubscribe(new HandleObserver<BaseResponse<BasePager<List<CompanyPersonBean>>>>() {
                    @Override
                    public void onNext(BaseResponse<BasePager<List<CompanyPersonBean>>> response) {
                        try {
                            personList = response.getData().getData();
                            selectPerson();
                        } catch (Exception e) {
                            MyToastUtil.getInstance().info("人员数据异常");
                        }
                    }
                });
    }
}
