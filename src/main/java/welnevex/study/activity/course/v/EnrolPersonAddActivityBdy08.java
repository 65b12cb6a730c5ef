/*
 * A form screen for adding or editing one trainee's enrolment: personal details, a cascade of
 * pickers (category, then education, then years of work, then posts), one upload row per
 * attachment template, and book, invoice and mailing options. The order of init matters, because
 * initData needs the adapter made in initView and overrides the enabled states set in initEvent.
 * Each picked image goes to the attachment row held in curPic and is routed by that row's
 * templateId: compressed first, decoded as a certificate QR code, checked by ID-card OCR, or
 * simply uploaded. On save the form is validated, the name and ID can be compared with the OCR
 * result, and the filled TraEnrolPersonBean is returned as the data_person result extra.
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
import android.util.Base64;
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
import androidx.annotation.Nullable;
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * Implements the EasyPermissions callbacks so that the storage and camera request made by
 * doCamera, with request code 1, comes back to startCamera once the permissions are granted.
 */
public class EnrolPersonAddActivityBdy08 extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Loads the person lists for the select-person picker in getPersonList. It is created in
     * initView.
     */
    private TraCourseModel traCourseModel;

    @BindView(R.id.tv_bysj)
    AppCompatTextView tv_bysj;
    @BindView(R.id.et_enrol_commpany_name)
    AppCompatEditText etEnrolCommpanyName;
    @BindView(R.id.et_enrol_person_name)
    AppCompatEditText etEnrolPersonName;
    @BindView(R.id.et_enrol_email)
    AppCompatEditText etEnrolEmail;
    @BindView(R.id.et_enrol_person_idcard)
    AppCompatEditText etEnrolPersonIdcard;
    @BindView(R.id.et_enrol_duty_name)
    AppCompatEditText etEnrolDutyName;
    @BindView(R.id.et_enrol_wx)
    AppCompatEditText etEnrolWx;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;

    @BindView(R.id.tv_select_person)
    TextView tv_select_person;
    @BindView(R.id.tv_cer_time)
    TextView tv_cer_time;

    @BindView(R.id.rl_book_all)
    RelativeLayout rl_book_all;
    @BindView(R.id.rg_radio_lq)
    RadioGroup rg_radio_lq;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_address_select)
    AppCompatTextView ll_address_select;
    @BindView(R.id.ll_address_info)
    LinearLayoutCompat ll_address_info;
    @BindView(R.id.ll_address_all)
    LinearLayoutCompat ll_address_all;
    @BindView(R.id.tv_lq_address)
    TextView tv_lq_address;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.mainLinearLayout)
    LinearLayoutCompat mainLinearLayout;
    @BindView(R.id.et_enrol_person_sex)
    AppCompatTextView etEnrolPersonSex;
    @BindView(R.id.rb_radio)
    RadioGroup rb_radio;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_radio_fp)
    RadioGroup rb_radio_fp;
    @BindView(R.id.rb_yes_fp)
    RadioButton rb_yes_fp;
    @BindView(R.id.rb_no_fp)
    RadioButton rb_no_fp;

    @BindView(R.id.et_add_fp)
    AppCompatTextView et_add_fp;
    @BindView(R.id.rb_lq)
    RadioButton rb_lq;
    @BindView(R.id.rb_yj)
    RadioButton rb_yj;
    @BindView(R.id.ll_add_fp)
    LinearLayoutCompat ll_add_fp;
    @BindView(R.id.bdy_line5)
    View bdy_line5;
    @BindView(R.id.bdy_line55)
    View bdy_line55;
    @BindView(R.id.bdy_line56)
    View bdy_line56;
    @BindView(R.id.et_xxmc)
    AppCompatEditText et_xxmc;
    @BindView(R.id.et_sxzy)
    AppCompatEditText et_sxzy;

    @BindView(R.id.et_dwlxr)
    AppCompatEditText et_dwlxr;
    @BindView(R.id.et_lxdh)
    AppCompatEditText et_lxdh;
    @BindView(R.id.et_city_form)
    AppCompatEditText et_city_form;
    @BindView(R.id.ll_city_form)
    LinearLayoutCompat ll_city_form;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.et_word_year)
    AppCompatEditText et_word_year;
    @BindView(R.id.et_wenhua)
    AppCompatTextView et_wenhua;
    @BindView(R.id.ll_fzsj)
    LinearLayoutCompat ll_fzsj;
    @BindView(R.id.rb_32)
    RadioButton rb_32;
    @BindView(R.id.rb_64)
    RadioButton rb_64;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.bdy_line1)
    View bdy_line1;
    @BindView(R.id.bdy_line3)
    View bdy_line3;
    @BindView(R.id.bdy_line2)
    View bdy_line2;
    @BindView(R.id.ll_zy)
    LinearLayoutCompat ll_zy;
    @BindView(R.id.ll_zy_type)
    LinearLayoutCompat ll_zy_type;
    @BindView(R.id.ll_wenhua)
    LinearLayoutCompat ll_wenhua;
    @BindView(R.id.ll_word_year)
    LinearLayoutCompat ll_word_year;
    @BindView(R.id.ll_year)
    LinearLayoutCompat ll_year;
    @BindView(R.id.tv_zy)
    TextView tv_zy;
    @BindView(R.id.tv_zy_type)
    AppCompatTextView tv_zy_type;
    @BindView(R.id.rg_radio_time)
    RadioGroup rg_radio_time;
    @BindView(R.id.lat_invoice_commpannyMain)
    LinearLayoutCompat latInvoiceCommpannyMain;
    @BindView(R.id.ll_lyfs)
    LinearLayoutCompat ll_lyfs;
    @BindView(R.id.bdy_lineZy)
    View bdy_lineZy;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.iv_test2)
    ImageView iv_test2;
    @BindView(R.id.iv_test1)
    ImageView iv_test1;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.webview)
    WebView webview;

    private UrlWebViewClient urlWebViewClient;

    /**
     * Once this is true, MyJavaScriptInterface.processHTML ignores later page-finish events. Both
     * parsing paths set it after filling the form, so the certificate fields and the QR image
     * upload happen only once.
     */
    boolean isLoad = false;

    /**
     * Cache file that compress writes and that uploadImgBusiness then sends for template "6" rows.
     * Each compression deletes and rewrites the same file.
     */
    String path;

    /**
     * Holds the ID-card front-side OCR result. doBaidu sets it only when the image status is
     * "normal". The save button compares the typed name and ID number with it, and it is stored
     * back into the bean so that edit mode can run the same check.
     */
    private BdOcrBean bdOcr;

    /**
     * Despite its name, it is used here only for the multipart file upload in uploadImgBusiness.
     */
    private InvoiceModel loginModel;
    private String serviceType;
    /**
     * Comes from the CategoryCode intent extra. When it equals EDU, the certificate-date row and
     * the course-hours choice are shown, the post comes from the certificate, and isNotEmpty also
     * requires the certificate date and the hours choice.
     */
    private String categoryCode;
    public static final String EXAM = "A08";
    public static final String EDU = "A09";

    /**
     * Read from the CourseType extra. When it is 0, getPersonList loads the company's person list;
     * any other value loads the rights list for classGuid.
     */
    private int curCourseType;
    private String classGuid;
    private MyAdapter myAdapter;
    private TraEnrolPersonBean traEnrolPersonBean;
    private ZqdModule zqdModule;
    private InvoiceBean mInvoiceBean;

    /**
     * These four lists back the pickers and the post dialog. Picker callbacks index into them with
     * the selected position, so each list must stay the one whose texts were shown until the user
     * confirms.
     */
    private List<XueLiBean> typeBeans = new ArrayList<>();
    private List<XueLiBean> xueLiBeans = new ArrayList<>();
    private List<XueLiBeanYears> yearsBeans = new ArrayList<>();
    private List<XueLiBean> classTypes = new ArrayList<>();
    private SelectZyDialog selectZyDialog;

    private OptionsPickerView<String> pvOptionsZyType;
    private OptionsPickerView<String> pvOptionsYears;
    private OptionsPickerView<String> pvOptions;
    /**
     * Rebuilt in every onResume. The graduation-time field shows it only if it already exists.
     */
    private TimePickerView pvTime;
    private boolean hasBook;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_person_bdy;
    }

    private Address selectAddress;
    private boolean mIsAllPersonAllow;
    /**
     * 0 means no sex was chosen, 1 is male and 2 is female. selectPersonSex stores the picker
     * index plus one, and fillPerson copies the saved value.
     */
    private int selectSex = 0;
    /**
     * Index of the attachment row that the next picked image belongs to. A row's upload callback
     * or the certificate dialog sets it, and every upload, QR and OCR result later reads
     * data.get(curPic) with it.
     */
    private int curPic = -1;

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
        loginModel = new InvoiceModel();
        // Loads the OpenCV native code that decodeQrcodeImg needs for bitmapToMat, cvtColor and
        // threshold.
        OpenCVLoader.initDebug();
        initWebView();
        initView();
        initEven();
        initData();
    }

    /**
     * Local path of the image whose QR code was decoded. processHTML uploads this file after
     * reading the certificate page, so it must be set before the page fetch starts.
     */
    private String curQrPicPath = "";

    /**
     * Shown only for the EDU category while no certificate date is known yet, because the date can
     * only come from the certificate QR flow.
     */
    private void initGoonEduDialog() {
        if (EDU.equals(categoryCode) && EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())) {
            new YesOrNoDialog(this, true, "温馨提示", "请上传职业培训合格证", "取消", "立即上传", new YesOrNoDialog.OnAction() {
                @Override
                public void onCancleClicked(YesOrNoDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClicked(YesOrNoDialog dialog) {
                    dialog.dismiss();
                    // Confirming picks the first row whose templateId is "10", the certificate
                    // template, and opens the picker straight for it. If no row has that template,
                    // nothing happens.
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

    /**
     * Reads the certificate page by fixed positions in childNodes(). In jsoup this list counts
     * text nodes as well as elements, so any change in the page's layout shifts the positions, and
     * get() then throws IndexOutOfBoundsException.
     */
    void processHTML(Document document) {
        // 按证书页面的固定结构取出姓名、身份证号、专业和发证时间
        Node body = document.body();
        Node firstNode = body.childNodes().get(1);
        Node n11 = firstNode.childNodes().get(1);

        Node p1 = n11.childNodes().get(3);
        Node v1 = p1.childNodes().get(1);
        // Following the comment above, value1 is the name, value2 the ID number, value3 the post
        // and value4 the certificate date.
        String value1 = v1.toString();
        Node p2 = n11.childNodes().get(5);
        Node v2 = p2.childNodes().get(1);
        String value2 = v2.toString();
        Node p3 = n11.childNodes().get(7);
        Node v3 = p3.childNodes().get(1);
        String value3 = v3.toString();
        Node p4 = n11.childNodes().get(9);
        Node v4 = p4.childNodes().get(1);
        String value4 = v4.toString();
        Node p5 = n11.childNodes().get(11);
        Node v5 = p5.childNodes().get(1);
        String value5 = v5.toString();
        Node p6 = n11.childNodes().get(13);
        Node v6 = p6.childNodes().get(1);
        String value6 = v6.toString();

        etEnrolPersonName.setText(value1);
        etEnrolPersonIdcard.setText(value2);
        tv_cer_time.setText(value4);
        // Storing the date on the bean is what lets the EDU check in isNotEmpty pass.
        traEnrolPersonBean.setCertDate(value4);
        // The post list is replaced by a single bean holding only the post text, so the
        // certificate decides the post in the EDU flow.
        List<XueLiBean> typeBeans1 = new ArrayList<>();
        XueLiBean bean = new XueLiBean();
        bean.setItemText(value3);
        typeBeans1.add(bean);
        traEnrolPersonBean.setZyList(typeBeans1);
        tv_zy.setText(value3);
        // The QR image is uploaded only now, after the fields are filled. Template "10" is neither
        // 101 nor 102, so its URL is appended straight to row curPic.
        uploadImgBusiness(new File(curQrPicPath));
        isLoad = true;
    }

    /**
     * Wires the WebView so that each finished page sends its HTML back through the HTMLOUT bridge
     * to MyJavaScriptInterface.processHTML.
     */
    void initWebView() {
        urlWebViewClient = new UrlWebViewClient();
        // The back button is also bound here, so it closes the screen with no result.
        btnBack.setOnClickListener(v -> finish());
        UIUtil.setWebViewSetting(webview);
        // The name HTMLOUT must match window.HTMLOUT in the script injected in onPageFinished.
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        webview.setWebChromeClient(urlWebViewClient);
        urlWebViewClient.setOnAction(value -> {
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL in the same view keeps redirects inside
                // this WebView, so onPageFinished still fires for them.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Wraps the page's html innerHTML in head tags and passes it to the Java bridge.
                // It runs after every finished page, so the isLoad guard is what prevents repeated
                // parsing.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

        });
    }

    /**
     * Steps 0 to 3 are the category, education, years and post rows. Each step toggles the row
     * together with its divider line, and any other step value does nothing.
     */
    private void showHide(int step, boolean show) {
        int i = show ? View.VISIBLE : View.GONE;
        if (step == 0) {
            bdy_lineZy.setVisibility(i);
            ll_zy_type.setVisibility(i);
        } else if (step == 1) {
            bdy_line2.setVisibility(i);
            ll_wenhua.setVisibility(i);
        } else if (step == 2) {
            bdy_line3.setVisibility(i);
            ll_year.setVisibility(i);
        } else if (step == 3) {
            bdy_line5.setVisibility(i);
            ll_zy.setVisibility(i);
        }
    }

    /**
     * Picking at one level resets every later level. For example, choosing a new category calls
     * clearData(0): the education, years and post rows are hidden and emptied, and then only the
     * education row is shown again.
     */
    private void clearData(int type) {
        if (type == 0) {
            showHide(1, false);
            showHide(2, false);
            showHide(3, false);
            clear1();
            clear2();
            clear3();
        } else if (type == 1) {
            showHide(2, false);
            showHide(3, false);
            clear2();
            clear3();
        } else if (type == 2) {
            showHide(3, false);
            clear3();
        }
    }

    private void clear1() {
        // The list is swapped for an empty one rather than cleared, so a picker built earlier
        // keeps indexing its own list.
        xueLiBeans = new ArrayList<>();

        et_wenhua.setText("");
        // These null checks let clearData run before initData has assigned the bean.
        if (traEnrolPersonBean != null) {
            traEnrolPersonBean.setEducation("");
            traEnrolPersonBean.setEducationText("");
            traEnrolPersonBean.setEducationApiId("");
        }
    }

    private void clear2() {
        yearsBeans = new ArrayList<>();

        tv_year.setText("");
        if (traEnrolPersonBean != null) {
            traEnrolPersonBean.setWorkyears("");
            traEnrolPersonBean.setWorkyearsId("");
        }
    }

    private void clear3() {
        tv_zy.setText("");
        classTypes = new ArrayList<>();
        if (traEnrolPersonBean != null) {
            // An empty list, not null, so the isEmpty check in isNotEmpty still works after a
            // reset.
            traEnrolPersonBean.setZyList(new ArrayList<>());
        }
    }

    /**
     * Reads the intent extras and sets up either a new entry or an edit of an existing one. The
     * local traEnrolPersonBean hides the field until it is copied into it near the end.
     */
    private void initData() {
        rb_no_fp.setChecked(false);
        categoryCode = getIntent().getStringExtra("CategoryCode");
        // For EDU the post row is read-only: its arrow icon is removed and the hint says the post
        // comes from the certificate upload.
        if (EDU.equals(categoryCode)) {
            //继续教育
            ll_fzsj.setVisibility(View.VISIBLE);
            bdy_line56.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.VISIBLE);
            bdy_line55.setVisibility(View.VISIBLE);
            ll_zy.setEnabled(false);
            tv_zy.setCompoundDrawables(null, null, null, null);
            tv_zy.setHint("上传职业培训合格证后自动带出");
        } else {
            ll_fzsj.setVisibility(View.GONE);
            bdy_line56.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            bdy_line55.setVisibility(View.GONE);
            // The post row container is disabled in both branches. The post picker itself is
            // opened by the tv_zy click listener.
            ll_zy.setEnabled(false);

        }

        hasBook = getIntent().getBooleanExtra("hasBook", false);
        if (hasBook) {
            rl_book_all.setVisibility(View.VISIBLE);
        } else {
            rl_book_all.setVisibility(View.GONE);
        }
        TraEnrolPersonBean traEnrolPersonBean = (TraEnrolPersonBean) getIntent().getSerializableExtra("data_person");
        // New entry: the attachment templates come from attachData, the book defaults to yes when
        // a book exists, the invoice defaults to no, and only the category row is shown.
        if (traEnrolPersonBean == null) {
            List<AttachBean> attachList = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
            myAdapter.setNewData(attachList);
            if (hasBook) {
                rb_yes.setChecked(true);
            }
            rb_no_fp.setChecked(true);

            showHide(0, true);
            showHide(1, false);
            showHide(2, false);
            showHide(3, false);
        } else {
            // Edit mode shows all four cascade rows because their values are already filled.
            showHide(0, true);
            showHide(1, true);
            showHide(2, true);
            showHide(3, true);

            if (EDU.equals(categoryCode)) {
                //继续教育
                if ("1".equals(traEnrolPersonBean.getRegistrationHours())) {
                    rb_32.setChecked(true);
                } else {
                    rb_32.setChecked(false);
                }
                tv_cer_time.setText(traEnrolPersonBean.getCertDate());
            }
            tv_zy_type.setText(traEnrolPersonBean.getZyType());
            // Attachments saved with the person take priority. Otherwise the fresh templates from
            // attachData are used, so earlier uploads stay visible when editing.
            if (traEnrolPersonBean.getClassAttachmentBeanList() != null) {
                myAdapter.setNewData(traEnrolPersonBean.getClassAttachmentBeanList());
            } else {
                List<AttachBean> attachList = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
                myAdapter.setNewData(attachList);
            }
            selectAddress = traEnrolPersonBean.getSelectAddress();
            if (selectAddress != null) {
                tv_name.setText(selectAddress.UserName);
                tv_phone.setText(selectAddress.Mobile);
                tv_address.setText(selectAddress.province + " " + selectAddress.city + " " + selectAddress.district + " " + selectAddress.Address);
            }
            // The allow_edit value applied further down decides the final enabled state of these
            // two fields.
            etEnrolPersonName.setEnabled(false);
            etEnrolPersonIdcard.setEnabled(false);
            if (EDU.equals(categoryCode)) {
                //继续教育
                if (traEnrolPersonBean.getZyList() != null && !traEnrolPersonBean.getZyList().isEmpty()) {
                    tv_zy.setText(traEnrolPersonBean.getZyList().get(0).getItemText());
                }
            } else {
                // Outside EDU the post row shows how many posts were chosen, for example
                // "已选3个报考岗位" for three.
                if (traEnrolPersonBean.getZyList() != null) {
                    tv_zy.setText("已选" + traEnrolPersonBean.getZyList().size() + "个报考岗位");
                }
            }


            if (traEnrolPersonBean.isCheckBook()) {
                rb_yes.setChecked(true);
            } else {
                rb_no.setChecked(true);
            }
            if (traEnrolPersonBean.isCheckFp()) {
                rb_yes_fp.setChecked(true);
                mInvoiceBean = traEnrolPersonBean.getInvoiceBean();
                et_add_fp.setText(getFpwz());
            } else {
                rb_no_fp.setChecked(true);
            }
            // 1 means pickup and 2 means mail. Any other value leaves both radio buttons
            // unchecked.
            if (traEnrolPersonBean.getYjWay() == 1) {
                rb_lq.setChecked(true);
            } else if (traEnrolPersonBean.getYjWay() == 2) {
                rb_yj.setChecked(true);
            }
            // Runs after the book and invoice radios are set, because the mailing section depends
            // on both.
            showHideLqfs();
        }
        mIsAllPersonAllow = getIntent().getBooleanExtra("data_1", false);
        curCourseType = getIntent().getExtras().getInt("CourseType");
        classGuid = getIntent().getExtras().getString("classGuid");
        serviceType = getIntent().getExtras().getString("serviceType");

        // Defaults to true when the extra is missing. When false, the header save button is hidden
        // as well.
        boolean allowEdit = getIntent().getBooleanExtra("allow_edit", true);
        etEnrolPersonName.setEnabled(allowEdit);
        etEnrolPersonPhone.setEnabled(allowEdit);
        etEnrolCommpanyName.setEnabled(allowEdit);
        etEnrolDutyName.setEnabled(allowEdit);
        etEnrolWx.setEnabled(allowEdit);
        etEnrolEmail.setEnabled(allowEdit);
        etEnrolPersonSex.setEnabled(allowEdit);
        etEnrolPersonIdcard.setEnabled(allowEdit);
        btHeaderRight.setVisibility(allowEdit ? View.VISIBLE : View.GONE);

        // The field is assigned only here, so code earlier in this method worked on the local
        // copy. The restored OCR result keeps the save-time name and ID check active when editing.
        if (traEnrolPersonBean != null) {
            this.traEnrolPersonBean = traEnrolPersonBean;
            if (traEnrolPersonBean.getBdOcrBean() != null) {
                bdOcr = traEnrolPersonBean.getBdOcrBean();
            }
            fillPerson();
            dealEdittext(etEnrolCommpanyName, false);
        } else {
            this.traEnrolPersonBean = new TraEnrolPersonBean();
            initPerson();
        }
    }

    /**
     * A super agency can always edit the field, whatever isEnabled says.
     */
    void dealEdittext(EditText et, boolean isEnabled) {
        et.setEnabled(isEnabled);
        if (BdyUtil.INSTANCE.isSuperAgency()) {
            et.setEnabled(true);
        }
    }

    @BindView(R.id.et_enrol_person_phone)
    AppCompatEditText etEnrolPersonPhone;

    private void initView() {

        zqdModule = new ZqdModule();
        // Fixed cache file for the compressed template "6" image.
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

    /**
     * Looks up a person's stored data by ID number. It fills the phone and company, and copies any
     * uploaded files from the server's attachment list into the rows with the same templateId.
     */
    private void getPersonDataByIdCard(String idcard) {
        zqdModule.getStudyItem(idcard, this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean bean = (BaseBean) o;
                if ("0".equals(bean.getCode())) {
                    PersonDataInfoBean personDataInfoBean = (PersonDataInfoBean) bean.getData();
                    etEnrolPersonPhone.setText(personDataInfoBean.getPhone());
                    etEnrolCommpanyName.setText(personDataInfoBean.getDanWeiName());
                    try {
                        List<AttachBean> data = myAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            // Compares every row with every server attachment. When two server
                            // items share a templateId, the last one wins.
                            for (int j = 0; j < ((PersonDataInfoBean) bean.getData()).getClassAttachmentFileBeanList().size(); j++) {
                                if (data.get(i).getTemplateId().equals(((PersonDataInfoBean) bean.getData()).getClassAttachmentFileBeanList().get(j).getTemplateId())) {
                                    data.get(i).setUserTemplate(((PersonDataInfoBean) bean.getData()).getClassAttachmentFileBeanList().get(j).getUserTemplate());
                                }
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.i("zqd", "设置图片失败");
                    }
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }

    /**
     * Loads the top-level categories with parent id "0" and builds a new picker on every click, so
     * the choices always match the latest server data.
     */
    private void getZyType() {
        zqdModule.getSGTree("0", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean bean = (BaseBean) o;
                if ("0".equals(bean.getCode())) {
                    typeBeans = (List<XueLiBean>) bean.getData();
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < typeBeans.size(); i++) {
                        strings.add(typeBeans.get(i).getItemText());
                    }
                    pvOptionsZyType = new OptionsPickerBuilder(EnrolPersonAddActivityBdy08.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 indexes typeBeans directly. Choosing index 2, for example,
                            // stores the text and the itemValue of typeBeans.get(2) as the
                            // category, then resets the levels below it.
                            XueLiBean xueLiBean = typeBeans.get(options1);
                            tv_zy_type.setText(xueLiBean.getItemText());
                            if (traEnrolPersonBean != null) {
                                traEnrolPersonBean.setZyType(xueLiBean.getItemText());
                                traEnrolPersonBean.setZyTypeId(xueLiBean.getItemValue());
                                clearData(0);
                                showHide(1, true);
                            }
                        }
                    }).setContentTextSize(20).build();

                    pvOptionsZyType.setPicker(strings);
                    pvOptionsZyType.show();
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }

    private void getWenHua() {
        // Loads the education levels under the chosen category id, so a category must be picked
        // first.
        zqdModule.getSGTree(traEnrolPersonBean.getZyTypeId(), this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean bean = (BaseBean) o;
                if ("0".equals(bean.getCode())) {
                    xueLiBeans = (List<XueLiBean>) bean.getData();
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < xueLiBeans.size(); i++) {
                        strings.add(xueLiBeans.get(i).getItemText());
                    }
                    pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy08.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            XueLiBean xueLiBean = xueLiBeans.get(options1);
                            et_wenhua.setText(xueLiBean.getItemText());
                            if (traEnrolPersonBean != null) {
                                // Three values are kept. The itemValue is the id used to fetch the
                                // years, the dictValue is the education code, and the text is used
                                // for display and validation.
                                traEnrolPersonBean.setEducationApiId(xueLiBean.getItemValue());
                                traEnrolPersonBean.setEducation(xueLiBean.getDictValue());
                                traEnrolPersonBean.setEducationText(xueLiBean.getItemText());
                                clearData(1);
                                showHide(2, true);
                            }
                        }
                    }).setContentTextSize(20).build();

                    pvOptions.setPicker(strings);
                    pvOptions.show();
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }

    /**
     * Builds the choices from the given minimum up to 6. For example, "3" gives 3, 4, 5 and 6, "7"
     * gives an empty list, and text that is not a number gives an empty list because the
     * NumberFormatException is caught.
     */
    private List<XueLiBeanYears> getYearsBeansList(String years) {
        List<XueLiBeanYears> xueLiBeans = new ArrayList<>();
        try {
            int max = Integer.parseInt(years);
            // Only the item text is filled, so the picker shows plain numbers.
            for (int i = max; i <= 6; i++) {
                XueLiBeanYears xueLiBean = new XueLiBeanYears();
                xueLiBean.setItemText(String.valueOf(i));
                xueLiBeans.add(xueLiBean);
            }
            return xueLiBeans;
        } catch (Exception e) {

        }
        return new ArrayList<>();
    }

    private void getYears() {
        // Only the first returned item is used, and its original text is read as the minimum
        // number of years.
        zqdModule.getSGTreeYears(traEnrolPersonBean.getEducationApiId(), this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean bean = (BaseBean) o;
                // When the code is "0" but the list is empty, this falls through to the else
                // branch and shows the server message.
                if ("0".equals(bean.getCode()) && bean.getData() != null && !((List<XueLiBeanYears>) bean.getData()).isEmpty()) {
                    yearsBeans = getYearsBeansList(((List<XueLiBeanYears>) bean.getData()).get(0).getItemTextOriginal());
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < yearsBeans.size(); i++) {
                        strings.add(yearsBeans.get(i).getItemText());
                    }
                    pvOptionsYears = new OptionsPickerBuilder(EnrolPersonAddActivityBdy08.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            XueLiBean xueLiBean = yearsBeans.get(options1);
                            tv_year.setText(xueLiBean.getItemText());
                            if (traEnrolPersonBean != null) {
                                traEnrolPersonBean.setWorkyears(xueLiBean.getItemText());
                                traEnrolPersonBean.setWorkyearsId(xueLiBean.getItemValue());
                                // Choosing a number of years clears the posts and then shows the
                                // post row.
                                clearData(2);
                                showHide(3, true);
                            }
                        }
                    }).setContentTextSize(20).build();

                    pvOptionsYears.setPicker(strings);
                    pvOptionsYears.show();
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                e.getMessage();
            }
        });
    }

    /**
     * Loads the sys_classtype dictionary on every click and opens the multi-select post dialog.
     */
    private void getBklb() {
        zqdModule = new ZqdModule();
        zqdModule.getWenHua("sys_classtype", this, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean bean = (BaseBean) o;
                if ("0".equals(bean.getCode())) {
                    classTypes = (List<XueLiBean>) bean.getData();
                    List<XueLiBean> show = new ArrayList<>();
                    // For category id "3", only entries whose remark is "1" are offered. Every
                    // other category sees the whole list.
                    if ("3".equals(traEnrolPersonBean.getZyTypeId())) {
                        for (int i = 0; i < classTypes.size(); i++) {
                            if ("1".equals(classTypes.get(i).getRemark())) {
                                show.add(classTypes.get(i));
                            }
                        }
                    } else {
                        show = classTypes;
                    }
                    selectZyDialog = new SelectZyDialog(EnrolPersonAddActivityBdy08.this, show, new SelectZyDialog.OnAction() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm(List<XueLiBean> data) {
                            // Confirming replaces the post list and shows the count. Cancel leaves
                            // the earlier choice unchanged.
                            tv_zy.setText("已选" + data.size() + "个报考岗位");
                            traEnrolPersonBean.setZyList(data);
                        }
                    });
                    // Posts chosen earlier are pre-selected when the dialog reopens.
                    if (traEnrolPersonBean.getZyList() != null && !traEnrolPersonBean.getZyList().isEmpty()) {
                        selectZyDialog.setSelectData(traEnrolPersonBean.getZyList());
                    }
                    selectZyDialog.show();
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Passes only the person and the edit flag. CategoryCode, hasBook and CourseType then fall
     * back to their defaults in initData.
     */
    public static void launcher(Activity activity, TraEnrolPersonBean
            traEnrolPersonBean, boolean allowEdit) {
        Intent intent = new Intent(activity, EnrolPersonAddActivityBdy08.class);
        intent.putExtra("data_person", traEnrolPersonBean);
        intent.putExtra("allow_edit", allowEdit);
        activity.startActivity(intent);
    }

    /**
     * A new entry gets the user's own company name locked in. The field stays editable when the
     * user has no company, and dealEdittext unlocks it for a super agency.
     */
    private void initPerson() {
        if (StringUtils.isEmpty(UserUtil.getDanWei())) {
            dealEdittext(etEnrolCommpanyName, true);
        } else {
            etEnrolCommpanyName.setText(UserUtil.getUser().getDanWeiName());
            dealEdittext(etEnrolCommpanyName, false);
        }
    }

    /**
     * Copies a saved bean into the form. Sex codes 1 and 2 become the labels, and any other value
     * leaves the label as it is.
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

        // Copying the code means isNotEmpty writes the same sex back unless the user picks again.
        selectSex = traEnrolPersonBean.getSex();
        if (traEnrolPersonBean.isBmForSelf()) {
            try {
                //为本人报名：姓名、身份证号不可修改，手机号取登录账号
                etEnrolPersonName.setEnabled(false);
                // Registering oneself locks the name and ID, hides the person picker and puts the
                // login ID into the phone field. Any exception in this block is ignored, and the
                // fields keep their earlier state.
                etEnrolPersonIdcard.setEnabled(false);
                etEnrolPersonPhone.setEnabled(true);
                tv_select_person.setVisibility(View.GONE);
                etEnrolPersonPhone.setText(UserUtil.getUser().getLoginID());
            } catch (Exception e) {
            }
        }
        et_xxmc.setText(traEnrolPersonBean.getSchool());
        et_sxzy.setText(traEnrolPersonBean.getSpeciality());
        tv_bysj.setText(traEnrolPersonBean.getGraduationtime());
        et_dwlxr.setText(traEnrolPersonBean.getCompanyLinkName());
        et_lxdh.setText(traEnrolPersonBean.getCompanyLinkNamePhone());
        et_city_form.setText(traEnrolPersonBean.getCityfrom());
        // The same saved work-years text fills both the text field and the years picker label.
        et_word_year.setText(traEnrolPersonBean.getWorkyears());
        tv_year.setText(traEnrolPersonBean.getWorkyears());
        et_wenhua.setText(traEnrolPersonBean.getEducationText());
    }

    private void selectFp() {

        // Opens the invoice editor with the current invoice. onActivityResult reads the returned
        // invoice under request code 11001.
        InvoiceAddActivity.launcherForResultBdy(this,
                mInvoiceBean
        );
    }

    public void initEven() {
        tv_zy_type.setOnClickListener(v -> {
            //键盘隐藏
            hideSoftKeyboard(this);
            // Each cascade trigger hides the keyboard first so the picker is not covered, then
            // fetches its choices from the server.
            getZyType();
        });
        et_wenhua.setOnClickListener(v -> {
            //键盘隐藏
            hideSoftKeyboard(this);
            getWenHua();
        });
        tv_year.setOnClickListener(v -> {
            //键盘隐藏
            hideSoftKeyboard(this);
            getYears();
        });
        tv_zy.setOnClickListener(v -> {
            //键盘隐藏
            hideSoftKeyboard(this);
            getBklb();
        });
        rg_radio_lq.setOnCheckedChangeListener((group, checkedId) -> {
            // Pickup shows the pickup address text, and mail shows the address section instead.
            if (checkedId == R.id.rb_lq) {
                ll_address_all.setVisibility(View.GONE);
                tv_lq_address.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_yj) {
                ll_address_all.setVisibility(View.VISIBLE);
                tv_lq_address.setVisibility(View.GONE);
            }
        });
        //修改发票信息
        ll_add_fp.setOnClickListener(v -> {
            selectFp();
        });
        et_add_fp.setOnClickListener(v -> {
            selectFp();
        });
        rb_radio.setOnCheckedChangeListener((group, checkedId) -> {
            // Changing the book choice can show or hide the mailing-method section.
            showHideLqfs();
        });

        rb_radio_fp.setOnCheckedChangeListener((group, checkedId) -> {
            // The invoice details row is visible only while "invoice yes" is checked.
            if (checkedId == R.id.rb_no_fp) {
                ll_add_fp.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_yes_fp) {
                ll_add_fp.setVisibility(View.VISIBLE);
            }
            showHideLqfs();
        });

        ll_address_info.setOnClickListener(v -> {
            // Both address views open the same address list with request code 3001, and
            // onActivityResult reads the chosen address.
            AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true);
        });

        ll_address_select.setOnClickListener(v -> {
            //跳转到选择地址
            AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true);
        });

        tv_bysj.setOnClickListener(v -> {
            Log.e("sansuiban", "initEven: ");
            //键盘隐藏
            hideSoftKeyboard(this);
            // pvTime is built in onResume, which has already run by the time the user can tap, so
            // the null check only covers earlier calls.
            if (pvTime != null) {
                pvTime.show();
            }
        });

        btHeaderRight.setOnClickListener(v -> {
            // Validation comes first. The OCR comparison runs only when a front-side ID result
            // exists; without one the entry is saved directly.
            if (isNotEmpty()) {
                if (bdOcr != null) {
                    String sfzh = etEnrolPersonIdcard.getText().toString();
                    String name = etEnrolPersonName.getText().toString();

                    String nsfzh = bdOcr.getWords_result().get公民身份号码().getWords();
                    String nname = bdOcr.getWords_result().get姓名().getWords();
                    // Exact string comparison, so a lower-case x at the end of an ID number or an
                    // extra space counts as a mismatch and brings up the confirm dialog.
                    if (nname.equals(name) && nsfzh.equals(sfzh)) {
                        doSavePersonBusiness();
                    } else {
                        String content = "经系统比对您的姓名、身份证号码与照片识别结果不一致,请确认是否继续保存。\n您的信息：\n人员姓名：" + name + "\n身份证号：" + sfzh;
                        String content2 = "\n识别结果：\n人员姓名：" + nname + "\n身份证号：" + nsfzh;

                        SpannableString spannableString = new SpannableString(content);
                        SpannableString spannableString2 = new SpannableString(content2);
                        // Only the OCR values that differ are highlighted in red. When both
                        // differ, the last branch highlights the two together.
                        if (!nname.equals(name)) {
                            spannableString2 = FindUtil.findSearch(Color.RED, content2, nname);
                        }
                        if (!nsfzh.equals(sfzh)) {
                            spannableString2 = FindUtil.findSearch(Color.RED, content2, nsfzh);
                        }
                        if (!nname.equals(name) && !nsfzh.equals(sfzh)) {
                            spannableString2 = FindUtil.findSearch(Color.RED, content2, nname, nsfzh);
                        }
                        // The dialog is created with the plain text and then refilled below,
                        // because toString() drops the red spans.
                        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this, true, "温馨提示", spannableString2.toString(), "返回修改", "确认保存", new YesOrNoDialog.OnAction() {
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
                        // The user text and the highlighted OCR text are joined in the content
                        // view and aligned left to make the comparison readable.
                        yesOrNoDialog.getTv_content().setText(spannableString);
                        yesOrNoDialog.getTv_content().append(spannableString2);
                        yesOrNoDialog.getTv_content().setGravity(Gravity.LEFT);
                        yesOrNoDialog.show();
                    }
                } else {
                    doSavePersonBusiness();
                }

            }
        });
        //报名课程性别
        etEnrolPersonSex.setOnClickListener(v -> {
            // The keyboard is hidden only when some view has focus, so getWindowToken is never
            // called on null.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            selectPersonSex();
        });

        // These are defaults for every mode. initData runs after this and may disable the name and
        // ID fields again.
        etEnrolPersonName.setEnabled(true);
        etEnrolPersonIdcard.setEnabled(true);
        etEnrolPersonPhone.setEnabled(true);
        tv_select_person.setVisibility(View.VISIBLE);
        tv_select_person.setOnClickListener(v -> {
            //键盘隐藏
            hideSoftKeyboard(this);
            getPersonList();
        });
    }

    /**
     * Copies the form into the bean, returns it as data_person with RESULT_OK and closes the
     * screen. It is reached only after isNotEmpty has passed.
     */
    final void doSavePersonBusiness() {
        Intent intent = new Intent();
        if (traEnrolPersonBean != null) {
            // The hours code is written for every category: "1" when the 32-hour option is
            // checked, otherwise "2".
            traEnrolPersonBean.setRegistrationHours(rb_32.isChecked() ? "1" : "2");
            traEnrolPersonBean.setBdOcrBean(bdOcr);
            traEnrolPersonBean.setSchool(et_xxmc.getText().toString().trim());
            traEnrolPersonBean.setSpeciality(et_sxzy.getText().toString().trim());
            traEnrolPersonBean.setGarduationtime(tv_bysj.getText().toString().trim());
            traEnrolPersonBean.setCompanyLinkName(et_dwlxr.getText().toString().trim());
            traEnrolPersonBean.setCompanyLinkNamePhone(et_lxdh.getText().toString().trim());
            traEnrolPersonBean.setJob(etEnrolDutyName.getText().toString().trim());
            traEnrolPersonBean.setWeiXin(etEnrolWx.getText().toString().trim());
            traEnrolPersonBean.setEmail(etEnrolEmail.getText().toString().trim());
            traEnrolPersonBean.setCityfrom(et_city_form.getText().toString().trim());
            traEnrolPersonBean.setWorkyears(tv_year.getText().toString().trim());
            // Each attachment row gets the current ID number before the list is saved with the
            // person.
            traEnrolPersonBean.setClassAttachmentBeanList(getAdapterDataWithIdCard(etEnrolPersonIdcard.getText().toString()));
            // The address is kept only when the mailing section is visible and mail is chosen; in
            // every other case it is cleared.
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
                traEnrolPersonBean.setInvoiceBean(null);
            }
            // The mailing method changes only when one of the two options is checked, so a value
            // already in the bean is kept otherwise.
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
     * Writes the ID number into every row of the adapter's list and returns that list.
     */
    private List<AttachBean> getAdapterDataWithIdCard(String idCard) {
        List<AttachBean> data = myAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIdcard(idCard);
        }
        return data;
    }

    private void getPersonList() {
        // Course type 0 reads the company's people in a single page sized Integer.MAX_VALUE, so
        // the whole list comes in one call.
        if (curCourseType == 0) {
            PersonCompanyListRequestParam requestParam = new PersonCompanyListRequestParam();
            requestParam.setCompanyId(UserUtil.getUser().getOrgnum());
            requestParam.setCurrentPage(1);
            requestParam.setPageItemNum(Integer.MAX_VALUE);
            traCourseModel.getCompanyPersonListsBdy(EnrolPersonAddActivityBdy08.this, requestParam, classGuid, bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse response = (BaseResponse) o;
                    if (!ResponeUtils.isSuccess(response, true)) {
                        return;
                    }
                    List<CompanyPersonBean> data = (List<CompanyPersonBean>) response.getData();
                    if (ListUtils.isNotEmpty(data)) {
                        OptionsPickerView pvOptions;
                        List<String> strings = new ArrayList<>();
                        for (CompanyPersonBean vipLevelGoodsBean : data) {
                            String name = "";
                            if ("1".equals(vipLevelGoodsBean.getViplevel())) {
                                name = "(普通会员)";
                            } else if ("2".equals(vipLevelGoodsBean.getViplevel())) {
                                name = "(高级会员)";
                            } else if ("3".equals(vipLevelGoodsBean.getViplevel())) {
                                name = "(超级会员)";
                            } else {
                                name = "(非会员)";
                            }
                            // The picker shows only the person's name; the member-level label set
                            // just above is overwritten here.
                            name = vipLevelGoodsBean.getName();
                            strings.add(name);
                        }
                        pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy08.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                etEnrolPersonName.setText(data.get(options1).getName());
                                // With no ID number on file, the ID field is cleared and left
                                // editable. Otherwise the stored person data is fetched and the ID
                                // field is locked.
                                if (StringUtils.isEmpty(data.get(options1).getIdcard())) {
                                    etEnrolPersonIdcard.setText("");
                                    traEnrolPersonBean.setBaomingidcard("");
                                    etEnrolPersonIdcard.setEnabled(true);
                                } else {
                                    getPersonDataByIdCard(data.get(options1).getIdcard());
                                    etEnrolPersonIdcard.setText(data.get(options1).getIdcard());
                                    etEnrolPersonIdcard.setEnabled(false);
                                }
                                traEnrolPersonBean.setNameCanSelected(true);
                                traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());
                                try {
                                    // Education codes below 11 count as "本科及以上" with code "2", and
                                    // other codes as "其他" with code "1". For example, "9" gives
                                    // the first and "12" the second, while a code that is not a
                                    // number leaves the education unchanged.
                                    int i = Integer.parseInt(data.get(options1).getHighesteducation());
                                    if (i < 11) {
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
                            }
                        }).setContentTextSize(25).build();

                        pvOptions.setPicker(strings);
                        pvOptions.show();
                    } else {
                        BToast.info(EnrolPersonAddActivityBdy08.this).text(R.string.no_search_company_user).show();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        } else {
            // Other course types pick from the rights list for this class and organisation.
            traCourseModel.getRightList(EnrolPersonAddActivityBdy08.this, classGuid, UserUtil.getOrgNum(), bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse response = (BaseResponse) o;
                    if (!ResponeUtils.isSuccess(response, true)) {
                        return;
                    }
                    if (ListUtils.isNotEmpty((List<User>) response.getData())) {
                        List<User> data = (List<User>) response.getData();
                        List<String> strings = new ArrayList<>();
                        List<String> strings2 = new ArrayList<>();
                        for (User vipLevelGoodsBean : data) {
                            String name = "";
                            if ("1".equals(vipLevelGoodsBean.getViplevel())) {
                                name = "(普通会员)";
                            } else if ("2".equals(vipLevelGoodsBean.getViplevel())) {
                                name = "(高级会员)";
                            } else if ("3".equals(vipLevelGoodsBean.getViplevel())) {
                                name = "(超级会员)";
                            } else {
                                name = "(非会员)";
                            }
                            // Labels join the real name and the member level, for example
                            // "Name(高级会员)" for viplevel "2", and any other level shows as 非会员.
                            strings.add(vipLevelGoodsBean.getRealname() + name);
                            strings2.add(vipLevelGoodsBean.getRealname());
                        }
                        OptionsPickerView pvOptions2 = new OptionsPickerBuilder(EnrolPersonAddActivityBdy08.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // People without an ID number cannot be chosen here. The toast
                                // asks for the ID to be completed first, and the form stays as it
                                // was.
                                if (data.get(options1).getIdcardnum() == null || data.get(options1).getIdcardnum().isEmpty()) {
                                    MyToastUtil.getInstance().info("该用户需要完善个人身份证信息后，再报名此课程。");
                                    return;
                                }
                                etEnrolPersonName.setText(data.get(options1).getRealname());
                                if (StringUtils.isEmpty(data.get(options1).getIdcardnum())) {
                                    etEnrolPersonIdcard.setText("");
                                    traEnrolPersonBean.setBaomingidcard("");
                                    etEnrolPersonIdcard.setEnabled(true);
                                } else {
                                    getPersonDataByIdCard(data.get(options1).getIdcardnum());
                                    etEnrolPersonIdcard.setText(data.get(options1).getIdcardnum());
                                    etEnrolPersonIdcard.setEnabled(false);
                                }
                                traEnrolPersonBean.setNameCanSelected(true);
                                traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());
                            }
                        }).setContentTextSize(25).build();

                        pvOptions2.setPicker(strings);
                        pvOptions2.show();
                    } else {
                        BToast.info(EnrolPersonAddActivityBdy08.this).text(R.string.no_search_company_user).show();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with an error toast. The
     * name, phone, company, sex and ID are written into the bean as they pass, so a later failure
     * still leaves those fields updated.
     */
    private boolean isNotEmpty() {
        String mUserName = etEnrolPersonName.getText().toString();
        if (TextUtils.isEmpty(mUserName)) {
            etEnrolPersonName.setError("请输入姓名");
            MyToastUtil.getInstance().error("请输入姓名");
            return false;
        } else {
            traEnrolPersonBean.setUserName(mUserName);
        }
        String mPhone = etEnrolPersonPhone.getText().toString();
        // The phone is required and must pass Validator.isPhone. The message also accepts a
        // landline in the form xxx-xxxxxx.
        if (TextUtils.isEmpty(mPhone) || !Validator.isPhone(mPhone)) {
            etEnrolPersonPhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            MyToastUtil.getInstance().error("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            return false;
        } else {
            traEnrolPersonBean.setPhone(mPhone);
        }

        String mCompanyName = etEnrolCommpanyName.getText().toString();
        traEnrolPersonBean.setCGRDanWeiName(mCompanyName);
        if (selectSex == 1) {
            traEnrolPersonBean.setSex(1);
        } else if (selectSex == 2) {
            traEnrolPersonBean.setSex(2);
        }
        String idCard = etEnrolPersonIdcard.getText().toString();
        // The ID number is optional, but when one is entered it must pass Validator.isIDCard
        // before it is stored.
        if (!TextUtils.isEmpty(idCard)) {
            if (!Validator.isIDCard(idCard)) {
                etEnrolPersonIdcard.setError("请输入有效的身份证号码");
                MyToastUtil.getInstance().error("请输入有效的身份证号码");
                return false;
            }
            traEnrolPersonBean.setBaomingidcard(idCard);
        }
        // The category is checked on the bean rather than the label, so it must have been chosen
        // through the picker or loaded from a saved entry.
        if (EasyUtils.isEmpty(traEnrolPersonBean.getZyType())) {
            MyToastUtil.getInstance().error("请选择专业类别");
            return false;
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


        if (traEnrolPersonBean.getZyList().isEmpty()) {
            MyToastUtil.getInstance().error("请选择报考岗位");
            return false;
        }

        if (rb_yes_fp.isChecked() && mInvoiceBean == null) {
            MyToastUtil.getInstance().error("请填写发票信息");
            return false;
        }
        // Pickup or mail must be chosen only while the mailing section is visible, and mail also
        // needs an address.
        if (ll_lyfs.getVisibility() == View.VISIBLE && !rb_yj.isChecked() && !rb_lq.isChecked()) {
            MyToastUtil.getInstance().error("请选择邮寄方式");
            return false;
        }

        if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked() && selectAddress == null) {
            MyToastUtil.getInstance().error("请选择邮寄地址");
            return false;
        }
        List<AttachBean> data = myAdapter.getData();
        if (EasyUtils.isEmpty(data)) {
            //无附件上传  通过
        } else {
            // Every attachment row needs at least one uploaded file, whatever its isMust flag. The
            // message is 1-based, so the first empty row gives "请上传附件1".
            for (int i = 0; i < data.size(); i++) {
                if (EasyUtils.isEmpty(data.get(i).getUserTemplate())) {
                    MyToastUtil.getInstance().error("请上传附件" + (i + 1));
                    return false;
                }
            }
        }
        // For EDU the certificate date can only come from the certificate QR flow, so the hint
        // points to that upload.
        if (EDU.equals(categoryCode) && EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())) {
            MyToastUtil.getInstance().info("发证时间为空,上传职业培训合格证后自动带出");
            return false;
        }
        if (EDU.equals(categoryCode)) {
            if (!rb_32.isChecked() && !rb_64.isChecked()) {
                MyToastUtil.getInstance().info("请选择报名课时");
                return false;
            }
        }

        return true;
    }

    private void selectPersonSex() {
        List<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        OptionsPickerView pvOptions;
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                etEnrolPersonSex.setText(strings.get(options1));
                // The picker index 0 or 1 becomes sex code 1 or 2.
                selectSex = options1 + 1;
            }
        }).setContentTextSize(20).build();

        pvOptions.setPicker(strings);
        pvOptions.show();
    }

    private void doCamera() {
        // Needs both storage permissions and the camera. The request uses code 1, which
        // onPermissionsGranted matches before opening the picker.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的权限", 1, permissions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume. Only year and month are enabled, and getTime turns the chosen
        // date into a four-digit year, a dash and a two-digit month.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_bysj.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1) {
            startCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast starts with the request code, followed by the request to grant the
        // permissions.
        MyToastUtil.getInstance().normal(requestCode + "请同意相关权限，否则功能无法使用");
    }

    private void startCamera() {
        // Opens the gallery for exactly one image, with free-style crop and compression. The
        // result comes back under request code 188.
        PictureSelector.create(EnrolPersonAddActivityBdy08.this)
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

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Only year and month are kept, so the day and time of the picked date are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Builds the invoice label from its two codes. For example, type 2 with kind 3 gives
     * "个人-纸质专票", and an unknown code leaves its half empty around the dash.
     */
    private String getFpwz() {
        if (mInvoiceBean == null) {
            return "";
        }
        String str0 = "";
        String str1 = "";
        if (mInvoiceBean.getInvoiceType() == 1) {
            str0 = "企业";
        } else if (mInvoiceBean.getInvoiceType() == 2) {
            str0 = "个人";
        }
        if (mInvoiceBean.getInvoiceoftype() == 1) {
            str1 = "电子普票";
        } else if (mInvoiceBean.getInvoiceoftype() == 2) {
            str1 = "纸质普票";
        } else if (mInvoiceBean.getInvoiceoftype() == 3) {
            str1 = "纸质专票";
        } else if (mInvoiceBean.getInvoiceoftype() == 4) {
            str1 = "电子专票";
        }
        return str0 + "-" + str1;
    }

    /**
     * Called on the main thread after compress has written the cache file.
     */
    public interface OnAction {
        void onCallBack();
    }

    /**
     * Receives the decoded QR text, or an empty string when no code was found.
     */
    public interface OnActionQr {
        void onCallBackQr(String qr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled address, image or invoice screen leaves the form
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 3001:
                        // The chosen address replaces the select prompt with its name, phone and
                        // full address.
                        selectAddress = (Address) data.getSerializableExtra("address");
                        ll_address_select.setVisibility(View.GONE);
                        ll_address_info.setVisibility(View.VISIBLE);
                        tv_name.setText(selectAddress.UserName);
                        tv_phone.setText(selectAddress.Mobile);
                        tv_address.setText(selectAddress.province + " " + selectAddress.city + " " + selectAddress.district + " " + selectAddress.Address);
                        break;
                    case 188:
                        // 图片选择结果回调，只处理第一张
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (!selectList.isEmpty()) {
                            LocalMedia localMedia = selectList.get(0);
                            String imagePath;
                            // 图片路径
                            if (localMedia.isCompressed()) {
                                imagePath = localMedia.getCompressPath();
                            } else {
                                imagePath = localMedia.getRealPath();
                            }

                            List<AttachBean> data1 = myAdapter.getData();
                            // Template "6" is recompressed to about 80 KB into the cache file
                            // before the upload.
                            if ("6".equals(data1.get(curPic).getTemplateId())) {
                                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                compress(bitmap, new OnAction() {
                                    @Override
                                    public void onCallBack() {
                                        uploadImgBusiness(new File(path));
                                    }
                                });
                            } else if ("10".equals(data1.get(curPic).getTemplateId())) {
                                // 识别合格证二维码，再抓取证书页面信息
                                decodeQrcodeImg(imagePath, new OnActionQr() {
                                    @Override
                                    public void onCallBackQr(String value) {
                                        // The text must contain "=". Everything from the first "="
                                        // onward, for example "=ABC" from "x?id=ABC", is appended
                                        // to the certificate query address.
                                        if (value.isEmpty() || value.indexOf("=") < 0) {
                                            MyToastUtil.getInstance().info("二维码识别错误，请重新上传");
                                        } else {

                                            // Saved before the fetch so processHTML can upload
                                            // this image once the page has been read.
                                            curQrPicPath = imagePath;

                                            int strIndex = value.indexOf("=");

                                            String url = "https://cert-query.example/Certificate/Index?constructionInfoIdStr" + value.substring(strIndex);
                                            try {
                                                // The page is fetched on an io thread, and
                                                // processHTML runs on the main thread because it
                                                // sets views. A fetch or parse error shows the retry
                                                // toast.
                                                Observable.create(new ObservableOnSubscribe() {


                                                    @Override
                                                    public void subscribe(@NonNull ObservableEmitter emitter) throws Exception {

                                                        Document document = Jsoup.connect(url).get();
                                                        emitter.onNext(document);
                                                    }
                                                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                        .subscribe(new io.reactivex.functions.Consumer() {
                                                            @Override
                                                            public void accept(@NonNull Object s) throws Exception {
                                                                Document document = (Document) s;
                                                                processHTML(document);
                                                            }
                                                        }, throwable -> MyToastUtil.getInstance().info("二维码识别错误，请重新上传"));


                                            } catch (Exception e) {

                                            }

                                        }
                                    }
                                });
                            } else {
                                // Every other template is uploaded as picked, and the upload
                                // result decides whether OCR runs.
                                uploadImgBusiness(new File(imagePath));
                            }
                        }
                        break;
                    case 11001:
                        mInvoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                        et_add_fp.setText(getFpwz());
                        // A special paper invoice (kind 3) can make the mailing section necessary,
                        // so visibility is recomputed.
                        showHideLqfs();
                        break;
                }
                break;
        }
    }

    private Bitmap Mat2Bitmap(Mat mat) {
        // ARGB_8888 is one of the configs that OpenCV's matToBitmap accepts, and the size follows
        // the Mat.
        Bitmap bmp = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bmp);
        return bmp;
    }

    /**
     * Runs on the calling thread and always calls back exactly once, with the QR text or with an
     * empty string.
     */
    private void decodeQrcodeImg(String imagePath, OnActionQr onActionQr) {
        Bitmap bp = PhotoBitmapUtils.amendRotatePhotoBitmap(imagePath, this);

        // 截取图片左下角（宽1/3、高1/4）的二维码区域
        int h = bp.getHeight();
        // Crops the lower-left quarter of the height and third of the width. For example,
        // 1200x1600 gives x 0 to 400 and y 1200 to 1600. The integer division keeps the crop
        // inside the bitmap.
        int w = bp.getWidth();
        Bitmap newBitmap = Bitmap.createBitmap(bp, 0, h / 4 * 3, w / 3, h / 4);

        Mat src = new Mat();

        Utils.bitmapToMat(newBitmap, src);

        // 图像灰度化
        Mat gray = new Mat();
        // bitmapToMat gives a four-channel Mat, and cvtColor reduces it to one grey channel before
        // thresholding.
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY);

        // 图像二值化
        Mat dst = new Mat();
        // With THRESH_OTSU, the given 0 is ignored and OpenCV picks the threshold itself, so every
        // pixel becomes 0 or 255.
        Imgproc.threshold(gray, dst, 0, 255, Imgproc.THRESH_OTSU);

        Bitmap finalBitmap = Mat2Bitmap(dst);

        int width = finalBitmap.getWidth();
        int height = finalBitmap.getHeight();
        int[] pix = new int[width * height];
        // Reads the black-and-white pixels into the int array that RGBLuminanceSource expects, one
        // entry per pixel.
        finalBitmap.getPixels(pix, 0, width, 0, 0, width, height);

        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pix);
        BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();

        Result decodeResult = null;
        try {
            // A missing, corrupted or badly formatted code is only printed, and decodeResult stays
            // null.
            decodeResult = reader.decode(bBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        if (decodeResult == null) {
            onActionQr.onCallBackQr("");
        } else {
            onActionQr.onCallBackQr(decodeResult.getText());
        }
    }

    /**
     * Appends the uploaded URL to row curPic as a comma-separated list. For example, "" becomes
     * "u1", and "u1" becomes "u1,u2".
     */
    private void setPicDataInAdapter(String url) {
        List<AttachBean> data = myAdapter.getData();
        String userTemplate = data.get(curPic).getUserTemplate();
        if (EasyUtils.isEmpty(userTemplate)) {
            userTemplate = "" + url;
        } else {
            userTemplate = userTemplate + "," + url;
        }
        data.get(curPic).setUserTemplate(userTemplate);
        // Resetting the data redraws the rows, so the new image appears in its upload view.
        myAdapter.setNewData(data);
    }

    /**
     * Sends the file as the multipart part "file". On success, the row held in curPic decides what
     * happens to the returned URL.
     */
    private void uploadImgBusiness(File file) {
        RequestBody filebody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), filebody);
        RequestBody fileDescription = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
        loginModel.upload(this, body, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse response = (BaseResponse) o;
                // Templates 101 and 102 are ID-card front and back. Their URL is stored only after
                // OCR accepts the image; every other template stores the URL at once.
                if (response.getCode() == 0) {
                    List<AttachBean> data = myAdapter.getData();
                    if ("101".equals(data.get(curPic).getTemplateId())) {
                        //身份证人像面
                        doBaidu((String) response.getData(), file.getPath(), true);
                    } else if ("102".equals(data.get(curPic).getTemplateId())) {
                        //身份证国徽面
                        doBaidu((String) response.getData(), file.getPath(), false);
                    } else {
                        setPicDataInAdapter((String) response.getData());
                    }
                } else {
                    // An upload refused by the server shows its message, and the row keeps its
                    // earlier files.
                    MyToastUtil.getInstance().info(response.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * One upload view per attachment template. Each view reads and writes the row's
     * comma-separated userTemplate string.
     */
    class MyAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<AttachBean> data) {
            super(R.layout.item_attach, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttachBean item) {
            UpLoadPicView upv = helper.getView(R.id.upv);
            upv.setIsMust(item.isMust());
            // The title uses the 1-based position, for example "附件1：" plus the template title for
            // the first row.
            upv.setSetting(item.getTemplateMaxNum(), "附件" + (helper.getAdapterPosition() + 1) + "：" + item.getTemplateTitle());
            // The download action is offered only when the template has a URL, and it shares that
            // URL.
            upv.setOptionCallBack(false, !EasyUtils.isEmpty(item.getTemplateUrl()), new UpLoadPicView.OptionAction() {
                @Override
                public void onDownLoadClicked() {
                    shareUrl(item.getTemplateUrl(), "模板地址");
                }

                @Override
                public void onShowExampleClicked() {

                }
            });
            upv.setTips(item.getTips());
            // Removing an image rewrites the row's list from the images left in the view.
            upv.setOnCloseClicked(() -> item.setUserTemplate(CommonUtils.strList2splitStr(upv.getData())));
            upv.setCallBack(() -> {
                // The row's position is recorded before the picker opens, so the result lands in
                // this row.
                curPic = helper.getAdapterPosition();
                doCamera();
            });

            String userTemplate = item.getUserTemplate();
            // The stored comma-separated URLs are split back into a list for display; an empty
            // value shows no images.
            if (!EasyUtils.isEmpty(userTemplate)) {
                List<String> list = new ArrayList<>();
                String[] split = userTemplate.split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
                upv.setData(list);
            } else {
                upv.setData(new ArrayList<>());
            }
        }
    }

    /**
     * Compresses on an io thread and calls onAction on the main thread once the cache file is
     * written. Any error shows the failure toast.
     */
    private void compress(Bitmap bitmap, OnAction onAction) {
        MyToastUtil.getInstance().info("图片处理中请耐心等待");
        try {
            Observable.create(new ObservableOnSubscribe() {


                @Override
                public void subscribe(@NonNull ObservableEmitter emitter) throws Exception {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();//字节数组输出流
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);//质量压缩
                    // The first pass uses quality 100. The loop then goes down from 94 one step at
                    // a time while the size, in whole KB, is above 80, so it stops below 82944
                    // bytes or at quality 0.
                    int quality = 95;
                    // 逐步降低质量，直到不超过 80KB
                    while (os.size() / 1024 > 80 && quality > 0) {
                        quality--;
                        os.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
                        Log.i("zqd", quality + "");
                        Log.i("zqd", os.size() / 1024 + "kb");
                    }

                    byte[] bytes = os.toByteArray();
                    if (bytes != null) {
                        // The earlier temp file is deleted first, so the upload always reads this
                        // compression.
                        File out = new File(path);
                        if (out.exists()) {
                            out.delete();
                        }
                        OutputStream fout = new FileOutputStream(out);
                        try {
                            fout.write(bytes);
                        } finally {
                            fout.close();
                        }
                    }
                    emitter.onNext("");
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(@NonNull Object s) throws Exception {
                            onAction.onCallBack();
                        }
                    }, throwable -> MyToastUtil.getInstance().info("图片处理失败，请重新上传"));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void showHideLqfs() {
        // The mailing section is shown when a special paper invoice (kind 3) is chosen or when the
        // book is wanted.
        if (mInvoiceBean != null && mInvoiceBean.getInvoiceoftype() == 3 && rb_yes_fp.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        if (rb_yes.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        // It is hidden only when no book is wanted and no kind-3 invoice applies. For example,
        // book no with an invoice of kind 1 hides it.
        if (rb_no.isChecked()) {
            if (rb_no_fp.isChecked() || mInvoiceBean == null || mInvoiceBean.getInvoiceoftype() != 3) {
                ll_lyfs.setVisibility(View.GONE);
            }
        }

        // The select-address prompt is hidden only when mail is chosen and an address exists; in
        // every other case it shows.
        if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()) {
            if (selectAddress != null) {
                ll_address_select.setVisibility(View.GONE);
                return;
            }
        }
        ll_address_select.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from the script injected in onPageFinished. It does the same certificate parsing as
     * processHTML(Document), on HTML text passed back from the page.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            if (!isLoad) {
                Document document = Jsoup.parse(html);
                // 按证书页面的固定结构取出姓名、身份证号、专业和发证时间
                Node body = document.body();
                // The same fixed childNodes positions as processHTML(Document), so the page must
                // have the same layout.
                Node firstNode = body.childNodes().get(1);
                Node n11 = firstNode.childNodes().get(1);

                Node p1 = n11.childNodes().get(3);
                Node v1 = p1.childNodes().get(1);
                String value1 = v1.toString();
                Node p2 = n11.childNodes().get(5);
                Node v2 = p2.childNodes().get(1);
                String value2 = v2.toString();
                Node p3 = n11.childNodes().get(7);
                Node v3 = p3.childNodes().get(1);
                String value3 = v3.toString();
                Node p4 = n11.childNodes().get(9);
                Node v4 = p4.childNodes().get(1);
                String value4 = v4.toString();
                Node p5 = n11.childNodes().get(11);
                Node v5 = p5.childNodes().get(1);
                String value5 = v5.toString();
                Node p6 = n11.childNodes().get(13);
                Node v6 = p6.childNodes().get(1);
                String value6 = v6.toString();

                etEnrolPersonName.setText(value1);
                etEnrolPersonIdcard.setText(value2);
                tv_cer_time.setText(value4);
                traEnrolPersonBean.setCertDate(value4);
                List<XueLiBean> typeBeans1 = new ArrayList<>();
                XueLiBean bean = new XueLiBean();
                bean.setItemText(value3);
                typeBeans1.add(bean);
                traEnrolPersonBean.setZyList(typeBeans1);
                tv_zy.setText(value3);
                // Uploading the saved QR image then stores its URL on row curPic, as in the fetch
                // path.
                uploadImgBusiness(new File(curQrPicPath));
                isLoad = true;
            }
        }
    }

    /**
     * Runs ID-card OCR on the local image at path. It first gets an access token, then posts the
     * image for the front side when isTemplateId is true and the back side otherwise. url is the
     * already uploaded file, stored only if the image passes.
     */
    private void doBaidu(String url, String path, boolean isTemplateId) {
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(@NonNull ObservableEmitter emitter) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient();
                okhttp3.Request request = new Request.Builder()
                        .url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY")
                        .get()
                        .build();//创建Request 对象
                Call call = okHttpClient.newCall(request);//得到Call 对象
                // The token request is asynchronous, so the OCR call runs inside its callback on
                // an OkHttp thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // tryOnError does not report the error if the subscriber is already gone.
                        emitter.tryOnError(e);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {
                        String json = response.body().string();
                        java.net.HttpURLConnection connection = null;
                        try {
                            // A response without access_token throws here, and the catch below
                            // sends the error to the failure toast.
                            JSONObject jsonObject = new JSONObject(json);
                            String access_token = jsonObject.getString("access_token");
                            String urlNameString = "";
                            if (isTemplateId) {
                                urlNameString = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=" + access_token + "&id_card_side=front&detect_risk=true";
                            } else {
                                urlNameString = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=" + access_token + "&id_card_side=back&detect_risk=true";
                            }
                            URL ocrUrl = new URL(urlNameString);
                            connection = (java.net.HttpURLConnection) ocrUrl.openConnection();
                            connection.setRequestMethod("POST");
                            connection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
                            // Five-second connect and read timeouts limit how long a slow OCR call
                            // can take.
                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(5000);
                            connection.setUseCaches(false);
                            connection.setInstanceFollowRedirects(true);
                            connection.setDoOutput(true);
                            connection.connect();
                            DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                            Bitmap bmp = BitmapFactory.decodeFile(path);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // The image is recompressed to JPEG quality 50 before base64 encoding
                            // to keep the form body small.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                            byte[] bytes = bos.toByteArray();
                            // The form body holds the URL-encoded base64 image and the side again.
                            // The side also appears in the query string.
                            String str = URLEncoder.encode("image", "UTF-8") + "=" + URLEncoder.encode(Base64.encodeToString(bytes, Base64.DEFAULT), "UTF-8") + "&" + URLEncoder.encode("id_card_side", "UTF-8") + "=" + URLEncoder.encode(isTemplateId ? "front" : "back", "UTF-8");
                            os.writeBytes(str);
                            os.flush();
                            os.close();
                            java.io.BufferedReader br = new java.io.BufferedReader(new java.io.InputStreamReader(connection.getInputStream()));
                            StringBuilder sb = new StringBuilder();
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            br.close();
                            json = sb.toString();
                            // The whole response JSON is emitted and parsed on the main thread
                            // below.
                            emitter.onNext(json);
                        } catch (Exception e) {
                            emitter.onError(e);

                        } finally {
                            // The connection is closed whether the OCR call succeeded or failed.
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }

                    }
                });
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(@NonNull Object s) throws Exception {
                        String json = (String) s;
                        Log.i("zqd", json);
                        Gson gson = new Gson();
                        BdOcrBean bdOcrBean = gson.fromJson(json, BdOcrBean.class);
                        String image_status = bdOcrBean.getImage_status();
                        // Only image status "normal" is accepted. Only the front side replaces
                        // bdOcr, and both sides then append the uploaded URL to row curPic.
                        if ("normal".equals(image_status)) {
                            if (isTemplateId) {
                                bdOcr = bdOcrBean;
                            }
                            setPicDataInAdapter(url);
                        } else {
                            // A rejected image asks again for the matching side, and nothing is
                            // added to the row.
                            MyToastUtil.getInstance().info("请上传正确的身份证" + (isTemplateId ? "人像面" : "国徽面") + "照片");
                        }

                    }
                }, throwable -> MyToastUtil.getInstance().info("身份证识别失败，请重新上传"));


    }
}
