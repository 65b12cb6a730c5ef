/*
 * Edits one enrolment person record and hands it back through setResult under the "data_person"
 * extra. init reads the intent extras and shows extra fields only when serviceType is "3" or "4".
 * It then either fills the form from the person passed in or starts a new one, and wires the
 * listeners. Picking a person loads either the company staff list or the rights list, depending on
 * the course type. A pick fills the name and ID card and may fetch phone and education by ID card.
 * Save runs isNotEmpty, which validates and writes fields into the bean, then copies the optional
 * fields and finishes.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravin.btoast.BToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import welnevex.study.R;
import welnevex.study.activity.course.module.PersonDataInfoBean;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.CompanyPersonBean;
import welnevex.study.entity.PersonCompanyListRequestParam;
import welnevex.study.entity.TraEnrolPersonBean;
import welnevex.study.entity.User;
import welnevex.study.entity.XueLiBean;
import welnevex.study.model.TraCourseModel;
import welnevex.study.model.ZqdModule;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.progress.ObserverResponseListener;

public class EnrolPersonAddActivity extends BaseActivity {
    @BindView(R.id.et_enrol_person_name)
    AppCompatEditText etEnrolPersonName;//学员姓名
    @BindView(R.id.et_enrol_person_phone)
    AppCompatEditText etEnrolPersonPhone;//手机号码
    @BindView(R.id.et_enrol_commpany_name)
    AppCompatEditText etEnrolCommpanyName; //所属公司
    @BindView(R.id.et_enrol_duty_name)
    AppCompatEditText etEnrolDutyName;//所属职务
    @BindView(R.id.et_enrol_wx)
    AppCompatEditText etEnrolWx;//微信号码
    @BindView(R.id.et_enrol_email)
    AppCompatEditText etEnrolEmail;//邮箱
    @BindView(R.id.et_enrol_person_idcard)
    AppCompatEditText etEnrolPersonIdcard;//证件号码
    @BindView(R.id.tv_select_person)
    TextView tv_select_person;
    @BindView(R.id.et_enrol_person_sex)
    AppCompatTextView etEnrolPersonSex;//学员性别
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight; //保存
    @BindView(R.id.et_wenhua)
    AppCompatTextView et_wenhua;
    @BindView(R.id.et_city_form)
    AppCompatEditText et_city_form;
    @BindView(R.id.et_word_year)
    AppCompatEditText et_word_year;

    private TraCourseModel traCourseModel;
    private  TraEnrolPersonBean traEnrolPersonBean;
    /**
     * Sex code kept in step with the sex picker: 0 means not chosen yet, 1 is 男 and 2 is 女 (picker
     * index plus one). isNotEmpty copies it into the bean only when it is 1 or 2.
     */
    private int selectSex = 0;
    /**
     * Class id read from the intent and sent with both person-list requests.
     */
    private String classGuid;
    private boolean mIsAllPersonAllow;
    /**
     * getPersonList checks this: 0 loads the company staff list, and any other value loads the
     * rights list.
     */
    private int curCourseType;//当前报名的课程类型
    @BindView(R.id.bdy_line1)
    View bdy_line1;
    @BindView(R.id.bdy_line2)
    View bdy_line2;
    @BindView(R.id.bdy_line3)
    View bdy_line3;
    @BindView(R.id.ll_city_form)
    LinearLayoutCompat ll_city_form;
    @BindView(R.id.ll_wenhua)
    LinearLayoutCompat ll_wenhua;
    @BindView(R.id.ll_word_year)
    LinearLayoutCompat ll_word_year;

    /**
     * Built only in the extra-field mode, so it stays null otherwise. That is why the education
     * click handler checks for null before showing it.
     */
    private OptionsPickerView<String> pvOptions;
    /**
     * Filled when the education dictionary arrives. The education picker's selected index is used
     * directly as an index into this list.
     */
    private List<XueLiBean> xueLiBeans;
    /**
     * Created in getWenHuaData, or lazily by getPersonDataByIdCard when the extra-field mode never
     * built it.
     */
    private ZqdModule zqdModule;

    /**
     * No presenter is created; this screen calls its models (TraCourseModel, ZqdModule) directly
     * from listeners.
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
     * Puts only the person and the edit flag. initView also reads CourseType, classGuid and
     * serviceType, which this method does not set. When started from here, getInt gives 0
     * (staff-list path) and both strings are null, so isBDY is false.
     */
    public static void launcher(Activity activity,  TraEnrolPersonBean person, boolean allowEdit) {
        Intent mIntent = new Intent(activity, EnrolPersonAddActivity.class);
        mIntent.putExtra("data_person", person);
        mIntent.putExtra("allow_edit", allowEdit);
        activity.startActivity(mIntent);
    }
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.lat_invoice_commpannyMain)
    LinearLayoutCompat latInvoiceCommpannyMain;
    @BindView(R.id.mainLinearLayout)
    LinearLayoutCompat mainLinearLayout;
    /**
     * "3" or "4" turns on the city, work-years and education fields (see isBDY).
     */
    private String serviceType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_person_add;
    }

    @Override
    public void init() {
        initView();
        initEven();
    }

    /**
     * Enabled states are applied in layers, and the last one wins. First allowEdit, then the
     * empty-orgnum lock, then fillPerson's self-enrolment lock, and finally initEven, which
     * re-enables fields in the extra-field mode.
     */
    private void initView() {
        this.initTitle("学员信息");
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("保存");
        traCourseModel = new TraCourseModel();
        // Null means a new person is being added; non-null means an existing one is being edited.
        TraEnrolPersonBean extra = (TraEnrolPersonBean) this.getIntent().getSerializableExtra("data_person");
        mIsAllPersonAllow = getIntent().getBooleanExtra("data_1",false);
        // getExtras() must be non-null here, which holds whenever the screen is started by
        // launcher, since it always puts extras.
        curCourseType = getIntent().getExtras().getInt("CourseType");
        classGuid = getIntent().getExtras().getString("classGuid");
        serviceType = getIntent().getExtras().getString("serviceType");
        // The picker is built before the dictionary request, so the response has a picker to load
        // its items into.
        if(isBDY()){
            ll_city_form.setVisibility(View.VISIBLE);
            ll_word_year.setVisibility(View.VISIBLE);
            ll_wenhua.setVisibility(View.VISIBLE);
            bdy_line1.setVisibility(View.VISIBLE);
            bdy_line2.setVisibility(View.VISIBLE);
            bdy_line3.setVisibility(View.VISIBLE);
            initPickerView();
            getWenHuaData();
        }else {
            ll_city_form.setVisibility(View.GONE);
            ll_word_year.setVisibility(View.GONE);
            ll_wenhua.setVisibility(View.GONE);
            bdy_line1.setVisibility(View.GONE);
            bdy_line2.setVisibility(View.GONE);
            bdy_line3.setVisibility(View.GONE);
        }
        // Defaults to true when the extra is absent, so the form is editable unless a caller
        // explicitly passes false.
        boolean allowEdit = this.getIntent().getBooleanExtra("allow_edit", true);
        etEnrolPersonName.setEnabled(allowEdit);
        etEnrolPersonPhone.setEnabled(allowEdit);
        etEnrolCommpanyName.setEnabled(allowEdit);
        etEnrolDutyName.setEnabled(allowEdit);
        etEnrolWx.setEnabled(allowEdit);
        etEnrolEmail.setEnabled(allowEdit);
        etEnrolPersonSex.setEnabled(allowEdit);
        etEnrolPersonIdcard.setEnabled(allowEdit);
        btHeaderRight.setVisibility(allowEdit ? View.VISIBLE : View.GONE);
        // A user without an org number cannot change the name, ID card or phone at this point.
        // initEven later re-enables the ID card, and the name and phone unless the person enrols
        // themself or the view is read-only; all three in the extra-field mode.
        if (StringUtils.isEmpty(UserUtil.getUser().getOrgnum())){

            etEnrolPersonName.setEnabled(false);
            etEnrolPersonIdcard.setEnabled(false);
            etEnrolPersonPhone.setEnabled(false);
        }
        if (extra != null) { //编辑老用户
            traEnrolPersonBean = extra;
            fillPerson(); //绑定数据
        } else {
            traEnrolPersonBean = new TraEnrolPersonBean();
            initPerson();
        }

    }

    /**
     * Requests the "sys_education" dictionary. On code "0" it builds the item texts in the same
     * order as xueLiBeans, so a picker position maps straight back to its bean. Other codes show
     * the server message, and transport errors are ignored.
     */
    private void getWenHuaData() {
        zqdModule = new ZqdModule();
        zqdModule.getWenHua("sys_education",this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean response = (BaseBean) o;
                if ("0".equals(response.getCode())){
                    xueLiBeans = (List<XueLiBean>)response.getData();
                    List<String> data = new ArrayList<>();
                    for (int i = 0;i<xueLiBeans.size();i++){
                        data.add(xueLiBeans.get(i).getItemText());
                    }
                    pvOptions.setPicker(data);
                }else {
                    MyToastUtil.getInstance().info(response.getMsg());
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }


    /**
     * serviceType comes from the intent and may be null; null or any value other than "3"/"4"
     * gives false.
     */
    private boolean isBDY() {
        return "3".equals(serviceType)||"4".equals(serviceType)?true:false;
    }
    /**
     * The selection writes both the education value and its display text into the current bean. If
     * the dictionary has not arrived yet, the picker has no items to choose.
     */
    private void initPickerView() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                XueLiBean xueLiBean = xueLiBeans.get(options1);
                et_wenhua.setText(xueLiBean.getItemText());
                if (null != traEnrolPersonBean){
                    traEnrolPersonBean.setEducation(xueLiBean.getItemValue());
                    traEnrolPersonBean.setEducationText(xueLiBean.getItemText());
                }
            }
        })
                .setContentTextSize(20)
                .build();
    }

    /**
     * New person only: when the user has a unit, the company is prefilled with the unit name and
     * locked. Otherwise it is left empty and editable.
     */
    private void initPerson() {
        if (StringUtils.isEmpty(UserUtil.getDanWei())){
            etEnrolCommpanyName.setEnabled(true);
        }else {
            etEnrolCommpanyName.setText(UserUtil.getUser().getDanWeiName());
            etEnrolCommpanyName.setEnabled(false);
        }
    }

    /**
     * Copies the bean into the form. Sex codes other than 1 or 2 leave the sex label empty, so
     * isNotEmpty will refuse to save until a sex is picked.
     */
    private void fillPerson() {
        etEnrolPersonName.setText(traEnrolPersonBean.getUserName());
        etEnrolPersonPhone.setText(traEnrolPersonBean.getPhone());
        etEnrolCommpanyName.setText(traEnrolPersonBean.getCGRDanWeiName());
        etEnrolDutyName.setText(traEnrolPersonBean.getJob());
        etEnrolWx.setText(traEnrolPersonBean.getWeiXin());
        etEnrolEmail.setText(traEnrolPersonBean.getEmail());
        etEnrolPersonIdcard.setText(traEnrolPersonBean.getBaomingidcard());
        if (traEnrolPersonBean.getSex() == 1) {
            etEnrolPersonSex.setText("男");
        } else if (traEnrolPersonBean.getSex() == 2) {
            etEnrolPersonSex.setText("女");
        }
        selectSex = traEnrolPersonBean.getSex();
        // Self-enrolment: identity fields are locked, and the rights list is fetched to refresh
        // canSignUp and vipLevel. The refresh applies to the entry whose ID card equals the one
        // just shown in the field. With no match the bean keeps its values, and if several entries
        // match, the last one wins.
        if (traEnrolPersonBean.isBmForSelf()) {
            etEnrolPersonName.setEnabled(false);
            etEnrolPersonIdcard.setEnabled(false);
            etEnrolPersonPhone.setEnabled(false);
            traCourseModel.getRightList(EnrolPersonAddActivity.this,
                    classGuid, UserUtil.getOrgNum(), bindToLifecycle(), new ObserverResponseListener() {
                        @Override
                        public void onNext(Object o) {
                            BaseResponse<List<User>> response = (BaseResponse<List<User>>) o;
                            if (ResponeUtils.isSuccess(response, true)) {
                                if (ListUtils.isNotEmpty(response.getData())) {
                                    List<User> data = response.getData();

                                    // 当前选择的名字是否可以报名
                                    for (int i = 0; i < data.size(); i++) {
                                        if (Objects.equals(data.get(i).getIdcardnum(),etEnrolPersonIdcard.getText().toString())) {

                                            traEnrolPersonBean.setCanSignUp(data.get(i).getCanSignUp());
                                            traEnrolPersonBean.setVipLevel(data.get(i).getViplevel());

                                        }
                                    }
                                } else {
                                    BToast.info(EnrolPersonAddActivity.this).text(R.string.no_search_company_user).show();
                                }
                            }

                        }


                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        }
                    });
        }
        // The extra fields are filled only in the mode where they are visible.
        if (isBDY()){
            et_city_form.setText(traEnrolPersonBean.getCityfrom());
            et_word_year.setText(traEnrolPersonBean.getWorkyears());
            et_wenhua.setText(traEnrolPersonBean.getEducationText());
        }
    }

    public void initEven() {

        et_wenhua.setOnClickListener(view -> {
            if(null != pvOptions){
                pvOptions.show();
            }
        });

        // isNotEmpty both validates and writes name, sex, phone, company and ID card into the
        // bean, so it must run before the bean is returned. In the other mode the city and
        // work-years fields stay hidden and are never filled here, so they are saved as empty
        // strings.
        btHeaderRight.setOnClickListener(view -> {
            if (isNotEmpty()) {
                Intent mIntent = new Intent();
                if (null != traEnrolPersonBean) {
                    traEnrolPersonBean.setJob(etEnrolDutyName.getText().toString().trim());
                    traEnrolPersonBean.setWeiXin(etEnrolWx.getText().toString().trim());
                    traEnrolPersonBean.setEmail(etEnrolEmail.getText().toString().trim());
                    traEnrolPersonBean.setCityfrom(et_city_form.getText().toString().trim());
                    traEnrolPersonBean.setWorkyears(et_word_year.getText().toString().trim());
                }
                mIntent.putExtra("data_person", traEnrolPersonBean);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        etEnrolPersonSex.setOnClickListener(view -> {
            // The keyboard is hidden first so the bottom picker is not covered by it.
            if (getCurrentFocus() != null) {
                //隐藏姓名键盘
                ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            selectPersonSex();
        });
        // Extra-field mode: the identity fields are re-enabled regardless of earlier locks, and
        // the select-person button opens the list.
        if (isBDY()){
            etEnrolPersonName.setEnabled(true);
            etEnrolPersonIdcard.setEnabled(true);
            etEnrolPersonPhone.setEnabled(true);
            tv_select_person.setVisibility(View.VISIBLE);
            tv_select_person.setOnClickListener(view -> {

               getPersonList();
            });

        }else {
            tv_select_person.setVisibility(View.GONE);
            // Without an org number the name stays typeable. With one, the name is made
            // non-focusable and a tap opens the person list instead of the keyboard.
            if (StringUtils.isEmpty(UserUtil.getUser().getOrgnum())){
                etEnrolPersonName.setFocusable(true);
                // Self-enrolment and read-only views keep the name and phone locked.
                boolean typeable = !traEnrolPersonBean.isBmForSelf() && getIntent().getBooleanExtra("allow_edit", true);
                etEnrolPersonName.setEnabled(typeable);
                etEnrolPersonPhone.setEnabled(typeable);
                etEnrolPersonIdcard.setEnabled(true);
            }else {
                etEnrolPersonName.setOnClickListener(view -> {
                    getPersonList();

                });
                etEnrolPersonName.setFocusable(false);
            }
        }
    }

    /**
     * Picks the person list by course type and shows the names in a picker. Each label gets a
     * suffix from viplevel: "1", "2" and "3" give the three member grades, and anything else
     * (including null) gives "(非会员)". For example, viplevel "2" gives the name followed by
     * "(高级会员)".
     */
    private void getPersonList() {
        if (curCourseType == 0) {
            PersonCompanyListRequestParam param = new PersonCompanyListRequestParam();
            param.setCompanyId(UserUtil.getUser().getOrgnum());
            param.setCurrentPage(1);
            // Page 1 with Integer.MAX_VALUE items per page asks for the whole staff list in a
            // single page.
            param.setPageItemNum(Integer.MAX_VALUE);
            traCourseModel.getCompanyPersonLists(EnrolPersonAddActivity.this, param, classGuid, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse<BasePager<List<CompanyPersonBean>>> response = (BaseResponse<BasePager<List<CompanyPersonBean>>>) o;
                    if (ResponeUtils.isSuccess(response, true)) {
                        List<CompanyPersonBean> data = response.getData().getData();
                        if (ListUtils.isNotEmpty(data)) {
                            List<String> options1Items = new ArrayList<>();
                            for (CompanyPersonBean i : data) {
                                String grade = "(非会员)";
                                if ("1".equals(i.getViplevel())) {
                                    grade = "(普通会员)";
                                } else if ("2".equals(i.getViplevel())) {
                                    grade = "(高级会员)";
                                } else if ("3".equals(i.getViplevel())) {
                                    grade = "(超级会员)";
                                }
                                options1Items.add(i.getName() + grade);
                            }
                            OptionsPickerView<String> build = new OptionsPickerBuilder(EnrolPersonAddActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // A person without an ID card gets an empty, editable ID card
                                    // field for manual entry. Otherwise the field is locked and
                                    // phone and education are fetched by that ID card; the fetch
                                    // is async, so calling it before setText is harmless.
                                    etEnrolPersonName.setText(data.get(options1).getName());
                                    if (StringUtils.isEmpty(data.get(options1).getIdcard())) {
                                        etEnrolPersonIdcard.setText("");
                                        traEnrolPersonBean.setBaomingidcard("");
                                        etEnrolPersonIdcard.setEnabled(true);
                                    } else {
                                        getPersonDataByIdCard(data.get(options1).getIdcard());
                                        etEnrolPersonIdcard.setText(data.get(options1).getIdcard());
                                        etEnrolPersonIdcard.setEnabled(false);
                                    }
                                    // These flags come from the picked entry and replace whatever
                                    // the bean held before, including values from fillPerson.
                                    traEnrolPersonBean.setNameCanSelected(true);
                                    traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());
                                    traEnrolPersonBean.setCanSignUp(data.get(options1).getCanSignUp());//允许报名
                                }
                            }).setContentTextSize(25).build();
                            build.setPicker(options1Items);
                            build.show();
                        } else {
                            BToast.info(EnrolPersonAddActivity.this).text(R.string.no_search_company_user).show();
                        }
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }
            });
        } else {
            // Any non-zero course type uses the rights list for the class and org.
            traCourseModel.getRightList(EnrolPersonAddActivity.this,
                    classGuid, UserUtil.getOrgNum(), bindToLifecycle(), new ObserverResponseListener() {
                        @Override
                        public void onNext(Object o) {
                            BaseResponse<List<User>> response = (BaseResponse<List<User>>) o;
                            if (ResponeUtils.isSuccess(response, true)) {
                                if (ListUtils.isNotEmpty(response.getData())) {
                                    List<User> data = response.getData();
                                    List<String> options1Items = new ArrayList<>();
                                    List<String> options2Items = new ArrayList<>();
                                    for (User user : data) {
                                        String grade = "(非会员)";
                                        if ("1".equals(user.getViplevel())) {
                                            grade = "(普通会员)";
                                        } else if ("2".equals(user.getViplevel())) {
                                            grade = "(高级会员)";
                                        } else if ("3".equals(user.getViplevel())) {
                                            grade = "(超级会员)";
                                        }
                                        options1Items.add(user.getRealname() + grade);
                                        options2Items.add(user.getRealname());
                                    }

                                    OptionsPickerView<String> build = new OptionsPickerBuilder(EnrolPersonAddActivity.this, new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // A person without an ID card cannot be picked here;
                                            // only a toast is shown and the form is left
                                            // unchanged.
                                            if (data.get(options1).getIdcardnum() == null || data.get(options1).getIdcardnum().isEmpty()) {
                                                MyToastUtil.getInstance().info("该用户需要完善个人身份证信息后，再报名此课程。");
                                            } else {
                                                etEnrolPersonName.setText(data.get(options1).getRealname());
                                                if (StringUtils.isEmpty(data.get(options1).getIdcardnum())) {
                                                    etEnrolPersonIdcard.setText("");
                                                    etEnrolPersonIdcard.setEnabled(true);
                                                } else {
                                                    getPersonDataByIdCard(data.get(options1).getIdcardnum());
                                                    etEnrolPersonIdcard.setText(data.get(options1).getIdcardnum());
                                                    etEnrolPersonIdcard.setEnabled(false);
                                                }
                                                traEnrolPersonBean.setNameCanSelected(true);
                                                traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());
                                                traEnrolPersonBean.setCanSignUp(data.get(options1).getCanSignUp());//允许报名
                                                // Unlike the staff-list path, this path also copies
                                                // the VIP status.
                                                traEnrolPersonBean.setVipStatus(data.get(options1).getVipStatus());
                                            }
                                        }
                                    }).setContentTextSize(25).build();
                                    build.setPicker(options1Items);
                                    build.show();
                                } else {
                                    BToast.info(EnrolPersonAddActivity.this).text(R.string.no_search_company_user).show();
                                }
                            }

                        }


                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        }
                    });
        }
    }

    /**
     * Looks up stored details for an ID card. On code "0" with data, it overwrites the phone
     * field, the education label and the bean's education value and text. Null data changes
     * nothing, other codes show the server message, and errors are dropped.
     */
    private void getPersonDataByIdCard(String idcard) {
        if (zqdModule == null) {
            zqdModule = new ZqdModule();
        }
        zqdModule.getStudyItem(idcard, this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<PersonDataInfoBean> response = (BaseBean<PersonDataInfoBean>) o;
                if ("0".equals(response.getCode())) {
                    if(null == response.getData()) return;
                    etEnrolPersonPhone.setText(response.getData().getPhone());
                    et_wenhua.setText(response.getData().getEducationText());
                    traEnrolPersonBean.setEducation(response.getData().getEducation());
                    traEnrolPersonBean.setEducationText(response.getData().getEducationText());

                } else {
                    MyToastUtil.getInstance().info(response.getMsg());
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                throwable.getMessage();
            }
        });
    }
    /**
     * Checks name, sex, phone and ID card in that order and stops at the first failure, showing
     * the error on that field. Fields that pass are written into the bean as it goes, so a later
     * failure leaves earlier writes in place; for example, the name is stored even if the phone is
     * rejected. Company is stored without any check and may be empty.
     */
    private boolean isNotEmpty() {
        String userName = etEnrolPersonName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            etEnrolPersonName.setError("请输入姓名");
            return false;
        } else {
            traEnrolPersonBean.setUserName(userName);
        }
        String sex = etEnrolPersonSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            etEnrolPersonSex.setError("请输入性别");
            return false;
        }
        String phone = etEnrolPersonPhone.getText().toString();
        if ((TextUtils.isEmpty(phone) || !Validator.isPhone(phone))) {
            etEnrolPersonPhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            return false;
        } else {
            traEnrolPersonBean.setPhone(phone);
        }
        String cusName = etEnrolCommpanyName.getText().toString();

        traEnrolPersonBean.setCGRDanWeiName(cusName);

        if (selectSex == 1) {
            traEnrolPersonBean.setSex(1);
        } else if (selectSex == 2) {
            traEnrolPersonBean.setSex(2);
        }
        // Optional: an empty ID card passes and leaves the bean's previous ID card unchanged. A
        // non-empty one must pass Validator.isIDCard.
        String idcard = etEnrolPersonIdcard.getText().toString(); //证件号码非必填
        if (!TextUtils.isEmpty(idcard)) {
            if (!Validator.isIDCard(idcard)) {
                etEnrolPersonIdcard.setError("请输入有效的身份证号码");
                return false;
            } else {
                traEnrolPersonBean.setBaomingidcard(idcard);
            }
        }

        return true;
    }

    /**
     * Index 0 becomes code 1 (男) and index 1 becomes code 2 (女), matching the codes fillPerson
     * reads from the bean.
     */
    private void selectPersonSex() {
        List<String> options1Items = new ArrayList<>();

        options1Items.add("男");
        options1Items.add("女");

        OptionsPickerView<String> build = new OptionsPickerBuilder(EnrolPersonAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                etEnrolPersonSex.setText(options1Items.get(options1));
                selectSex = options1 + 1;
            }
        }).setContentTextSize(20).build();
        build.setPicker(options1Items);
        build.show();
    }
}
