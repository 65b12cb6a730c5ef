/*
 * Collects one person's name, ID card number and login account and hands them back to the calling
 * screen through setResult. The form starts blank for a new entry, or prefilled when a VipPerson
 * arrives with the Intent. init chooses between add and edit mode. When the user has an
 * organisation number, init also turns the name field into a tap target: a tap loads the
 * organisation's people from TraCourseModel and shows their names in a picker. Picking a person
 * fills the name and, when known, locks in their ID card. The header button checks all three
 * fields in order and returns the same VipPerson object together with the edit flag.
 */
package welnevex.study.activity.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravin.btoast.BToast;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.CompanyPersonBean;
import welnevex.study.entity.PersonCompanyListRequestParam;
import welnevex.study.entity.VipPerson;
import welnevex.study.model.TraCourseModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.progress.ObserverResponseListener;

public class AddVipPersonActivity extends BaseActivity {
    @BindView(R.id.et_enrol_person_name)
    AppCompatEditText etEnrolPersonName;
    @BindView(R.id.et_enrol_person_idcard)
    AppCompatEditText etEnrolPersonIdcard;
    @BindView(R.id.et_enrol_person_loginid)
    AppCompatEditText etEnrolPersonLoginid;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;

    /**
     * Holds the person being edited, or a fresh instance in add mode. On confirm the form values
     * are written into this object, so the returned extra is the same instance init created or
     * received.
     */
    private VipPerson editVipPerson;
    /**
     * True only when a person arrived with the Intent. It is returned under the key "edit" next to
     * the person.
     */
    private boolean edit;
    private TraCourseModel traCourseModel = new TraCourseModel<>();

    @Override
    public void init() {
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("完成");
        editVipPerson = (VipPerson) IntentUtil.get().getParcelableExtra(this);
        // No person in the Intent means add mode. A new empty VipPerson is created so
        // onViewClicked can always fill it without a null check.
        if (editVipPerson == null) {
            editVipPerson = new VipPerson();
            initTitle("添加人员");
        }else {
            initTitle("编辑人员");
            showData();
            edit = true;
        }
        // With an organisation number the name cannot be typed: focus is disabled and a tap
        // fetches the member list instead.
        if (StringUtils.isNotEmpty(UserUtil.getOrgNum())) {
            etEnrolPersonName.setOnClickListener(v ->{
                getPersonList();
            });
            etEnrolPersonName.setFocusable(false);
        }
    }

    private void test(){
        etEnrolPersonName.setText("张三");
        etEnrolPersonIdcard.setText("110101199001010000");
        etEnrolPersonLoginid.setText("13800000000");
    }

    private void getPersonList(){
        PersonCompanyListRequestParam companyListRequestParam = new PersonCompanyListRequestParam();
        companyListRequestParam.setCompanyId(UserUtil.getUser().getOrgnum());
        companyListRequestParam.setCurrentPage(1);
        // Page 1 with Integer.MAX_VALUE items per page asks for the whole list in one request, so
        // the picker holds every person at once.
        companyListRequestParam.setPageItemNum(Integer.MAX_VALUE);
        traCourseModel.getCompanyPersonList2(this, companyListRequestParam, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse baseResponse = (BaseResponse) o;
                if(ResponeUtils.isSuccess(baseResponse,true)){
                    BasePager basePager = (BasePager) baseResponse.getData();
                    final List<CompanyPersonBean> listBeans = (List<CompanyPersonBean>) basePager.getData();
                    if(ListUtils.isNotEmpty(listBeans)){
                        // Names are copied in the same order as listBeans, so the picker index
                        // options1 addresses both lists. For example, choosing the third name
                        // reads listBeans.get(2) for the ID card.
                        List<String> strings = new ArrayList<>();
                        for (CompanyPersonBean companyPersonBean:listBeans){
                            strings.add(companyPersonBean.getName());
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddVipPersonActivity.this, (options1, option2, options3, v) -> {
                            //返回的分别是三个级别的选中位置
                            etEnrolPersonName.setText(strings.get(options1));
                            // A person with no stored ID card leaves the field empty and editable.
                            // A person with one fills it and disables editing, so the number stays
                            // matched to the picked name.
                            if(StringUtils.isEmpty(listBeans.get(options1).getIdcard())){
                                etEnrolPersonIdcard.setText("");
                                etEnrolPersonIdcard.setEnabled(true);
                            }else {
                                etEnrolPersonIdcard.setText(listBeans.get(options1).getIdcard());
                                etEnrolPersonIdcard.setEnabled(false);
                            }

                        }).setContentTextSize(25).build();
                        pvOptions.setPicker(strings);
                        pvOptions.show();
                    }else {
                        // An empty result shows a notice and opens no picker, so the name field
                        // keeps its current text.
                        BToast.info(AddVipPersonActivity.this).text(R.string.no_search_company_user).show();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }


    private void showData(){
        etEnrolPersonName.setText(editVipPerson.getPersonName());
        etEnrolPersonIdcard.setText(editVipPerson.getIdcarcd());
        etEnrolPersonLoginid.setText(editVipPerson.getLoginId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_vip_person;
    }

    /**
     * No presenter or view layer is used; the screen calls its model directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * The checks run in the order name, ID card, then a phone-format account. The first failing
     * field gets an inline error and stops the save, so later fields are not checked until the
     * earlier ones pass.
     */
    @OnClick(R.id.bt_header_right)
    public void onViewClicked() {
        String name = etEnrolPersonName.getText().toString();
        if(StringUtils.isEmpty(name)){
            etEnrolPersonName.setError("请输入姓名");
            return;
        }
        String  idcard = etEnrolPersonIdcard.getText().toString();
        if(TextUtils.isEmpty(idcard) || !Validator.isIDCard(idcard)){
            etEnrolPersonIdcard.setError("请输入有效的身份证号码");
            return;
        }
        String account = etEnrolPersonLoginid.getText().toString();
        if(TextUtils.isEmpty(account) || !Validator.isPhone(account)){
            etEnrolPersonLoginid.setError("请输入有效的账号");
            return;
        }
        // Values reach editVipPerson only after all three checks pass. The object goes back as
        // "data_person", and finish closes the screen so the caller receives RESULT_OK.
        editVipPerson.setIdcarcd(idcard);
        editVipPerson.setPersonName(name);
        editVipPerson.setLoginId(account);
        Intent putExtra = new Intent().putExtra("data_person", editVipPerson);
        putExtra.putExtra("edit",edit);
        setResult(RESULT_OK, putExtra);
        finish();
    }

}
