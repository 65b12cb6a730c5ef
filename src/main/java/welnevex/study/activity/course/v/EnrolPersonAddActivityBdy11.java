/*
 * Collects one trainee's enrolment details for a course and hands them back through the result
 * intent as a TraEnrolPersonBean. init wires the web view, list, listeners and then initData,
 * which reads the intent extras and either starts a new person or refills the form from a person
 * being edited. Cascading pickers loaded through ZqdModule fill choices such as major type,
 * education, work years, positions, exam major, school, level and business, person and job
 * categories. Each attachment slot sends its picked image through JPEG compression, QR decoding
 * with a certificate page lookup, or ID card OCR before upload, and the shared curPic index says
 * which slot a result belongs to. Saving runs isNotEmpty, may compare the OCR'd name and ID number
 * with the typed ones, and then doSavePersonBusiness copies the form into the bean and finishes.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.AddressManageListActivity2;
import welnevex.study.activity.InvoiceAddActivity;
import welnevex.study.activity.course.module.AttachBean;
import welnevex.study.activity.course.module.BdOcrBean;
import welnevex.study.activity.course.module.PersonDataInfoBean;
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
import welnevex.study.entity.XueLiBeanYears;
import welnevex.study.model.InvoiceModel;
import welnevex.study.model.SelectBean;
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
import welnevex.study.widget.SelectDialog;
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
import org.jsoup.nodes.Node;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 报名 报名基本信息页面
 */
public class EnrolPersonAddActivityBdy11 extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Category codes compared against the CategoryCode extra. Where EDU matches, initData shows
     * the certificate date and class hours rows and locks the position field. initGoonEduDialog
     * also prompts for a certificate upload, and the saved position is shown as text rather than
     * as a count.
     */
    public static final String EDU = "A09";
    public static final String JYZS = "A10";
    public static final String RQ = "A11";
    public static final String EXAM = "A08";



    @BindView(R.id.ll_fzsj)
    LinearLayoutCompat ll_fzsj;

    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.lat_invoice_commpannyMain)
    LinearLayoutCompat latInvoiceCommpannyMain;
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
    @BindView(R.id.et_enrol_person_idcard)
    AppCompatEditText etEnrolPersonIdcard;

    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rb_lq)
    RadioButton rb_lq;
    @BindView(R.id.rb_yj)
    RadioButton rb_yj;
    @BindView(R.id.rl_book_all)
    RelativeLayout rl_book_all;
    @BindView(R.id.ll_address_all)
    LinearLayoutCompat ll_address_all;
    @BindView(R.id.ll_address_info)
    LinearLayoutCompat ll_address_info;
    @BindView(R.id.ll_address_select)
    AppCompatTextView ll_address_select;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rg_radio_lq)
    RadioGroup rg_radio_lq;

    /**
     * Read from the hasBook extra. It shows the book section and, for a new person, preselects the
     * "yes" radio so the delivery row can appear.
     */
    private boolean hasBook;
    /**
     * Set by the address picker result (request 3001) or restored from the person being edited.
     * doSavePersonBusiness keeps it only while the delivery row is visible and mail is chosen.
     */
    private Address selectAddress;
    /**
     * The bean that is edited and returned. It is a fresh instance for a new person; when editing,
     * it is the deserialized instance from the intent, mutated in place. isNotEmpty writes into it
     * before doSavePersonBusiness does.
     */
    private TraEnrolPersonBean traEnrolPersonBean;
    private boolean mIsAllPersonAllow;      // 所有人员选择
    /**
     * Set true once certificate page fields have been applied and never reset here. It stops the
     * JavaScript bridge from filling the form and re-uploading each time a page finishes loading.
     */
    boolean isLoad = false;

    /**
     * The CourseType extra, which defaults to 0 when absent. A value of 0 makes getPersonList load
     * the company's people; any other value loads the class rights list.
     */
    private int curCourseType;
    private String classGuid;
    private String serviceType;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rb_radio_fp) RadioGroup rb_radio_fp;
    @BindView(R.id.rb_radio)  RadioGroup rb_radio;
    @BindView(R.id.rb_no_fp)  RadioButton rb_no_fp;
    @BindView(R.id.rb_yes_fp)  RadioButton rb_yes_fp;

    @BindView(R.id.tv_lq_address) TextView tv_lq_address;

    @BindView(R.id.ll_person_type) LinearLayoutCompat ll_person_type;
    @BindView(R.id.ll_business_type) LinearLayoutCompat ll_business_type;
    @BindView(R.id.ll_job_name) LinearLayoutCompat ll_job_name;
    @BindView(R.id.tv_business_type) AppCompatTextView tv_business_type;
    @BindView(R.id.tv_job_name) AppCompatTextView tv_job_name;
    @BindView(R.id.tv_person_type) AppCompatTextView tv_person_type;

    @BindView(R.id.tv_select_person) TextView tv_select_person;

    @BindView(R.id.webview) WebView webview;
    @BindView(R.id.iv_test) ImageView iv_test;
    @BindView(R.id.iv_test1) ImageView iv_test1;
    @BindView(R.id.iv_test2) ImageView iv_test2;

    /**
     * Set as the chrome client, with an empty URL action, so page loads trigger nothing beyond
     * what the WebViewClient below does.
     */
    private UrlWebViewClient urlWebViewClient;

    @BindView(R.id.ll_zy_type) LinearLayoutCompat ll_zy_type;
    @BindView(R.id.tv_zy_type) AppCompatTextView tv_zy_type;

    @BindView(R.id.ll_wenhua) LinearLayoutCompat ll_wenhua;
    @BindView(R.id.et_wenhua) AppCompatTextView et_wenhua;

    @BindView(R.id.ll_year) LinearLayoutCompat ll_year;
    @BindView(R.id.tv_year) TextView tv_year;

    @BindView(R.id.ll_zy) LinearLayoutCompat ll_zy;
    @BindView(R.id.tv_zy) TextView tv_zy;
    @BindView(R.id.ll_zy_school) LinearLayoutCompat ll_zy_school;
    @BindView(R.id.ll_bkzy) LinearLayoutCompat ll_bkzy;
    @BindView(R.id.tv_bkzy) TextView tv_bkzy;
    @BindView(R.id.tv_school) TextView tv_school;


    // 发证时间
    @BindView(R.id.tv_cer_time) TextView tv_cer_time;

    @BindView(R.id.bdy_lineZy) View bdy_lineZy;
    @BindView(R.id.bdy_line1) View bdy_line1;
    @BindView(R.id.bdy_line2) View bdy_line2;
    @BindView(R.id.bdy_line3) View bdy_line3;
    @BindView(R.id.bdy_line5) View bdy_line5;

    @BindView(R.id.rl_time) RelativeLayout rl_time;
    @BindView(R.id.bdy_line55) View bdy_line55;
    @BindView(R.id.bdy_line56) View bdy_line56;

    @BindView(R.id.rl_level) RelativeLayout rl_level;
    @BindView(R.id.rg_radio_level) RadioGroup rg_radio_level;
    @BindView(R.id.ll_lyfs) LinearLayoutCompat ll_lyfs;

    @BindView(R.id.rg_radio_time) RadioGroup rg_radio_time;
    @BindView(R.id.rb_32) RadioButton rb_32;
    @BindView(R.id.rb_64) RadioButton rb_64;
    @BindView(R.id.et_word_year) AppCompatEditText et_word_year;
    @BindView(R.id.ll_word_year) LinearLayoutCompat ll_word_year;
    @BindView(R.id.ll_city_form) LinearLayoutCompat ll_city_form;
    @BindView(R.id.et_city_form) AppCompatEditText et_city_form;

    @BindView(R.id.ll_add_fp)
    LinearLayoutCompat ll_add_fp;
    @BindView(R.id.et_add_fp)
    AppCompatTextView et_add_fp;

    /**
     * An InvoiceModel used here only for its upload call in uploadImgBusiness.
     */
    private InvoiceModel loginModel;

    private OptionsPickerView<String> pvOptions;    // 文化程度
    private OptionsPickerView<String> pvOptionsYears;    // 工作年限
    private OptionsPickerView<String> pvOptionsZyType;    // 专业类别

    /**
     * One fixed cache file. Each compress run deletes and rewrites it, so only the latest
     * compressed image is held.
     */
    String path;    // 存放压缩图片的路径

    /**
     * The CategoryCode extra. Code below compares it only against EDU.
     */
    private String categoryCode;

    /**
     * Built fresh by each getBklb response, preloaded with the positions already saved on the
     * bean.
     */
    private SelectZyDialog selectZyDialog;

    /**
     * The front-side ID card OCR result, taken from doBaidu or restored from the edited person.
     * When it is non-null, the save button compares its name and ID number with the form before
     * saving.
     */
    private BdOcrBean bdOcr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_person_bdy_a11;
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
     * The order matters. initView creates myAdapter before initData fills it. initEven enables the
     * name, ID and phone fields before initData and fillPerson apply the allow_edit and
     * self-enrolment locks, so those locks win.
     */
    @Override
    public void init() {
        loginModel = new InvoiceModel();
        // Loads the OpenCV native library, which decodeQrcodeImg needs before it creates any Mat.
        OpenCVLoader.initDebug();   // opencv

        initWebView();
        initView();
        initEven();
        initData();
    }


    /**
     * For the EDU category with no certificate date yet, offers to upload the training
     * certificate. Confirming finds the first attachment whose template id is "10", records it in
     * curPic and opens the gallery straight away, so the 188 result is routed into the QR branch.
     */
    private void initGoonEduDialog(){
        if(EDU.equals(categoryCode)){
            if(EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())){
                new YesOrNoDialog(EnrolPersonAddActivityBdy11.this,true,"温馨提示",
                        "请上传职业培训合格证","取消","立即上传", new YesOrNoDialog.OnAction() {
                    @Override
                    public void onCancleClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                        List<AttachBean> data = myAdapter.getData();
                        for(int i =0;i<data.size();i++){
                            if("10".equals(data.get(i).getTemplateId())){
                                curPic = i;
                                startCamera();
                                break;
                            }
                        }
                    }
                }).show();
            }
        }
    }


    /**
     * Reads fields from the fetched certificate page along one fixed path of child nodes: body →
     * child 1 → child 1 → children 3, 5, 7, 9, 11, 13 → child 1. Each node's toString becomes a
     * field. Name, ID number and certificate date go into the form, and the position becomes a
     * one-item zy list. The QR photo saved in curQrPicPath is then uploaded into the current slot.
     * Because RxJava hands an exception thrown in onNext to the error consumer, a page with a
     * different node layout ends in the "证书信息获取失败" toast.
     */
    void processHTML(Document document){
        Node node1 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1);
        String name = node1.toString();
        Node node2 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1);
        String identity = node2.toString();
        Node node3 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1);
        String position = node3.toString();
        Node node5 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1);
        String julyCer = node5.toString();
        Node node7 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1);
        String julyUnit = node7.toString();
        Node node9 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1);
        String arch = node9.toString();

        etEnrolPersonName.setText(name);
        etEnrolPersonIdcard.setText(identity);
        tv_cer_time.setText(julyCer);
        traEnrolPersonBean.setCertDate(julyCer);

        List<XueLiBean> xueLiBeans = new ArrayList<>();
        XueLiBean b = new XueLiBean();
        b.setItemText(position);
        xueLiBeans.add(b);
        traEnrolPersonBean.setZyList(xueLiBeans);
        tv_zy.setText(position);
        // Uploads the original certificate photo rather than the cropped QR area, so the slot
        // keeps the whole certificate.
        uploadImgBusiness(new File(curQrPicPath));
        isLoad = true;
    }

    // =========================== webview
    void initWebView(){
        urlWebViewClient = new UrlWebViewClient();

        btnBack.setOnClickListener(v->{
            finish();
        });
        UIUtil.setWebViewSetting(webview);
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");//与js交互
        webview.setWebChromeClient(urlWebViewClient);
        urlWebViewClient.setOnAction(url -> { });

        webview.setWebViewClient(new WebViewClient(){
            // Keeps every navigation inside this web view, so the injected script in
            // onPageFinished also runs on redirected pages.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
                //html加载完成之后，安卓调用js中的processHTML方法，通过入参将html回调回来，然后用jsoup解析
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });

    }


    /**
     * The bridge object the injected script calls. It repeats the node walk of
     * processHTML(Document) on html sent from the page, but only while isLoad is false, so only
     * the first successful page fills the form and starts an upload.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(final String html) {
            if(!isLoad){
                Document document = Jsoup.parse(html);
                Node node1 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1);
                String name = node1.toString();
                Node node2 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1);
                String identity = node2.toString();
                Node node3 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1);
                String position = node3.toString();
                Node node5 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1);
                String julyCer = node5.toString();
                Node node7 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1);
                String julyUnit = node7.toString();
                Node node9 = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1);
                String arch = node9.toString();

                etEnrolPersonName.setText(name);
                etEnrolPersonIdcard.setText(identity);
                tv_cer_time.setText(julyCer);
                traEnrolPersonBean.setCertDate(julyCer);
                List<XueLiBean> xueLiBeans = new ArrayList<>();
                XueLiBean b = new XueLiBean();
                b.setItemText(position);
                xueLiBeans.add(b);
                traEnrolPersonBean.setZyList(xueLiBeans);
                tv_zy.setText(position);
                uploadImgBusiness(new File(curQrPicPath));
                isLoad = true;
            }
        }
    }

    /**
     * Resets the picker cascade below a level. For pos 0 (type chosen) it clears levels 1 to 3;
     * for pos 1 (education chosen) it clears 2 and 3; for pos 2 (years chosen) it clears 3. Any
     * other value does nothing. For example, choosing a new education calls clearData(1): work
     * years and positions are wiped while the education just picked stays.
     */
    private void clearData(int pos){
        if(pos==0){
            showHide(1,false);
            showHide(2,false);
            showHide(3,false);
            clear1();
            clear2();
            clear3();
        }else if(pos==1){
            showHide(2,false);
            showHide(3,false);
            clear2();
            clear3();
        }else if(pos==2){
            showHide(3,false);
            clear3();
        }
    }
    /**
     * Level 1: the education options, its text and the three education fields on the bean. A null
     * bean only skips the bean part.
     */
    private void clear1(){
        xueLiBeans = new ArrayList<>();
        et_wenhua.setText("");
        if(traEnrolPersonBean != null){
            traEnrolPersonBean.setEducation("");
            traEnrolPersonBean.setEducationText("");
            traEnrolPersonBean.setEducationApiId("");
        }
    }

    /**
     * Level 2: the work-year options, the shown years and the bean's years and years id.
     */
    private void clear2(){
        yearsBeans = new ArrayList<>();
        tv_year.setText("");
        if(traEnrolPersonBean != null){
            traEnrolPersonBean.setWorkyears("");
            traEnrolPersonBean.setWorkyearsId("");
        }
    }

    /**
     * Level 3: the position options and text, and the bean's zy list, replaced with an empty list
     * rather than null.
     */
    private void clear3(){
        tv_zy.setText("");
        classTypes = new ArrayList<>();
        if(traEnrolPersonBean != null){
            traEnrolPersonBean.setZyList(new ArrayList<>());
        }
    }

    /**
     * Fills the screen from the intent. A missing data_person extra means a new entry: attachment
     * templates come from attachData, no invoice is the default, and the book default follows
     * hasBook. Otherwise every saved choice, attachment, address and selection is restored. The
     * common extras follow, and the bean is assigned last, either the edited person through
     * fillPerson or a new bean through initPerson.
     */
    private void initData() {
        rb_no_fp.setChecked(false);

        categoryCode = getIntent().getStringExtra("CategoryCode");
        if(EDU.equals(categoryCode)){
            ll_fzsj.setVisibility(View.VISIBLE );
            bdy_line56.setVisibility(View.VISIBLE );
            rl_time.setVisibility(View.VISIBLE );
            bdy_line55.setVisibility(View.VISIBLE );

            // The position row itself is disabled for every category, so positions are changed
            // only through the tv_zy click listener set in initEven.
            ll_zy.setEnabled(false);
            tv_zy.setCompoundDrawables(null,null,null,null);
            tv_zy.setHint("上传职业培训合格证后自动带出");
        }else{
            ll_fzsj.setVisibility(View.GONE );
            bdy_line56.setVisibility(View.GONE );
            rl_time.setVisibility(View.GONE );
            bdy_line55.setVisibility(View.GONE );

            ll_zy.setEnabled(false);
        }

        hasBook = getIntent().getBooleanExtra("hasBook",false);
        if(hasBook){
            rl_book_all.setVisibility(View.VISIBLE);
        }else{
            rl_book_all.setVisibility(View.GONE);
        }
        // 是否是修改
        TraEnrolPersonBean person = (TraEnrolPersonBean) getIntent().getSerializableExtra("data_person");

        List<AttachBean> attachBeans = null;
        if(person == null){
            attachBeans = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
            myAdapter.setNewData(attachBeans);
            if(hasBook){
                rb_yes.setChecked(true);
            }
            rb_no_fp.setChecked(true);

            showHide(0,true);
            showHide(1,false);
            showHide(2,false);
            showHide(3,false);
        }else {

            showHide(0,true);
            showHide(1,true);
            showHide(2,true);
            showHide(3,true);

            // registrationHours "1" maps to rb_32 checked. Any other value unchecks it, and
            // doSavePersonBusiness then writes "2".
            if(EDU.equals(categoryCode)){
                if("1".equals(person.getRegistrationHours())){
                    rb_32.setChecked(true);
                }else{
                    rb_32.setChecked(false);
                }
                tv_cer_time.setText(person.getCertDate());
            }
            tv_zy_type.setText(person.getZyType());
            // Attachments saved on the person win, so earlier uploads stay. Otherwise the blank
            // templates from attachData are used.
            if(person.getClassAttachmentBeanList() != null){
                myAdapter.setNewData(person.getClassAttachmentBeanList());
            }else {
                attachBeans = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
                myAdapter.setNewData(attachBeans);
            }

            selectAddress = person.getSelectAddress();
            if(selectAddress!=null){
                tv_name.setText(selectAddress.UserName);
                tv_phone.setText(selectAddress.Mobile);
                tv_address.setText(selectAddress.province +" "
                        +selectAddress.city+" "
                        +selectAddress.district+" "
                        +selectAddress.Address);
            }
            // These locks can be undone a few steps later, because setEnabled(allowEdit) runs
            // again when allow_edit is true (its default). Only fillPerson's self-enrolment branch
            // locks them for good.
            etEnrolPersonName.setEnabled(false);
            etEnrolPersonIdcard.setEnabled(false);


            // EDU keeps a single position taken from the certificate, so its text is shown. Other
            // categories show a count, for example "已选3个报考岗位" for three positions.
            if(EDU.equals(categoryCode)){
                if(person.getZyList() != null && !person.getZyList().isEmpty())
                    tv_zy.setText(person.getZyList().get(0).getItemText());
            }else{
                if(person.getZyList() != null )
                    tv_zy.setText("已选"+person.getZyList().size()+"个报考岗位");
            }

            if(person.isCheckBook()){
                rb_yes.setChecked(true);

            }else{
                rb_no.setChecked(true);
            }

            if(person.isCheckFp()){
                rb_yes_fp.setChecked(true);
                mInvoiceBean = person.getInvoiceBean();
                et_add_fp.setText(getFpwz());

            }else{
                rb_no_fp.setChecked(true);
            }

            // yjWay 1 means pickup and 2 means mail. Any other value leaves both radios unchecked.
            if(person.getYjWay()==1){
                rb_lq.setChecked(true);
            }else if(person.getYjWay()==2){
                rb_yj.setChecked(true);
            }
            // Run after the book, invoice and delivery radios are restored, because showHideLqfs
            // reads all of them to decide the delivery row and the address prompt.
            showHideLqfs();
            selectBkSchool = person.getSelectSchool();
            selectBkZy = person.getSelectZy();
            selectBkLevel = person.getSelectLevel();
            // Levels are fetched again only when both school and major were saved. getBkLevel then
            // checks the saved selectBkLevel instead of defaulting to the first level.
            if(selectBkSchool != null && selectBkZy != null){
                getBkLevel();
            }
            if(selectBkZy != null){
                tv_bkzy.setText(selectBkZy.getItemValue());
            }
            if(selectBkSchool != null){
                tv_school.setText(selectBkSchool.getItemValue());
                ll_zy_school.setVisibility(View.VISIBLE);
            }
        }


        mIsAllPersonAllow = getIntent().getBooleanExtra("data_1",false);
        curCourseType = getIntent().getExtras().getInt("CourseType");
        classGuid = getIntent().getExtras().getString("classGuid");
        serviceType = getIntent().getExtras().getString("serviceType");
        // Defaults to true. When false, every text field is disabled and the save button is
        // hidden, so nothing can be returned.
        boolean allowEdit = getIntent().getBooleanExtra("allow_edit",true);

        etEnrolPersonName.setEnabled(allowEdit);
        etEnrolPersonPhone.setEnabled(allowEdit);
        etEnrolCommpanyName.setEnabled(allowEdit);
        etEnrolDutyName.setEnabled(allowEdit);
        etEnrolWx.setEnabled(allowEdit);
        etEnrolEmail.setEnabled(allowEdit);
        etEnrolPersonSex.setEnabled(allowEdit);
        etEnrolPersonIdcard.setEnabled(allowEdit);
        btHeaderRight.setVisibility(allowEdit?View.VISIBLE:View.GONE);


        // The bean is assigned after all the restoring above. The picker callbacks read
        // traEnrolPersonBean, and they can only fire after init returns.
        if(person != null){
            traEnrolPersonBean = person;
            if(person.getBdOcrBean()!=null){
                bdOcr = person.getBdOcrBean();
            }
            fillPerson();
        }else{
            traEnrolPersonBean = new TraEnrolPersonBean();
            initPerson();
        }

    }



    // 超级机构管理时始终可编辑
    void dealEdittext(EditText editText,boolean flag){
        editText.setEnabled(flag);
        if(BdyUtil.INSTANCE.isSuperAgency()){   // 超级机构管理
            editText.setEnabled(true);
        }
    }

    /**
     * Creates the shared ZqdModule and TraCourseModel and fixes the compress output path in the
     * cache directory. The header's "保存" button is made visible here, though initData may hide it
     * again.
     */
    private void initView() {
        zqdModule = new ZqdModule();
        path = getCacheDir().getPath() + File.separator + "temp.png";

        initRv();
        initTitle("学员信息");
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("保存");
        traCourseModel = new TraCourseModel();
    }

    /**
     * Holds the attachment slots. Its AttachBean list is also the attachment list saved on the
     * bean, and curPic indexes into it.
     */
    private MyAdapter myAdapter;

    private void initRv() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(new ArrayList<>());
        rv_list.setAdapter(myAdapter);
    }

    /**
     * One UpLoadPicView per attachment template. Uploaded file references live in the item's
     * userTemplate as one comma-joined string; this adapter splits it for display and joins it
     * back when an image is removed.
     */
    class MyAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

        public MyAdapter(List<AttachBean> data) {
            super(R.layout.item_attach, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttachBean item) {
            UpLoadPicView upv = helper.getView(R.id.upv);
            upv.setIsMust(item.isMust());
                // The label uses the 1-based row position, so the third row reads "附件3：" followed
                // by its template title. isNotEmpty names slots with the same numbering.
                upv.setSetting(item.getTemplateMaxNum(),"附件"+(helper.getAdapterPosition()+1)+"："+item.getTemplateTitle());
            boolean hasUrl = !EasyUtils.isEmpty(item.getTemplateUrl());
            upv.setOptionCallBack(false, hasUrl, new UpLoadPicView.OptionAction() {
                @Override
                public void onDownLoadClicked() {
                    shareUrl(item.getTemplateUrl(),"模板地址");
                }
                @Override
                public void onShowExampleClicked() {
                }
            });
            upv.setTips(item.getTips());
            // Removing an image rebuilds userTemplate from what the view still shows, so the saved
            // list matches the screen.
            upv.setOnCloseClicked(()->{
                item.setUserTemplate(CommonUtils.strList2splitStr(upv.getData()));
            });
            upv.setCallBack(()->{
                // Records which slot asked for an image before opening the picker, because
                // onActivityResult and the upload callback both use curPic to find the target
                // item.
                curPic = helper.getAdapterPosition();
                doCamera();
            });
            // 把之前的数据显示
            String templateStr = item.getUserTemplate();
            // Splits the stored string, for example "u1,u2" into ["u1", "u2"]. An empty value
            // gives the view an empty list so a reused row does not show another item's images.
            if(!EasyUtils.isEmpty(templateStr)){
                List<String> data = new ArrayList<>();
                String[] split = templateStr.split(",");
                for(int i =0 ;i< split.length;i++){
                    data.add(split[i]);
                }
                upv.setData(data);
            }else{
                upv.setData(new ArrayList<>());
            }


        }
    }

    /**
     * Loads the top level of the major-type tree (parent "0") and shows it in a picker. Choosing a
     * type stores its text and id, clears every lower level through clearData(0) and calls
     * showHide(1, true). A non-"0" response code shows the server message instead.
     */
    private void getZyType(){
        zqdModule.getSGTree("0", this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    typeBeans = (List<XueLiBean>) t.getData();
                    List<String> data = new ArrayList<>();
                    for(int i =0 ;i<typeBeans.size();i++){
                        data.add(typeBeans.get(i).getItemText());
                    }
                    pvOptionsZyType = new OptionsPickerBuilder(EnrolPersonAddActivityBdy11.this, (options1, option2, options3, v) -> {
                        XueLiBean bean = typeBeans.get(options1);
                        tv_zy_type.setText(bean.getItemText());
                        if(traEnrolPersonBean!=null){
                            traEnrolPersonBean.setZyType(bean.getItemText());
                            traEnrolPersonBean.setZyTypeId(bean.getItemValue());
                            clearData(0);
                            showHide(1,true);

                        }
                    }).setContentTextSize(20).build();
                    pvOptionsZyType.setPicker(data);
                    pvOptionsZyType.show();

                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }

    /**
     * The major types from the last getZyType response. The picker callback indexes this list by
     * the chosen position.
     */
    private List<XueLiBean> typeBeans = new ArrayList<>();
    /**
     * Loads the children of the chosen major type, using its id as the tree parent, as education
     * options. The bean stores the item value as the education api id, the dict value as education
     * and the text as education text, and positions and work years are then cleared through
     * clearData(1).
     */
    private void getWenHua(){
        zqdModule.getSGTree(traEnrolPersonBean.getZyTypeId(), this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    xueLiBeans = (List<XueLiBean>) t.getData();
                    List<String> data = new ArrayList<>();
                    for(int i =0 ;i<xueLiBeans.size();i++){
                        data.add(xueLiBeans.get(i).getItemText());
                    }
                    pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy11.this, (options1, option2, options3, v) -> {
                       XueLiBean bean = xueLiBeans.get(options1);
                        et_wenhua.setText(bean.getItemText());
                        if(traEnrolPersonBean!=null){
                            traEnrolPersonBean.setEducationApiId(bean.getItemValue());
                            traEnrolPersonBean.setEducation(bean.getDictValue());
                            traEnrolPersonBean.setEducationText(bean.getItemText());
                            clearData(1);
                            showHide(2,true);
                        }
                    }).setContentTextSize(20).build();
                    pvOptions.setPicker(data);
                    pvOptions.show();
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }


    /**
     * Builds the work-year choices from a minimum up to 6 inclusive, setting item text only. For
     * example "3" gives 3, 4, 5 and 6, "6" gives just 6, "7" gives an empty list, and null or
     * non-numeric text is caught and also gives an empty list.
     */
    private List<XueLiBeanYears> getYearsBeansList(String str){
        List<XueLiBeanYears> data = new ArrayList<>();
        try{
            int v = Integer.parseInt(str);
            int len = 6;
            for(int i = v;i<=len;i++){
                XueLiBeanYears bean = new XueLiBeanYears();
                bean.setItemText(String.valueOf(i));
                data.add(bean);
            }
        }catch (Exception e){
            // 如果不是数字就返回空列表

        }
        return data;
    }


    private List<XueLiBeanYears> yearsBeans = new ArrayList<>();
    /**
     * Asks the server for the year rule that belongs to the chosen education api id, and uses the
     * first entry's original text as the minimum for getYearsBeansList. An empty or failed
     * response shows the server message instead of a picker.
     */
    private void getYears(){
        zqdModule.getSGTreeYears(traEnrolPersonBean.getEducationApiId(), this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode()) && t.getData() != null && !((List<XueLiBeanYears>)t.getData()).isEmpty()){
                    XueLiBeanYears x = ((List<XueLiBeanYears>)t.getData()).get(0);
                    yearsBeans = getYearsBeansList(x.getItemTextOriginal());
                    List<String> data = new ArrayList<>();
                    for(int i =0 ;i<yearsBeans.size();i++){
                        data.add(yearsBeans.get(i).getItemText());
                    }
                    pvOptionsYears = new OptionsPickerBuilder(EnrolPersonAddActivityBdy11.this, (options1, option2, options3, v) -> {
                        // The item value of these generated entries is never set here, so the
                        // stored years id is whatever XueLiBeanYears holds by default.
                        XueLiBean bean = yearsBeans.get(options1);
                        tv_year.setText(bean.getItemText());
                        if(traEnrolPersonBean!=null){
                            traEnrolPersonBean.setWorkyears(bean.getItemText());
                            traEnrolPersonBean.setWorkyearsId(bean.getItemValue());
                            clearData(2);
                            showHide(3,true);
                        }
                    }).setContentTextSize(20).build();
                    pvOptionsYears.setPicker(data);
                    pvOptionsYears.show();
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }



    /**
     * Needs a major first. Loads schools for the major's item text, hides the level row until a
     * school is picked, and lists schools by item value. Choosing a school drops the old level and
     * calls getBkLevel, which then defaults to the first level.
     */
    private void getEducationSchool() {
        if(selectBkZy == null){
            MyToastUtil.getInstance().info("请选择意向专业");
            return;
        }
        zqdModule = new ZqdModule();
        zqdModule.getEducationSchool(selectBkZy.getItemText(), this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    rl_level.setVisibility(View.GONE);
                    bkSchoolList = (List<XueLiBean>) t.getData();
                    List<SelectBean> list = new ArrayList<>();
                    for(int i =0 ;i<bkSchoolList.size();i++){
                        list.add(new SelectBean(i,bkSchoolList.get(i).getItemValue()));
                    }
                    SelectDialog selectDialog = new SelectDialog(EnrolPersonAddActivityBdy11.this, "请选择报考专业", list, bean -> {
                        selectBkSchool = bkSchoolList.get(bean.getId());
                        tv_school.setText(bean.getText());
                        selectBkLevel = null;
                        getBkLevel();
                    });
                    selectDialog.show();
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    /**
     * Shared by every dictionary and tree call. getEducationSchool, getBkZY and getBklb replace it
     * with a new instance, and the other methods use whichever instance is current.
     */
    private ZqdModule<BaseBean> zqdModule;
    private List<XueLiBean> bkZyList= new ArrayList<>();
    private XueLiBean selectBkZy;
    private List<XueLiBean> bkSchoolList= new ArrayList<>();
    private XueLiBean selectBkSchool;
    // 备考专业
    private void getBkZY(){
        zqdModule = new ZqdModule();
        zqdModule.getWenHua("sys_jyzszy", this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    rl_level.setVisibility(View.GONE);
                    bkZyList = (List<XueLiBean>) t.getData();
                    List<SelectBean> list = new ArrayList<>();
                    for(int i =0 ;i<bkZyList.size();i++){
                        list.add(new SelectBean(i,bkZyList.get(i).getItemValue()));
                    }
                    SelectDialog selectDialog = new SelectDialog(EnrolPersonAddActivityBdy11.this, "请选择报考专业", list, bean -> {
                        selectBkZy = bkZyList.get(bean.getId());
                        ll_zy_school.setVisibility(View.VISIBLE);
                        tv_bkzy.setText(bean.getText());
                        selectBkSchool = null;
                        tv_school.setText("");
                    });
                    selectDialog.show();
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    private List<XueLiBean> bkLevel = new ArrayList<>();
    private XueLiBean selectBkLevel;

    // 层次 缴费
    private void getBkLevel(){

        if(selectBkSchool==null || selectBkZy==null){
            MyToastUtil.getInstance().info("意向专业 意向学校不能为空");
            return;
        }
        zqdModule.getEducationFees(selectBkSchool.getItemText()+selectBkZy.getItemText(), this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    rl_level.setVisibility(View.VISIBLE);
                    // Detaching the listener first keeps clearCheck and removeAllViews from firing
                    // it and overwriting selectBkLevel with a stale or out-of-range index.
                    rg_radio_level.setOnCheckedChangeListener(null);
                    rg_radio_level.clearCheck();
                    rg_radio_level.removeAllViews();
                    bkLevel = (List<XueLiBean>) t.getData();
                    if(bkLevel!=null && !bkLevel.isEmpty()){
                        for(int i =0 ;i<bkLevel.size();i++){
                            RadioButton radioButton = new RadioButton(EnrolPersonAddActivityBdy11.this);
                            radioButton.setText(bkLevel.get(i).getItemValue());
                            // Radio ids are the list indexes 0 to n-1, so the checked id can index
                            // bkLevel directly in the listener below.
                            radioButton.setId(i);
                            rg_radio_level.addView(radioButton);
                        }
                        // A restored level is matched by item text. If nothing matches, no radio
                        // is checked and selectBkLevel keeps the restored value. With no prior
                        // level, the first one is checked and selected.
                        if(selectBkLevel!=null){
                            for(int i = 0 ;i<bkLevel.size();i++){
                                if(selectBkLevel.getItemText().equals(bkLevel.get(i).getItemText())){
                                    rg_radio_level.check(i);
                                    break;
                                }
                            }
                        }else{
                            rg_radio_level.check(0);
                            selectBkLevel = bkLevel.get(0);
                        }
                        rg_radio_level.setOnCheckedChangeListener((group,checkedId)->{
                            selectBkLevel = bkLevel.get(checkedId);
                        });
                    }
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    /**
     * A three-level cascade: business type, then person type, then job name. Choosing a higher
     * level nulls the lower ones and blanks their text, and isNotEmpty requires each level that is
     * currently shown.
     */
    private XueLiBean businessType;
    private XueLiBean personType;
    private XueLiBean jobName;

    private List<XueLiBean> classTypes = new ArrayList<>();
    private List<XueLiBean> xueLiBeans = new ArrayList<>();
    /**
     * Loads the "sys_classtype" dictionary as positions. When the major type id is "3", only items
     * whose remark is "1" are offered; otherwise all of them are. The multi-select dialog starts
     * from the positions already on the bean, and confirming replaces that list and shows its
     * count.
     */
    private void getBklb(){
        zqdModule = new ZqdModule();
        zqdModule.getWenHua("sys_classtype", this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    classTypes = (List<XueLiBean>) t.getData();
                    List<XueLiBean> list = new ArrayList<>();
                   if("3".equals(traEnrolPersonBean.getZyTypeId())){
                       for(int i =0 ;i<classTypes.size();i++){
                           if("1".equals(classTypes.get(i).getRemark())){
                               list.add(classTypes.get(i));
                           }
                       }
                   }else{
                       list = classTypes;
                   }

                    selectZyDialog = new SelectZyDialog(EnrolPersonAddActivityBdy11.this, list, new SelectZyDialog.OnAction() {
                        @Override
                        public void onConfirm(List<XueLiBean> list) {
                            tv_zy.setText("已选"+list.size()+"个报考岗位");
                            traEnrolPersonBean.setZyList(list);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    if(traEnrolPersonBean.getZyList()!=null && !traEnrolPersonBean.getZyList().isEmpty()){
                        selectZyDialog.setSelectData(traEnrolPersonBean.getZyList());
                    }
                    selectZyDialog.show();


                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }




    private List<XueLiBean> businessTypeList = new ArrayList<>();
    /**
     * Loads the "sys_rqqylb" dictionary, labelling each entry by item value. Choosing a business
     * type resets person type and job name and re-evaluates whether the job row is shown, which
     * with no person type means hidden.
     */
    private void getBusinessType(){
        zqdModule.getWenHua("sys_rqqylb", this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    businessTypeList = (List<XueLiBean>) t.getData();
                    List<SelectBean> list = new ArrayList<>();
                    for(int i =0 ;i<businessTypeList.size();i++){
                        list.add(new SelectBean(i,businessTypeList.get(i).getItemValue()));
                    }
                    SelectDialog selectDialog = new SelectDialog(EnrolPersonAddActivityBdy11.this, "请选择企业经营类别", list, bean -> {
                        businessType = businessTypeList.get(bean.getId());
                        personType = null;
                        jobName = null;
                        tv_business_type.setText(bean.getText());
                        tv_person_type.setText("");
                        tv_job_name.setText("");

                        isShowJobProperty();
                    });
                    selectDialog.show();
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    private List<XueLiBean> personTypeList = new ArrayList<>();
    /**
     * Refuses to open until a business type is chosen. Choosing a person type clears the job name
     * and shows the job row only for the one person type that needs it.
     */
    private void getPersonType(){
        if(businessType == null){
            MyToastUtil.getInstance().error("请选择经营类别");
            return;
        }
        zqdModule.getWenHua("sys_rqrylb", this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    personTypeList = (List<XueLiBean>) t.getData();
                    List<SelectBean> list = new ArrayList<>();
                    for(int i =0 ;i<personTypeList.size();i++){
                        list.add(new SelectBean(i, personTypeList.get(i).getItemValue()));
                    }
                    SelectDialog selectDialog = new SelectDialog(EnrolPersonAddActivityBdy11.this, "请选择从业人员类别", list, bean -> {
                        personType = personTypeList.get(bean.getId());
                        jobName = null;
                        tv_person_type.setText(personType.getItemValue());
                        tv_job_name.setText("");
                        isShowJobProperty();
                    });
                    selectDialog.show();
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    private List<XueLiBean> jobNameList = new ArrayList<>();
    /**
     * Refuses to open until a person type is chosen. It loads "sys_rqgrlb" and stores the picked
     * job name, which isNotEmpty and doSavePersonBusiness use only while the job row is shown.
     */
    private void getJobNameList(){
        if(personType == null){
            MyToastUtil.getInstance().error("请选择人员类别");
            return;
        }
        zqdModule.getWenHua("sys_rqgrlb", this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    jobNameList = (List<XueLiBean>) t.getData();
                    List<SelectBean> list = new ArrayList<>();
                    for(int i =0 ;i<jobNameList.size();i++){
                        list.add(new SelectBean(i, jobNameList.get(i).getItemValue()));
                    }
                    SelectDialog selectDialog = new SelectDialog(EnrolPersonAddActivityBdy11.this, "请选择岗位名称", list, bean -> {
                        jobName = jobNameList.get(bean.getId());
                        tv_job_name.setText(jobName.getItemValue());
                    });
                    selectDialog.show();
                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }


    /**
     * Decides whether a job name is needed and shows or hides its row to match. It is true only
     * when the person type's item value is "运行、维护和抢修人员"; a null person type hides the row and
     * returns false. isNotEmpty and doSavePersonBusiness call it again, so the row and the rule
     * never disagree.
     */
    private boolean isShowJobProperty(){
        if(personType == null){
            ll_job_name.setVisibility(View.GONE);
            return false;
        }
        if(personType.getItemValue().equals("运行、维护和抢修人员")){
            ll_job_name.setVisibility(View.VISIBLE);
            return true;
        }else{
            ll_job_name.setVisibility(View.GONE);
            return false;
        }
    }



    /**
     * Opens the screen for an existing person with only the data_person and allow_edit extras.
     * Without CourseType, the extras lookup in initData gives 0, so the company-people branch of
     * getPersonList applies, and the category is null, so the EDU-only rows stay hidden.
     */
    public static void launcher(Activity activity, TraEnrolPersonBean person, boolean allowEdit){
        Intent intent = new Intent(activity, EnrolPersonAddActivityBdy11.class);
        intent.putExtra("data_person",person);
        intent.putExtra("allow_edit",allowEdit);
        activity.startActivity(intent);
    }

    /**
     * 0 means not chosen, 1 male and 2 female. At 0, isNotEmpty leaves the bean's sex unchanged.
     */
    private int selectSex = 0;
    /**
     * The attachment row whose image is being picked or uploaded. It stays -1 until a row's picker
     * is opened.
     */
    private int curPic = -1;



    /**
     * For a new person, fills the company from the logged-in user's unit and locks it. If the user
     * has no unit, the field stays editable; a super agency account can always edit it.
     */
    private void initPerson(){
        String danWei = UserUtil.getDanWei();
        if(StringUtils.isEmpty(danWei)){
            dealEdittext(etEnrolCommpanyName,true);
        }else{
            etEnrolCommpanyName.setText(UserUtil.getUser().getDanWeiName());
            dealEdittext(etEnrolCommpanyName,false);
        }
    }

    /**
     * Copies the edited person into the fields, showing "无" when the company name is empty. A sex
     * code other than 1 or 2 leaves the sex text blank but is still copied into selectSex. When
     * the person is enrolling themselves, name and ID are locked, the picker link is hidden and
     * the phone is replaced by the login id; any exception in that step is ignored.
     */
    private void fillPerson() {
        etEnrolPersonName.setText(traEnrolPersonBean.getUserName());
        etEnrolPersonPhone.setText(traEnrolPersonBean.getPhone());
        etEnrolCommpanyName.setText(StringUtils.isEmpty(traEnrolPersonBean.getCGRDanWeiName())?"无":traEnrolPersonBean.getCGRDanWeiName());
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

        if (traEnrolPersonBean.isBmForSelf()) {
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


    private InvoiceBean mInvoiceBean;

    /**
     * Opens the invoice editor with the current invoice, which may be null. onActivityResult's
     * 11001 branch reads an InvoiceBean back and refreshes the invoice text and delivery row.
     */
    private void selectFp() {
        InvoiceAddActivity.launcherForResultBdy(EnrolPersonAddActivityBdy11.this, mInvoiceBean);
    }





    /**
     * Wires the picker rows and text views, the delivery and invoice radios, the address picker
     * and the save flow. It also re-enables the name, ID and phone fields and the person picker
     * link, which initData and fillPerson may lock again afterwards.
     */
    public void initEven() {

        ll_business_type.setOnClickListener(v -> getBusinessType());
        tv_business_type.setOnClickListener(v -> getBusinessType());
        ll_person_type.setOnClickListener(v -> getPersonType());
        tv_person_type.setOnClickListener(v -> getPersonType());
        ll_job_name.setOnClickListener(v -> getJobNameList());
        tv_job_name.setOnClickListener(v -> getJobNameList());



        ll_zy_school.setOnClickListener(v->{
            getEducationSchool();

        });
        tv_school.setOnClickListener(v->{
            getEducationSchool();
        });
        ll_bkzy.setOnClickListener(v->{
            getBkZY();
        });
        tv_bkzy.setOnClickListener(v->{
            getBkZY();
        });

        tv_zy_type.setOnClickListener(v->{
            hideSoftKeyboard(EnrolPersonAddActivityBdy11.this);
            getZyType();
        });
        et_wenhua.setOnClickListener(v->{
            hideSoftKeyboard(EnrolPersonAddActivityBdy11.this);
            getWenHua();
        });
        tv_year.setOnClickListener(v->{
            hideSoftKeyboard(EnrolPersonAddActivityBdy11.this);

            getYears();
        });

        tv_zy.setOnClickListener(v->{
            hideSoftKeyboard(EnrolPersonAddActivityBdy11.this);

            getBklb();
        });





        // Pickup shows the pickup address text and hides the postal address block; mail does the
        // reverse.
        rg_radio_lq.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.rb_lq){
                ll_address_all.setVisibility(View.GONE);
                tv_lq_address.setVisibility(View.VISIBLE);
            }else if(checkedId == R.id.rb_yj){
                ll_address_all.setVisibility(View.VISIBLE);
                tv_lq_address.setVisibility(View.GONE);
            }
        });


        ll_add_fp.setOnClickListener(v->{
            selectFp();
        });
        et_add_fp.setOnClickListener(v->{
            selectFp();
        });
        // 是否有发票的切换
        rb_radio.setOnCheckedChangeListener((group,checkedId)->{
            showHideLqfs();
        });

        // A yes answer shows the invoice row. The delivery row is then recomputed, because a paper
        // special invoice (type 3) also needs a delivery method.
        rb_radio_fp.setOnCheckedChangeListener((group,checkedId)->{
            if(checkedId == R.id.rb_no_fp){
                ll_add_fp.setVisibility(View.GONE);
            }else if(checkedId == R.id.rb_yes_fp){
                ll_add_fp.setVisibility(View.VISIBLE);
            }
            showHideLqfs();
        });

        // Both the filled address panel and the empty prompt open the same address list. Its
        // result comes back under request 3001.
        ll_address_info.setOnClickListener(v->{
            AddressManageListActivity2.startForResult(EnrolPersonAddActivityBdy11.this,"选择邮寄地址"
            ,3001,true);
        });
        ll_address_select.setOnClickListener(v->{
            AddressManageListActivity2.startForResult(EnrolPersonAddActivityBdy11.this,"选择邮寄地址"
                    ,3001,true);
        });


        // 保存
        btHeaderRight.setOnClickListener(v -> {
            // Saves only after isNotEmpty passes. If front-side OCR exists, the name and ID number
            // typed in must equal the recognised words exactly, with no trimming; for example a
            // trailing space after the name counts as a mismatch and opens the confirm dialog.
            if(isNotEmpty()){
                if(bdOcr!=null){
                    String idCard = etEnrolPersonIdcard.getText().toString();
                    String person = etEnrolPersonName.getText().toString();
                    String idcard2 = bdOcr.getWords_result().get公民身份号码().getWords();
                    String name2 = bdOcr.getWords_result().get姓名().getWords();
                    if(name2.equals(person) && idcard2.equals(idCard) ){
                        doSavePersonBusiness();
                    }else{
                        String con1 = "经系统比对您的姓名、身份证号码与照片识别结果不一致,请确认是否继续保存。\n您的信息：\n人员姓名："+person+"\n身份证号："+idCard;
                        String con2 = "\n识别结果：\n人员姓名："+name2+"\n身份证号："+idcard2;
                        SpannableString s1= new SpannableString(con1);
                        SpannableString s2 = new SpannableString(con2);
                        // Builds the red highlight on the recognised part. When both values
                        // differ, the third call runs last and highlights both strings in place of
                        // the single-value results.
                        if(!name2.equals(person)){
                            s2 = FindUtil.findSearch(Color.RED,con2,name2);
                        }
                        if(!idcard2.equals(idCard)){
                            s2 = FindUtil.findSearch(Color.RED,con2,idcard2);
                        }
                        if(!name2.equals(person) && !idcard2.equals(idCard)){
                            s2 = FindUtil.findSearch(Color.RED,con2,name2,idcard2);
                        }

                        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(EnrolPersonAddActivityBdy11.this,
                                true, "温馨提示", s2.toString(), "返回修改", "确认保存", new YesOrNoDialog.OnAction() {
                                    @Override
                                    public void onCancleClicked(YesOrNoDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirmClicked(YesOrNoDialog dialog) {
                                        dialog.dismiss();
                                        doSavePersonBusiness();
                                    }
                                });
                        // The dialog is created with plain text, then its content is replaced by
                        // the explanation s1 followed by the styled s2, so the red spans are what
                        // is shown.
                        yesOrNoDialog.getTv_content().setText(s1);
                        yesOrNoDialog.getTv_content().append(s2);
                        yesOrNoDialog.getTv_content().setGravity(Gravity.LEFT);
                        yesOrNoDialog.show();
                    }
                }else{
                    doSavePersonBusiness();
                }
            }
        });
        etEnrolPersonSex.setOnClickListener(v -> {
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);

            }
            selectPersonSex();
        });

        // Defaults at wiring time. initData runs after this and may lock the fields again,
        // depending on allow_edit and self-enrolment.
        etEnrolPersonName.setEnabled(true);
        etEnrolPersonIdcard.setEnabled(true);
        etEnrolPersonPhone.setEnabled(true);
        tv_select_person.setVisibility(View.VISIBLE);
        tv_select_person.setOnClickListener(view1 -> {
            hideSoftKeyboard(EnrolPersonAddActivityBdy11.this);
            getPersonList();
        });

    }

    /**
     * Copies the remaining form state into the bean and returns it under data_person with
     * RESULT_OK. It relies on isNotEmpty having run first: that fills name, phone, company, sex
     * and ID and guarantees businessType and personType are non-null before they are dereferenced
     * here. A null bean still returns the intent, with a null extra.
     */
    final void doSavePersonBusiness(){
        Intent intent = new Intent();
        if (traEnrolPersonBean != null) {

            // Written for every category: "1" when the rb_32 radio is checked, otherwise "2".
            traEnrolPersonBean.setRegistrationHours(rb_32.isChecked()?"1":"2");
            traEnrolPersonBean.setBdOcrBean(bdOcr);

            traEnrolPersonBean.setJob(etEnrolDutyName.getText().toString().trim());
            traEnrolPersonBean.setWeiXin(etEnrolWx.getText().toString().trim());
            traEnrolPersonBean.setEmail(etEnrolEmail.getText().toString().trim());
            traEnrolPersonBean.setCityfrom(et_city_form.getText().toString().trim());
            // Work years are saved from the shown text, overwriting the value the picker stored,
            // so a restored value survives even if the year picker was never opened.
            traEnrolPersonBean.setWorkyears(tv_year.getText().toString().trim());

            // Every attachment is stamped with the ID number typed at save time, and the adapter's
            // own list is stored on the bean.
            traEnrolPersonBean.setClassAttachmentBeanList(getAdapterDataWithIdCard(etEnrolPersonIdcard.getText().toString()));

            // The address is kept only when a delivery method is needed and mail is chosen.
            // Otherwise it is cleared, so a stale address is never saved.
            if(ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()){
                traEnrolPersonBean.setSelectAddress(selectAddress);
            }else{
                traEnrolPersonBean.setSelectAddress(null);
            }



            traEnrolPersonBean.setCheckBook(rb_yes.isChecked());
            traEnrolPersonBean.setCheckFp(rb_yes_fp.isChecked());
            traEnrolPersonBean.setHaveBook(rb_yes.isChecked()?"1":"0");
            // The invoice is stored only while "yes" is checked, so switching back to "no" drops a
            // previously chosen invoice.
            if( rb_yes_fp.isChecked()){
                traEnrolPersonBean.setInvoiceBean(mInvoiceBean);
            }else{
                traEnrolPersonBean.setInvoiceBean(null);
            }

            // yjWay stays at its old value when neither pickup nor mail is checked.
            if(rb_lq.isChecked()){
                traEnrolPersonBean.setYjWay(1);
            }else if(rb_yj.isChecked()){
                traEnrolPersonBean.setYjWay(2);
            }
            traEnrolPersonBean.setSelectZy(selectBkZy);
            traEnrolPersonBean.setSelectSchool(selectBkSchool);
            traEnrolPersonBean.setSelectLevel(selectBkLevel);


            traEnrolPersonBean.setSelDengJiStr(businessType.getItemValue());
            traEnrolPersonBean.setSelDengJiValue(businessType.getItemText());
            traEnrolPersonBean.setSelGaoXiaoStr(personType.getItemValue());
            traEnrolPersonBean.setSelGaoXiaoValue(personType.getItemText());
            // The job name is written only when the job row applies. Otherwise the bean's earlier
            // job fields are left as they were.
            boolean property = isShowJobProperty();
            if(property){
                traEnrolPersonBean.setSelLeiBieStr(jobName.getItemValue());
                traEnrolPersonBean.setSelLeiBieValue(jobName.getItemText());
            }


        }


        intent.putExtra("data_person", traEnrolPersonBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the given ID number on every attachment item and returns the adapter's live list, so
     * the bean and the adapter share the same items.
     */
    private List<AttachBean> getAdapterDataWithIdCard(String idCard){
        List<AttachBean> data = myAdapter.getData();
        for(int i =0 ; i < data.size();i++){
            data.get(i).setIdcard(idCard);
        }
        return data;
    }

    private TraCourseModel traCourseModel;
    /**
     * Lets the user pick a person instead of typing. For course type 0 it loads the company's
     * people on one page of Integer.MAX_VALUE items; otherwise it loads the class rights list for
     * the user's organisation. Choosing a person fills name and ID, locks the ID when one exists
     * and marks the bean as chosen from a list with that person's VIP level.
     */
    private void getPersonList() {
        if (curCourseType == 0) {
            PersonCompanyListRequestParam param = new PersonCompanyListRequestParam();
            param.setCompanyId(UserUtil.getUser().getOrgnum());// 只返回自己的公司人员
            param.setCurrentPage(1);
            param.setPageItemNum(Integer.MAX_VALUE);
            traCourseModel.getCompanyPersonListsBdy(this, param,classGuid, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse baseResponse = (BaseResponse) o;
                    if (ResponeUtils.isSuccess(baseResponse, true)) {
                        List<CompanyPersonBean> data = (List<CompanyPersonBean>) baseResponse.getData();
                        if (ListUtils.isNotEmpty(data)) {
                            List<String> list = new ArrayList<>();
                            // Every VIP branch adds the bare name, so the picker rows line up
                            // one-to-one with data and option1 indexes both.
                            for (CompanyPersonBean base : data) {
                                // 1 普通会员 2 高级会员 3 超级会员
                                if ("1".equals(base.getViplevel())) {

                                    list.add(base.getName() );


                                } else if ("2".equals(base.getViplevel())) {
                                    list.add(base.getName());

                                } else if ("3".equals(base.getViplevel())) {
                                    list.add(base.getName());

                                }else{
                                    list.add(base.getName());
                                }
                            }

                            OptionsPickerView<String> pickerView = new OptionsPickerBuilder(EnrolPersonAddActivityBdy11.this,
                                    (option1, option2, options3, v) -> {
                                        etEnrolPersonName.setText(data.get(option1).getName());
                                        if (StringUtils.isEmpty(data.get(option1).getIdcard())) {
                                            etEnrolPersonIdcard.setText("");
                                            traEnrolPersonBean.setBaomingidcard("");
                                            etEnrolPersonIdcard.setEnabled(true);
                                        } else {
                                            // With a known ID number, the phone, company and
                                            // earlier attachments are also fetched for that
                                            // person.
                                            getPersonDataByIdCard(data.get(option1).getIdcard());
                                            etEnrolPersonIdcard.setText(data.get(option1).getIdcard());
                                            etEnrolPersonIdcard.setEnabled(false);
                                        }
                                        traEnrolPersonBean.setNameCanSelected(true);
                                        traEnrolPersonBean.setVipLevel(data.get(option1).getViplevel());
                                        try{
                                            // Maps the numeric highest education code. Below 11,
                                            // for example "9", becomes "本科及以上" with education "2";
                                            // 11 and above, for example "12", becomes "其他" with
                                            // education "1". A non-numeric or missing code is
                                            // ignored and the education stays as it was.
                                            int i = Integer.parseInt(data.get(option1).getHighesteducation());
                                            if(i < 11){ // 本科及以上
                                                et_wenhua.setText("本科及以上");
                                                if(traEnrolPersonBean!=null){
                                                    traEnrolPersonBean.setEducation("2");
                                                    traEnrolPersonBean.setEducationText("本科及以上");
                                                }
                                            }else{
                                                et_wenhua.setText("其他");
                                                if(traEnrolPersonBean!=null){
                                                    traEnrolPersonBean.setEducation("1");
                                                    traEnrolPersonBean.setEducationText("其他");
                                                }
                                            }

                                        }catch (Exception e){

                                        }

                                    }).setContentTextSize(25).build();
                            pickerView.setPicker(list);
                            pickerView.show();
                        } else {
                            BToast.info(EnrolPersonAddActivityBdy11.this).text(R.string.no_search_company_user).show();
                        }
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        } else {
            traCourseModel.getRightList(this, classGuid, UserUtil.getOrgNum(), bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse baseResponse = (BaseResponse) o;
                    if (ResponeUtils.isSuccess(baseResponse, true)) {
                        if (ListUtils.isNotEmpty((List<User>) baseResponse.getData())) {
                            List<User> data = (List<User>) baseResponse.getData();
                            List<String> list = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            // Rows carry a membership suffix, for example "(高级会员)" for level "2"
                            // and "(非会员)" for any unknown level, while nameList keeps the bare
                            // names.
                            for (User base : data) {
                                String vip = "";
                                // 1 普通会员 2 高级会员 3 超级会员
                                if ("1".equals(base.getViplevel())) {
                                    vip = "(普通会员)";
                                } else if ("2".equals(base.getViplevel())) {
                                    vip = "(高级会员)";
                                } else if ("3".equals(base.getViplevel())) {
                                    vip = "(超级会员)";
                                } else {
                                    vip = "(非会员)";
                                }
                                list.add(base.getRealname() + vip);
                                nameList.add(base.getRealname());
                            }

                            OptionsPickerView<String> pickerView = new OptionsPickerBuilder(EnrolPersonAddActivityBdy11.this,
                                    (option1, option2, options3, v) -> {
                                        // A user with no ID number on file cannot be chosen; the
                                        // toast asks them to complete it first and the form is
                                        // left unchanged.
                                        if (data.get(option1).getIdcardnum() == null || data.get(option1).getIdcardnum().isEmpty()) {
                                            MyToastUtil.getInstance().info("该用户需要完善个人身份证信息后，再报名此课程。");
                                            return;
                                        }

                                        etEnrolPersonName.setText(data.get(option1).getRealname());
                                        if (StringUtils.isEmpty(data.get(option1).getIdcardnum())) {
                                            etEnrolPersonIdcard.setText("");
                                            traEnrolPersonBean.setBaomingidcard("");
                                            etEnrolPersonIdcard.setEnabled(true);
                                        } else {
                                            etEnrolPersonIdcard.setText(data.get(option1).getIdcardnum());
                                            etEnrolPersonIdcard.setEnabled(false);
                                        }
                                        traEnrolPersonBean.setNameCanSelected(true);
                                        traEnrolPersonBean.setVipLevel(data.get(option1).getViplevel());



                                    }).setContentTextSize(25).build();
                            pickerView.setPicker(list);
                            pickerView.show();
                        } else {
                            BToast.info(EnrolPersonAddActivityBdy11.this).text(R.string.no_search_company_user).show();
                        }
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        }
    }


    /**
     * Looks up an existing trainee by ID number. It fills phone and company and copies earlier
     * uploads into attachment rows with the same template id; when several entries match one row,
     * the last one wins. A null data payload changes nothing, and a failure while copying uploads
     * is only logged.
     */
    private void getPersonDataByIdCard(String idcard){
        zqdModule.getStudyItem(idcard, this, bindToLifecycle(),new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseBean t = (BaseBean)o;
                if("0".equals(t.getCode())){
                    PersonDataInfoBean data = (PersonDataInfoBean) t.getData();
                    if(data==null)return;
                    etEnrolPersonPhone.setText(data.getPhone());
                    etEnrolCommpanyName.setText(data.getDanWeiName());
                    // 设置图片
                    try{
                        List<AttachBean> data1 = myAdapter.getData();
                        for(int i = 0;i<data1.size();i++){
                            for(int j = 0;j<((PersonDataInfoBean) t.getData()).getClassAttachmentFileBeanList().size();j++){
                                if(data1.get(i).getTemplateId().equals(((PersonDataInfoBean) t.getData()).getClassAttachmentFileBeanList().get(j).getTemplateId())){
                                    data1.get(i).setUserTemplate(((PersonDataInfoBean) t.getData()).getClassAttachmentFileBeanList().get(j).getUserTemplate());
                                }
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        Log.i("EnrolPersonAdd","设置图片失败");
                    }

                }else{
                    MyToastUtil.getInstance().info(t.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }


    /**
     * Validates in this order: name, phone, ID number format when present, business type, person
     * type, job name when required, then an upload in every attachment row. It writes each checked
     * value into the bean as it goes, so a failed check can leave the bean partly updated. An
     * empty ID number is allowed.
     */
    private boolean isNotEmpty() {
        String name = etEnrolPersonName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            etEnrolPersonName.setError("请输入姓名");
            MyToastUtil.getInstance().error("请输入姓名");
            return false;
        }
        traEnrolPersonBean.setUserName(name);

        String phone = etEnrolPersonPhone.getText().toString();
        // A phone must pass Validator.isPhone. The message describes the accepted landline form as
        // digits-dash-digits.
        if (TextUtils.isEmpty(phone) || !Validator.isPhone(phone)) {
            etEnrolPersonPhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            MyToastUtil.getInstance().error("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            return false;
        }
        traEnrolPersonBean.setPhone(phone);



        String company = etEnrolCommpanyName.getText().toString();
        traEnrolPersonBean.setCGRDanWeiName(company);

        if (selectSex == 1) {
            traEnrolPersonBean.setSex(1);
        } else if (selectSex == 2) {
            traEnrolPersonBean.setSex(2);

        }

        String idCard = etEnrolPersonIdcard.getText().toString();
        if (!TextUtils.isEmpty(idCard)) {
            if (Validator.isIDCard(idCard)) {
                traEnrolPersonBean.setBaomingidcard(idCard);
            } else {
                etEnrolPersonIdcard.setError("请输入有效的身份证号码");
                MyToastUtil.getInstance().error("请输入有效的身份证号码");
                return false;
            }
        }

        if(businessType == null){
            MyToastUtil.getInstance().error("请选择经营类别");
            return false;
        }
        if(personType == null){
            MyToastUtil.getInstance().error("请选择人员类别");
            return false;
        }
        boolean property = isShowJobProperty();
        if(property){
            if(jobName == null){
                MyToastUtil.getInstance().error("请选择岗位名称");
                return false;
            }
        }
        // 判断附件有没有上传
        List<AttachBean> data = myAdapter.getData();
        // Every row needs at least one upload, whatever its isMust flag says. The message uses
        // 1-based numbering, so an empty second row gives "请上传附件2".
        if(!EasyUtils.isEmpty(data)){

            for(int i =0;i<data.size();i++){
                if(EasyUtils.isEmpty(data.get(i).getUserTemplate())){
                    MyToastUtil.getInstance().error("请上传附件"+(i+1));
                    return false;
                }

            }

        }

        return true;
    }

    // 性别选择
    private void selectPersonSex() {
        List<String> strList = new ArrayList<>();
        strList.add("男");
        strList.add("女");
        OptionsPickerView<String> pvOptionsSex = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                etEnrolPersonSex.setText(strList.get(options1));
                selectSex = options1 + 1;
            }
        }).setContentTextSize(20).build();
        pvOptionsSex.setPicker(strList);
        pvOptionsSex.show();
    }

    /**
     * Opens the gallery when storage and camera permissions are held. Otherwise it asks for them
     * with request code 1, and onPermissionsGranted opens the gallery once they are granted.
     */
    private void doCamera(){
        if(EasyPermissions.hasPermissions(EnrolPersonAddActivityBdy11.this,permissions)){
            startCamera();
        }else{
            EasyPermissions.requestPermissions(EnrolPersonAddActivityBdy11.this,"需要获取您的权限", 1, permissions);
        }
    }

    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Hands the system result to EasyPermissions so it can call the granted and denied callbacks
     * of this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                EnrolPersonAddActivityBdy11.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(requestCode == 1){
            startCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast starts with the request code, so a denial from doCamera reads
        // "1请同意相关权限，否则功能无法使用".
        MyToastUtil.getInstance().normal(requestCode+"请同意相关权限，否则功能无法使用");
    }

    /**
     * Opens the gallery for exactly one image, with free-style cropping and compression on. The
     * result returns under request code 188 and goes to the row recorded in curPic.
     */
    private void startCamera(){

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
                .forResult(188);
    }

    /**
     * Builds the invoice label as "unit-type". For example, invoice type 1 with kind 3 gives
     * "企业-纸质专票". Unknown codes leave their part empty, so the label can be just "-"; a null
     * invoice gives an empty string.
     */
    private String getFpwz(){
        if(mInvoiceBean == null){
            return "";
        }else{
            String unit ="";
            String type = "";
            int invoiceType = mInvoiceBean.getInvoiceType();
            int invoiceoftype = mInvoiceBean.getInvoiceoftype();
            if(invoiceType == 1){
                unit = "企业";
            }else if(invoiceType == 2){
                unit = "个人";
            }
            if(invoiceoftype ==1){
                type = "电子普票";
            }else if(invoiceoftype ==2){
                type = "纸质普票";
            }else if(invoiceoftype ==3){
                type = "纸质专票";
            }else if(invoiceoftype ==4){
                type = "电子专票";
            }
            return unit+"-"+type;
        }
    }

    /**
     * The certificate photo whose QR code decoded. processHTML uploads this file after the page
     * fields are read.
     */
    private String curQrPicPath = "";
    /**
     * Only RESULT_OK results are handled. 3001 brings an address, 188 an image for row curPic and
     * 11001 an invoice. For images the compressed path is preferred over the real path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            if (requestCode == 3001) {
                selectAddress = (Address) data.getSerializableExtra("address");
                ll_address_select.setVisibility(View.GONE);
                ll_address_info.setVisibility(View.VISIBLE);
                tv_name.setText(selectAddress.UserName);
                tv_phone.setText(selectAddress.Mobile);
                tv_address.setText(selectAddress.province +" "
                        +selectAddress.city+" "
                        +selectAddress.district+" "
                        +selectAddress.Address);
            }else if(requestCode == 188){
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if(!list.isEmpty()){
                    LocalMedia localMedia = list.get(0);
                    String picPath = "";
                    if (localMedia.isCompressed()) {
                        picPath = localMedia.getCompressPath();
                    } else {
                        picPath = localMedia.getRealPath();
                    }
                    List<AttachBean> data1 = myAdapter.getData();

                    // Template "6" is recompressed into the fixed cache file and that file is
                    // uploaded once compression finishes on the main thread.
                    if("6".equals(data1.get(curPic).getTemplateId())){
                        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                        compress(bitmap,()->{   // 压缩后回调
                            uploadImgBusiness(new File(path));
                        });

                        return;
                    }

                    if("10".equals(data1.get(curPic).getTemplateId())){
                        // 解析二维码
                        String finalPicPath = picPath;
                        decodeQrcodeImg(picPath,(String qrCode)->{
                            // A decode failure returns an empty string, and text without "="
                            // cannot supply the certificate id, so both cases ask for a new
                            // upload.
                            if(qrCode.isEmpty() || !qrCode.contains("=")){
                                MyToastUtil.getInstance().info("二维码识别错误，请重新上传");
                            }else{
                                curQrPicPath = finalPicPath;
                                // Keeps everything from the first "=" on, so the page URL, whose
                                // query ends with the parameter name, gets "=value" appended. For
                                // example, decoded text "x?id=42" gives "=42", and the URL ends in
                                // "constructionInfoIdStr=42".
                                String constructionInfoIdStr = qrCode.substring(qrCode.indexOf("="));
                                String loadUrl = "https://person.zhujianpeixun.com/Certificate/Index?constructionInfoIdStr"+constructionInfoIdStr;
                                try{
                                    // Jsoup's blocking fetch runs on an io thread and processHTML
                                    // runs on the main thread. A network or parse error, or an
                                    // exception in processHTML, shows the fetch-failed toast.
                                    Observable.create(emitter -> {
                                        Document document = Jsoup.connect(loadUrl).get();
                                        emitter.onNext(document);
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                                                processHTML((Document) o);

                                            }, throwable -> MyToastUtil.getInstance().info("证书信息获取失败，请重新上传"));
                                }catch (Exception e){

                                }
                            }

                        });
                        return;
                    }
                    // Every other template uploads the picked file as it is. uploadImgBusiness
                    // then decides by template id whether OCR runs.
                    uploadImgBusiness(new File(picPath));
                }

            }else if(requestCode == 11001){
                mInvoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                et_add_fp.setText(getFpwz());
                showHideLqfs();
            }
        }
    }


    /**
     * Copies an OpenCV matrix into a new ARGB_8888 bitmap of the same width and height.
     */
    private Bitmap Mat2Bitmap(Mat m) {
        Bitmap bitmap = Bitmap.createBitmap(m.cols(), m.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(m, bitmap);
        return bitmap;
    }

    /**
     * Reads a QR code from the bottom-left part of the photo after the orientation is corrected.
     * For a 1200×1600 photo, h is 400, so the crop starts at y 1200 and is 400 wide by 400 high.
     * The crop is turned grey, Otsu-thresholded to black and white and passed to ZXing. The
     * callback runs synchronously on the caller's thread, getting the text or "" when any of the
     * three decode exceptions occurs.
     */
    private void decodeQrcodeImg(String path,OnActionQr onActionQr){
        Bitmap bitmap = PhotoBitmapUtils.amendRotatePhotoBitmap(path,EnrolPersonAddActivityBdy11.this);
        int w= bitmap.getWidth();
        int h= bitmap.getHeight() / 4;
        // 截取左下角区域
        bitmap = Bitmap.createBitmap(bitmap,0,h * 3,w / 3,h);

        Mat m = new Mat();
        Mat gray = new Mat();
        Mat mat_bw = new Mat();
        Utils.bitmapToMat(bitmap,m);
        Imgproc.cvtColor(m,gray,Imgproc.COLOR_BGR2GRAY);
        // With THRESH_OTSU the given 0.0 is ignored and the threshold is computed from the
        // histogram. Pixels above it become 255 and the rest 0.
        Imgproc.threshold(gray,mat_bw,0.0,255.0, Imgproc.THRESH_BINARY|Imgproc.THRESH_OTSU);
        Bitmap qrcodeBitmap =  Mat2Bitmap(mat_bw);

        int QRCODE_WIDTH = qrcodeBitmap.getWidth();
        int QRCODE_HEIGHT = qrcodeBitmap.getHeight();

        int[] pix = new int[QRCODE_HEIGHT * QRCODE_WIDTH];
        qrcodeBitmap.getPixels(pix, 0, QRCODE_WIDTH, 0, 0, QRCODE_WIDTH,
                QRCODE_HEIGHT);

        RGBLuminanceSource source = new RGBLuminanceSource(QRCODE_WIDTH,
                QRCODE_HEIGHT, pix);
        // 转换为二进制位图
        BinaryBitmap mBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result result = null;
        QRCodeReader reader = new QRCodeReader();

        try {
            result = reader.decode(mBitmap);
        } catch (NotFoundException e) {

            e.printStackTrace();
        } catch (ChecksumException e) {

            e.printStackTrace();
        } catch (FormatException e) {

            e.printStackTrace();
        }
        if(result == null){
            onActionQr.onCallBackQr("");
        }else{
            onActionQr.onCallBackQr(result.getText());
        }


    }

    /**
     * Appends one uploaded file reference to row curPic, comma-joined with any it already has, for
     * example "a" plus "b" gives "a,b". setNewData then redraws the rows from that text.
     */
    private void setPicDataInAdapter(String resultStr){
        List<AttachBean> data = myAdapter.getData();
        String templateStr = data.get(curPic).getUserTemplate();
        if(EasyUtils.isEmpty(templateStr)){
            templateStr = ""+resultStr;
        }else{
            templateStr += ","+resultStr;
        }
        data.get(curPic).setUserTemplate(templateStr);
        myAdapter.setNewData(data);
    }

    /**
     * Uploads the file as a multipart part named "file". On response code 0, row curPic decides
     * what happens next: template "101" runs front-side ID OCR, "102" back-side OCR, and anything
     * else stores the returned string at once. Other codes show the server message.
     */
    private void uploadImgBusiness(File dataFile){
        MediaType MEDIA_TYPE_PNG = MediaType.parse("application/octet-stream");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PNG, dataFile);

        MultipartBody.Part file = MultipartBody.Part.createFormData("file", dataFile.getName(), requestBody);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");

        loginModel.upload(this, file, bindToLifecycle(),  new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                if(response.getCode() == 0){
                    List<AttachBean> data = myAdapter.getData();
                    if("101".equals(data.get(curPic).getTemplateId())){
                        doBaidu((String)response.getData(),true);
                    }else if("102".equals(data.get(curPic).getTemplateId())){
                        doBaidu((String)response.getData(),false);
                    }else{
                        setPicDataInAdapter((String)response.getData());
                    }
                }else{
                    MyToastUtil.getInstance().info(response.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    private void showHide(int pos,boolean value){

    }

    /**
     * Decides whether a delivery method is needed. The row is shown when the book is wanted, or
     * when an invoice is wanted and its kind is 3. It is hidden when the book is not wanted and
     * either no invoice is wanted or the invoice is not kind 3. With neither book radio checked,
     * the row keeps its previous state. The address prompt is hidden only when the row is visible,
     * mail is chosen and an address exists.
     */
    private void showHideLqfs(){
        if(mInvoiceBean !=null && mInvoiceBean.getInvoiceoftype() == 3 && rb_yes_fp.isChecked()){
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        if(rb_yes.isChecked()){
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        if(rb_no.isChecked()){
            if(rb_no_fp.isChecked()){
                ll_lyfs.setVisibility(View.GONE);
            }else{
                if(mInvoiceBean !=null && mInvoiceBean.getInvoiceoftype() == 3){

                }else{
                    ll_lyfs.setVisibility(View.GONE);
                }
            }
        }



        if(ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()){
            if(selectAddress != null){
                ll_address_select.setVisibility(View.GONE);
                return;
            }
        }
        ll_address_select.setVisibility(View.VISIBLE);

    }


    /**
     * Runs ID card OCR in two chained async requests: a client-credentials token, then the idcard
     * endpoint with the upload result as the image and the card side. Any failure emits "", which
     * Gson turns into null, so the wrong-photo toast appears. Only a result whose image_status is
     * "normal" is accepted; the front result becomes bdOcr, and either side's file is appended to
     * the row.
     */
    private void doBaidu(String data2, boolean isFront){
        Observable.create(emitter -> {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request token = new Request.Builder()
                    .url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
                    .get()
                    .build();
            okHttpClient.newCall(token).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // 错误回调
                    emitter.onNext("");

                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    assert response.body() != null;
                    String result = response.body().string();
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        // getString throws when the token response has no access_token, and the
                        // catch below emits "".
                        String access_token = object.getString("access_token");
                        MediaType JSON= MediaType.parse("application/json; charset=utf-8");

                        JSONObject jsonObject = new JSONObject();

                        // 身份证识别参数
                        jsonObject.put("detect_direction","true");


                        jsonObject.put("image",data2);
                        jsonObject.put("id_card_side",isFront?"front":"back");
                        OkHttpClient okHttpClient = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token="+access_token)
                                .post(RequestBody.create(JSON,jsonObject.toString()))
                                .build();
                        okHttpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                // 错误回调
                                emitter.onNext("");

                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                assert response.body() != null;
                                emitter.onNext(response.body().string());        //返回结果
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // 错误回调
                        emitter.onNext("");

                    }

                }
            });

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String result = (String) o;
                    Log.i("EnrolPersonAdd",result);
                    BdOcrBean bdOcrBean = new Gson().fromJson(result,BdOcrBean.class);
                    // Both sides are accepted on "normal" status, but only the front result is
                    // kept, because saving compares only the name and ID number.
                    if(bdOcrBean != null && "normal".equals(bdOcrBean.getImage_status())){
                        if(isFront){
                            bdOcr = bdOcrBean;
                        }
                        setPicDataInAdapter(data2);
                    }else{
                        MyToastUtil.getInstance().info("请上传正确的身份证"+(isFront?"人像面":"国徽面")+"照片");
                    }
                });
    }


    // 压缩
    private void compress(Bitmap bitmap, OnAction action) {
        MyToastUtil.getInstance().info("图片处理中请耐心等待");
        try {
            Observable.create(emitter ->{
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality = 95;
                while(true){
                    // Integer division means a 82,943-byte image (80 KB) passes while 82,944 bytes
                    // (81 KB) is compressed again.
                    if(baos.size()/1024 > 80 && quality > 0){
                        quality -= 1;
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        Log.i("EnrolPersonAdd",""+quality);
                        Log.i("EnrolPersonAdd",(baos.size()/1024)+"kb");
                    }else{
                        break;
                    }
                }
                byte[] imgData = baos.toByteArray();
                if (imgData != null) {
                    File file = new File(path);
                    // The old file is removed first so the new, smaller output fully replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    OutputStream os = new FileOutputStream(file);
                    try {
                        os.write(imgData);
                    } finally {
                        os.close();
                    }
                }
                emitter.onNext("");
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        action.onCallBack();
                    }, throwable -> MyToastUtil.getInstance().info("图片处理失败，请重新上传"));
        }catch (Exception e){
            e.getMessage();
        }

    }
    
    /**
     * Run on the main thread once compress has written the cache file, to start the upload.
     */
    public interface OnAction{
        void onCallBack();
    }
    /**
     * Gets the decoded QR text, or an empty string when nothing could be decoded.
     */
    public interface OnActionQr{
        void onCallBackQr(String code);
    }
}
