/*
 * Collects one trainee's enrolment details for a course, validates them, and returns the filled
 * TraEnrolPersonBean to the calling screen as the "data_person" result. init wires the views,
 * listeners, intent data, pickers and dictionary requests in a fixed order. The shared state is
 * traEnrolPersonBean, the attachment adapter, curPic, and the chosen address and invoice; the
 * header save button reads all of it back. Each attachment slot takes one picked image, and its
 * template id decides what happens next: the image is compressed, scanned for a certificate QR
 * code whose lookup page fills the name, ID and certificate fields, or sent to an ID-card OCR
 * service before its uploaded URL is stored. The front-side OCR result is compared with the typed
 * name and ID number when saving.
 */
package welnevex.study.activity.course.v;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.AddressManageListActivity2;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.activity.course.module.AttachBean;
import welnevex.study.activity.course.module.BdOcrBean;
import welnevex.study.activity.course.utils.BdyUtil;
import welnevex.study.activity.course.utils.FindUtil;
import welnevex.study.activity.course.utils.PhotoBitmapUtils;
import welnevex.study.activity.course.widget.SelectZyDialog;
import welnevex.study.activity.createquestion.util.CommonUtils;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.Address;
import welnevex.study.entity.BaseBean;
import welnevex.study.entity.CompanyPersonBean;
import welnevex.study.entity.InvoiceBean;
import welnevex.study.entity.PersonCompanyListRequestParam;
import welnevex.study.entity.TraEnrolPersonBean;
import welnevex.study.entity.User;
import welnevex.study.entity.XueLiBean;
import welnevex.study.model.InvoiceModel;
import welnevex.study.model.TraCourseModel;
import welnevex.study.model.ZqdModule;
import welnevex.study.utils.EasyUtils;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.GlideEngine;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UrlWebViewClient;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.UpLoadPicView;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

import pub.devrel.easypermissions.EasyPermissions;

public class EnrolPersonAddActivityBdy09 extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Compared with the "CategoryCode" intent extra. Only EDU switches the form to its
     * continuing-education layout and extra checks; any other value, including null, gets the exam
     * layout.
     */
    public static final String EXAM = "A08";//考试
    public static final String EDU = "A09";//继续教育
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;

    @BindView(R.id.et_word_year)
    AppCompatEditText et_word_year;

    @BindView(R.id.ll_year)
    LinearLayoutCompat ll_year;

    @BindView(R.id.tv_year)
    TextView tv_year;


    @BindView(R.id.et_dwlxr)
    AppCompatEditText et_dwlxr;

    @BindView(R.id.et_lxdh)
    AppCompatEditText et_lxdh;

    @BindView(R.id.rb_radio_fp)
    RadioGroup rb_radio_fp;

    @BindView(R.id.rb_yes_fp)
    RadioButton rb_yes_fp;

    @BindView(R.id.rb_no_fp)
    RadioButton rb_no_fp;

    @BindView(R.id.ll_add_fp)
    LinearLayoutCompat ll_add_fp;

    @BindView(R.id.tv_bysj)
    AppCompatTextView tv_bysj;

    @BindView(R.id.et_xxmc)
    AppCompatEditText et_xxmc;

    @BindView(R.id.et_sxzy)
    AppCompatEditText et_sxzy;

    @BindView(R.id.et_wenhua)
    AppCompatTextView et_wenhua;

    @BindView(R.id.ll_wenhua)
    LinearLayoutCompat ll_wenhua;

    @BindView(R.id.et_add_fp)
    AppCompatTextView et_add_fp;

    @BindView(R.id.et_city_form)
    AppCompatEditText et_city_form;

    @BindView(R.id.ll_word_year)
    LinearLayoutCompat ll_word_year;

    @BindView(R.id.ll_address_select)
    AppCompatTextView ll_address_select;

    @BindView(R.id.ll_address_info)
    LinearLayoutCompat ll_address_info;
    @BindView(R.id.ll_address_all)
    LinearLayoutCompat ll_address_all;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;

    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.mainLinearLayout)
    LinearLayoutCompat mainLinearLayout;

    @BindView(R.id.et_enrol_person_name)
    AppCompatEditText etEnrolPersonName;

    @BindView(R.id.et_enrol_person_phone)
    AppCompatEditText etEnrolPersonPhone;

    @BindView(R.id.et_enrol_commpany_name)
    AppCompatEditText etEnrolCommpanyName;

    @BindView(R.id.et_enrol_duty_name)
    AppCompatEditText etEnrolDutyName;

    @BindView(R.id.et_enrol_wx)
    AppCompatEditText etEnrolWx;

    @BindView(R.id.et_enrol_email)
    AppCompatEditText etEnrolEmail;

    @BindView(R.id.et_enrol_person_sex)
    AppCompatTextView etEnrolPersonSex;

    @BindView(R.id.iv_test)
    ImageView iv_test;

    @BindView(R.id.iv_test1)
    ImageView iv_test1;

    @BindView(R.id.iv_test2)
    ImageView iv_test2;

    @BindView(R.id.et_enrol_person_idcard)
    AppCompatEditText etEnrolPersonIdcard;

    @BindView(R.id.lat_invoice_commpannyMain)
    LinearLayoutCompat latInvoiceCommpannyMain;

    @BindView(R.id.tv_select_person)
    TextView tv_select_person;

    @BindView(R.id.rb_32)
    RadioButton rb_32;
    @BindView(R.id.rb_64)
    RadioButton rb_64;
    @BindView(R.id.rb_lq)
    RadioButton rb_lq;
    @BindView(R.id.rb_yj)
    RadioButton rb_yj;

    @BindView(R.id.bdy_line1)
    View bdy_line1;

    @BindView(R.id.bdy_line2)
    View bdy_line2;

    @BindView(R.id.bdy_line3)
    View bdy_line3;

    @BindView(R.id.bdy_line55)
    View bdy_line55;
    @BindView(R.id.bdy_line56)
    View bdy_line56;


    @BindView(R.id.tv_cer_time)
    TextView tv_cer_time;

    @BindView(R.id.tv_zy)
    TextView tv_zy;

    @BindView(R.id.rg_radio_time)
    RadioGroup rg_radio_time;

    @BindView(R.id.rg_radio_lq)
    RadioGroup rg_radio_lq;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tv_lq_address)
    TextView tv_lq_address;

    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rb_radio)
    RadioGroup rb_radio;
    @BindView(R.id.rl_book_all)
    RelativeLayout rl_book_all;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;

    @BindView(R.id.ll_lyfs)
    LinearLayoutCompat ll_lyfs;

    @BindView(R.id.ll_zy)
    LinearLayoutCompat ll_zy;

    @BindView(R.id.ll_fzsj)
    LinearLayoutCompat ll_fzsj;

    @BindView(R.id.ll_city_form)
    LinearLayoutCompat ll_city_form;

    /**
     * Used in this screen only for the image uploads in uploadImgBusiness.
     */
    private InvoiceModel loginModel;

    /**
     * Set once a certificate page has been parsed, so that the WebView's JavaScript callback does
     * not parse and upload a second time.
     */
    boolean isLoad = false;
    private ZqdModule zqdModule;
    private List<XueLiBean> xueLiBeans;
    private List<XueLiBean> classTypes;
    private SelectZyDialog selectZyDialog;
    private TraCourseModel traCourseModel;
    private String categoryCode;
    private String serviceType;
    private String classGuid;
    private TraEnrolPersonBean traEnrolPersonBean;
    private InvoiceBean mInvoiceBean;
    private boolean mIsAllPersonAllow;//允许代报
    /**
     * Taken from the "CourseType" extra. getInt yields 0 when the extra is absent, and 0 selects
     * the company-staff list in getPersonList; any other value selects the rights list.
     */
    private int curCourseType;
    /**
     * 0 means no sex has been chosen yet. The values 1 and 2 match the picker order in
     * selectPersonSex and the codes fillPerson reads from the bean.
     */
    private int selectSex = 0;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_person_bdy;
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
        // Order matters. initView creates the adapter and the model that initData fills.
        // initPickerView must build pvOptions before the asynchronous education response in
        // getWenHuaData calls setPicker on it. initGoonEduDialog needs the traEnrolPersonBean and
        // the adapter data that initData sets up.
        loginModel = new InvoiceModel();
        // Loads the OpenCV native libraries needed for Mat conversion; the boolean result is not
        // checked.
        OpenCVLoader.initDebug();
        initWebView();
        initView();
        initEven();
        initData();
        initPickerView();
        getWenHuaData();
        initGoonEduDialog();
    }


    private void initGoonEduDialog() {

        // The prompt appears only for continuing education when the bean has no certificate date
        // yet, which is the first-enrolment case for this course.
        if (EDU.equals(categoryCode)) {//继续教育
            if (EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())) {//第一次报名

                YesOrNoDialog dialog = new YesOrNoDialog(this, true, "温馨提示", "请上传职业培训合格证", "取消", "立即上传", new YesOrNoDialog.OnAction() {
                    @Override
                    public void onCancleClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                        //上传职业培训合格证开始
                        List<AttachBean> data = myAdapter.getData();

                        // Looks for the first slot with template id "10", the slot that
                        // onActivityResult treats as the certificate QR photo. curPic has to point
                        // at it before the picker returns, because the result handler reads the
                        // template id at that index. If no such slot exists, the dialog just
                        // closes.
                        for (int i = 0; i < data.size(); i++) {
                            if ("10".equals(data.get(i).getTemplateId())) {
                                EnrolPersonAddActivityBdy09.this.curPic = i;
                                startCamera();
                                break;
                            }

                        }


                    }
                });
                dialog.show();


            }
        }
    }

    /**
     * Pulls the certificate fields out by fixed node positions: body child 1, then its child 1,
     * then children 3, 5, 7, 9, 11 and 13, each read through its own child 1. Any change in the
     * fetched page's node layout makes get() throw IndexOutOfBoundsException on the main thread.
     * toString() of each node is taken as the value.
     */
    void processHTML(Document doc) {

        String name = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1).toString();
        String idCard = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1).toString();
        String zy = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1).toString();
        String cerDate = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1).toString();

        String validDate = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1).toString();
        String statusName = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1).toString();

        etEnrolPersonName.setText(name);
        etEnrolPersonIdcard.setText(idCard);
        tv_cer_time.setText(cerDate);
        // The issue date is written to the bean as well as the view, because isNotEmpty checks the
        // bean's cert date for continuing education and not the text view.
        traEnrolPersonBean.setCertDate(cerDate);
        // The certificate's job becomes a one-element list. The required-job check in isNotEmpty
        // therefore passes, and the saved bean carries the job just as the exam's multi-select
        // dialog would.
        List<XueLiBean> zyList = new ArrayList<>();
        XueLiBean bean = new XueLiBean();
        bean.setItemText(zy);
        zyList.add(bean);
        traEnrolPersonBean.setZyList(zyList);
        tv_zy.setText(zy);

        // The QR photo is uploaded only after the lookup has parsed. curPic still points at the
        // certificate slot, so the returned URL is appended there through setPicDataInAdapter.
        uploadImgBusiness(new File(curQrPicPath));//二维码图片上传
        isLoad = true;

    }

    private UrlWebViewClient urlWebViewClient;

    void initWebView() {
        urlWebViewClient = new UrlWebViewClient();
        btnBack.setOnClickListener((View v) -> {
            finish();
        });
        UIUtil.setWebViewSetting(webview);
        // Exposes MyJavaScriptInterface to page scripts as window.HTMLOUT; the script injected in
        // onPageFinished calls it with the page markup.
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        webview.setWebChromeClient(urlWebViewClient);

        urlWebViewClient.setOnAction(progress -> {

        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every followed link inside this same WebView instead of handing it to
                // another app, so onPageFinished runs for each page.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //在加载完成后使用js函数处理整个网页的HTML
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

            }
        });


    }


    /**
     * Reads the intent, sets the category layout, and either prepares a first enrolment or
     * restores an earlier entry from "data_person". The allow_edit extra and fillPerson then
     * decide which fields stay editable.
     */
    private void initData() {

        rb_no_fp.setChecked(false);
        categoryCode = getIntent().getStringExtra("CategoryCode");
        if (EDU.equals(categoryCode)) {//继续教育
            ll_fzsj.setVisibility(View.VISIBLE);
            bdy_line56.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.VISIBLE);
            bdy_line55.setVisibility(View.VISIBLE);
            ll_zy.setEnabled(false);
            tv_zy.setCompoundDrawables(null, null, null, null);
            tv_zy.setHint("上传职业培训合格证后自动带出");
        } else {//考试
            ll_fzsj.setVisibility(View.GONE);
            bdy_line56.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            bdy_line55.setVisibility(View.GONE);
            ll_zy.setEnabled(false);


        }

        // hasBook decides whether the book choice row exists at all. showHideLqfs later reads the
        // book radios to decide whether the delivery row is shown.
        hasBook = getIntent().getBooleanExtra("hasBook", false);
        if (hasBook) {
            rl_book_all.setVisibility(View.VISIBLE);
        } else {
            rl_book_all.setVisibility(View.GONE);
        }
        TraEnrolPersonBean data = (TraEnrolPersonBean) getIntent().getSerializableExtra("data_person");
        //首次报名用户带过来的数据没有数据是空，要加载页面初始需要渲染的数据
        if (data == null) {
            // First enrolment. The attachment slots come from the "attachData" extra, the book
            // defaults to yes when it is offered, and the invoice defaults to no.
            List<AttachBean> attachBeans = (List<AttachBean>) getIntent().getSerializableExtra("attachData");

            myAdapter.setNewData(attachBeans);
            if (hasBook) {
                rb_yes.setChecked(true);
            }
            rb_no_fp.setChecked(true);

        } else {
            // Restoring an earlier entry. The hours radio, certificate date, attachments, address,
            // job, book, invoice and delivery choices are copied back into the views.
            if (EDU.equals(categoryCode)) {//继续教育
                //总学时
                if ("1".equals(data.getRegistrationHours())) {
                    rb_32.setChecked(true);
                } else {
                    rb_64.setChecked("2".equals(data.getRegistrationHours()));
                }
                tv_cer_time.setText(data.getCertDate());

            }
            // An earlier entry without its own attachment list falls back to the same "attachData"
            // slots as a first enrolment.
            if (data.getClassAttachmentBeanList() != null) {
                myAdapter.setNewData(data.getClassAttachmentBeanList());
            } else {
                List<AttachBean> attachBeans = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
                myAdapter.setNewData(attachBeans);

            }


            selectAddress = data.getSelectAddress();
            if (selectAddress != null) {
                tv_name.setText(selectAddress.UserName);
                tv_phone.setText(selectAddress.Mobile);
                tv_address.setText(selectAddress.province + " " + selectAddress.city + " " + selectAddress.district + " "
                        + selectAddress.Address);

            }

            etEnrolPersonName.setEnabled(false);


            etEnrolPersonIdcard.setEnabled(false);

            if (EDU.equals(categoryCode)) {//继续教育
                if (data.getZyList() != null && !data.getZyList().isEmpty()) {
                    tv_zy.setText(data.getZyList().get(0).getItemText());

                }
            } else {//考试
                // The exam layout shows a count such as "已选3个报考岗位", matching the SelectZyDialog
                // confirm text. Continuing education shows the single job text that came from the
                // certificate.
                if (data.getZyList() != null)
                    tv_zy.setText("已选" + data.getZyList().size() + "个报考岗位");

            }

            if (data.isCheckBook()) {
                rb_yes.setChecked(true);
            } else {
                rb_no.setChecked(true);
            }

            if (data.isCheckFp()) {
                rb_yes_fp.setChecked(true);
                mInvoiceBean = data.getInvoiceBean();
                et_add_fp.setText(getFpwz());
            } else {
                rb_no_fp.setChecked(true);
            }

            // Any YjWay value other than 1 or 2 leaves both delivery radios unchecked. isNotEmpty
            // then asks for a choice if the delivery row is visible.
            if (data.getYjWay() == 1) {//领取
                rb_lq.setChecked(true);
            } else if (data.getYjWay() == 2) {//邮寄
                rb_yj.setChecked(true);
            }
            // Recomputes the delivery row's visibility from the book and invoice radios that were
            // just restored.
            showHideLqfs();
        }

        mIsAllPersonAllow = getIntent().getBooleanExtra("data_1", false);
        // getExtras() is non-null whenever any extra was put, including by launcher. A missing
        // CourseType therefore gives 0, and a missing classGuid or serviceType gives null.
        curCourseType = getIntent().getExtras().getInt("CourseType");
        classGuid = getIntent().getExtras().getString("classGuid");
        serviceType = getIntent().getExtras().getString("serviceType");


        if (EDU.equals(categoryCode)) {//继续教育
            ll_word_year.setVisibility(View.GONE);
            ll_wenhua.setVisibility(View.VISIBLE);
            bdy_line2.setVisibility(View.VISIBLE);
            bdy_line3.setVisibility(View.VISIBLE);

        } else {
            ll_word_year.setVisibility(View.GONE);
            ll_wenhua.setVisibility(View.VISIBLE);
            bdy_line2.setVisibility(View.VISIBLE);
            bdy_line3.setVisibility(View.VISIBLE);

        }

        // allow_edit defaults to true and overrides the enabled state set earlier, which
        // re-enables the name and ID fields disabled in the restore branch. fillPerson below can
        // disable them again for self-enrolment.
        boolean allow_edit = getIntent().getBooleanExtra("allow_edit", true);
        etEnrolPersonName.setEnabled(allow_edit);
        etEnrolPersonPhone.setEnabled(allow_edit);
        etEnrolCommpanyName.setEnabled(allow_edit);
        etEnrolDutyName.setEnabled(allow_edit);
        etEnrolWx.setEnabled(allow_edit);
        etEnrolEmail.setEnabled(allow_edit);
        etEnrolPersonSex.setEnabled(allow_edit);
        etEnrolPersonIdcard.setEnabled(allow_edit);
        btHeaderRight.setVisibility(allow_edit ? View.VISIBLE : View.GONE);


        if (data != null) {
            // The bean is assigned only here, after the views are filled. The callbacks that read
            // it, such as the dictionary responses and the pickers, all run after init has
            // returned.
            traEnrolPersonBean = data;
            // Keeping the earlier OCR result means the name and ID comparison on save still runs
            // for a restored entry.
            if (data.getBdOcrBean() != null) bdOcr = data.getBdOcrBean();


            fillPerson();
            //初始化的数据不可编辑
            dealEdittext(etEnrolCommpanyName, false);

        } else {
            // A first enrolment starts from an empty bean. initPerson only pre-fills and locks the
            // company when the user has one.
            traEnrolPersonBean = new TraEnrolPersonBean();
            initPerson();
        }


    }

    String path;

    private void initView() {
        File file = getCacheDir();
        // A single fixed cache file shared by compress and the upload that follows it. Each
        // compressed portrait overwrites the previous one before it is sent.
        path = file.getPath() + File.separator + "temp.png";
        initRv();
        initTitle("学员信息");
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("保存");
        //报名model请求
        traCourseModel = new TraCourseModel<>();

    }

    private MyAdapter myAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private void initRv() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        List<AttachBean> list = new ArrayList<>();
        // Starts with an empty list; initData replaces it with the slots from the intent.
        myAdapter = new MyAdapter(list);
        rv_list.setAdapter(myAdapter);
    }

    /**
     * Each row is an UpLoadPicView for one attachment template. The row's image URLs live in the
     * bean's userTemplate as one comma-separated string, which is read here for display and
     * appended to by setPicDataInAdapter.
     */
    class MyAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

        public MyAdapter(List<AttachBean> data) {
            super(R.layout.item_attach, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AttachBean item) {

            UpLoadPicView upv = helper.getView(R.id.upv);

            upv.setIsMust(item.isMust());
            // The label is 1-based, so position 0 with title T shows "附件1：T", the same number
            // isNotEmpty uses in "请上传附件1".
            upv.setSetting(item.getTemplateMaxNum(), "附件" + (helper.getAdapterPosition() + 1) + "：" + item.getTemplateTitle());
            //初始化下载地址、边框等
            boolean isHasUrl = !EasyUtils.isEmpty(item.getTemplateUrl());
            // The template download action is offered only when the slot has a template URL.
            upv.setOptionCallBack(false, isHasUrl, new UpLoadPicView.OptionAction() {
                @Override
                public void onShowExampleClicked() {

                }

                @Override
                public void onDownLoadClicked() {
                    shareUrl(item.getTemplateUrl(), "模板地址");
                }
            });
            //提示
            upv.setTips(item.getTips());

            //删除图片功能
            upv.setOnCloseClicked(() -> {
                //保存数据到适配器
                item.setUserTemplate(CommonUtils.strList2splitStr(upv.getData()));

            });

            // Records which row asked for an image. The upload target and the template-id branch
            // in onActivityResult and uploadImgBusiness all read curPic later.
            upv.setCallBack(() -> {

                EnrolPersonAddActivityBdy09.this.curPic = helper.getAdapterPosition();

                doCamera();


            });


            //回显图片
            if (!EasyUtils.isEmpty(item.getUserTemplate())) {
                List<String> url = new ArrayList<>();
                // Reverses the comma join of setPicDataInAdapter: "a.png,b.png" redisplays as two
                // images.
                String[] imgs = item.getUserTemplate().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    url.add(imgs[i]);
                }
                upv.setData(url);
            } else {
                upv.setData(new ArrayList<>());
            }
        }
    }

    /**
     * Loads two dictionaries: the "sys_education" list feeds the education picker, and the
     * "sys_classtype" list feeds the job selection dialog. Failed requests are ignored, which
     * leaves that picker empty or the dialog null.
     */
    private void getWenHuaData() {
        zqdModule = new ZqdModule<>();
        zqdModule.getWenHua("sys_education", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean bean = (BaseBean) o;
                if ("0".equals(bean.getCode())) {
                    // The list is filtered through BdyUtil with argument 1. The picker's strings
                    // come from the same list in the same order, so a picked index maps back to
                    // the right XueLiBean.
                    xueLiBeans = BdyUtil.INSTANCE.getFilterData(1, (List<XueLiBean>) bean.getData());
                    List<String> options1 = new ArrayList<>();
                    for (int i = 0; i < xueLiBeans.size(); i++) {
                        options1.add(xueLiBeans.get(i).getItemValue());
                    }
                    pvOptions.setPicker(options1);


                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }


            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });

        zqdModule.getWenHua("sys_classtype", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean bean1 = (BaseBean) o;
                if ("0".equals(bean1.getCode())) {
                    //组装岗位数据
                    classTypes = (List<XueLiBean>) bean1.getData();

                    selectZyDialog = new SelectZyDialog(EnrolPersonAddActivityBdy09.this, classTypes, new SelectZyDialog.OnAction() {
                        @Override
                        public void onConfirm(List<XueLiBean> beans) {
                            tv_zy.setText("已选" + beans.size() + "个报考岗位");
                            traEnrolPersonBean.setZyList(beans);

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Pre-ticks the jobs already on a restored bean, so reopening the dialog shows
                    // the earlier choice.
                    if (traEnrolPersonBean.getZyList() != null && !traEnrolPersonBean.getZyList().isEmpty()) {
                        selectZyDialog.setSelectData(traEnrolPersonBean.getZyList());

                    }

                } else {
                    MyToastUtil.getInstance().info(bean1.getMsg());
                }
            }


            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }


    private OptionsPickerView<String> pvOptions, pvOptionsYears;

    private List<String> years;
    private TimePickerView pvTime;

    private void initPickerView() {
        // options1 indexes xueLiBeans, the list whose itemValue strings were given to setPicker.
        // The bean stores itemText as the education code and itemValue as its display text.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            XueLiBean bean = xueLiBeans.get(options1);
            et_wenhua.setText(bean.getItemValue());
            if (traEnrolPersonBean != null) {
                traEnrolPersonBean.setEducation(bean.getItemText());
                traEnrolPersonBean.setEducationText(bean.getItemValue());
            }


        }).setContentTextSize(20).build();


        // The chosen label itself, for example "三年", is shown and later saved as workyears; no
        // index is stored.
        pvOptionsYears = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> tv_year.setText(years.get(options1)))
                .setContentTextSize(20).build();

        years = new ArrayList<>();
        years.add("无");
        years.add("一年");
        years.add("二年");
        years.add("三年");
        years.add("四年");
        years.add("五年");
        years.add("五年以上");
        pvOptionsYears.setPicker(years);


        // Shows year and month only. tv_bysj receives Date.toString(), the full default date text,
        // and doSavePersonBusiness saves that text as the graduation time.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_bysj.setText(date.toString());
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("年", "月", "", "", "", "")
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的Parent。
                .build();


    }

    /**
     * Opens the screen without CategoryCode, CourseType, classGuid or serviceType. It therefore
     * starts in the exam layout with curCourseType 0. Because it uses startActivity, the RESULT_OK
     * set on save reaches no caller.
     */
    public static void launcher(Activity activity, TraEnrolPersonBean traEnrolPersonBean, boolean allow_edit) {
        Intent intent = new Intent(activity, EnrolPersonAddActivityBdy09.class);
        intent.putExtra("data_person", traEnrolPersonBean);
        intent.putExtra("allow_edit", allow_edit);
        activity.startActivity(intent);
    }

    //有配置是否可编辑
    void dealEdittext(EditText et, boolean isEdit) {
        // Super agency users keep every field passed here editable, whatever isEdit says.
        et.setEnabled(isEdit);
        if (BdyUtil.INSTANCE.isSuperAgency()) {//如果是超级代报，始终可编辑
            et.setEnabled(true);
        }
    }

    /**
     * 初始化个人信息数据
     */
    private void initPerson() {

        //报名单位
        if (StringUtils.isEmpty(UserUtil.getDanWei())) {
            // A company name is typed by hand only when the user has no company of their own;
            // otherwise it is pre-filled from the user and locked.
            dealEdittext(etEnrolCommpanyName, true);
        } else {
            etEnrolCommpanyName.setText(UserUtil.getUser().getDanWeiName());
            dealEdittext(etEnrolCommpanyName, false);
        }

    }

    /**
     * 将数据填充到控件中
     */
    private void fillPerson() {
        etEnrolPersonName.setText(traEnrolPersonBean.getUserName());
        etEnrolPersonPhone.setText(traEnrolPersonBean.getPhone());
        etEnrolCommpanyName.setText(traEnrolPersonBean.getCGRDanWeiName());
        etEnrolDutyName.setText(traEnrolPersonBean.getJob());
        et_xxmc.setText(traEnrolPersonBean.getSchool());
        et_sxzy.setText(traEnrolPersonBean.getSpeciality());
        tv_bysj.setText(traEnrolPersonBean.getGraduationtime());
        et_dwlxr.setText(traEnrolPersonBean.getCompanyLinkName());
        et_lxdh.setText(traEnrolPersonBean.getCompanyLinkNamePhone());
        etEnrolWx.setText(traEnrolPersonBean.getWeiXin());
        etEnrolEmail.setText(traEnrolPersonBean.getEmail());
        etEnrolPersonIdcard.setText(traEnrolPersonBean.getBaomingidcard());
        if (traEnrolPersonBean.getSex() == 1) {
            etEnrolPersonSex.setText("男");
        } else if (traEnrolPersonBean.getSex() == 2) {
            etEnrolPersonSex.setText("女");
        }
        selectSex = traEnrolPersonBean.getSex();
        //为本人报名时
        if (traEnrolPersonBean.isBmForSelf()) {
            // Self-enrolment locks name and ID and puts the login ID into the phone field. Any
            // exception from the user lookup is swallowed, which leaves the fields as they were.
            try {
                etEnrolPersonName.setEnabled(false);
                etEnrolPersonIdcard.setEnabled(false);
                etEnrolPersonPhone.setEnabled(true);
                tv_select_person.setVisibility(View.GONE);
                etEnrolPersonPhone.setText(UserUtil.getUser().getLoginID());
            } catch (Exception e) {

            }

        }

        et_city_form.setText(traEnrolPersonBean.getCityfrom());
        et_word_year.setText(traEnrolPersonBean.getWorkyears());
        tv_year.setText(traEnrolPersonBean.getWorkyears());
        et_wenhua.setText(traEnrolPersonBean.getEducationText());

    }

    private Address selectAddress;//选择的邮寄地址


    /**
     * 选择发票
     */
    private void selectFp() {
        // Passes the current invoice so it can be edited; the result comes back in
        // onActivityResult under request code 11001.
        InvoiceAddActivity.launcherForResultBdy(this, mInvoiceBean);
    }


    public void initEven() {
        // Only the exam layout lets the user pick jobs; continuing education gets its job from the
        // certificate lookup.
        tv_zy.setOnClickListener((View v) -> {
            if (!EDU.equals(categoryCode))
                if (selectZyDialog != null)
                    selectZyDialog.show();
        });

        // Pickup shows the fixed pickup-address text, and mail shows the postal address block.
        rg_radio_lq.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (checkedId == R.id.rb_lq) {
                ll_address_all.setVisibility(View.GONE);
                tv_lq_address.setVisibility(View.VISIBLE);

            } else if (checkedId == R.id.rb_yj) {
                ll_address_all.setVisibility(View.VISIBLE);
                tv_lq_address.setVisibility(View.GONE);
            }

        });


        ll_add_fp.setOnClickListener((View v) -> {
            selectFp();

        });

        et_add_fp.setOnClickListener((View v) -> {
            selectFp();
        });

        // Changing the book choice can show or hide the delivery row.
        rb_radio.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            showHideLqfs();
        });

        // Hiding ll_add_fp does not clear mInvoiceBean. On save, the invoice is dropped by
        // checking rb_yes_fp instead.
        rb_radio_fp.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (checkedId == R.id.rb_no_fp) {
                ll_add_fp.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_yes_fp) {
                ll_add_fp.setVisibility(View.VISIBLE);

            }
            showHideLqfs();

        });

        ll_address_info.setOnClickListener((View v) -> {
            // Request code 3001 is handled in onActivityResult, which stores the address and shows
            // its details.
            AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true);

        });

        ll_address_select.setOnClickListener((View v) -> {
            AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true);

        });


        et_wenhua.setOnClickListener((View v) -> {
            hideSoftKeyboard(this);
            if (pvOptions != null) {
                pvOptions.show();
            }
        });

        tv_year.setOnClickListener((View v) -> {
            hideSoftKeyboard(this);
            if (pvOptionsYears != null) {
                pvOptionsYears.show();
            }
        });


        tv_bysj.setOnClickListener((View v) -> {
            Log.e("EnrolDebug", "initEven: ");
            hideSoftKeyboard(this);
            if (pvTime != null) {
                pvTime.show();
            }
        });
        btHeaderRight.setOnClickListener((View v) -> {
            // Saving first runs isNotEmpty. If an OCR result from an ID card front exists and its
            // name or ID differs from the typed values, the user must confirm; otherwise the entry
            // is saved directly.
            if (isNotEmpty()) {
                if (bdOcr != null) {
                    String baomingidcard = etEnrolPersonIdcard.getText().toString();
                    String baomingname = etEnrolPersonName.getText().toString();
                    String bdIdcard = bdOcr.getWords_result().get公民身份号码().getWords();
                    String bdName = bdOcr.getWords_result().get姓名().getWords();

                    if (!bdName.equals(baomingname) || !bdIdcard.equals(baomingidcard)) {
                        String str1 = "经系统比对您的姓名、身份证号码与照片识别结果不一致,请确认是否继续保存。\n您的信息：\n人员姓名：";
                        String str1_info = str1 + baomingname + "\n身份证号：" + baomingidcard;
                        String str2 = "\n识别结果：\n人员姓名：";
                        String str2_info = str2 + bdName + "\n身份证号：" + bdIdcard;
                        SpannableString ss_tipTittle = new SpannableString(str1_info);
                        SpannableString ss_tipContent = new SpannableString(str2_info);
                        // The later branches overwrite the earlier ones. Only a name mismatch
                        // highlights the name, only an ID mismatch highlights the ID, and both
                        // mismatches highlight both in red.
                        if (!bdName.equals(baomingname)) {//姓名不一致
                            ss_tipContent = FindUtil.findSearch(Color.RED, str2_info, bdName);
                        }
                        if (!bdIdcard.equals(baomingidcard)) {//身份证号不一致
                            ss_tipContent = FindUtil.findSearch(Color.RED, str2_info, bdIdcard);
                        }
                        if (!bdName.equals(baomingname) && !bdIdcard.equals(baomingidcard)) {//姓名,身份证号不一致
                            ss_tipContent = FindUtil.findSearch(Color.RED, str2_info, bdName, bdIdcard);
                        }
                        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this, true, "温馨提示", ss_tipContent.toString(), "返回修改", "确认保存", new YesOrNoDialog.OnAction() {
                            @Override
                            public void onCancleClicked(YesOrNoDialog dialog) {
                                if (dialog != null) dialog.dismiss();
                            }

                            @Override
                            public void onConfirmClicked(YesOrNoDialog dialog) {
                                if (dialog != null) dialog.dismiss();
                                doSavePersonBusiness();
                            }
                        });
                        // The dialog's plain content is replaced by the title text followed by the
                        // spanned result, so the red highlighting actually shows.
                        yesOrNoDialog.getTv_content().setText(ss_tipTittle);
                        yesOrNoDialog.getTv_content().append(ss_tipContent);
                        yesOrNoDialog.getTv_content().setGravity(Gravity.LEFT);
                        yesOrNoDialog.show();
                    } else {
                        doSavePersonBusiness();
                    }
                } else {
                    doSavePersonBusiness();
                }
            }


        });


        etEnrolPersonSex.setOnClickListener(view -> {
//            如果软键盘打开,关闭软件盘
            if (EnrolPersonAddActivityBdy09.this.getCurrentFocus() != null) {
                InputMethodManager inputmanger = (InputMethodManager)
                        EnrolPersonAddActivityBdy09.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(EnrolPersonAddActivityBdy09.this.getCurrentFocus()
                        .getWindowToken(), 0);
            }
            selectPersonSex();
        });

        // These run before initData, whose allow_edit and fillPerson settings override them.
        etEnrolPersonName.setEnabled(true);
        etEnrolPersonIdcard.setEnabled(true);
        etEnrolPersonPhone.setEnabled(true);
        tv_select_person.setVisibility(View.VISIBLE);
        tv_select_person.setOnClickListener((View v) -> {
            hideSoftKeyboard(this);
            getPersonList();


        });

    }

    //保存数据进入之前的页面
    final void doSavePersonBusiness() {
        Intent intent = new Intent();
        if (traEnrolPersonBean != null) {
            //保存该界面信息到数据实体中
            traEnrolPersonBean.setRegistrationHours(rb_32.isChecked() ? "1" : "2");
            traEnrolPersonBean.setBdOcrBean(bdOcr);
            traEnrolPersonBean.setJob(etEnrolDutyName.getText().toString().trim());
            traEnrolPersonBean.setWeiXin(etEnrolWx.getText().toString().trim());
            traEnrolPersonBean.setEmail(etEnrolEmail.getText().toString().trim());


            traEnrolPersonBean.setCityfrom(et_city_form.getText().toString().trim());
            traEnrolPersonBean.setWorkyears(tv_year.getText().toString().trim());

            traEnrolPersonBean.setSchool(et_xxmc.getText().toString().trim());
            traEnrolPersonBean.setSpeciality(et_sxzy.getText().toString().trim());
            traEnrolPersonBean.setGarduationtime(tv_bysj.getText().toString().trim());

            traEnrolPersonBean.setCompanyLinkName(et_dwlxr.getText().toString().trim());
            traEnrolPersonBean.setCompanyLinkNamePhone(et_lxdh.getText().toString().trim());
            // Every attachment bean is stamped with the ID number currently typed, even if
            // isNotEmpty skipped an empty ID.
            List<AttachBean> adapterData = getAdapterDataWithIdCard(etEnrolPersonIdcard.getText().toString());
            traEnrolPersonBean.setClassAttachmentBeanList(adapterData);
            // The address is kept only when the delivery row is visible and mail is chosen;
            // otherwise it is cleared, so hidden choices never reach the result.
            if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()) {
                traEnrolPersonBean.setSelectAddress(selectAddress);
            } else {
                traEnrolPersonBean.setSelectAddress(null);
            }

            traEnrolPersonBean.setCheckBook(rb_yes.isChecked());
            traEnrolPersonBean.setCheckFp(rb_yes_fp.isChecked());
            traEnrolPersonBean.setHaveBook(rb_yes.isChecked() ? "1" : "0");
            if (rb_yes_fp.isChecked()) {
                traEnrolPersonBean.setInvoiceBean(mInvoiceBean);
            } else {
                traEnrolPersonBean.setInvoiceBean(null);//取消发票
            }
            // With neither delivery radio checked, YjWay keeps its earlier value.
            if (rb_lq.isChecked()) {
                traEnrolPersonBean.setYjWay(1);
            } else if (rb_yj.isChecked()) {
                traEnrolPersonBean.setYjWay(2);
            }

        }

        // The caller receives the same bean instance that this screen has been editing, under
        // "data_person".
        intent.putExtra("data_person", traEnrolPersonBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private List<AttachBean> getAdapterDataWithIdCard(String idcard) {
        // Changes the adapter's own beans in place and returns that same list rather than a copy.
        List<AttachBean> mDatas = myAdapter.getData();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIdcard(idcard);
        }
        return mDatas;
    }

    private void getPersonList() {
        // curCourseType 0 lists the company's staff by the user's org number. Any other value asks
        // for the users who hold rights for this class.
        if (curCourseType == 0) {//自己的报名

            PersonCompanyListRequestParam par = new PersonCompanyListRequestParam();
            par.setCompanyId(UserUtil.getUser().getOrgnum());
            par.setCurrentPage(1);
            // Integer.MAX_VALUE as the page size asks for every employee in one page.
            par.setPageItemNum(Integer.MAX_VALUE);
            traCourseModel.getCompanyPersonListsBdy(
                    EnrolPersonAddActivityBdy09.this, par, classGuid,
                    bindToLifecycle(), new ObserverResponseListener() {
                        @Override
                        public void onNext(Object response) {
                            BaseResponse<List<CompanyPersonBean>> baseResponse = (BaseResponse<List<CompanyPersonBean>>) response;
                            if (ResponeUtils.isSuccess(baseResponse, true)) {
                                List<CompanyPersonBean> data = baseResponse.getData();
                                if (ListUtils.isNotEmpty(data)) {
                                    List<String> options1 = new ArrayList<>();
                                    for (CompanyPersonBean bean : data) {
                                        options1.add(bean.getName());
                                    }
                                    OptionsPickerView pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy09.this, (options1_1, option2, options3, v) -> {
                                        etEnrolPersonName.setText(data.get(options1_1).getName());
                                        // An employee without an ID number leaves the ID field
                                        // empty and editable; a known ID is filled in and locked.
                                        if (StringUtils.isEmpty(data.get(options1_1).getIdcard())) {
                                            etEnrolPersonIdcard.setText("");
                                            traEnrolPersonBean.setBaomingidcard("");
                                            etEnrolPersonIdcard.setEnabled(true);
                                        } else {
                                            etEnrolPersonIdcard.setText(data.get(options1_1).getIdcard());
                                            etEnrolPersonIdcard.setEnabled(false);
                                        }

                                        traEnrolPersonBean.setNameCanSelected(true);
                                        traEnrolPersonBean.setVipLevel(data.get(options1_1).getViplevel());


                                        try {
                                            // Education codes below 11 map to "本科及以上" with code
                                            // "2", and any other number to "其他" with code "1". A
                                            // null or non-numeric value throws
                                            // NumberFormatException, which is caught and leaves
                                            // the education unchanged.
                                            if (Integer.parseInt(data.get(options1_1).getHighesteducation()) < 11) {
                                                et_wenhua.setText("本科及以上");
                                                if (traEnrolPersonBean != null) {
                                                    traEnrolPersonBean.setEducation("2");
                                                    traEnrolPersonBean.setEducationText("本科及以上");
                                                }

                                            } else {
                                                et_wenhua.setText("其他");
                                                if (traEnrolPersonBean != null) {
                                                    traEnrolPersonBean.setEducation("1");
                                                    traEnrolPersonBean.setEducationText("其他");
                                                }

                                            }

                                        } catch (Exception e) {

                                        }


                                    }).setContentTextSize(25).build();


                                    pvOptions.setPicker(options1);
                                    pvOptions.show();
                                } else {
                                    BToast.info(EnrolPersonAddActivityBdy09.this)
                                            .text(R.string.no_search_company_user).show();
                                }

                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }
                    });
        } else {

            traCourseModel.getRightList(this, classGuid, UserUtil.getOrgNum(), bindToLifecycle(),
                    new ObserverResponseListener() {
                        @Override
                        public void onNext(Object response) {
                            BaseResponse<List<User>> baseResponse = (BaseResponse<List<User>>) response;
                            if (ResponeUtils.isSuccess(baseResponse, true)) {
                                if (ListUtils.isNotEmpty(baseResponse.getData())) {
                                    List<User> data = baseResponse.getData();
                                    List<String> options1 = new ArrayList<>();//显示
                                    List<String> options2 = new ArrayList<>();//被选中
                                    for (User bean : data) {
                                        // The picker shows the real name plus a membership label.
                                        // For example, level "2" gives name + "(高级会员)", and any
                                        // level other than "1", "2" or "3" gives "(非会员)".
                                        String name = bean.getRealname() + (
                                                "1".equals(bean.getViplevel()) ?
                                                        "(普通会员)"
                                                        : "2".equals(bean.getViplevel()) ?
                                                        "(高级会员)"
                                                        : "3".equals(bean.getViplevel()) ?
                                                        "(超级会员)" : "(非会员)");
                                        options1.add(name);
                                        options2.add(bean.getRealname());
                                    }
                                    OptionsPickerView pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy09.this, (options1_1, option2, options3, v) -> {
                                        // A user without an ID number cannot be picked. The toast
                                        // asks them to complete their profile, and the name and ID
                                        // fields stay as they were.
                                        if ((data.get(options1_1).getIdcardnum() != null) && !data.get(options1_1).getIdcardnum().isEmpty()) {
                                            //选择的需要带出数据
                                            etEnrolPersonName.setText(data.get(options1_1).getRealname());
                                            if (StringUtils.isEmpty(data.get(options1_1).getIdcardnum())) {
                                                etEnrolPersonIdcard.setText("");
                                                traEnrolPersonBean.setBaomingidcard("");
                                                etEnrolPersonIdcard.setEnabled(true);
                                            } else {
                                                etEnrolPersonIdcard.setText(data.get(options1_1).getIdcardnum());
                                                etEnrolPersonIdcard.setEnabled(false);
                                            }

                                            traEnrolPersonBean.setNameCanSelected(true);
                                            traEnrolPersonBean.setVipLevel(data.get(options1_1).getViplevel());


                                        } else {
                                            MyToastUtil.getInstance().info("该用户需要完善个人身份证信息后，再报名此课程。");

                                        }

                                    }).setContentTextSize(25).build();
                                    pvOptions.setPicker(options1);
                                    pvOptions.show();
                                } else {
                                    BToast.info(EnrolPersonAddActivityBdy09.this)
                                            .text(R.string.no_search_company_user).show();
                                }

                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }
                    });
        }

    }

    /**
     * Checks the fields in order and returns false with a toast at the first failure. Name, phone,
     * company, sex and a valid ID are written to traEnrolPersonBean as they pass, so a later
     * failure still leaves those values on the bean.
     */
    private boolean isNotEmpty() {
        String userName = etEnrolPersonName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            etEnrolPersonName.setError("请输入姓名");
            MyToastUtil.getInstance().error("请输入姓名");
            return false;
        }
        traEnrolPersonBean.setUserName(userName);
        String phone = etEnrolPersonPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !Validator.isPhone(phone)) {
            etEnrolPersonPhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            MyToastUtil.getInstance().error("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            return false;
        }
        traEnrolPersonBean.setPhone(phone);
        String dwname = etEnrolCommpanyName.getText().toString();
        traEnrolPersonBean.setCGRDanWeiName(dwname);
        // selectSex 0 leaves the bean's sex unchanged.
        if (selectSex == 1) {
            traEnrolPersonBean.setSex(1);
        } else if (selectSex == 2) {
            traEnrolPersonBean.setSex(2);
        }

        String idcard = etEnrolPersonIdcard.getText().toString();
        // The ID number is optional; it is validated and stored only when something was typed.
        if (!TextUtils.isEmpty(idcard)) {
            if (!Validator.isIDCard(idcard)) {
                etEnrolPersonIdcard.setError("请输入有效的身份证号码");
                MyToastUtil.getInstance().error("请输入有效的身份证号码");
                return false;
            }
            traEnrolPersonBean.setBaomingidcard(idcard);
        }


        if (EasyUtils.isEmpty(et_xxmc.getText())) {
            MyToastUtil.getInstance().error("请输入学校名称");
            return false;
        }

        if (EasyUtils.isEmpty(et_sxzy.getText())) {
            MyToastUtil.getInstance().error("请输入所学专业");
            return false;
        }

        if (EasyUtils.isEmpty(tv_bysj.getText())) {
            MyToastUtil.getInstance().error("请选择毕业时间");
            return false;
        }

        if (EasyUtils.isEmpty(et_dwlxr.getText())) {
            MyToastUtil.getInstance().error("请输入单位联系人");
            return false;
        }

        if (EasyUtils.isEmpty(et_lxdh.getText())) {
            MyToastUtil.getInstance().error("请输入单位联系人电话");
            return false;
        }
        if (EasyUtils.isEmpty(et_wenhua.getText())) {
            MyToastUtil.getInstance().error("请选择文化程度");
            return false;
        }

        if (EasyUtils.isEmpty(tv_year.getText())) {
            MyToastUtil.getInstance().error("请选择工作年限");
            return false;
        }

        // Required in both layouts. In continuing education only the certificate lookup fills this
        // list, so saving is impossible until the QR upload has succeeded.
        if (traEnrolPersonBean.getZyList() == null || traEnrolPersonBean.getZyList().isEmpty()) {
            MyToastUtil.getInstance().error("请选择报考岗位");
            return false;
        }

        if (rb_yes_fp.isChecked()) {
            if (mInvoiceBean == null) {
                MyToastUtil.getInstance().error("请填写发票信息");
                return false;
            }

        }

        // A delivery choice is required only while the delivery row is visible. Mail additionally
        // needs an address from the 3001 result.
        if (ll_lyfs.getVisibility() == View.VISIBLE) {
            if (!rb_yj.isChecked() && !rb_lq.isChecked()) {
                MyToastUtil.getInstance().error("请选择邮寄方式");
                return false;
            } else {

                if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked() && selectAddress == null) {
                    MyToastUtil.getInstance().error("请选择邮寄地址");
                    return false;

                }
            }
        }

        // Every slot needs at least one image, not only the ones marked as required. The message
        // uses the 1-based index, so slot 0 reports "请上传附件1".
        List<AttachBean> adapterData = myAdapter.getData();
        if (!EasyUtils.isEmpty(adapterData)) {
            for (int i = 0; i < adapterData.size(); i++) {
                if (EasyUtils.isEmpty(adapterData.get(i).getUserTemplate())) {
                    MyToastUtil.getInstance().error("请上传附件" + (i + 1));
                    return false;
                }
            }
        }

//学时

        if (EDU.equals(categoryCode)) {//继续教育
            // Continuing education also needs the certificate date, set by the QR lookup, and a
            // chosen hours option.
            if (EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())) {//发证时间为空
                MyToastUtil.getInstance().info("发证时间为空,上传职业培训合格证后自动带出");
                return false;

            }

            if (!rb_32.isChecked() && !rb_64.isChecked()) {//总学时
                MyToastUtil.getInstance().info("请选择报名课时");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }


    }


    private void selectPersonSex() {
        List<String> options1 = new ArrayList<>();
        options1.add("男");
        options1.add("女");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index, int option2, int options3, View v) {
                etEnrolPersonSex.setText(options1.get(index));
                // Index 0 ("男") becomes 1 and index 1 ("女") becomes 2, the codes fillPerson maps
                // back to text.
                selectSex = index + 1;
            }
        }).setContentTextSize(20).build();
        pvOptions.setPicker(options1);
        pvOptions.show();

    }

    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Request code 1 here is the code onPermissionsGranted checks before opening the picker.
     */
    private void doCamera() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Already have permission, do the thing
            startCamera();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要获取您的权限",
                    1, permissions);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            startCamera();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast is prefixed with the request code, for example "1请同意相关权限…".
        MyToastUtil.getInstance().normal(requestCode + "请同意相关权限，否则功能无法使用");
    }

    private void startCamera() {
        // Opens the gallery for exactly one image with free-style cropping and compression. The
        // result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewVideo(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Builds a label from two codes. Type 1 with kind 2 gives "企业-纸质普票", unknown codes give empty
     * parts (both unknown gives "-"), and a null invoice gives "".
     */
    private String getFpwz() {//发票抬头类型-发票种类
        if (mInvoiceBean == null) return "";
        int invoiceType = mInvoiceBean.getInvoiceType();
        int invoiceoftype = mInvoiceBean.getInvoiceoftype();
        String typeStr = "";
        if (invoiceType == 1) {
            typeStr = "企业";
        } else if (invoiceType == 2) {
            typeStr = "个人";
        }
        String invoiceTypeStr = "";
        if (invoiceoftype == 1) {
            invoiceTypeStr = "电子普票";

        } else if (invoiceoftype == 2) {
            invoiceTypeStr = "纸质普票";
        } else if (invoiceoftype == 3) {
            invoiceTypeStr = "纸质专票";

        } else if (invoiceoftype == 4) {
            invoiceTypeStr = "电子专票";

        }


        return typeStr + "-" + invoiceTypeStr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and screens are ignored, and earlier choices stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    Iterator<LocalMedia> iterator = localMedias.iterator();
                    // Only the first picked item is used; the picker is limited to one anyway.
                    if (iterator.hasNext()) {
                        LocalMedia localMedia = iterator.next();
                        //如果压缩过
                        String imgPath;
                        // The compressed file is preferred when the picker produced one; otherwise
                        // the original path is used.
                        if (localMedia.isCompressed()) {
                            imgPath = localMedia.getCompressPath();

                        } else {
                            imgPath = localMedia.getRealPath();
                        }

                        List<AttachBean> datas = myAdapter.getData();
                        // The portrait slot (template "6") is re-compressed into the shared cache
                        // file, and that file is uploaded instead of the picked one.
                        if ("6".equals(datas.get(curPic).getTemplateId())) {
                            //形象照片可能会有压缩裁剪，要做压缩
                            compress(BitmapFactory.decodeFile(imgPath), () -> {
                                //压缩功能
                                uploadImgBusiness(new File(path));

                            });
                        } else if ("10".equals(datas.get(curPic).getTemplateId())) {//二维码处理
                            String finalImgPath = imgPath;
                            // The certificate slot (template "10") is first decoded for a QR code.
                            // An empty result or text without "=" stops with a toast, and nothing
                            // is uploaded.
                            decodeQrcodeImg(imgPath, (String qrResult) -> {

                                if (qrResult.isEmpty()) {
                                    MyToastUtil.getInstance().info("二维码识别错误，请重新上传");
                                    return;
                                }

                                // Remembered so that processHTML can upload this photo once the
                                // lookup succeeds.
                                curQrPicPath = finalImgPath;
                                int index = qrResult.indexOf("=");
                                if (index < 0) {
                                    MyToastUtil.getInstance().info("二维码识别错误，请重新上传");
                                    return;
                                }
                                // substring(index) keeps the "=" itself. For QR text ending
                                // "…?a=42" this gives "=42", which turns the URL's trailing
                                // parameter name into "name=42".
                                String idcard = qrResult.substring(index);
                                String httpUrl = "https://cert-query.example/Certificate/Index?constructionInfoIdStr" + idcard;
                                try {
                                    // The page is fetched on an IO thread and parsed on the main
                                    // thread. The surrounding try only covers building this chain,
                                    // not the later fetch.
                                    Observable.create((ObservableEmitter<Object> e) -> {
                                        Document doc = Jsoup.connect(httpUrl).get();
                                        e.onNext(doc);

                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((Object o) -> {
                                                processHTML((Document) o);

                                            }, (Throwable throwable) -> {
                                                MyToastUtil.getInstance().info("二维码识别错误，请重新上传");
                                            });
                                } catch (Exception exception) {

                                }

                            });

                        } else {
                            // All other slots upload the picked file as it is.
                            uploadImgBusiness(new File(imgPath));

                        }


                    }
                    break;
                case 3001:
                    //地址选择
                    selectAddress = (Address) data.getSerializableExtra("address");
                    ll_address_select.setVisibility(View.GONE);
                    ll_address_info.setVisibility(View.VISIBLE);
                    tv_name.setText(selectAddress.UserName);
                    tv_phone.setText(selectAddress.Mobile);
                    tv_address.setText(selectAddress.province + " " + selectAddress.city + " " + selectAddress.district + " "
                            + selectAddress.Address);
                    break;

                case 11001:
                    //发票
                    mInvoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                    et_add_fp.setText(getFpwz());
                    showHideLqfs();
                    break;


            }
        }

    }

    /**
     * Signals that compress has written the shared cache file; it is called on the main thread.
     */
    public interface OnAction {
        void onCallBack();
    }

    /**
     * Receives the decoded QR text, or "" when nothing could be decoded.
     */
    public interface OnActionQr {
        void onCallBackQr(String qrstr);
    }

    private String curQrPicPath = "";//二维码图片地址


    private Bitmap Mat2Bitmap(Mat input) {
        // Allocates an ARGB_8888 bitmap of the Mat's width (cols) and height (rows), the only
        // format the conversion call accepts here.
        Bitmap mBitmap = Bitmap.createBitmap(input.cols(), input.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(input, mBitmap);//ARGB 8888 supported only
        return mBitmap;
    }

    /**
     * 识别图片左下角区域中的二维码
     *
     * @param Imagepath
     * @param onActionzxingQr
     */
    private void decodeQrcodeImg(String Imagepath, OnActionQr onActionzxingQr) {

        // Searches only one region of the rotation-corrected photo. For a 1200×1600 image,
        // childImgHeight is 400, so the crop starts at y 1200 and covers 400×400 at the left edge.
        // With a height not divisible by 4, the last few rows are left out.
        Bitmap bitmap = PhotoBitmapUtils.amendRotatePhotoBitmap(Imagepath, this);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        int childImgWidth = imgWidth;
        int childImgHeight = imgHeight / 4;
        //截取宽度左侧三分之一、高度最下方四分之一的区域
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 3 * childImgHeight, childImgWidth / 3, childImgHeight);
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        int[] pixels = new int[width * height];
        // Copies the crop's ARGB pixels into a flat row-major array, which RGBLuminanceSource
        // converts to luminance for ZXing.
        bitmap1.getPixels(pixels, 0, width, 0, 0, width, height);


        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap bitmap121 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        // Not found, checksum and format errors are all printed and leave result null, which
        // reaches the callback as "". The callback runs synchronously on the calling thread.
        try {
            result = reader.decode(bitmap121);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        if (result == null) {
            onActionzxingQr.onCallBackQr("");
        } else {
            String resultStr = result.getText();
            onActionzxingQr.onCallBackQr(resultStr);

        }


    }

    /**
     * Appends one URL to the current slot's comma list: empty plus "b" gives "b", and "a" plus "b"
     * gives "a,b". setNewData then redraws the rows so the new image shows.
     */
    private void setPicDataInAdapter(String imgUrl) {

        List<AttachBean> datas = myAdapter.getData();
        String oldImgs = datas.get(curPic).getUserTemplate();
        if (EasyUtils.isEmpty(oldImgs)) {
            oldImgs = "" + imgUrl;
        } else {
            oldImgs = oldImgs + "," + imgUrl;
        }
        datas.get(curPic).setUserTemplate(oldImgs);
        myAdapter.setNewData(datas);
    }

    /**
     * The front-side OCR result is kept for the name and ID comparison on save and stored on the
     * bean.
     */
    private BdOcrBean bdOcr;
    /**
     * -1 until a row asks for an image. Every upload and result handler indexes the adapter data
     * with it.
     */
    private int curPic = -1;//当前点击的哪张图片

    /**
     * Sends the file as the multipart part "file". On code 0 the returned URL goes to the slot at
     * curPic; curPic is read when the response arrives, not when the upload started.
     */
    private void uploadImgBusiness(File file) {

        RequestBody imgRQ = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part imgFile = MultipartBody.Part.createFormData("file", file.getName(), imgRQ);

        String describe = "This is a description";
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), describe);

        loginModel.upload(EnrolPersonAddActivityBdy09.this, imgFile, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object t) {

                BaseResponse baseResponse = (BaseResponse) t;
                if (baseResponse.getCode() == 0) {
                    //上传成功后设置数据
                    List<AttachBean> datas = myAdapter.getData();
                    // ID card slots (templates "101" and "102") are checked by OCR first. Their
                    // URL is stored only if the OCR reports a normal image.
                    if ("101".equals(datas.get(curPic).getTemplateId())) {//身份证人像面
                        doBaidu((String) baseResponse.getData(), true);

                    } else if ("102".equals(datas.get(curPic).getTemplateId())) {//身份证国徽面

                        doBaidu((String) baseResponse.getData(), false);

                    } else {
                        setPicDataInAdapter((String) baseResponse.getData());
                    }

                } else {
                    MyToastUtil.getInstance().info(baseResponse.getMsg());
                }


            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });

    }

    /**
     * 显示邮寄方式
     */

    private void showHideLqfs() {
        // Sets the delivery row: a paper special invoice (kind 3) or choosing the book shows it.
        // Choosing no book hides it unless an invoice of kind 3 is wanted. With neither book radio
        // checked, only the invoice check applies.
        if (mInvoiceBean != null && mInvoiceBean.getInvoiceoftype() == 3 && rb_yes_fp.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        if (rb_yes.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);

        }
        if (rb_no.isChecked()) {
            if (rb_no_fp.isChecked()) {
                ll_lyfs.setVisibility(View.GONE);
            } else {//需要发票时，仅纸质专票需要邮寄
                if ((mInvoiceBean == null || mInvoiceBean.getInvoiceoftype() != 3)) {
                    ll_lyfs.setVisibility(View.GONE);
                }

            }

        }
        if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()) {
            if (selectAddress != null) {
                ll_address_select.setVisibility(View.GONE);
                return;
            }
        }
        ll_address_select.setVisibility(View.VISIBLE);

    }

    private boolean hasBook;

    /**
     * 压缩图片
     *
     * @param bit
     */
    private void compress(Bitmap bit, OnAction onAction) {
        // Re-encodes the bitmap as JPEG off the main thread until it is at most 80 KB. It then
        // writes the result over the shared cache file and calls onAction on the main thread.
        MyToastUtil.getInstance().info("图片处理中请耐心等待");
        try {
            Observable.create((ObservableEmitter<Object> e) -> {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int options = 95;
                // The first pass uses quality 100 and each retry decrements first, so the retries
                // run at 94, 93 and so on. At quality 1 the loop still runs once more at 0 and
                // then exits whatever the size.
                while (baos.size() / 1024 > 80 && options > 0) {
                    //循环判断如果压缩后图片是否大于80kb,大于继续压缩
                    options--;
                    baos.reset();//重置baos即清空baos
                    bit.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里进行压缩,把压缩后的数据存放到baos中
                    Log.i("ImgDebug", "" + options);

                    Log.i("ImgDebug", "" + (baos.size() / 1024) + "kb");
                }
                byte[] bytes = baos.toByteArray();
                if (bytes != null) {
                    File file = new File(path);
                    // Any earlier temp file is removed before writing, so the upload never sees
                    // stale bytes.
                    if (file.exists()) {
                        file.delete();
                    }
                    OutputStream outStream = new FileOutputStream(file);
                    try {
                        outStream.write(bytes);
                    } finally {
                        outStream.close();
                    }
                }


                // The emitted value carries no data; it only marks that the file is ready.
                e.onNext("");
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                                onAction.onCallBack();
                            }
                    );
        } catch (Exception e) {
            e.getMessage();
        }


    }

    /**
     * Two requests run: an access token is fetched asynchronously, and the ID-card OCR request
     * runs synchronously in that callback. The OCR JSON is parsed on the main thread. Only a
     * "normal" image status lets the uploaded URL into the slot.
     */
    private void doBaidu(String url, boolean isFace) {

        Observable.create((ObservableEmitter<String> emitter) -> {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder()

                    .url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY")
                    .get()
                    .build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyToastUtil.getInstance().info("请重新拍照识别");
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String res = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // A response without "access_token" throws JSONException, which shows the
                        // retake toast and emits nothing.
                        String token = jsonObject.getString("access_token");
                        //用获取的token识别身份证图片
                        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                        // The form body names the card side, "front" for the portrait side and
                        // "back" for the emblem side, and passes the uploaded image URL instead of
                        // image bytes.
                        RequestBody body = RequestBody.create(mediaType, "id_card_side=" + (isFace ? "front" : "back") + "&url=" + url);
                        Request ocrRequest = new Request.Builder()
                                .url("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=" + token)
                                .post(body)
                                .addHeader("content-type", "application/x-www-form-urlencoded")
                                .addHeader("cache-control", "no-cache")
                                .build();
                        // execute() blocks OkHttp's callback thread until the OCR reply arrives,
                        // and its body string is emitted as raw JSON.
                        Response ocrResponse = httpClient.newCall(ocrRequest).execute();
                        emitter.onNext(ocrResponse.body().string());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyToastUtil.getInstance().info("请重新拍照识别");
                            }
                        });

                    }


                }
            });

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object o) -> {
                    String res = (String) o;
                    Log.i("ImgDebug", res);
                    BdOcrBean bdOcrBean = new Gson().fromJson(res, BdOcrBean.class);
                    if ("normal".equals(bdOcrBean.getImage_status())) {
                        // Only the portrait side is kept, because only it carries the name and ID
                        // number compared on save.
                        if (isFace) bdOcr = bdOcrBean;
                        setPicDataInAdapter(url);
                    } else {
                        // For a rejected image the URL is not added, so the slot stays empty and
                        // isNotEmpty keeps asking for it.
                        MyToastUtil.getInstance().info("请上传正确的身份证" + (isFace ? "人像面" : "国徽面") + "照片");
                    }
                });

    }


    class MyJavaScriptInterface {
        /**
         * Called by the script injected in onPageFinished with the whole page markup. It applies
         * the same positional parsing as processHTML(Document) and does nothing once isLoad is
         * set.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            //js中通过window对象直接调用这个方法 window.HTMLOUT.processHTML('<head>'+ document.getElementsByTagName('html')[0].innerHTML+'</head>');
            if (isLoad) {
                return;
            }
            Document doc = Jsoup.parse(html);

            String name = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1).toString();
            String idCard = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1).toString();
            String zy = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1).toString();
            String cerDate = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1).toString();

            String validDate = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1).toString();
            String statusName = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1).toString();

            etEnrolPersonName.setText(name);
            etEnrolPersonIdcard.setText(idCard);
            tv_cer_time.setText(cerDate);
            traEnrolPersonBean.setCertDate(cerDate);
            List<XueLiBean> zyList = new ArrayList<>();
            XueLiBean bean = new XueLiBean();
            bean.setItemText(zy);
            zyList.add(bean);
            traEnrolPersonBean.setZyList(zyList);
            tv_zy.setText(zy);

            uploadImgBusiness(new File(curQrPicPath));//二维码图片上传
            isLoad = true;


        }
    }
}
