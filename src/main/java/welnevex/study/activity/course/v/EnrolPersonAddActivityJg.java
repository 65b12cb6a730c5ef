/*
 * Edits one course-enrollment record. The form is filled from a TraEnrolPersonBean passed in the
 * intent, or starts empty, and the user picks a person, education, work years, work type and
 * level, books, invoice and delivery, and attaches photos; the updated bean goes back with
 * RESULT_OK. A chosen photo reaches onActivityResult, where the tapped attachment's template id
 * picks the path: local JPEG compression, QR decoding that fetches a certificate page, or a direct
 * upload. Uploads of the two id-card sides also pass through an OCR service before their URL is
 * stored. The field curPic, set when a row is tapped, is shared state that every later step of
 * that flow reads to know which attachment to update. Saving runs isNotEmpty, then an optional
 * name and id check against the OCR result, then doSavePersonBusiness.
 */
package welnevex.study.activity.course.v;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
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
import java.util.Iterator;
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
import welnevex.study.activity.course.widget.SelectGzNameDialog;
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
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the storage and camera request made in
 * doCamera reports back through onPermissionsGranted or onPermissionsDenied.
 */
public class EnrolPersonAddActivityJg extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Only http or https pages on CERT_HOST are ever loaded in this view (see initWebView), and
     * their markup is handed to MyJavaScriptInterface under the name HTMLOUT.
     */
    @BindView(R.id.webview)
    WebView webview;
    private UrlWebViewClient urlWebViewClient;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Shows the certificate issue date, filled either from an edited bean in initData or from the
     * certificate page in processHTML.
     */
    @BindView(R.id.tv_cer_time)
    TextView tv_cer_time;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.iv_test1)
    ImageView iv_test1;
    @BindView(R.id.iv_test2)
    ImageView iv_test2;

    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.et_enrol_person_name)
    AppCompatEditText etEnrolPersonName;


    @BindView(R.id.et_enrol_person_phone)
    AppCompatEditText etEnrolPersonPhone;


    @BindView(R.id.et_enrol_person_sex)
    AppCompatTextView etEnrolPersonSex;


    @BindView(R.id.et_enrol_person_idcard)
    AppCompatEditText etEnrolPersonIdcard;


    @BindView(R.id.et_enrol_commpany_name)
    AppCompatEditText etEnrolCommpanyName;

    @BindView(R.id.et_enrol_duty_name)
    AppCompatEditText etEnrolDutyName;

    @BindView(R.id.et_enrol_wx)
    AppCompatEditText etEnrolWx;

    @BindView(R.id.et_enrol_email)
    AppCompatEditText etEnrolEmail;
    @BindView(R.id.tv_select_person)
    TextView tv_select_person;
    @BindView(R.id.rg_radio_time)
    RadioGroup rg_radio_time;
    @BindView(R.id.rb_32)
    RadioButton rb_32;
    @BindView(R.id.rb_64)
    RadioButton rb_64;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    /**
     * Becomes true once certificate page data has been applied. The JavaScript bridge returns at
     * once while it is true, and no code here sets it back to false.
     */
    boolean isLoad=false;
    /**
     * Local path of the certificate photo whose QR code was just decoded. processHTML uploads this
     * file after the page values are filled in, so it is set before the page fetch starts.
     */
    private String curQrPicPath = "";
    /**
     * 0 until the user picks a sex, then 1 for male or 2 for female (picker index plus one).
     * isNotEmpty copies only the values 1 and 2 into the bean.
     */
    private int selectSex = 0;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    MyAdapter myAdapter;

    /**
     * All three must be held before the image picker opens. doCamera and onPermissionsGranted both
     * check the whole set, not just the permissions from the latest grant.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * Index into myAdapter's list of the attachment being filled, and -1 until a row is tapped.
     * The compression, upload, OCR and certificate callbacks all read it when they finish, so it
     * must still point at the same row by then.
     */
    private int curPic = -1;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_address_info)
    LinearLayoutCompat ll_address_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_address_select)
    AppCompatTextView ll_address_select;
    @BindView(R.id.rg_radio_lq)
    RadioGroup rg_radio_lq;
    @BindView(R.id.rb_yj)
    RadioButton rb_yj;
    @BindView(R.id.rb_lq)
    RadioButton rb_lq;
    @BindView(R.id.tv_lq_address)
    TextView tv_lq_address;
    @BindView(R.id.lat_invoice_commpannyMain)
    LinearLayoutCompat latInvoiceCommpannyMain;

    @BindView(R.id.ll_add_fp)
    LinearLayoutCompat ll_add_fp;
    @BindView(R.id.et_add_fp)
    AppCompatTextView et_add_fp;

    @BindView(R.id.rb_radio_fp)
    RadioGroup rb_radio_fp;
    @BindView(R.id.rb_yes_fp)
    RadioButton rb_yes_fp;
    @BindView(R.id.rb_no_fp)
    RadioButton rb_no_fp;
    private InvoiceBean mInvoiceBean;

    @BindView(R.id.rb_radio)
    RadioGroup rb_radio;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.ll_lyfs)
    LinearLayoutCompat ll_lyfs;
    @BindView(R.id.bdy_line5)
    View bdy_line5;
    @BindView(R.id.rl_book_all)
    RelativeLayout rl_book_all;

    @BindView(R.id.bdy_line1)
    View bdy_line1;
    @BindView(R.id.bdy_line2)
    View bdy_line2;
    @BindView(R.id.bdy_line3)
    View bdy_line3;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.bdy_line55)
    View bdy_line55;

    @BindView(R.id.ll_fzsj)
    LinearLayoutCompat ll_fzsj;
    @BindView(R.id.bdy_line56)
    View bdy_line56;
    @BindView(R.id.ll_zy)
    LinearLayoutCompat ll_zy;
    @BindView(R.id.ll_wenhua)
    LinearLayoutCompat ll_wenhua;
    @BindView(R.id.tv_zy)
    TextView tv_zy;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.ll_year)
    LinearLayoutCompat ll_year;
    @BindView(R.id.ll_word_year)
    LinearLayoutCompat ll_word_year;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.et_word_year)
    AppCompatEditText et_word_year;
    @BindView(R.id.et_enrol_person_jg)
    AppCompatEditText et_enrol_person_jg;
    @BindView(R.id.et_city_form)
    AppCompatEditText et_city_form;
    @BindView(R.id.et_wenhua)
    AppCompatTextView et_wenhua;
    @BindView(R.id.ll_city_form)
    LinearLayoutCompat ll_city_form;
    @BindView(R.id.ll_address_all)
    LinearLayoutCompat ll_address_all;
    @BindView(R.id.mainLinearLayout)
    LinearLayoutCompat mainLinearLayout;
    /**
     * The pickers are rebuilt each time their data is fetched. pvOptionsYears starts as the fixed
     * list from initPickerView and is replaced whenever getYears succeeds.
     */
    private OptionsPickerView<String> pvOptions;
    private OptionsPickerView<String> pvOptionsZyType;
    private OptionsPickerView<String> pvOptionsYears;
    private OptionsPickerView<String> pvOptionsGzLevel;
    /**
     * The picker callbacks index these server lists by the chosen position. gzNameList is shared
     * by getGzName and getGzLevel and holds whichever of the two lists arrived last.
     */
    private List<XueLiBean> typeBeans = new ArrayList<>();
    private List<XueLiBean> xueLiBeans = new ArrayList<>();
    private List<XueLiBeanYears> yearsBeans = new ArrayList<>();
    private List<XueLiBean> classTypes = new ArrayList<>();
    private List<XueLiBean> gzNameList = new ArrayList<>();
    private List<XueLiBean> gzNameLevel = new ArrayList<>();
    /**
     * Fixed labels for the first work-years picker: index 0 means none, 1 to 5 mean one to five
     * years, and index 6 means more than five years.
     */
    private List<String> years;
    /**
     * The mailing address, taken from the edited bean or from the address screen's result under
     * request code 3001. doSavePersonBusiness keeps it only when the delivery section is visible
     * and mailing is chosen.
     */
    private Address selectAddress;
    /**
     * Used only for the multipart upload in uploadImgBusiness.
     */
    private InvoiceModel loginModel;
    public static final String EXAM="A08";
    /**
     * When the CategoryCode extra equals EDU, the form shows the certificate date and course-hour
     * rows. isNotEmpty then also requires a certificate date and a course-hour choice.
     */
    public static final String EDU="A09";
    /**
     * isCertificatePage accepts only this exact host, compared without regard to case, so
     * subdomains do not match.
     */
    private static final String CERT_HOST = "person.zhujianpeixun.com";
    /**
     * Read from the CategoryCode extra. It is null when the activity is started through launcher,
     * which selects the non-EDU layout.
     */
    private String categoryCode;

    @Override
    public void init() {
        loginModel = new InvoiceModel();
        OpenCVLoader.initDebug();
        initWebView();
        initView();
        initEven();
        initData();
        initPickerView();
    }
    private void initPickerView(){
        // A choice only sets tv_year's text. The bean receives that text later, when
        // doSavePersonBusiness reads tv_year.
        pvOptionsYears = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
            tv_year.setText(years.get(options1));
        }).setContentTextSize(20).build();
        years=new ArrayList<>();
        years.add("无");
        years.add("一年");
        years.add("二年");
        years.add("三年");
        years.add("四年");
        years.add("五年");
        years.add("五年以上");
        pvOptionsYears.setPicker(years);
    }



    private void initGoonEduDialog() {
        // Only for the EDU category with no certificate date yet. Confirming picks the first
        // attachment whose template id is "10", makes it curPic and opens the picker directly,
        // skipping the permission check in doCamera; if no row has that id, confirming only closes
        // the dialog.
        if (EDU.equals(categoryCode)) {
            if (EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())) {
                new YesOrNoDialog(EnrolPersonAddActivityJg.this, true, "温馨提示", "请上传职业培训合格证", "取消", "立即上传", new YesOrNoDialog.OnAction() {
                    @Override
                    public void onCancleClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClicked(YesOrNoDialog dialog) {
                        dialog.dismiss();
                        List<AttachBean> data = myAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if ("10".equals(data.get(i).getTemplateId())) {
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
     * Cache-directory file temp.png, set in initView. compress writes the shrunken JPEG here, and
     * the template "6" branch of onActivityResult uploads this file.
     */
    private String path;
    /**
     * Reads six text values by fixed node positions: the body's child 1, then its child 1, then
     * children 3, 5, 7, 9, 11 and 13, each taking its own child 1. The positions count text nodes
     * too, so any change in the page's layout shifts them and the get calls throw. The third value
     * becomes the bean's only zy list entry and tv_zy's text, and the fourth becomes the
     * certificate date.
     */
    void processHTML(Document html){
        String gzName = html.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1).toString();
        String personId = html.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1).toString();
        String gzNameList = html.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1).toString();
        String yxq = html.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1).toString();
        String personImg = html.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1).toString();
        String webLogin = html.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1).toString();
        etEnrolPersonName.setText(gzName);
        etEnrolPersonIdcard.setText(personId);
        tv_cer_time.setText(yxq);
        traEnrolPersonBean.setCertDate(yxq);
        XueLiBean xueLiBean = new XueLiBean();
        xueLiBean.setItemText(gzNameList);
        List<XueLiBean> list = new ArrayList<>();
        list.add(xueLiBean);
        traEnrolPersonBean.setZyList(list);
        tv_zy.setText(gzNameList);

        // Uploads the QR photo saved in curQrPicPath. curPic still points at the certificate row,
        // so the returned URL is appended to that attachment.
        uploadImgBusiness(new File(curQrPicPath));
        isLoad=true;
    }
    /**
     * Registered as HTMLOUT in initWebView. onPageFinished calls its processHTML with the page's
     * html element markup wrapped in head tags.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            // Once a certificate has been applied by either path, later page loads are ignored, so
            // the photo is not uploaded again and the fields are not overwritten.
            if(isLoad){
                return;
            }
            // Runs the same fixed-position extraction as processHTML(Document), but on markup that
            // the page script sends through the JavaScript bridge.
            Document document = Jsoup.parse(html);
            String gzName = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1).toString();
            String personId = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1).toString();
            String gzNameList = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1).toString();
            String yxq = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1).toString();
            String personImg = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1).toString();
            String webLogin = document.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1).toString();
            etEnrolPersonName.setText(gzName);
            etEnrolPersonIdcard.setText(personId);
            tv_cer_time.setText(yxq);
            traEnrolPersonBean.setCertDate(yxq);
            XueLiBean xueLiBean = new XueLiBean();
            xueLiBean.setItemText(gzNameList);
            List<XueLiBean> list = new ArrayList<>();
            list.add(xueLiBean);
            traEnrolPersonBean.setZyList(list);
            tv_zy.setText(gzNameList);

            uploadImgBusiness(new File(curQrPicPath));
            isLoad=true;
        }
    }

    /**
     * Read from the hasBook extra. It shows or hides the book row, and for a new record it
     * pre-selects "yes" for books.
     */
    private boolean hasBook;

    private TraCourseModel traCourseModel;
    private boolean mIsAllPersonAllow;
    /**
     * From the CourseType extra, and 0 when absent. In getPersonList, 0 selects the company person
     * list and any other value selects the rights list.
     */
    private int curCourseType;
    /**
     * Passed to both person-list requests in getPersonList. It is null when the activity was
     * started through launcher.
     */
    private String classGuid;
    private String serviceType;

    /**
     * 初始化WebView
     */
    void initWebView() {
        urlWebViewClient = new UrlWebViewClient();
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no bean.
        btnBack.setOnClickListener(v -> {
            finish();
        });

        UIUtil.setWebViewSetting(webview);
        // 与js交互
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        webview.setWebChromeClient(urlWebViewClient);
        // Page-load progress callbacks are ignored.
        urlWebViewClient.setOnAction(newProgress -> {
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below stops the WebView from navigating on its own. Only
                // certificate-page URLs are then loaded explicitly, so links to any other address
                // are dropped.
                if (isCertificatePage(url)) {
                    view.loadUrl(url);
                }

                return true;
            }
          
            @Override
            public void onPageFinished(WebView view, String url) {
                // Pages on other hosts finish without any script being run.
                if (!isCertificatePage(url)) {
                    return;
                }
                // The injected script joins the literal '<head>', the html element's innerHTML and
                // '</head>' into one string and passes it to HTMLOUT.processHTML.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'"+"+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });
    }

    private static boolean isCertificatePage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && CERT_HOST.equalsIgnoreCase(uri.getHost());
    }

    /**
     * The record being edited. It is assigned only at the end of initData, so code that runs
     * earlier in initData uses intentBean instead. Pickers, isNotEmpty and doSavePersonBusiness
     * each write parts of it.
     */
    private TraEnrolPersonBean traEnrolPersonBean;

    private void initData() {

        rb_no_fp.setChecked(false);
        // Null when started through launcher, which falls into the non-EDU branch below.
        categoryCode=getIntent().getStringExtra("CategoryCode");
        if(EDU.equals(categoryCode)){
            ll_fzsj.setVisibility(View.VISIBLE);
            bdy_line56.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.VISIBLE);
            // The work-type row is disabled in both branches. tv_zy still keeps its own click
            // listener from initEven.
            ll_zy.setEnabled(false);
            tv_zy.setCompoundDrawables(null,null,null,null);
            tv_zy.setHint("上传职业培训合格证后自动带出");

        }else {
            ll_fzsj.setVisibility(View.GONE);
            bdy_line56.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            ll_zy.setEnabled(false);
        }
        hasBook = getIntent().getBooleanExtra("hasBook", false);
        if (hasBook) {
            rl_book_all.setVisibility(View.VISIBLE);
        } else {
            rl_book_all.setVisibility(View.GONE);
        }
        // A bean in the extras means an existing record is being edited. Null means a new record,
        // whose attachment templates come from the attachData extra.
        TraEnrolPersonBean intentBean = (TraEnrolPersonBean) getIntent().getSerializableExtra("data_person");
        if (intentBean == null) {
            List<AttachBean> attachData = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
            myAdapter.setNewData(attachData);
            if (hasBook) {
                rb_yes.setChecked(true);
            }
            // New records start with no invoice chosen.
            rb_no_fp.setChecked(true);

        } else {
            if(EDU.equals(categoryCode)){
                // "1" checks rb_32, and rb_64 is checked only for "2". For example, null leaves
                // both unchecked, so isNotEmpty will ask for the course hours.
                if("1".equals(intentBean.getRegistrationHours())){
                    rb_32.setChecked(true);
                }else {
                    rb_64.setChecked("2".equals(intentBean.getRegistrationHours()));
                }
                tv_cer_time.setText(intentBean.getCertDate());
            }

            et_enrol_person_jg.setText(intentBean.getCityfrom());
            selectGzName = intentBean.getSelectGzName();
            selectGzLevel = intentBean.getSelectGzLevel();
            // Both selections are dereferenced here, so an edited bean must carry a work-type name
            // and a level.
            tv_zy.setText(selectGzName.getItemValue());
            tv_level.setText(selectGzLevel.getItemValue());
            // Attachments saved in the bean take priority. Otherwise the template list from the
            // attachData extra is used, as for a new record.
            if(intentBean.getClassAttachmentBeanList()!=null){
                myAdapter.setNewData(intentBean.getClassAttachmentBeanList());
            }else {
                List<AttachBean> attachData = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
                myAdapter.setNewData(attachData);
            }


            selectAddress = intentBean.getSelectAddress();
            if (selectAddress != null) {
                tv_name.setText(selectAddress.UserName);
                tv_phone.setText(selectAddress.Mobile);
                tv_address.setText(selectAddress.province + " " + selectAddress.city + " " + selectAddress.district + " " + selectAddress.Address);
            }
            etEnrolPersonName.setEnabled(false);
            etEnrolPersonIdcard.setEnabled(false);
            // For EDU, the certificate's single work-type text replaces the name set above.
            // Otherwise tv_zy shows a count; for example, three entries give "已选3个报考岗位".
            if(EDU.equals(categoryCode)){
                if(intentBean.getZyList()!=null && !intentBean.getZyList().isEmpty()){
                    tv_zy.setText(intentBean.getZyList().get(0).getItemText());
                }

            }else {
                if (intentBean.getZyList() != null) {
                    tv_zy.setText("已选" + intentBean.getZyList().size() + "个报考岗位");
                }
            }

            if (intentBean.isCheckBook()) {
                rb_yes.setChecked(true);
            } else {
                rb_no.setChecked(true);
            }
            if (intentBean.isCheckFp()) {
                rb_yes_fp.setChecked(true);
                mInvoiceBean = intentBean.getInvoiceBean();
                et_add_fp.setText(getFpwz());
            } else {
                rb_no_fp.setChecked(true);
            }
            // 1 means pickup (rb_lq) and 2 means mailing (rb_yj). Any other value leaves both
            // unchecked.
            if (intentBean.getYjWay() == 1) {
                rb_lq.setChecked(true);
            } else if (intentBean.getYjWay() == 2) {
                rb_yj.setChecked(true);
            }
            // Runs after the book and invoice radios are set, because its visibility rules read
            // them.
            showHideLqfs();
        }
        mIsAllPersonAllow = getIntent().getBooleanExtra("data_1", false);
        // getExtras must not be null here. launcher always adds extras, and a missing CourseType
        // reads as 0.
        curCourseType = getIntent().getExtras().getInt("CourseType");
        classGuid = getIntent().getExtras().getString("classGuid");
        serviceType = getIntent().getExtras().getString("serviceType");
        // Defaults to true. It runs after the edit branch locked the name and id card, so it
        // decides their state again, and fillPerson below can lock them once more for a
        // self-enrollment.
        boolean allow_edit = getIntent().getBooleanExtra("allow_edit",true);
        etEnrolPersonName.setEnabled(allow_edit);
        etEnrolPersonPhone.setEnabled(allow_edit);
        etEnrolCommpanyName.setEnabled(allow_edit);
        etEnrolDutyName.setEnabled(allow_edit);
        etEnrolWx.setEnabled(allow_edit);
        etEnrolEmail.setEnabled(allow_edit);
        etEnrolPersonSex.setEnabled(allow_edit);
        etEnrolPersonIdcard.setEnabled(allow_edit);
        btHeaderRight.setVisibility(allow_edit ? View.VISIBLE : View.GONE);

        // The OCR result saved with the bean is restored so that the save button can compare the
        // typed name and id against it again.
        if (intentBean != null) {

            traEnrolPersonBean = intentBean;
            if(intentBean.getBdOcrBean()!=null){
                bdOcr = intentBean.getBdOcrBean();
            }
            fillPerson();
            // An existing record's company name is locked unless the super-agency flag in
            // dealEdittext keeps it editable.
            dealEdittext(etEnrolCommpanyName, false);
        } else {
            traEnrolPersonBean = new TraEnrolPersonBean();
            initPerson();
        }

    }

    /**
     * Applies the requested enabled state, but when BdyUtil reports a super agency the field
     * always ends up editable.
     */
    void dealEdittext(EditText textView, boolean enable) {
        textView.setEnabled(enable);
        if (BdyUtil.INSTANCE.isSuperAgency()) {
            textView.setEnabled(true);
        }
    }

    private void initView() {
        zqdModule = new ZqdModule();
        // The fixed temp file that compress overwrites on each call; see the path field.
        path = getCacheDir().getPath() + File.separator + "temp.png";
        initRv();
        initTitle("学员信息");
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("保存");
        traCourseModel = new TraCourseModel();
    }

    private void initRv() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(new ArrayList<>());
        rv_list.setAdapter(myAdapter);
    }

    private ZqdModule zqdModule;

    private void getWenHua() {
        // Fetches the sys_education code list on every tap. It keeps the entries returned by
        // BdyUtil.getFilterData(2, …) and builds a new picker over their item values, and choosing
        // stores the item text as the education code and the item value as its label. Failures do
        // nothing visible.
        zqdModule.getCode("sys_education", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean baseBean = (BaseBean) o;
                if ("0".equals(baseBean.getCode())) {
                    xueLiBeans = BdyUtil.INSTANCE.getFilterData(2, (List<XueLiBean>) baseBean.getData());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < xueLiBeans.size(); i++) {
                        list.add(xueLiBeans.get(i).getItemValue());
                    }
                    pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityJg.this, (options1, option2, option3, v) -> {
                        XueLiBean selectData = xueLiBeans.get(options1);
                        et_wenhua.setText(selectData.getItemValue());
                        if (traEnrolPersonBean != null) {
                            traEnrolPersonBean.setEducation(selectData.getItemText());
                            traEnrolPersonBean.setEducationText(selectData.getItemValue());
                        }
                    }).setContentTextSize(20).build();
                    pvOptions.setPicker(list);
                    pvOptions.show();

                } else {
                    MyToastUtil.getInstance().info(baseBean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                responeThrowable.getMessage();
            }
        });
    }

    /**
     * 从给定年限起生成到 6 为止的年限列表
     */
    private List<XueLiBeanYears> getYearsBeansList(String curYearText) {
        List<XueLiBeanYears> yearsBeans = new ArrayList<>();
        try {
            // Counts up from the parsed start to 6 inclusive: "3" gives 3, 4, 5 and 6, "6" gives
            // only 6, and "7" gives an empty list. A null or non-numeric start throws inside the
            // try and also yields an empty list.
            int i = Integer.parseInt(curYearText);
            for (; i <=6; i++) {
                XueLiBeanYears it = new XueLiBeanYears();
                it.setItemText(String.valueOf(i));
                yearsBeans.add(it);
            }
        } catch (Exception e) {

        }

        return yearsBeans;
    }


    private void getYears() {

        // Uses the first entry's original text as the starting year, builds the numeric list with
        // getYearsBeansList, and replaces pvOptionsYears with a picker over it. A failed or empty
        // response leaves the previous picker in place and shows the server message.
        zqdModule.getSGTreeYears(traEnrolPersonBean.getEducationApiId(), this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean baseBean = (BaseBean) o;
                if ("0".equals(baseBean.getCode()) && baseBean.getData() != null
                        && !((List<XueLiBeanYears>) baseBean.getData()).isEmpty()) {
                    yearsBeans = getYearsBeansList(((List<XueLiBeanYears>) baseBean.getData()).get(0).getItemTextOriginal());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < yearsBeans.size(); i++) {
                        list.add(yearsBeans.get(i).getItemText());
                    }
                    pvOptionsYears = new OptionsPickerBuilder(EnrolPersonAddActivityJg.this, (options1, option2, option3, v) -> {
                        // XueLiBeanYears entries are read here through the XueLiBean type. The
                        // chosen text goes both to tv_year and to the bean's work years.
                        XueLiBean selectData = yearsBeans.get(options1);
                        tv_year.setText(selectData.getItemText());
                        if (traEnrolPersonBean != null) {
                            traEnrolPersonBean.setWorkyears(selectData.getItemText());
                            traEnrolPersonBean.setWorkyearsId(selectData.getItemValue());
                        }
                    }).setContentTextSize(20).build();
                    pvOptionsYears.setPicker(list);
                    pvOptionsYears.show();

                } else {
                    MyToastUtil.getInstance().info(baseBean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                responeThrowable.getMessage();
            }
        });
    }

    /**
     * 工种名称
     */
    private XueLiBean selectGzName;

    private void getGzName() {
        // Fetches the sys_jglx code list into the shared gzNameList and opens a single-choice
        // dialog. Confirming sets selectGzName and shows its item value, while cancelling or an
        // error keeps the current choice.
        zqdModule.getCode("sys_jglx", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean baseBean = (BaseBean) o;
                if ("0".equals(baseBean.getCode())) {
                    gzNameList = (List<XueLiBean>) baseBean.getData();
                    SelectGzNameDialog selectGzNameDialog = new SelectGzNameDialog(EnrolPersonAddActivityJg.this, gzNameList, new SelectGzNameDialog.OnAction() {
                        @Override
                        public void onConfirm(XueLiBean selectGzlxItem) {
                            selectGzName = selectGzlxItem;
                            tv_zy.setText(selectGzName.getItemValue());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    selectGzNameDialog.show();
                } else {
                    MyToastUtil.getInstance().info(baseBean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    /**
     * 工种等级
     */
    private XueLiBean selectGzLevel;

    private void getGzLevel() {
        // Fetches the sys_gzdj code list. Each label is the item value followed by its remark and
        // 元 in brackets; for example, value "A" with remark "300" shows as "A(300元)".
        zqdModule.getCode("sys_gzdj", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean baseBean = (BaseBean) o;
                if ("0".equals(baseBean.getCode())) {
                    gzNameList = (List<XueLiBean>) baseBean.getData();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < gzNameList.size(); i++) {
                        list.add(gzNameList.get(i).getItemValue() + "(" + gzNameList.get(i).getRemark() + "元)");
                    }
                    pvOptionsGzLevel = new OptionsPickerBuilder(EnrolPersonAddActivityJg.this, (options1, option2, option3, v) -> {
                        // Indexes gzNameList at the moment of the choice, so the result relies on
                        // that field still holding this level list.
                        selectGzLevel = gzNameList.get(options1);
                        tv_level.setText(selectGzLevel.getItemValue());
                    }).setContentTextSize(20).build();
                    pvOptionsGzLevel.setPicker(list);
                    pvOptionsGzLevel.show();
                } else {
                    MyToastUtil.getInstance().info(baseBean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

    /**
     * 专业类型
     */
    private void getBklb() {
        // Replaces the shared zqdModule with a new instance, then fetches sys_classtype for a
        // multi-choice dialog.
        zqdModule = new ZqdModule();
        zqdModule.getWenHua("sys_classtype", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean baseBean = (BaseBean) o;
                if ("0".equals(baseBean.getCode())) {
                    classTypes = (List<XueLiBean>) baseBean.getData();
                    List<XueLiBean> list = new ArrayList<>();
                    // When the bean's zy type id is "3", only entries whose remark is "1" are
                    // offered; for example, remarks 1, 0, 1 leave two choices. Any other type
                    // shows the whole list.
                    if("3".equals(traEnrolPersonBean.getZyTypeId())){
                        for (int i = 0; i < classTypes.size(); i++) {
                            if("1".equals(classTypes.get(i).getRemark())){
                                list.add(classTypes.get(i));
                            }
                        }
                    }else {
                        list = classTypes;
                    }
                    selectZyDialog = new SelectZyDialog(EnrolPersonAddActivityJg.this, list, new SelectZyDialog.OnAction() {
                        @Override
                        public void onConfirm(List<XueLiBean> selectData) {
                            tv_zy.setText("已选" + selectData.size() + "个报考岗位");
                            traEnrolPersonBean.setZyList(selectData);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Pre-selects the bean's earlier choices so that reopening the dialog keeps
                    // them.
                    if (traEnrolPersonBean.getZyList() != null && !traEnrolPersonBean.getZyList().isEmpty()) {
                        selectZyDialog.setSelectData(traEnrolPersonBean.getZyList());
                    }

                    selectZyDialog.show();

                } else {
                    MyToastUtil.getInstance().info(baseBean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * Uses startActivity rather than starting for a result. Only data_person and allow_edit are
     * set, so CategoryCode, hasBook, CourseType and classGuid keep their defaults.
     */
    public static void launcher(Activity context, TraEnrolPersonBean data,boolean addEdit) {
        Intent intent = new Intent(context, EnrolPersonAddActivityJg.class);
        intent.putExtra("data_person", data);
        intent.putExtra("allow_edit", addEdit);
        context.startActivity(intent);
    }

    /**
     * 初始化person
     */
    private void initPerson() {

        // With no unit on the current user the company field stays editable. Otherwise it is
        // filled with the user's unit name and locked, unless dealEdittext's super-agency rule
        // applies.
        if (StringUtils.isEmpty(UserUtil.getDanWei())) {
            dealEdittext(etEnrolCommpanyName, true);
        } else {
            etEnrolCommpanyName.setText(UserUtil.getUser().getDanWeiName());
            dealEdittext(etEnrolCommpanyName, false);
        }
    }

    private void fillPerson() {
        etEnrolPersonName.setText(traEnrolPersonBean.getUserName());
        etEnrolPersonPhone.setText(traEnrolPersonBean.getPhone());
        etEnrolCommpanyName.setText(traEnrolPersonBean.getCGRDanWeiName());
        etEnrolDutyName.setText(traEnrolPersonBean.getJob());
        etEnrolWx.setText(traEnrolPersonBean.getWeiXin());
        etEnrolEmail.setText(traEnrolPersonBean.getEmail());
        etEnrolPersonIdcard.setText(traEnrolPersonBean.getBaomingidcard());
        // 1 shows 男 and 2 shows 女. Any other value leaves the field empty, and selectSex copies
        // the raw value.
        if (traEnrolPersonBean.getSex() == 1) {
            etEnrolPersonSex.setText("男");
        } else if (traEnrolPersonBean.getSex() == 2) {
            etEnrolPersonSex.setText("女");
        }
        selectSex = traEnrolPersonBean.getSex();
        // For a self-enrollment, name and id card are locked, the person selector is hidden, and
        // the phone is replaced by the logged-in user's login id. Any exception is swallowed,
        // leaving whatever was set before it.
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
        // The saved work years fill both et_word_year and tv_year.
        et_word_year.setText(traEnrolPersonBean.getWorkyears());

        tv_year.setText(traEnrolPersonBean.getWorkyears());
        et_wenhua.setText(traEnrolPersonBean.getEducationText());
    }

    /**
     * 选择发票
     */
    private void selectFp() {
        // The edited invoice comes back in onActivityResult under request code 11001 in the
        // data_InvoiceAdd extra.
        InvoiceAddActivity.launcherForResultBdy(EnrolPersonAddActivityJg.this, mInvoiceBean);
    }

    private SelectZyDialog selectZyDialog;

    public void initEven() {
        // Always opens the work-type name dialog, even though initData disabled the surrounding
        // ll_zy row.
        tv_zy.setOnClickListener(v -> {
            hideSoftKeyboard(this);
            getGzName();

        });
        tv_level.setOnClickListener(v -> {
            hideSoftKeyboard(this);
            getGzLevel();
        });
        et_wenhua.setOnClickListener(v -> {
             hideSoftKeyboard(this);
             getWenHua();
        });
        tv_year.setOnClickListener(v -> {
            hideSoftKeyboard(this);
            // Shows whichever years picker is current: the fixed one from initPickerView, or the
            // one built by the last getYears.
            if (pvOptionsYears != null) {
                pvOptionsYears.show();
            }
        });
        // Pickup hides the mailing-address block and shows the pickup address; mailing does the
        // reverse.
        rg_radio_lq.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_lq) {
                ll_address_all.setVisibility(View.GONE);
                tv_lq_address.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_yj) {
                ll_address_all.setVisibility(View.VISIBLE);
                tv_lq_address.setVisibility(View.GONE);
            }
        });
        ll_add_fp.setOnClickListener(v -> selectFp());
        et_add_fp.setOnClickListener(v -> selectFp());
        // Changing the book choice re-runs the delivery-section rules in showHideLqfs.
        rb_radio.setOnCheckedChangeListener((group, checkedId) -> {
            showHideLqfs();
        });
        // The invoice row is shown only when an invoice is wanted. The delivery section is then
        // re-evaluated, because a type 3 invoice needs it.
        rb_radio_fp.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_fp) {
                ll_add_fp.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_yes_fp) {
                ll_add_fp.setVisibility(View.VISIBLE);
            }
            showHideLqfs();
        });
        // Both the filled address row and the empty "select" row open the address list, whose
        // result returns under request code 3001.
        ll_address_info.setOnClickListener(v -> AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true));
        ll_address_select.setOnClickListener(v -> AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true));
        btHeaderRight.setOnClickListener(v -> {
            // Once the form passes isNotEmpty, a stored front-side OCR result is compared exactly
            // with the typed name and id. A match saves at once, and a mismatch asks for
            // confirmation first.
            if (isNotEmpty()) {
                if(bdOcr!=null){
                    String informationStr = etEnrolPersonIdcard.getText().toString();
                    String informationStrName = etEnrolPersonName.getText().toString();
                    String idCard = bdOcr.getWords_result().get公民身份号码().getWords();
                    String name = bdOcr.getWords_result().get姓名().getWords();
                    if(name.equals(informationStrName)&&idCard.equals(informationStr)){
                        doSavePersonBusiness();
                    }else {
                        String str = "经系统比对您的姓名、身份证号码与照片识别结果不一致,请确认是否继续保存。\n" +
                                "您的信息：\n" +
                                "人员姓名："+informationStrName+"\n" +
                                "身份证号："+informationStr;
                        String str2 = "\n识别结果：\n" +
                                "人员姓名："+name+"\n" +
                                "身份证号："+idCard;
                        SpannableString spanStr = new SpannableString(str);
                        SpannableString spanStr2 = new SpannableString(str2);
                        // The recognized block is highlighted in red for the name only, the id
                        // only, or both. When both differ, the last call overrides the first two.
                        if(!name.equals(informationStrName)){
                            spanStr2 = FindUtil.findSearch(Color.RED, str2, name);
                        }
                        if(!idCard.equals(informationStr)){
                            spanStr2 = FindUtil.findSearch(Color.RED, str2, idCard);
                        }
                        if(!name.equals(informationStrName)&&!idCard.equals(informationStr)){
                            spanStr2 = FindUtil.findSearch(Color.RED, str2, name,idCard);
                        }
                        // The dialog is built with plain text and its content is then replaced
                        // with the two spannable parts below, because passing spanStr2.toString()
                        // alone drops the red spans.
                        YesOrNoDialog dialog = new YesOrNoDialog(EnrolPersonAddActivityJg.this,true,"温馨提示",spanStr2.toString(),"返回修改","确认保存",new YesOrNoDialog.OnAction() {
                            @Override
                            public void onCancleClicked(YesOrNoDialog yesOrNoDialog) {
                                yesOrNoDialog.dismiss();
                            }

                            @Override
                            public void onConfirmClicked(YesOrNoDialog yesOrNoDialog) {
                                yesOrNoDialog.dismiss();
                                doSavePersonBusiness();
                            }
                        });
                        dialog.getTv_content().setText(spanStr);
                        dialog.getTv_content().append(spanStr2);
                        dialog.getTv_content().setGravity(Gravity.LEFT);
                        dialog.show();
                    }
                }else {
                    doSavePersonBusiness();
                }
            }
        });
        etEnrolPersonSex.setOnClickListener(v -> {
            if (getCurrentFocus() != null) {
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            selectPersonSex();
        });


        // These defaults apply before initData runs, which can lock the name and id again for an
        // existing record.
        etEnrolPersonName.setEnabled(true);
        etEnrolPersonIdcard.setEnabled(true);
        etEnrolPersonPhone.setEnabled(true);
        tv_select_person.setVisibility(View.VISIBLE);
        tv_select_person.setOnClickListener(v -> {
            hideSoftKeyboard(this);
            this.getPersonList();
        });

    }

    /**
     * 保存完成
     */
    final void doSavePersonBusiness() {
        Intent intent = new Intent();

        if (traEnrolPersonBean != null) {
            traEnrolPersonBean.setSelectGzName(selectGzName);
            traEnrolPersonBean.setSelectGzLevel(selectGzLevel);
            traEnrolPersonBean.setCityfrom(et_enrol_person_jg.getText().toString().trim());
            // rb_32 gives "1". Anything else, including no choice on a non-EDU form, gives "2".
            traEnrolPersonBean.setRegistrationHours(rb_32.isChecked()?"1":"2");
            traEnrolPersonBean.setBdOcrBean(bdOcr);
            traEnrolPersonBean.setJob(etEnrolDutyName.getText().toString().trim());
            traEnrolPersonBean.setWeiXin(etEnrolWx.getText().toString().trim());
            traEnrolPersonBean.setEmail(etEnrolEmail.getText().toString().trim());
            traEnrolPersonBean.setWorkyears(tv_year.getText().toString().trim());
            // Every attachment is stamped with the id-card text as typed at save time.
            traEnrolPersonBean.setClassAttachmentBeanList(getAdapterDataWithIdCard(etEnrolPersonIdcard.getText().toString()));

            // The address is kept only when the delivery section is showing and mailing is chosen.
            // Otherwise it is cleared, so a hidden section never carries an address.
            if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()) {
                traEnrolPersonBean.setSelectAddress(selectAddress);
            } else {
                traEnrolPersonBean.setSelectAddress(null);
            }

            traEnrolPersonBean.setCheckBook(rb_yes.isChecked());
            traEnrolPersonBean.setCheckFp(rb_yes_fp.isChecked());
            traEnrolPersonBean.setHaveBook(rb_yes.isChecked() ? "1" : "0");

            if (this.rb_yes_fp.isChecked()) {
                traEnrolPersonBean.setInvoiceBean(mInvoiceBean);
            } else {
                traEnrolPersonBean.setInvoiceBean(null);
            }
            // Neither radio checked leaves the bean's earlier delivery mode unchanged.
            if (rb_lq.isChecked()) {
                traEnrolPersonBean.setYjWay(1);
            } else if (rb_yj.isChecked()) {
                traEnrolPersonBean.setYjWay(2);
            }
        }

        intent.putExtra("data_person", traEnrolPersonBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 给所有附件设置报名时填写的身份证号
     */
    private List<AttachBean> getAdapterDataWithIdCard(String idcard) {
        // Changes the adapter's own list in place and returns that same list, so the bean and the
        // adapter share the AttachBean objects.
        List<AttachBean> attachData = myAdapter.getData();
        for (int i = 0; i < attachData.size(); i++) {
            attachData.get(i).setIdcard(idcard);
        }
        return attachData;
    }

    private void getPersonDataByIdCard(String str){
        // Fills native place, phone, company, education and work years from the server's stored
        // profile for this id card. It then copies uploaded files onto matching attachments.
        zqdModule.getStudyItem(str, this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean baseBean = (BaseBean) o;
                if ("0".equals(baseBean.getCode())) {
                    et_enrol_person_jg.setText((((PersonDataInfoBean)baseBean.getData()).getCityfrom()));
                    etEnrolPersonPhone.setText((((PersonDataInfoBean)baseBean.getData()).getPhone()));
                    etEnrolCommpanyName.setText((((PersonDataInfoBean)baseBean.getData()).getDanWeiName()));
                    et_wenhua.setText((((PersonDataInfoBean)baseBean.getData()).getEducationText()));
                    traEnrolPersonBean.setEducation(((PersonDataInfoBean)baseBean.getData()).getEducation());
                    traEnrolPersonBean.setEducationText(((PersonDataInfoBean)baseBean.getData()).getEducationText());
                    tv_year.setText((((PersonDataInfoBean)baseBean.getData()).getWorkyears()));
                    try {
                        List<AttachBean> attachData = myAdapter.getData();
                        for(int i = 0;i<attachData.size();i++){
                            // Matches on template id. When several fetched entries share an id,
                            // the last one wins, and rows with no match keep their current files.
                            for(int j = 0; j<((PersonDataInfoBean)baseBean.getData()).getClassAttachmentFileBeanList().size();j++){
                                if(attachData.get(i).getTemplateId().equals(((PersonDataInfoBean)baseBean.getData()).getClassAttachmentFileBeanList().get(j).getTemplateId())){
                                    attachData.get(i).setUserTemplate(((PersonDataInfoBean)baseBean.getData()).getClassAttachmentFileBeanList().get(j).getUserTemplate());
                                }
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        Log.i("zqd","设置图片失败");
                    }
                } else {
                    MyToastUtil.getInstance().info(baseBean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                responeThrowable.getMessage();
            }
        });
    }
    //选择人员
    private void getPersonList() {
        // CourseType 0 lists the company's people; any other value lists the people returned by
        // getRightList for this class and organization.
        if (curCourseType == 0) {
            PersonCompanyListRequestParam entity = new PersonCompanyListRequestParam();
            entity.setCompanyId(UserUtil.getUser().getOrgnum());
            entity.setCurrentPage(1);
            // Integer.MAX_VALUE as the page size asks for every person in one page.
            entity.setPageItemNum(Integer.MAX_VALUE);

            traCourseModel.getCompanyPersonListsBdy(this, entity, classGuid, bindToLifecycle(),
                    new ObserverResponseListener() {
                        @Override
                        public void onNext(Object o) {
                            BaseResponse baseResponse = (BaseResponse) o;
                            if (ResponeUtils.isSuccess(baseResponse, true)) {
                                List<CompanyPersonBean> data = (List<CompanyPersonBean>) baseResponse.getData();
                                if (ListUtils.isNotEmpty(data)) {
                                    List<String> list = new ArrayList<>();
                                    for (CompanyPersonBean companyPersonBean : data) {
                                        list.add(companyPersonBean.getName());
                                    }
                                    OptionsPickerView<String> personPicker = new OptionsPickerBuilder(EnrolPersonAddActivityJg.this, (options1, option2, option3, v) -> {
                                        etEnrolPersonName.setText(data.get(options1).getName());

                                        // A person without an id card leaves the field empty and
                                        // editable. Otherwise the stored profile is fetched and
                                        // the id card is locked.
                                        if (StringUtils.isEmpty(data.get(options1).getIdcard())) {
                                            etEnrolPersonIdcard.setText("");
                                            etEnrolPersonIdcard.setEnabled(true);
                                        }else {
                                            getPersonDataByIdCard(data.get(options1).getIdcard());
                                            etEnrolPersonIdcard.setText(data.get(options1).getIdcard());
                                            etEnrolPersonIdcard.setEnabled(false);
                                        }

                                        traEnrolPersonBean.setNameCanSelected(true);
                                        traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());
                                        try{
                            // Maps the highest-education code: below 11 gives 本科及以上 with code "2",
                            // and anything else gives 其他 with code "1". For example, "8" gives the
                            // first and "11" the second, while a non-numeric value throws and
                            // leaves education as it was.
                            if(Integer.parseInt(data.get(options1).getHighesteducation())<11){
                                et_wenhua.setText("本科及以上");
                                if (traEnrolPersonBean != null) {
                                    traEnrolPersonBean.setEducation("2");
                                    traEnrolPersonBean.setEducationText("本科及以上");
                                }
                            }else {
                                et_wenhua.setText("其他");
                                if (traEnrolPersonBean != null) {
                                    traEnrolPersonBean.setEducation("1");
                                    traEnrolPersonBean.setEducationText("其他");
                                }
                            }
                                        }catch (Exception e){

                                        }

                                    }).setContentTextSize(25).build();
                                    personPicker.setPicker(list);
                                    personPicker.show();
                                } else {
                                    BToast.info(EnrolPersonAddActivityJg.this)
                                            .text(R.string.no_search_company_user).show();
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }
                    });
        } else {
            traCourseModel.getRightList(this, classGuid, UserUtil.getOrgNum(),
                    bindToLifecycle(), new ObserverResponseListener() {
                        @Override
                        public void onNext(Object o) {
                            BaseResponse baseResponse = (BaseResponse) o;
                            // A failed response produces nothing further here beyond what
                            // ResponeUtils.isSuccess does with its second argument.
                            if (ResponeUtils.isSuccess(baseResponse, true)) {
                                if (ListUtils.isNotEmpty((List<User>) baseResponse.getData())) {
                                    List<User> data = (List<User>) baseResponse.getData();
                                    List<String> list = new ArrayList<>();
                                    List<String> list2 = new ArrayList<>();
                                    for (User user : data) {
                                        // Viplevel "1", "2" and "3" append the 普通, 高级 and 超级
                                        // member labels, and any other value appends 非会员.
                                        String res = "(非会员)";
                                        if ("1".equals(user.getViplevel())) {
                                            res = "(普通会员)";
                                        } else if ("2".equals(user.getViplevel())) {
                                            res = "(高级会员)";
                                        } else if ("3".equals(user.getViplevel())) {
                                            res = "(超级会员)";
                                        }
                                        list.add(user.getRealname() + res);
                                        list2.add(user.getRealname());
                                    }
                                    OptionsPickerView<String> personPicker = new OptionsPickerBuilder(EnrolPersonAddActivityJg.this, (options1, option2, option3, v) -> {
                                        // Only people with a non-empty id card can be chosen.
                                        // Otherwise a toast asks for their id details first, and
                                        // the form is left unchanged.
                                        if (data.get(options1).getIdcardnum() != null && !data.get(options1).getIdcardnum().isEmpty()) {
                                            etEnrolPersonName.setText(data.get(options1).getRealname());
                                            if (StringUtils.isEmpty(data.get(options1).getIdcardnum())) {
                                                etEnrolPersonIdcard.setText("");
                                                etEnrolPersonIdcard.setEnabled(true);
                                            }else {
                                                getPersonDataByIdCard(data.get(options1).getIdcardnum());
                                                etEnrolPersonIdcard.setText(data.get(options1).getIdcardnum());
                                                etEnrolPersonIdcard.setEnabled(false);
                                            }
                                            traEnrolPersonBean.setNameCanSelected(true);
                                            traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());

                                        } else {
                                            MyToastUtil.getInstance().info("该用户需要完善个人身份证信息后，再报名此课程。");
                                        }

                                    }).setContentTextSize(25).build();
                                    personPicker.setPicker(list);
                                    personPicker.show();
                                } else {
                                    BToast.info(EnrolPersonAddActivityJg.this)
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
     * 判断是否是空
     *
     * @return false 就是有空
     */
    private boolean isNotEmpty() {
        // Checks the fields in a fixed order and stops at the first failure with an error toast.
        // Checks that pass write name, phone, company, sex and id card into the bean as they go,
        // so a later failure can still leave those values written.
        String name = etEnrolPersonName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            etEnrolPersonName.setError("请输入姓名");
            MyToastUtil.getInstance().error("请输入姓名");
            return false;
        } else {
            traEnrolPersonBean.setUserName(name);
        }
        // Here the id card must only be non-blank after trimming. Its format is checked further
        // down.
        if (EasyUtils.isEmpty(etEnrolPersonIdcard.getText().toString().trim())) {
            etEnrolPersonIdcard.setError("请输入身份证号");
            MyToastUtil.getInstance().error("请输入身份证号");
            return false;
        }
        if (EasyUtils.isEmpty(et_enrol_person_jg.getText().toString().trim())) {
            et_enrol_person_jg.setError("请输入籍贯");
            MyToastUtil.getInstance().error("请输入籍贯");
            return false;
        }
        String phone = etEnrolPersonPhone.getText().toString();

        // A mobile number or a landline in the form xxx-xxxxxx, judged by Validator.isPhone.
        if (TextUtils.isEmpty(phone) || !Validator.isPhone(phone)) {
            etEnrolPersonPhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            MyToastUtil.getInstance().error("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            return false;
        } else {
            traEnrolPersonBean.setPhone(phone);
        }
        String company = etEnrolCommpanyName.getText().toString();
        traEnrolPersonBean.setCGRDanWeiName(company);
        // The bean's sex is written only when the user chose one. Otherwise 0 keeps the bean's
        // earlier value.
        if (selectSex == 1) {
            traEnrolPersonBean.setSex(1);
        } else if (selectSex == 2) {
            traEnrolPersonBean.setSex(2);
        }

        String idCard = etEnrolPersonIdcard.getText().toString();
        // Emptiness was tested on the trimmed text, while the format check and the saved value use
        // the text as typed.
        if (!TextUtils.isEmpty(idCard)) {
            if (!Validator.isIDCard(idCard)) {
                etEnrolPersonIdcard.setError("请输入有效的身份证号码");
                MyToastUtil.getInstance().error("请输入有效的身份证号码");
                return false;
            } else {
                traEnrolPersonBean.setBaomingidcard(idCard);
            }
        }
        if(EasyUtils.isEmpty(et_wenhua.getText())){
            MyToastUtil.getInstance().error("请选择文化程度");
            return false;
        }
        if(EasyUtils.isEmpty(tv_year.getText())){
            MyToastUtil.getInstance().error("请选择工作年限");
            return false;
        }
            // A work-type name and a level are required in every category, not only EDU.
            if (this.selectGzName==null) {
                MyToastUtil.getInstance().error("请选择工种名称");
                return false;
            }
            if (this.selectGzLevel==null) {
                MyToastUtil.getInstance().error("请选择工种等级");
                return false;
            }
        if (this.rb_yes_fp.isChecked()) {
            if (this.mInvoiceBean == null) {
                MyToastUtil.getInstance().error("请填写发票信息");
                return false;
            }

        }
        //如果是展示的 且都不是选择的
        if (ll_lyfs.getVisibility() == View.VISIBLE && !rb_yj.isChecked() && !rb_lq.isChecked()) {
            MyToastUtil.getInstance().error("请选择邮寄方式");
            return false;
        }
        // Mailing needs an address. Pickup needs none.
        if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked() && selectAddress == null) {
            MyToastUtil.getInstance().error("请选择邮寄地址");
            return false;
        }

        List<AttachBean> data = myAdapter.getData();
        // Every attachment row needs at least one uploaded file, whether or not it is marked as
        // required. The message counts rows from 1; for example, an empty third row gives
        // "请上传附件3".
        if (!EasyUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (EasyUtils.isEmpty(data.get(i).getUserTemplate())) {
                    MyToastUtil.getInstance().error("请上传附件" + (i + 1));
                    return false;
                }
            }
        }
        // For EDU, the certificate date must already have come from the certificate page, and one
        // of the two course-hour options must be chosen.
        if(EDU.equals(categoryCode)){
            if(EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())){
                MyToastUtil.getInstance().info("发证时间为空,上传职业培训合格证后自动带出");
                return false;
            }
            if(!rb_32.isChecked()&&!rb_64.isChecked()){
                MyToastUtil.getInstance().info("请选择报名课时");
                return false;
            }
        }


        return true;
    }


    private void selectPersonSex() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityJg.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                etEnrolPersonSex.setText(list.get(option1));
                // Index 0 (男) becomes 1 and index 1 (女) becomes 2, matching the values fillPerson
                // reads.
                selectSex = option1 + 1;
            }
        }).setContentTextSize(20).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void doCamera() {
        // Opens the picker at once when all three permissions are held. Otherwise it asks with
        // request code 1, and the picker opens later from onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的权限", 1, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A partial grant also arrives here, so the whole set is checked again before the picker
        // opens.
        if (requestCode == 1 && EasyPermissions.hasPermissions(this, permissions)) {
            startCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The request code is put in front of the message; for example, code 1 shows
        // "1请同意相关权限，否则功能无法使用".
        MyToastUtil.getInstance().normal(requestCode + "请同意相关权限，否则功能无法使用");
    }


    private void startCamera() {
        // Opens the picture selector's image gallery for exactly one image, with free-form
        // cropping and compression turned on. The result comes back under request code 188.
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
     * 获取发票名称
     *
     * @return
     */
    private String getFpwz() {
        if (mInvoiceBean == null) {
            return "";
        }
        // Joins the title type and the invoice kind with a dash; for example, type 2 with kind 3
        // gives "个人-纸质专票". Unknown codes leave their part empty, so 0 and 0 give just "-".
        int invoiceType = mInvoiceBean.getInvoiceType();
        int invoiceoftype = mInvoiceBean.getInvoiceoftype();
        String name = "";
        String name2 = "";
        if (invoiceType == 1) {
            name = "企业";
        } else if (invoiceType == 2) {
            name = "个人";
        }
        if (invoiceoftype == 1) {
            name2 = "电子普票";
        } else if (invoiceoftype == 2) {
            name2 = "纸质普票";
        } else if (invoiceoftype == 3) {
            name2 = "纸质专票";
        } else if (invoiceoftype == 4) {
            name2 = "电子专票";
        }

        return name + "-" + name2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first selected image is used. The selector is limited to one image
                    // anyway.
                    Iterator<LocalMedia> iterator = PictureSelector.obtainMultipleResult(data).iterator();
                    if (iterator.hasNext()) {
                        LocalMedia localMedia = iterator.next();
                        String path;
                        // The compressed file is preferred when the selector produced one.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else {
                            path = localMedia.getRealPath();
                        }
                        List<AttachBean> data1 = myAdapter.getData();
                        // The local path variable shadows the field, so this.path here is the temp
                        // file that compress writes. The upload starts only after compression
                        // finishes.
                        if ("6".equals(data1.get(curPic).getTemplateId())) {//本地压缩之后再上传
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            compress(bitmap, () -> uploadImgBusiness(new File(this.path)));
                        } else if("10".equals(data1.get(curPic).getTemplateId())){//职业培训合格证
                            String finalPath = path;
                            decodeQrcodeImg(path, new OnActionQr() {
                                @Override
                                public void onCallBackQr(String result) {
                                    // The decoded text must contain "=". Everything from the first
                                    // "=" on is appended to the certificate URL; for example, a
                                    // code ending in "?id=abc" gives "…constructionInfoIdStr=abc".
                                    if(result.isEmpty() || result.indexOf("=") < 0){
                                        MyToastUtil.getInstance().info("二维码识别错误，请重新上传");
                                    }else {
                                        // Stored before the fetch starts, so that processHTML
                                        // uploads this same photo once the page is parsed.
                                        curQrPicPath=finalPath;
                                        String substring = result.substring(result.indexOf("="));
                                        String url = "https://person.zhujianpeixun.com/Certificate/Index?constructionInfoIdStr"+substring;
                                        try {
                                            // Jsoup fetches and parses the page on an io thread,
                                            // and processHTML runs on the main thread. A fetch or
                                            // parse failure shows a retry toast.
                                            Observable.create(emitter -> {
                                                emitter.onNext(Jsoup.connect(url).get());
                                            }).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(o -> {
                                                        Document html = (Document) o;
                                                        processHTML(html);
                                                    }, throwable -> MyToastUtil.getInstance().info("证书信息获取失败，请重试"));
                                        }catch (Exception e){

                                        }
                                    }
                                }
                            });
                        } else {
                            // All other templates upload the chosen file as it is.
                            uploadImgBusiness(new File(path));
                        }
                    }
                    break;
                case 3001:
                    // Shows the filled address row in place of the empty "select" row.
                    selectAddress = (Address) data.getSerializableExtra("address");
                    ll_address_select.setVisibility(View.GONE);
                    ll_address_info.setVisibility(View.VISIBLE);
                    tv_name.setText(selectAddress.UserName);
                    tv_phone.setText(selectAddress.Mobile);
                    tv_address.setText(selectAddress.province + " " + selectAddress.city + " " + selectAddress.district + " " + selectAddress.Address);
                    break;
                case 11001:
                    // Refreshes the invoice label and re-runs showHideLqfs, because a type 3
                    // invoice can make the delivery section appear.
                    mInvoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                    et_add_fp.setText(getFpwz());
                    showHideLqfs();
                    break;
            }
        }

    }
    private Bitmap Mat2Bitmap(Mat src) {
        // Builds an ARGB_8888 bitmap the same size as the matrix and copies the pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(src.cols(), src.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(src, bitmap);
        return bitmap;
    }

    /**
     * 解析图片二维码
     *
     * @param path
     */
    private void decodeQrcodeImg(String path, OnActionQr onActionQr) {
        // Loads the photo with its rotation corrected, so the crop below sees the page upright.
        Bitmap bitmap = PhotoBitmapUtils.amendRotatePhotoBitmap(path, this);
            int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Crops the left third of the bottom quarter. For a 3000×4000 photo, heightB is 1000 and
        // the crop runs from y 3000 with size 1000×1000; integer division keeps the crop inside
        // the image, for example a height of 4003 still ends at row 4000.
        int heightB = height /4;
            //二维码在图片底部四分之一、左侧三分之一处
           bitmap = Bitmap.createBitmap(bitmap, 0, 3 * heightB, width / 3, heightB);

        Mat tmp = new Mat();

        Utils.bitmapToMat(bitmap, tmp);
        Mat tmp_gray = new Mat();
        // Converts to one grey channel so the threshold works on brightness alone.
        Imgproc.cvtColor(tmp, tmp_gray, Imgproc.COLOR_BGR2GRAY);
        //二值化
        Mat binary = new Mat();
        // With THRESH_OTSU the 0.0 threshold is ignored, and Otsu's method chooses the split that
        // turns the crop into pure black and white.
        Imgproc.threshold(tmp_gray, binary, 0.0, 255.0, Imgproc.THRESH_OTSU);
        bitmap = Mat2Bitmap(binary);

        // The binarized bitmap's pixels feed ZXing's QR reader through a luminance source and a
        // hybrid binarizer.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        try {
            result = reader.decode(bitmap1);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        // The callback runs on the calling thread before this method returns. An empty string
        // means no readable code, which the caller treats as a recognition error.
        if (result == null) {
            onActionQr.onCallBackQr("");
        }  else {
            onActionQr.onCallBackQr(result.getText());
        }
    }
    /**
     * Receives the decoded QR text, or an empty string when nothing was found.
     */
    public interface OnActionQr {
        void onCallBackQr(String result);
    }
    /**
     * Appends the URL to the curPic row's comma-separated file list; for example, "a.jpg" plus
     * "b.jpg" gives "a.jpg,b.jpg". Re-setting the list redraws the rows.
     */
    private void setPicDataInAdapter(String url) {
        List<AttachBean> data = myAdapter.getData();
        String s = data.get(curPic).getUserTemplate();
        if (EasyUtils.isEmpty(s)) {
            s = "" + url;
        } else {
            s = s + "," + url;
        }
        data.get(curPic).setUserTemplate(s);
        myAdapter.setNewData(data);
    }

    /**
     * The front-side id-card OCR result. It is set in doBaidu and carried in the bean, and the
     * save button compares against it.
     */
    private BdOcrBean bdOcr;
    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadImgBusiness(File file) {
        // Sends the file as a multipart part named "file" with an octet-stream body.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        String descriptionString = "This is a description";
        RequestBody description =
                RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        loginModel.upload(EnrolPersonAddActivityJg.this, body, bindToLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse baseBean = (BaseResponse) o;
                        if (baseBean.getCode() == 0) {
                            List<AttachBean> data = myAdapter.getData();
                            // Template "101", the id-card portrait side, and "102", the
                            // national-emblem side, go through OCR before their URL is stored.
                            // Every other template stores the returned URL directly.
                            if ("101".equals(data.get(curPic).getTemplateId())) {//人员身份证人像面
                                String finalPath = (String) baseBean.getData();
                                doBaidu(finalPath,true);
                            } else if ("102".equals(data.get(curPic).getTemplateId())) {//人员身份证国徽面
                                String finalPath =  (String) baseBean.getData();
                                doBaidu(finalPath,false);
                            } else {
                                String url = (String) baseBean.getData();
                                setPicDataInAdapter(url);
                            }
                        } else {
                            MyToastUtil.getInstance().info(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    private void showHideLqfs() {
        // A special paper invoice (type 3) that is wanted, or books that are wanted, shows the
        // delivery section.
        if (this.mInvoiceBean != null && this.mInvoiceBean.getInvoiceoftype() == 3 && rb_yes_fp.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        if (rb_yes.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        // With no books, the section hides unless a type 3 invoice is chosen. When no book radio
        // is checked, the section keeps its current visibility.
        if (rb_no.isChecked()) {
            if (rb_no_fp.isChecked()) {
                ll_lyfs.setVisibility(View.GONE);
            } else {
                if (mInvoiceBean == null || mInvoiceBean.getInvoiceoftype() != 3) {
                    ll_lyfs.setVisibility(View.GONE);
                }
            }
        }
        // The "select address" row hides only when the section is visible, mailing is chosen and
        // an address exists. In every other case it shows.
        if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()) {
            if (selectAddress != null) {
                ll_address_select.setVisibility(View.GONE);
            } else {
                ll_address_select.setVisibility(View.VISIBLE);
            }
        } else {
            ll_address_select.setVisibility(View.VISIBLE);
        }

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
    public int getLayoutId() {
        return R.layout.activity_enrol_person_jg;
    }

    /**
     * Draws one upload block per AttachBean. Each block's picked photo is routed through curPic to
     * onActivityResult.
     */
    class MyAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

        public MyAdapter(List<AttachBean> data) {
            super(R.layout.item_attach, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttachBean item) {
            UpLoadPicView upv = helper.getView(R.id.upv);
            upv.setIsMust(item.isMust());
            // Titles count rows from 1; for example, the second row reads "附件2：" followed by the
            // template title.
            upv.setSetting(item.getTemplateMaxNum(), "附件" + (helper.getAdapterPosition() + 1) + "：" + item.getTemplateTitle());
            // The template download option is offered only when the item has a template URL.
            upv.setOptionCallBack(false, !EasyUtils.isEmpty(item.getTemplateUrl()), new UpLoadPicView.OptionAction() {
                @Override
                public void onShowExampleClicked() {
                }

                @Override
                public void onDownLoadClicked() {
                    shareUrl(item.getTemplateUrl(), "模板地址");
                }
            });
            upv.setTips(item.getTips());
            upv.setOnCloseClicked(() -> {
                // Removing a picture rewrites the item's file list from what the view still shows,
                // joined by CommonUtils.
                item.setUserTemplate(CommonUtils.strList2splitStr(upv.getData()));

            });
            upv.setCallBack(() -> {
                // Records which row was tapped, so the result callbacks update this attachment.
                curPic = helper.getAdapterPosition();
                doCamera();
            });
            String userTemplate = item.getUserTemplate();
            if(!EasyUtils.isEmpty(userTemplate)){
                List<String> data1 = new ArrayList<>();
                // The stored comma-separated list becomes one image per entry; for example, "a,b"
                // shows two images.
                String[] split = userTemplate.split(",");
                for (int i = 0; i < split.length; i++) {
                    data1.add(split[i]);
                }
                upv.setData(data1);
            } else {
                upv.setData(new ArrayList<>());
            }
        }
    }
    private void compress(Bitmap bitmap, OnAction onAction) {
        // Re-encodes the bitmap as JPEG on an io thread until it is at most 80 KB by integer
        // division, writes it over the temp file at path, and then calls onAction on the main
        // thread. Any failure shows a retry toast and skips the callback.
        MyToastUtil.getInstance().info("图片处理中请耐心等待");
        try {
            Observable.create(emitter -> {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        int options = 95;
                        //逐步降低质量，直到不超过 80kb
                        while ((bos.size() / 1024) > 80 && options > 0) {
                            options--;
                            bos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
                            Log.i("zqd", options + "");
                            Log.i("zqd", (bos.size() / 1024) + "kb");
                        }
                        byte[] bytes = bos.toByteArray();
                        if (bytes != null) {
                            File fileWater = new File(path);
                            // The old temp file is deleted first so each upload sends only the
                            // newest image.
                            if (fileWater.exists()) {
                                fileWater.delete();
                            }
                            OutputStream out = new FileOutputStream(fileWater);
                            try {
                                out.write(bytes);
                            } finally {
                                out.close();
                            }
                        }
                        // The emitted value is ignored. It only signals that the file is written.
                        emitter.onNext("");
                    }
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        onAction.onCallBack();
                    }, throwable -> MyToastUtil.getInstance().info("图片处理失败，请重新上传"));
        } catch (Exception e) {
            e.getMessage();
        }


    }

    private void doBaidu(final String url, boolean flag) {
        // Gets an access token, then posts the uploaded image's URL to the OCR id-card endpoint,
        // choosing the front or back side by flag. The token callback runs on an OkHttp thread,
        // and the OCR call runs synchronously inside it.
        Observable.create(emitter -> {
            final OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_BAIDU_CLIENT_ID&client_secret=YOUR_BAIDU_CLIENT_SECRET")
                    .get()
                    .build();
            // 先取 access_token，再识别身份证图片
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // Any failure while reading the token or calling OCR goes to
                        // emitter.onError, which the subscriber shows as a recognition-failed
                        // toast.
                        String token = new JSONObject(response.body().string()).getString("access_token");
                        RequestBody ocrBody = new FormBody.Builder()
                                .add("url", url)
                                .add("id_card_side", flag ? "front" : "back")
                                .build();
                        Request ocrRequest = new Request.Builder()
                                .url("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=" + token)
                                .post(ocrBody)
                                .build();
                        emitter.onNext(client.newCall(ocrRequest).execute().body().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String str = (String) o;
                    Log.i("zqd", str);
                    Gson gson=new Gson();
                    BdOcrBean bdOcrBean = gson.fromJson(str, BdOcrBean.class);
                    // Only an image_status of "normal" is accepted. Only the front side's result
                    // is kept in bdOcr for the save check, but both sides store their URL on the
                    // curPic row.
                    if("normal".equals(bdOcrBean.getImage_status())){
                        if(flag){
                            bdOcr=bdOcrBean;
                        }
                        setPicDataInAdapter(url);
                    }else {
                        MyToastUtil.getInstance().info("请上传正确的身份证"+(flag?"人像面":"国徽面")+"照片");
                    }

                }, throwable -> MyToastUtil.getInstance().info("身份证识别失败，请重新上传"));

    }
    /**
     * Called on the main thread once compress has written the temp file.
     */
    public interface OnAction{
        void onCallBack();
    }
}
