/*
 * Collects and edits one trainee's enrolment record (a TraEnrolPersonBean) and returns it to the
 * caller under "data_person" with RESULT_OK. initData reads the intent extras and either starts a
 * blank record or restores a saved one. Cascading server-backed pickers fill category, education,
 * work years and posts, and each new choice clears the levels below it through clearData.
 * Attachment slots live in MyAdapter: tapping a slot stores its index in curPic, then
 * onActivityResult routes the picked image by template id to compression, QR/certificate reading,
 * or a plain upload, and ID-card slots also pass through OCR. The save button runs isNotEmpty,
 * compares OCR results with the typed name and ID, and then calls doSavePersonBusiness.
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravin.btoast.BToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the storage and camera grant requested in
 * doCamera comes back through onPermissionsGranted or onPermissionsDenied after
 * onRequestPermissionsResult forwards it.
 */
public class EnrolPersonAddActivityBdy10 extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Front-side ID-card OCR result. doBaidu sets it, or initData restores it from the incoming
     * bean. The save button compares it with the typed name and ID, and doSavePersonBusiness
     * stores it back into the bean.
     */
    private BdOcrBean bdOcr;
    /**
     * Bridge object exposed to page script as window.HTMLOUT by initWebView. The script injected
     * in onPageFinished calls processHTML with the page markup.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(final String html) {
            // isLoad is set once a certificate has been read by either processHTML variant, so
            // later page-finished events do not parse again or upload the QR photo a second time.
            if(isLoad) return;
            // Fields are read by fixed positions in Jsoup's childNodes(), which also counts text
            // nodes. Any change in the page markup, including whitespace, shifts the positions,
            // and get() then throws IndexOutOfBoundsException.
            Document doc = Jsoup.parse(html);
            String name = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1).toString();
            String idcard = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1).toString();
            String zy = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1).toString();
            String certDate = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1).toString();
            String year = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1).toString();
            String month = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1).toString();
            etEnrolPersonName.setText(name);
            etEnrolPersonIdcard.setText(idcard);
            // The post name is wrapped in a one-element list because the bean keeps posts as a
            // list (the shape getBklb's dialog stores). initData's EDU branch later shows
            // getZyList().get(0).
            List<XueLiBean> dataList = new ArrayList<>();
            XueLiBean bean = new XueLiBean();
            bean.setItemText(zy);
            dataList.add(bean);
            traEnrolPersonBean.setZyList(dataList);
            tv_zy.setText(zy);
            tv_cer_time.setText(certDate);
            traEnrolPersonBean.setCertDate(certDate);
            // Uploads the photo whose QR code was decoded, so the certificate image fills the
            // attachment slot that curPic still points to once the upload callback reaches
            // setPicDataInAdapter.
            uploadImgBusiness(new File(curQrPicPath));
            isLoad = true;
        }
    }
    boolean isLoad = false;
    /**
     * Local path of the certificate photo. onActivityResult sets it after a successful QR decode
     * and before the page fetch, so processHTML can upload the same file.
     */
    private String curQrPicPath = "";
    /**
     * Cache-dir file that compress writes its JPEG output to. The template "6" branch of
     * onActivityResult uploads this file. initView sets it.
     */
    String path;
    /**
     * Same extraction as the bridge method, applied to the Document that onActivityResult fetches
     * with Jsoup.connect. The observeOn(mainThread) step there means it runs on the UI thread and
     * can touch the views directly.
     */
    void processHTML(final Document doc) {
        String name = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(3).childNodes().get(1).toString();
        String idcard = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(5).childNodes().get(1).toString();
        String zy = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(7).childNodes().get(1).toString();
        String certDate = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(9).childNodes().get(1).toString();
        String year = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(11).childNodes().get(1).toString();
        String month = doc.body().childNodes().get(1).childNodes().get(1).childNodes().get(13).childNodes().get(1).toString();
        etEnrolPersonName.setText(name);
        etEnrolPersonIdcard.setText(idcard);
        List<XueLiBean> dataList = new ArrayList<>();
        XueLiBean bean = new XueLiBean();
        bean.setItemText(zy);
        dataList.add(bean);
        traEnrolPersonBean.setZyList(dataList);
        tv_zy.setText(zy);
        tv_cer_time.setText(certDate);
        traEnrolPersonBean.setCertDate(certDate);
        uploadImgBusiness(new File(curQrPicPath));
        isLoad = true;
    }

    /**
     * Installed as the WebChromeClient. Its progress callback is left empty.
     */
    private UrlWebViewClient urlWebViewClient;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Must run before any page is loaded into webview, because the HTMLOUT bridge has to be
     * registered before the injected script can call it.
     */
    void initWebView() {
        urlWebViewClient = new UrlWebViewClient();
        btnBack.setOnClickListener(v -> finish());
        UIUtil.setWebViewSetting(webview);
        // The name "HTMLOUT" must match the window.HTMLOUT reference in the script that
        // onPageFinished injects.
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        webview.setWebChromeClient(urlWebViewClient);
        urlWebViewClient.setOnAction(new UrlWebViewClient.OnAction() {
            @Override
            public void onProgress(int progress) {
            }

        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every followed link inside this WebView. Returning true keeps the system
                // from handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, this injects script that wraps the html element's
                // innerHTML in a head tag and passes it as a string to processHTML. Jsoup then
                // parses that string into a Document.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
        });
    }
    /**
     * Resets the selections below a changed level of the cascade. Type 0 (category changed) clears
     * education, years and posts. Type 1 (education changed) clears years and posts. Type 2 (years
     * changed) clears only posts. Any other value does nothing. For example, picking a new
     * education calls clearData(1), which blanks tv_year and the post list but keeps the education
     * just stored.
     */
    private void clearData(int type){
        if(type == 0){
            showHide(1,false);
            showHide(2,false);
            showHide(3,false);
            clear1();
            clear2();
            clear3();
        }else if(type == 1){
            showHide(2,false);
            showHide(3,false);
            clear2();
            clear3();
        }else if(type ==2){
            showHide(3,false);
            clear3();
        }
    }
    private void clear1(){
        // Replaces rather than clears the list, so a list handed out earlier is left untouched.
        // getWenHua assigns a fresh list on its next successful load.
        xueLiBeans = new ArrayList<>();//同时清空所有数据

        et_wenhua.setText("");
        // The null guard lets these clear helpers run before initData has created the bean.
        if(traEnrolPersonBean!=null){
            traEnrolPersonBean.setEducation("");
            traEnrolPersonBean.setEducationText("");
            traEnrolPersonBean.setEducationApiId("");
        }
    }
    private void clear2(){
        yearsBeans = new ArrayList<>();//同时清空所有数据
        tv_year.setText("");
        if(traEnrolPersonBean!=null){
            traEnrolPersonBean.setWorkyears("");
            traEnrolPersonBean.setWorkyearsId("");
        }
    }
    private void clear3(){
        tv_zy.setText("");
        classTypes = new ArrayList<>();//同时清空已选择的数据
        if(traEnrolPersonBean!=null){
            // An empty list, not null, so getBklb sees no previous choice and opens its dialog
            // with nothing ticked.
            traEnrolPersonBean.setZyList(new ArrayList<>());//同时清空已选择的数据
        }
    }

    @Override
    public void init() {
        loginModel = new InvoiceModel();
        OpenCVLoader.initDebug();
        initWebView();
        initView();
        initEven();
        initData();
    }

    /**
     * Prompts for the training certificate only when the category is EDU and no certificate date
     * is stored yet. Confirming selects the first attachment whose template id is "10" and opens
     * the image picker for it. If no row has that id, nothing is opened.
     */
    private void initGoonEduDialog() {
        if (!EDU.equals(categoryCode) || !EasyUtils.isEmpty(traEnrolPersonBean.getCertDate())) {
            return;
        }
        YesOrNoDialog dlg = new YesOrNoDialog(this, true, "温馨提示", "请上传职业培训合格证", "取消", "立即上传", new YesOrNoDialog.OnAction() {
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
        });
        dlg.show();
    }

    @BindView(R.id.mainLinearLayout)
    LinearLayoutCompat mainLinearLayout;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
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
    @BindView(R.id.lat_invoice_commpannyMain)
    LinearLayoutCompat latInvoiceCommpannyMain;
    /**
     * InvoiceModel instance used here only for its upload call in uploadImgBusiness.
     */
    private InvoiceModel loginModel;

    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.bt_header_right2)
    ImageView btHeaderRight2;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Options pickers for education, work years and category. Each is rebuilt from server data
     * every time its field is tapped.
     */
    private OptionsPickerView<String> pvOptions;
    private OptionsPickerView<String> pvOptionsYears;
    private OptionsPickerView<String> pvOptionsZyType;

    @BindView(R.id.bdy_line1)
    View bdy_line1;
    @BindView(R.id.bdy_line2)
    View bdy_line2;
    @BindView(R.id.bdy_line3)
    View bdy_line3;
    @BindView(R.id.bdy_line5)
    View bdy_line5;


    @BindView(R.id.iv_test1)
    ImageView iv_test1;
    @BindView(R.id.iv_test2)
    ImageView iv_test2;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.bdy_line55)
    View bdy_line55;
    @BindView(R.id.bdy_line56)
    View bdy_line56;
    @BindView(R.id.bdy_lineZy)
    View bdy_lineZy;

    @BindView(R.id.rb_radio)
    RadioGroup rb_radio;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rb_32)
    RadioButton rb_32;
    @BindView(R.id.rb_64)
    RadioButton rb_64;

    @BindView(R.id.ll_bkzy)
    LinearLayoutCompat ll_bkzy;

    @BindView(R.id.tv_bkzy)
    TextView tv_bkzy;

    @BindView(R.id.ll_address_select)
    AppCompatTextView ll_address_select;
    @BindView(R.id.ll_address_info)
    LinearLayoutCompat ll_address_info;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_zy)
    TextView tv_zy;
    @BindView(R.id.tv_select_person)
    TextView tv_select_person;
    
    @BindView(R.id.tv_zy_type)
    AppCompatTextView tv_zy_type;
    @BindView(R.id.et_wenhua)
    AppCompatTextView et_wenhua;
    @BindView(R.id.et_city_form)
    AppCompatEditText et_city_form;
    @BindView(R.id.et_word_year)
    AppCompatEditText et_word_year;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_cer_time)
    TextView tv_cer_time;

    @BindView(R.id.ll_wenhua)
    LinearLayoutCompat ll_wenhua;
    @BindView(R.id.ll_word_year)
    LinearLayoutCompat ll_word_year;
    @BindView(R.id.ll_year)
    LinearLayoutCompat ll_year;
    @BindView(R.id.ll_city_form)
    LinearLayoutCompat ll_city_form;
    @BindView(R.id.ll_zy)
    LinearLayoutCompat ll_zy;
    @BindView(R.id.ll_fzsj)
    LinearLayoutCompat ll_fzsj;

    @BindView(R.id.rg_radio_level)
    RadioGroup rg_radio_level;
    @BindView(R.id.ll_zy_school)
    LinearLayoutCompat ll_zy_school;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.rg_radio_time)
    RadioGroup rg_radio_time;
    @BindView(R.id.rg_radio_lq)
    RadioGroup rg_radio_lq;
    @BindView(R.id.rl_book_all)
    RelativeLayout rl_book_all;
    @BindView(R.id.ll_lyfs)
    LinearLayoutCompat ll_lyfs;
    @BindView(R.id.ll_zy_type)
    LinearLayoutCompat ll_zy_type;

    @BindView(R.id.rb_lq)
    RadioButton rb_lq;
    @BindView(R.id.rb_yj)
    RadioButton rb_yj;
    @BindView(R.id.ll_address_all)
    LinearLayoutCompat ll_address_all;
    @BindView(R.id.tv_lq_address)
    TextView tv_lq_address;

    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.rl_level)
    RelativeLayout rl_level;

    private String serviceType;

    /**
     * Holds the attachment slots. Its data list is shared with isNotEmpty, the upload callbacks
     * and doSavePersonBusiness, which read and modify rows in place.
     */
    private MyAdapter myAdapter;
    @BindView(R.id.rb_radio_fp)
    RadioGroup rb_radio_fp;
    @BindView(R.id.rb_yes_fp)
    RadioButton rb_yes_fp;
    @BindView(R.id.rb_no_fp)
    RadioButton rb_no_fp;
    @BindView(R.id.ll_add_fp)
    LinearLayoutCompat ll_add_fp;
    @BindView(R.id.et_add_fp)
    AppCompatTextView et_add_fp;

    /**
     * Two modes. Without a "data_person" extra it starts a new record from the "attachData"
     * templates. With one, it restores every saved selection. The common extras are read
     * afterwards, and the bean is assigned last.
     */
    private void initData() {
        // rb_no_fp is unchecked first, so the later setChecked(true) on rb_no_fp or rb_yes_fp is a
        // real change and fires the invoice radio listener from initEven.
        rb_no_fp.setChecked(false);
        // The assignment inside the condition stores categoryCode for later checks. The EDU
        // category shows the certificate-date and study-hours rows, and its post field is filled
        // from the certificate rather than picked.
        if (EDU.equals(categoryCode = getIntent().getStringExtra("CategoryCode"))) {
            ll_fzsj.setVisibility(View.VISIBLE);
            bdy_line56.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.VISIBLE);
            bdy_line55.setVisibility(View.VISIBLE);
            // Disabling the container does not disable tv_zy itself, which keeps its own click
            // listener from initEven.
            ll_zy.setEnabled(false);
            tv_zy.setCompoundDrawables(null, null, null, null);
            tv_zy.setHint("上传职业培训合格证后自动带出");
        } else {
            ll_fzsj.setVisibility(View.GONE);
            bdy_line56.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            bdy_line55.setVisibility(View.GONE);
            ll_zy.setEnabled(false);
        }
        // hasBook is assigned inside the condition. It also decides whether a new record starts
        // with the book option ticked.
        if (hasBook = getIntent().getBooleanExtra("hasBook", false)) {
            rl_book_all.setVisibility(View.VISIBLE);
        } else {
            rl_book_all.setVisibility(View.GONE);
        }
        TraEnrolPersonBean bean = (TraEnrolPersonBean) getIntent().getSerializableExtra("data_person");
        if (bean == null) {
            List<AttachBean> attachData = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
            myAdapter.setNewData(attachData);
            if (hasBook) {
                rb_yes.setChecked(true);
            }
            // Checking "no invoice" fires the invoice radio listener, which hides the invoice row
            // and recomputes the delivery section in showHideLqfs.
            rb_no_fp.setChecked(true);
            showHide(0,true);
            showHide(1,false);
            showHide(2,false);
            showHide(3,false);
        } else {
            showHide(0,true);
            showHide(1,true);
            showHide(2,true);
            showHide(3,true);
            if (EDU.equals(categoryCode)) {
                // Stored hours "1" maps to rb_32. doSavePersonBusiness writes back "1" when rb_32
                // is checked and "2" otherwise.
                if ("1".equals(bean.getRegistrationHours())) {
                    rb_32.setChecked(true);
                } else {
                    rb_32.setChecked(false);
                }
                tv_cer_time.setText(bean.getCertDate());
            }
            tv_zy_type.setText(bean.getZyType());
            // Saved attachment rows are preferred so that files already uploaded survive
            // re-editing. The bare templates from the extras are the fallback.
            if (bean.getClassAttachmentBeanList() != null) {
                myAdapter.setNewData(bean.getClassAttachmentBeanList());
            } else {
                List<AttachBean> attachData = (List<AttachBean>) getIntent().getSerializableExtra("attachData");
                myAdapter.setNewData(attachData);
            }
            selectAddress = bean.getSelectAddress();
            if (selectAddress != null) {
                tv_name.setText(selectAddress.UserName);
                tv_phone.setText(selectAddress.Mobile);
                tv_address.setText(selectAddress.province + " " + selectAddress.city + " "
                        + selectAddress.district + " " + selectAddress.Address);
            }
            // These two locks are overridden by the allow_edit step further down, and fillPerson
            // may lock them again for a self-registration.
            etEnrolPersonName.setEnabled(false);
            etEnrolPersonIdcard.setEnabled(false);

            // EDU records hold the single post read from the certificate. Other categories show a
            // count, in the same text getBklb's dialog writes.
            if (EDU.equals(categoryCode)) {
                if(bean.getZyList() != null && !bean.getZyList().isEmpty()){
                    tv_zy.setText(bean.getZyList().get(0).getItemText());
                }
            } else {
                if (bean.getZyList() != null) {
                    tv_zy.setText("已选" + bean.getZyList().size() + "个报考岗位");
                }
            }

            if (bean.isCheckBook()) {
                rb_yes.setChecked(true);
            } else {
                rb_no.setChecked(true);
            }

            if (bean.isCheckFp()) {
                rb_yes_fp.setChecked(true);
                mInvoiceBean = bean.getInvoiceBean();
                et_add_fp.setText(getFpwz());
            } else {
                rb_no_fp.setChecked(true);
            }

            // yjWay 1 means collection (rb_lq) and 2 means posting (rb_yj), matching
            // doSavePersonBusiness. Any other value leaves both radios unchecked.
            if (bean.getYjWay() == 1) {
                rb_lq.setChecked(true);
            } else if (bean.getYjWay() == 2) {
                rb_yj.setChecked(true);
            }
            // Runs after the book, invoice and delivery radios and mInvoiceBean are restored,
            // because showHideLqfs reads all of them.
            showHideLqfs();

            selectBkSchool = bean.getSelectSchool();
            selectBkZy = bean.getSelectZy();
            selectBkLevel = bean.getSelectLevel();
            // Refetches the level list so the radio buttons can be rebuilt. getBkLevel re-checks
            // the saved level by matching itemText. Both school and major are required, or
            // getBkLevel only shows a toast.
            if (selectBkSchool != null && selectBkZy != null) {
                getBkLevel();
            }
            if (selectBkZy != null) {
                tv_bkzy.setText(selectBkZy.getItemValue());
            }
            if (selectBkSchool != null) {
                tv_school.setText(selectBkSchool.getItemValue());
                ll_zy_school.setVisibility(View.VISIBLE);
            }
        }
        mIsAllPersonAllow = getIntent().getBooleanExtra("data_1", false);
        // CourseType defaults to 0 when absent, which makes getPersonList use the company staff
        // list.
        curCourseType = getIntent().getExtras().getInt("CourseType");
        classGuid = getIntent().getExtras().getString("classGuid");
        serviceType = getIntent().getExtras().getString("serviceType");
        // Defaults to true. When false, every person field is locked and the save button is
        // hidden.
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

        if (bean != null) {
            // The bean is assigned only here, after the UI restore, so fillPerson and every later
            // picker callback work on the caller's object.
            traEnrolPersonBean = bean;
            if (bean.getBdOcrBean() != null) {
                bdOcr = bean.getBdOcrBean();
            }
            fillPerson();
            // On edit the company name is locked, unless dealEdittext's super-agency check
            // re-enables it.
            dealEdittext(etEnrolCommpanyName, false);
        } else {
            traEnrolPersonBean = new TraEnrolPersonBean();
            initPerson();
        }
    }

    /**
     * The enable flag is ignored when BdyUtil.INSTANCE.isSuperAgency() returns true; the field
     * then stays editable.
     */
    void dealEdittext(EditText editText, boolean enable) {
        editText.setEnabled(enable);
        if (BdyUtil.INSTANCE.isSuperAgency()) {
            editText.setEnabled(true);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_person_bdy_a10;
    }

    @Override
    public BasePresenter createPresenter() {
        // Both factory methods return null, and this screen calls its models directly instead.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    private String categoryCode;
    private boolean hasBook;
    private boolean mIsAllPersonAllow;
    /**
     * The record this screen builds. initData creates or receives it, pickers and isNotEmpty write
     * into it, and doSavePersonBusiness returns it.
     */
    private TraEnrolPersonBean traEnrolPersonBean;

    /**
     * Backing lists for the pickers and dialogs. Selection callbacks index into them by position
     * at the moment of choice, so each must still hold the list that was shown.
     */
    private List<XueLiBean> typeBeans = new ArrayList<>();
    private List<XueLiBean> xueLiBeans = new ArrayList<>();
    private List<XueLiBeanYears> yearsBeans = new ArrayList<>();
    private List<XueLiBean> classTypes = new ArrayList<>();
    private List<XueLiBean> bkLevel = new ArrayList<>();
    private List<XueLiBean> bkZyList = new ArrayList<>();
    private List<XueLiBean> bkSchoolList = new ArrayList<>();
    private ZqdModule zqdModule;
    private SelectZyDialog selectZyDialog = null;

    private void initView() {
        zqdModule = new ZqdModule();
        // Fixed cache-dir file name that compress overwrites on each use.
        path = this.getCacheDir().getPath() + File.separator + "temp.png";
        initRv();
        initTitle("学员信息");
        // Shown here, and hidden again by initData when allow_edit is false.
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("保存");
        // TraCourseModel supplies the staff and user lists in getPersonList.
        traCourseModel = new TraCourseModel();
    }
    private Address selectAddress;
    private TraCourseModel traCourseModel;
    private void initRv() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list. initData supplies the real attachment rows with setNewData.
        myAdapter = new MyAdapter(new ArrayList<>());
        rv_list.setAdapter(myAdapter);
    }
    private void getZyType() {
        // Parent "0" asks for the top level of the tree. The picker lists itemText, and a choice
        // stores both the text and the itemValue id, then clears every level below.
        zqdModule.getSGTree("0", this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<List<XueLiBean>> bean = (BaseBean<List<XueLiBean>>) o;
                if ("0".equals(bean.getCode())) {
                    typeBeans = bean.getData();
                    List<String> zyType = new ArrayList<>();
                    for (int i = 0; i < typeBeans.size(); i++) {
                        zyType.add(typeBeans.get(i).getItemText());
                    }

                    pvOptionsZyType = new OptionsPickerBuilder(EnrolPersonAddActivityBdy10.this, (options1, option2, options3, v) -> {
                        XueLiBean xueLiBean = typeBeans.get(options1);
                        tv_zy_type.setText(xueLiBean.getItemText());
                        if (traEnrolPersonBean != null) {
                            traEnrolPersonBean.setZyType(xueLiBean.getItemText());
                            traEnrolPersonBean.setZyTypeId(xueLiBean.getItemValue());
                            clearData(0);
                            showHide(1,true);
                        }

                    }).setContentTextSize(20).build();
                    pvOptionsZyType.setPicker(zyType);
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
        // Uses the chosen category's id as the parent, so the education options depend on the
        // category set in getZyType.
        zqdModule.getSGTree(traEnrolPersonBean.getZyTypeId(), this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<List<XueLiBean>> bean = (BaseBean<List<XueLiBean>>) o;
                if ("0".equals(bean.getCode())) {
                    xueLiBeans = bean.getData();
                    List<String> xl = new ArrayList<>();
                    for (int i = 0; i < xueLiBeans.size(); i++) {
                        xl.add(xueLiBeans.get(i).getItemText());
                    }

                    pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy10.this, (options1, option2, options3, v) -> {
                        XueLiBean xueLiBean = xueLiBeans.get(options1);
                        et_wenhua.setText(xueLiBean.getItemText());
                        if (traEnrolPersonBean != null) {
                            // Keeps three forms of the choice. itemValue is the id getYears
                            // queries with, dictValue is the education code, and itemText is the
                            // label.
                            traEnrolPersonBean.setEducationApiId(xueLiBean.getItemValue());
                            traEnrolPersonBean.setEducation(xueLiBean.getDictValue());
                            traEnrolPersonBean.setEducationText(xueLiBean.getItemText());
                            clearData(1);
                            showHide(2,true);
                        }

                    }).setContentTextSize(20).build();
                    pvOptions.setPicker(xl);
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
     * Builds the options from the given minimum up to 6 inclusive. For example, "3" gives 3, 4, 5
     * and 6, and "7" gives an empty list. A null or non-numeric string throws
     * NumberFormatException inside the try, which also yields an empty list.
     */
    private List<XueLiBeanYears> getYearsBeansList(String yearsStr) {
        List<XueLiBeanYears> beans = new ArrayList<>();
        try {
            int years = Integer.parseInt(yearsStr);
            for (int i = years; i <= 6; i++) {
                XueLiBeanYears bean = new XueLiBeanYears();
                bean.setItemText(String.valueOf(i));
                beans.add(bean);
            }
        } catch (Exception e) {

        }
        return beans;
    }

    private void getYears() {
        // Only the first returned item is used, and its getItemTextOriginal value becomes the
        // minimum number of years offered. An empty or failed response shows the server message
        // instead of a picker.
        zqdModule.getSGTreeYears(traEnrolPersonBean.getEducationApiId(), this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<List<XueLiBeanYears>> bean = (BaseBean<List<XueLiBeanYears>>) o;
                if ("0".equals(bean.getCode()) && bean.getData() != null && !bean.getData().isEmpty()) {
                    yearsBeans = getYearsBeansList(bean.getData().get(0).getItemTextOriginal());
                    List<String> ys = new ArrayList<>();
                    for (int i = 0; i < yearsBeans.size(); i++) {
                        ys.add(yearsBeans.get(i).getItemText());
                    }

                    pvOptionsYears = new OptionsPickerBuilder(EnrolPersonAddActivityBdy10.this, (options1, option2, options3, v) -> {
                        // yearsBeans holds XueLiBeanYears, and the assignment to XueLiBean
                        // compiles only because XueLiBeanYears is a subtype of it.
                        XueLiBean xueLiBean = yearsBeans.get(options1);
                        tv_year.setText(xueLiBean.getItemText());
                        if (traEnrolPersonBean != null) {
                            traEnrolPersonBean.setWorkyears(xueLiBean.getItemText());
                            traEnrolPersonBean.setWorkyearsId(xueLiBean.getItemValue());
                            clearData(2);
                            showHide(3,true);
                        }

                    }).setContentTextSize(20).build();
                    pvOptionsYears.setPicker(ys);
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

    private void getEducationSchool() {
        // The school list is keyed by the chosen major, so a major must be chosen first.
        if (selectBkZy == null) {
            MyToastUtil.getInstance().info("请选择意向专业");
            return;
        }
        zqdModule = new ZqdModule();
        zqdModule.getEducationSchool(selectBkZy.getItemText(), this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<List<XueLiBean>> bean = (BaseBean<List<XueLiBean>>) o;
                if ("0".equals(bean.getCode())) {
                    // Hides the level row until a school is picked, because levels depend on the
                    // school and major pair.
                    rl_level.setVisibility(View.GONE);
                    bkSchoolList = bean.getData();
                    List<SelectBean> mDatas = new ArrayList<>();
                    for (int i = 0; i < bkSchoolList.size(); i++) {
                        // The SelectBean id is the list index, which the dialog callback uses to
                        // index straight back into bkSchoolList.
                        SelectBean selectBean = new SelectBean(i, bkSchoolList.get(i).getItemValue());
                        mDatas.add(selectBean);
                    }

                    new SelectDialog(EnrolPersonAddActivityBdy10.this, "请选择报考专业",
                            mDatas, baseBean -> {
                        selectBkSchool = bkSchoolList.get(baseBean.getId());
                        tv_school.setText(baseBean.getText());
                        // Dropping the old level makes getBkLevel default to the first level of
                        // the new list.
                        selectBkLevel = null;
                        getBkLevel();
                    }).show();
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    private void getBkZY() {
        zqdModule = new ZqdModule();
        // Loads the dictionary keyed "sys_jyzszy". Entries with a non-empty remark get an icon in
        // the dialog.
        zqdModule.getWenHua("sys_jyzszy", this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<List<XueLiBean>> bean = (BaseBean<List<XueLiBean>>) o;
                if ("0".equals(bean.getCode())) {
                    rl_level.setVisibility(View.GONE);
                    bkZyList = bean.getData();
                    List<SelectBean> mDatas = new ArrayList<>();
                    for (int i = 0; i < bkZyList.size(); i++) {
                        SelectBean selectBean = new SelectBean(i, bkZyList.get(i).getItemValue());
                        if (!EasyUtils.isEmpty(bkZyList.get(i).getRemark())) {
                            selectBean.setShowIcon(true);
                        } else {
                            selectBean.setShowIcon(false);
                        }
                        mDatas.add(selectBean);
                    }

                    new SelectDialog(EnrolPersonAddActivityBdy10.this, "请选择报考专业",
                            mDatas, baseBean -> {
                        selectBkZy = bkZyList.get(baseBean.getId());
                        ll_zy_school.setVisibility(View.VISIBLE);
                        tv_bkzy.setText(baseBean.getText());
                        // A new major invalidates the chosen school, so it is cleared and the
                        // school row is revealed for a fresh choice.
                        selectBkSchool = null;
                        tv_school.setText("");
                    }).show();
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }
        });
    }

    private XueLiBean selectBkLevel;
    private XueLiBean selectBkSchool;
    private XueLiBean selectBkZy;

    /**
     * Fetches the levels for the school and major pair and rebuilds the radio group. The query key
     * is the two itemText values joined directly, so "A" and "B" give "AB". Each RadioButton's id
     * is its list index, so checkedId indexes bkLevel directly.
     */
    private void getBkLevel() {
        if (selectBkSchool == null || selectBkZy == null) {
            MyToastUtil.getInstance().info("意向专业 意向学校不能为空");
            return;
        }

        zqdModule.getEducationFees(selectBkSchool.getItemText() + selectBkZy.getItemText(), this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<List<XueLiBean>> bean = (BaseBean<List<XueLiBean>>) o;
                if ("0".equals(bean.getCode())) {
                    rl_level.setVisibility(View.VISIBLE);
                    // The listener is removed before clearCheck and the rebuild, so those changes
                    // do not reach a listener indexing the old list.
                    rg_radio_level.setOnCheckedChangeListener(null);
                    rg_radio_level.clearCheck();
                    rg_radio_level.removeAllViews();
                    bkLevel = bean.getData();
                    // An empty list leaves the row visible with no buttons. isNotEmpty then blocks
                    // saving with the level-data message.
                    if (bkLevel == null || bkLevel.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < bkLevel.size(); i++) {
                        RadioButton rb = new RadioButton(EnrolPersonAddActivityBdy10.this);
                        rb.setText(bkLevel.get(i).getItemValue());
                        rb.setId(i);
                        rg_radio_level.addView(rb);
                    }
                    // A restored level is re-checked by itemText. If nothing matches, no button is
                    // checked and selectBkLevel keeps the old object.
                    if (selectBkLevel != null) {
                        for (int i = 0; i < bkLevel.size(); i++) {
                            if (selectBkLevel.getItemText().equals(bkLevel.get(i).getItemText())) {
                                rg_radio_level.check(i);
                                break;
                            }
                        }
                    } else {
                        // With no earlier choice, the first level is checked and selected. The
                        // listener is attached afterwards, so this programmatic check is recorded
                        // directly.
                        rg_radio_level.check(0);
                        selectBkLevel = bkLevel.get(0);
                    }
                    rg_radio_level.setOnCheckedChangeListener((group, checkedId) -> selectBkLevel = bkLevel.get(checkedId));
                } else {
                    MyToastUtil.getInstance().info(bean.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    private void getBklb() {
        zqdModule = new ZqdModule();
        // Loads the post dictionary keyed "sys_classtype". For category id "3" only entries whose
        // remark is "1" are offered, and every other category gets the full list.
        zqdModule.getWenHua("sys_classtype", this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<List<XueLiBean>> bean = (BaseBean<List<XueLiBean>>) o;
                if ("0".equals(bean.getCode())) {
                    classTypes = bean.getData();
                    List<XueLiBean> allClassTypes;
                    if ("3".equals(traEnrolPersonBean.getZyTypeId())) {
                        allClassTypes = new ArrayList<>();
                        for (int i = 0; i < classTypes.size(); i++) {
                            if ("1".equals(classTypes.get(i).getRemark())) {
                                allClassTypes.add(classTypes.get(i));
                            }
                        }
                    } else {
                        allClassTypes = classTypes;
                    }

                    selectZyDialog = new SelectZyDialog(EnrolPersonAddActivityBdy10.this, allClassTypes, new SelectZyDialog.OnAction() {
                        @Override
                        public void onConfirm(List<XueLiBean> data) {
                            tv_zy.setText("已选" + data.size() + "个报考岗位");
                            traEnrolPersonBean.setZyList(data);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Pre-ticks the posts already stored in the bean, so reopening the dialog
                    // shows the current choice.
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
     * Puts only "data_person" and "allow_edit", so initData sees a null CategoryCode, hasBook
     * false and CourseType 0. It uses startActivity, so the RESULT_OK set by doSavePersonBusiness
     * produces no onActivityResult in a caller started this way.
     */
    public static void launcher(Activity context, TraEnrolPersonBean data, boolean allowEdit) {
        Intent intent = new Intent(context, EnrolPersonAddActivityBdy10.class);
        intent.putExtra("data_person", data);
        intent.putExtra("allow_edit", allowEdit);
        context.startActivity(intent);
    }

    private int curCourseType;
    private String classGuid;


    /**
     * If the logged-in user belongs to a unit, that unit's name is filled in and locked. Otherwise
     * the field is left for typing.
     */
    private void initPerson() {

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
        // Sex 1 shows male and 2 female. Other values leave the field blank, and selectSex copies
        // the stored value so isNotEmpty writes it back unchanged.
        if (traEnrolPersonBean.getSex() == 1) {
            etEnrolPersonSex.setText("男");
        } else if (traEnrolPersonBean.getSex() == 2) {
            etEnrolPersonSex.setText("女");
        }
        selectSex = traEnrolPersonBean.getSex();
        // For a self-registration, name and ID are locked, the person picker is hidden, and the
        // phone is taken from the login id. Any exception from the user lookup is swallowed,
        // leaving the fields as already set.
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
        // Work years are shown in both the edit field and tv_year. doSavePersonBusiness reads the
        // value back from tv_year.
        et_word_year.setText(traEnrolPersonBean.getWorkyears());
        tv_year.setText(traEnrolPersonBean.getWorkyears());
        et_wenhua.setText(traEnrolPersonBean.getEducationText());
    }

    private InvoiceBean mInvoiceBean;

    private void selectFp() {
        // The chosen invoice comes back in onActivityResult, which reads request code 11001 and
        // the "data_InvoiceAdd" extra.
        InvoiceAddActivity.launcherForResultBdy(EnrolPersonAddActivityBdy10.this, mInvoiceBean);
    }

    public void initEven() {

        // The school and major fields each register the same action on both the row and its text
        // view, so taps on either one work.
        ll_zy_school.setOnClickListener(v ->
                getEducationSchool());
        tv_school.setOnClickListener(v ->
                getEducationSchool());

        ll_bkzy.setOnClickListener(v ->
                getBkZY());
        tv_bkzy.setOnClickListener(v ->
                getBkZY());
        tv_zy_type.setOnClickListener(v -> {
            hideSoftKeyboard(EnrolPersonAddActivityBdy10.this);
            getZyType();
        });
        et_wenhua.setOnClickListener(v -> {
            hideSoftKeyboard(EnrolPersonAddActivityBdy10.this);
            getWenHua();
        });
        tv_year.setOnClickListener(v -> {
            hideSoftKeyboard(EnrolPersonAddActivityBdy10.this);
            getYears();
        });
        tv_zy.setOnClickListener(v -> {
            hideSoftKeyboard(EnrolPersonAddActivityBdy10.this);
            getBklb();
        });

        // Collection hides the postal-address block and shows the pickup-address text. Posting
        // does the reverse.
        rg_radio_lq.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_lq) {
                ll_address_all.setVisibility(View.GONE);
                tv_lq_address.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_yj) {
                ll_address_all.setVisibility(View.VISIBLE);
                tv_lq_address.setVisibility(View.GONE);
            }
        });
        ll_add_fp.setOnClickListener(v ->
                selectFp());
        et_add_fp.setOnClickListener(v ->
                selectFp());

        // The book choice changes whether the delivery section is needed, so showHideLqfs runs on
        // every change.
        rb_radio.setOnCheckedChangeListener((group, checkedId) -> {
            showHideLqfs();
        });
        rb_radio_fp.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_fp) {
                ll_add_fp.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_yes_fp) {
                ll_add_fp.setVisibility(View.VISIBLE);
            }
            showHideLqfs();
        });

        // 3001 is the request code that onActivityResult's address branch handles.
        ll_address_info.setOnClickListener(v -> AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true));
        ll_address_select.setOnClickListener(v -> AddressManageListActivity2.startForResult(this, "选择邮寄地址", 3001, true));

        // Validation runs first, and isNotEmpty also copies the validated fields into the bean.
        // The OCR check runs only when a front-side ID result exists; without one the record is
        // saved straight away.
        btHeaderRight.setOnClickListener(v -> {
            if (isNotEmpty()) {
                if (bdOcr != null) {
                    String currentIdCard = etEnrolPersonIdcard.getText().toString();
                    String currentName = etEnrolPersonName.getText().toString();
                    String suvIdCard = bdOcr.getWords_result().get公民身份号码().getWords();
                    String sufName = bdOcr.getWords_result().get姓名().getWords();
                    // A mismatch in either the name or the ID number opens a confirmation dialog
                    // that lists the typed values and the recognised values.
                    if (!sufName.equals(currentName) || !suvIdCard.equals(currentIdCard)) {

                        String content = "经系统比对您的姓名、身份证号码与照片识别结果不一致,请确认是否继续保存。";
                        String contentUser = content + "\n您的信息：\n人员姓名：" + currentName + "\n身份证号：" + currentIdCard;
                        String contentChange = "\n识别结果：\n人员姓名：" + sufName + "\n身份证号：" + suvIdCard;

                        SpannableString redStr1 = new SpannableString(contentUser);
                        SpannableString redStr2 = new SpannableString(contentChange);
                        // Only the differing parts are marked red. When both differ, the third
                        // call rebuilds the text with both values highlighted, replacing the
                        // single-value results from the two checks before it.
                        if (!sufName.equals(currentName)) {
                            redStr2 = FindUtil.findSearch(Color.RED, contentChange, sufName);
                        }
                        if (!suvIdCard.equals(currentIdCard)) {

                            redStr2 = FindUtil.findSearch(Color.RED, contentChange, suvIdCard);
                        }
                        if (!sufName.equals(currentName) && !suvIdCard.equals(currentIdCard)) {
                            redStr2 = FindUtil.findSearch(Color.RED, contentChange, sufName, suvIdCard);
                        }
                        // The constructor takes plain text, so the content view is replaced
                        // afterwards with the span-styled strings, left-aligned.
                        YesOrNoDialog dlg = new YesOrNoDialog(this, true, "温馨提示", redStr2.toString(), "返回修改", "确认保存", new YesOrNoDialog.OnAction() {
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
                        dlg.getTv_content().setText(redStr1);
                        dlg.getTv_content().append(redStr2);
                        dlg.getTv_content().setGravity(Gravity.LEFT);
                        dlg.show();
                    } else {
                        doSavePersonBusiness();
                    }
                } else {
                    doSavePersonBusiness();
                }
            }
        });
        etEnrolPersonSex.setOnClickListener(v -> {
            // Hides the soft keyboard before the sex picker opens so the picker is not covered by
            // it.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
            }
            selectPersonSex();
        });
        // Defaults for a new record. initData runs after this and may lock these fields again.
        etEnrolPersonName.setEnabled(true);
        etEnrolPersonIdcard.setEnabled(true);
        etEnrolPersonPhone.setEnabled(true);
        tv_select_person.setVisibility(View.VISIBLE);
        tv_select_person.setOnClickListener(v -> {
            hideSoftKeyboard(EnrolPersonAddActivityBdy10.this);
            getPersonList();
        });
    }

    /**
     * Copies the remaining form state into the bean, returns it as "data_person" with RESULT_OK,
     * and closes the screen. The null guard means a missing bean is returned as null.
     */
    final void doSavePersonBusiness() {
        Intent intent = new Intent();
        if (traEnrolPersonBean != null) {
            // rb_32 maps to "1" and anything else to "2", mirroring the restore in initData.
            traEnrolPersonBean.setRegistrationHours(rb_32.isChecked() ? "1" : "2");
            traEnrolPersonBean.setBdOcrBean(bdOcr);
            traEnrolPersonBean.setJob(etEnrolDutyName.getText().toString().trim());
            traEnrolPersonBean.setWeiXin(etEnrolWx.getText().toString().trim());
            traEnrolPersonBean.setEmail(etEnrolEmail.getText().toString().trim());
            traEnrolPersonBean.setCityfrom(et_city_form.getText().toString().trim());
            traEnrolPersonBean.setWorkyears(tv_year.getText().toString().trim());
            // Stamps the current ID number onto every attachment row before the rows are stored.
            traEnrolPersonBean.setClassAttachmentBeanList(getAdapterDataWithIdCard(etEnrolPersonIdcard.getText().toString()));

            // An address is kept only when the delivery section is visible and posting is chosen.
            // Otherwise any earlier address is dropped.
            if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()) {
                traEnrolPersonBean.setSelectAddress(selectAddress);
            } else {
                traEnrolPersonBean.setSelectAddress(null);
            }
            traEnrolPersonBean.setCheckBook(rb_yes.isChecked());
            traEnrolPersonBean.setCheckFp(rb_yes_fp.isChecked());
            traEnrolPersonBean.setHaveBook(rb_yes.isChecked() ? "1" : "0");
            // The invoice is kept only when "yes" is checked, so switching to "no" discards a
            // previously chosen invoice.
            if (rb_yes_fp.isChecked()) {
                traEnrolPersonBean.setInvoiceBean(mInvoiceBean);
            } else {
                traEnrolPersonBean.setInvoiceBean(null);
            }
            // If neither delivery radio is checked, the bean keeps its previous yjWay.
            if (rb_lq.isChecked()) {
                traEnrolPersonBean.setYjWay(1);
            } else if (rb_yj.isChecked()) {
                traEnrolPersonBean.setYjWay(2);
            }
            traEnrolPersonBean.setSelectZy(selectBkZy);
            traEnrolPersonBean.setSelectSchool(selectBkSchool);
            traEnrolPersonBean.setSelectLevel(selectBkLevel);
        }
        intent.putExtra("data_person", traEnrolPersonBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Writes the ID number into the adapter's own list and returns that same list object.
     */
    private List<AttachBean> getAdapterDataWithIdCard(String idCard) {
        List<AttachBean> data = myAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIdcard(idCard);
        }
        return data;
    }

    /**
     * Course type 0 picks from the company staff list, requested as page 1 with Integer.MAX_VALUE
     * items per page to get all of it in one call. Any other type uses the class's user list.
     */
    private void getPersonList() {
        if (curCourseType == 0) {
            PersonCompanyListRequestParam param = new PersonCompanyListRequestParam();
            param.setCompanyId(UserUtil.getUser().getOrgnum());
            param.setCurrentPage(1);
            param.setPageItemNum(Integer.MAX_VALUE);
            traCourseModel.getCompanyPersonListsBdy(this, param, classGuid, this.bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse<List<CompanyPersonBean>> userResponse = (BaseResponse<List<CompanyPersonBean>>) o;
                    if (ResponeUtils.isSuccess(userResponse, true)) {
                        if (ListUtils.isNotEmpty(userResponse.getData())) {
                            List<String> nameStrings = new ArrayList<>();

                            List<CompanyPersonBean> data = userResponse.getData();
                            for (CompanyPersonBean c : data) {
                                nameStrings.add(c.getName());
                            }

                            OptionsPickerView pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy10.this, (options1, option2, options3, v) -> {
                                etEnrolPersonName.setText(data.get(options1).getName());

                                // A person without an ID number gets an empty, editable ID field.
                                // A person with one gets a locked field, and their stored profile
                                // is fetched.
                                if (StringUtils.isEmpty(data.get(options1).getIdcard())) {
                                    etEnrolPersonIdcard.setText("");
                                    traEnrolPersonBean.setBaomingidcard("");
                                    etEnrolPersonIdcard.setEnabled(true);
                                } else {
                                    // getPersonDataByIdCard answers asynchronously, so its phone,
                                    // company and attachment data arrive after this callback has
                                    // set the ID text.
                                    getPersonDataByIdCard(data.get(options1).getIdcard());
                                    etEnrolPersonIdcard.setText(data.get(options1).getIdcard());
                                    etEnrolPersonIdcard.setEnabled(false);
                                }
                                traEnrolPersonBean.setNameCanSelected(true);
                                traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());
                                try {
                                    // The stored education code is parsed as an integer. Below 11
                                    // maps to code "2", and 11 or above maps to code "1". For
                                    // example, "8" gives "2" and "12" gives "1". A non-numeric
                                    // value throws, and the catch leaves education unchanged.
                                    int educationIndex = Integer.parseInt(data.get(options1).getHighesteducation());
                                    if (educationIndex < 11) {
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
                            pvOptions.setPicker(nameStrings);
                            pvOptions.show();
                        } else {
                            BToast.info(EnrolPersonAddActivityBdy10.this).text(R.string.no_search_company_user).show();
                        }
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }
            });
        } else {
            traCourseModel.getRightList(this, classGuid, UserUtil.getOrgNum(), this.bindToLifecycle(), new ObserverResponseListener() {
                @Override
                public void onNext(Object o) {
                    BaseResponse<List<User>> userBaseResponse = (BaseResponse<List<User>>) o;
                    if (ResponeUtils.isSuccess(userBaseResponse, true)) {
                        if (ListUtils.isNotEmpty(userBaseResponse.getData())) {
                            List<String> nameStrings = new ArrayList<>();
                            List<String> realNames = new ArrayList<>();
                            List<User> data = userBaseResponse.getData();
                            for (User user : data) {
                                String appendix;
                                // Each name gets a membership-level suffix for levels "1", "2" and
                                // "3", and every other value gets the non-member suffix.
                                if ("1".equals(user.getViplevel())) { //普通会员
                                    appendix = "(普通会员)";
                                } else if ("2".equals(user.getViplevel())) { //高级会员
                                    appendix = "(高级会员)";
                                } else if ("3".equals(user.getViplevel())) { //超级会员
                                    appendix = "(超级会员)";
                                } else {
                                    appendix = "(非会员)";
                                }
                                nameStrings.add(user.getRealname() + appendix);
                                realNames.add(user.getRealname());
                            }

                            OptionsPickerView pvOptions = new OptionsPickerBuilder(EnrolPersonAddActivityBdy10.this, (options1, option2, options3, v) -> {
                                // Users without an ID number are rejected with a toast before any
                                // field is changed.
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
                                    etEnrolPersonIdcard.setText(data.get(options1).getIdcardnum());
                                    etEnrolPersonIdcard.setEnabled(false);
                                }
                                traEnrolPersonBean.setNameCanSelected(true);
                                traEnrolPersonBean.setVipLevel(data.get(options1).getViplevel());
                            }).setContentTextSize(25).build();
                            pvOptions.setPicker(nameStrings);
                            pvOptions.show();
                        } else {
                            BToast.info(EnrolPersonAddActivityBdy10.this).text(R.string.no_search_company_user).show();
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
     * Fetches a person's stored profile by ID number and fills in phone and company. For every
     * adapter row whose templateId matches a returned file entry, it copies that entry's
     * userTemplate, then refreshes the list. Any exception during the merge is logged and the rows
     * keep what they already had.
     */
    private void getPersonDataByIdCard(String idcard) {
        zqdModule.getStudyItem(idcard, this, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseBean<PersonDataInfoBean> bean = (BaseBean<PersonDataInfoBean>) o;
                if ("0".equals(bean.getCode())) {
                    PersonDataInfoBean data = bean.getData();
                    if (data == null) return;
                    etEnrolPersonPhone.setText(data.getPhone());
                    etEnrolCommpanyName.setText(data.getDanWeiName());
                    try {
                        List<AttachBean> data1 = myAdapter.getData();
                        for (int i = 0; i < data1.size(); i++) {
                            for (int j = 0; j < bean.getData().getClassAttachmentFileBeanList().size(); j++) {
                                if (data1.get(i).getTemplateId().equals(bean.getData().getClassAttachmentFileBeanList().get(j).getTemplateId())) {
                                    data1.get(i).setUserTemplate(bean.getData().getClassAttachmentFileBeanList().get(j).getUserTemplate());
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
     * Checks fields in a fixed order: name, phone, company (unchecked), sex, ID number (checked
     * only when present), every attachment, the level list, the major, and the school. The first
     * failure shows a message and returns false. Values that pass are written into the bean as it
     * goes, so a failed check leaves the earlier fields already copied.
     */
    private boolean isNotEmpty() {
        String s = etEnrolPersonName.getText().toString();
        if (TextUtils.isEmpty(s)) {
            etEnrolPersonName.setError("请输入姓名");
            MyToastUtil.getInstance().error("请输入姓名");
            return false;
        } else {
            traEnrolPersonBean.setUserName(s);
        }
        s = etEnrolPersonPhone.getText().toString();
        if (TextUtils.isEmpty(s) || !Validator.isPhone(s)) {
            etEnrolPersonPhone.setError("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            MyToastUtil.getInstance().error("请输入有效的电话号码，座机格式为xxx-xxxxxx");
            return false;
        } else {
            traEnrolPersonBean.setPhone(s);
        }
        s = etEnrolCommpanyName.getText().toString();
        traEnrolPersonBean.setCGRDanWeiName(s);
        if (selectSex == 1) {
            traEnrolPersonBean.setSex(1);
        } else if (selectSex == 2) {
            traEnrolPersonBean.setSex(2);
        }

        s = etEnrolPersonIdcard.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            if (!Validator.isIDCard(s)) {
                etEnrolPersonIdcard.setError("请输入有效的身份证号码");
                MyToastUtil.getInstance().error("请输入有效的身份证号码");
                return false;
            }
            traEnrolPersonBean.setBaomingidcard(s);
        }

        List<AttachBean> data = myAdapter.getData();

        if (!EasyUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // Every attachment row needs at least one uploaded file, whatever its required
                // flag. With three rows and the second empty, the message asks for attachment 2.
                if (EasyUtils.isEmpty(data.get(i).getUserTemplate())) {
                    MyToastUtil.getInstance().error("请上传附件" + (i + 1));
                    return false;
                }
            }
        }
        // bkLevel stays empty until getBkLevel loads a non-empty list, so saving is blocked until
        // a school and major pair has levels.
        if (bkLevel == null || bkLevel.isEmpty()) {
            MyToastUtil.getInstance().info("报考等级数据错误");
            return false;
        }

        if (selectBkZy == null) {
            MyToastUtil.getInstance().info("请选择报考专业");
            return false;
        }

        if (selectBkSchool == null) {
            MyToastUtil.getInstance().info("请选择报考高校");
            return false;
        }

        return true;
    }

    /**
     * 0 means none chosen, 1 male and 2 female, matching the picker index plus one.
     */
    private int selectSex = 0;

    private void selectPersonSex() {

        final List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexList.get(options1);
                etEnrolPersonSex.setText(tx);
                // Index 0 (first entry) becomes 1 and index 1 becomes 2, matching the codes
                // fillPerson reads.
                selectSex = options1 + 1;
            }
        }).setContentTextSize(20).build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    private static final int RC_CAMERA_AND_LOCATION = 1;
    /**
     * Storage and camera are requested together, and hasPermissions needs all three before the
     * picker opens.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,};

    private void doCamera() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //具有权限 直接打开相册
            startCamera();
        } else {
            //没有权限 申请权限
            EasyPermissions.requestPermissions(this, "需要获取您的权限", RC_CAMERA_AND_LOCATION, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_CAMERA_AND_LOCATION) {
            // Opens the picker only for this screen's own request code.
            startCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyToastUtil.getInstance().normal(requestCode + "请同意相关权限，否则功能无法使用");
    }

    /**
     * Opens the gallery for a single image with compression and free-form cropping. The result
     * returns to onActivityResult under request code 188.
     */
    private void startCamera() {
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
     * Index of the attachment row currently being filled. A row tap or initGoonEduDialog sets it,
     * and onActivityResult, the upload callbacks and setPicDataInAdapter read it. They rely on it
     * being set before any result arrives.
     */
    private int curPic = -1;

    /**
     * Builds the invoice label as subject type, a dash, then invoice kind. Type 1 with kind 3
     * gives "企业-纸质专票". Unknown codes contribute empty text, so both unknown gives "-".
     */
    private String getFpwz() {
        if (mInvoiceBean == null) {
            return "";
        }
        int invoiceType = mInvoiceBean.getInvoiceType();
        int invoiceoftype = mInvoiceBean.getInvoiceoftype();
        String type = "";
        if (invoiceType == 1) {
            type = "企业";
        } else if (invoiceType == 2) {
            type = "个人";
        }
        String oftype = "";
        if (invoiceoftype == 1) {
            oftype = "电子普票";
        } else if (invoiceoftype == 2) {
            oftype = "纸质普票";
        } else if (invoiceoftype == 3) {
            oftype = "纸质专票";
        } else if (invoiceoftype == 4) {
            oftype = "电子专票";
        }
        return type + "-" + oftype;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored in every branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // 已压缩时取压缩路径，否则取原图路径；只处理第一张
                for (LocalMedia media : selectList) {
                    String picDetailFilePath;
                    // Prefers the compressed file when the picker produced one.
                    if (media.isCompressed()) {
                        picDetailFilePath = media.getCompressPath();
                    } else {
                        picDetailFilePath = media.getRealPath();
                    }
                    List<AttachBean> data1 = myAdapter.getData();
                    // Routes by the target row's template id. "6" is recompressed before upload,
                    // "10" is read as a certificate through its QR code, and anything else is
                    // uploaded as picked.
                    if ("6".equals(data1.get(curPic).getTemplateId())) {
                        // compress runs off the main thread and writes its output to path, then
                        // this callback uploads that file.
                        compress(BitmapFactory.decodeFile(picDetailFilePath), () -> {
                            // 压缩完成后上传压缩后的图片文件
                            uploadImgBusiness(new File(path));
                        });
                    } else if ("10".equals(data1.get(curPic).getTemplateId())) {
                        //合格证：识别二维码后读取证书页面信息
                        decodeQrcodeImg(picDetailFilePath, text -> {
                            // The decoded QR text must contain "=". Everything from the first "="
                            // onwards is appended to the certificate page address, so text
                            // "abc=123" contributes "=123".
                            if (text.isEmpty() || text.indexOf("=") < 0) {
                                MyToastUtil.getInstance().info("二维码识别错误，请重新上传");
                            } else {
                                curQrPicPath = picDetailFilePath;
                                String url = "https://person.zhujianpeixun.com/Certificate/Index?constructionInfoIdStr" + text.substring(text.indexOf("="));
                                try {
                                    // The page is fetched on an IO thread and parsed by
                                    // processHTML on the main thread. A network or parse failure
                                    // shows the certificate-read error toast.
                                    Observable.create(emitter -> {
                                        Document doc = Jsoup.connect(url).get();
                                        emitter.onNext(doc);
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(o -> processHTML((Document) o),
                                                    e -> MyToastUtil.getInstance().info("证书信息读取失败，请重新上传"));
                                } catch (Exception e) {
                                }


                            }
                        });
                    } else {
                        uploadImgBusiness(new File(picDetailFilePath));
                    }
                    // Only the first selected image is handled, which matches the single-selection
                    // picker.
                    break;
                }

            } else if (requestCode == 3001) {
                // The picked address replaces the "select address" prompt with the name, phone and
                // full address lines.
                selectAddress = (Address) data.getSerializableExtra("address");
                ll_address_select.setVisibility(View.GONE);
                ll_address_info.setVisibility(View.VISIBLE);

                tv_name.setText(selectAddress.UserName);
                tv_phone.setText(selectAddress.Mobile);
                tv_address.setText(selectAddress.province + " " + selectAddress.city + " "
                        + selectAddress.district + " " + selectAddress.Address);
            } else if (requestCode == 11001) {
                // A newly chosen invoice can change whether delivery is needed, so showHideLqfs
                // runs after the label is updated.
                mInvoiceBean = (InvoiceBean) data.getSerializableExtra("data_InvoiceAdd");
                et_add_fp.setText(getFpwz());
                showHideLqfs();
            }
        }
    }

    /**
     * Receives the decoded QR text, or an empty string when no code was found.
     */
    static public interface OnActionQr {
        void onCallBackQr(String text);
    }

    /**
     * Creates an ARGB_8888 bitmap of the Mat's size, because Utils.matToBitmap needs matching
     * dimensions.
     */
    private Bitmap Mat2Bitmap(Mat img) {
        Bitmap bmp = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(img, bmp);
        return bmp;
    }

    /**
     * Runs on the calling thread and calls onActionQr once. It only searches the bottom-left
     * corner: the left third of the width and the bottom quarter of the height. For a 1200x1600
     * photo, h is 400 and the crop is 400x400 starting at y 1200.
     */
    private void decodeQrcodeImg(String picPath, OnActionQr onActionQr) {

        Bitmap photoBitmap = PhotoBitmapUtils.amendRotatePhotoBitmap(picPath, this);
        //截取图片左下角区域（宽1/3，高1/4）
        int width = photoBitmap.getWidth();
        int h = photoBitmap.getHeight() / 4;
        Bitmap cutbm = Bitmap.createBitmap(photoBitmap, 0, h * 3, width / 3, h);
        Mat mat = new Mat();
        Utils.bitmapToMat(cutbm, mat);
        Mat gray = new Mat();
        //灰度
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
        // 大津法二值化
        Mat bwNew = new Mat();
        // With THRESH_OTSU the threshold argument 0 is ignored, and Otsu's method picks the
        // cut-off from the histogram. Pixels become 0 or 255.
        Imgproc.threshold(gray, bwNew, 0, 255, Imgproc.THRESH_OTSU);
        Bitmap outputBitmap = Mat2Bitmap(bwNew);
        int width1 = outputBitmap.getWidth();
        int height = outputBitmap.getHeight();
        // The binarised bitmap's pixels are copied into an int array because RGBLuminanceSource
        // reads packed ARGB ints.
        int[] data = new int[width1 * height];
        outputBitmap.getPixels(data, 0, width1, 0, 0,
                width1, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width1, height, data);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        try {
            result = reader.decode(bitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        // Any decoding exception leaves result null, which reaches the callback as an empty
        // string.
        if (result == null) {
            onActionQr.onCallBackQr("");
        } else {
            onActionQr.onCallBackQr(result.getText());
        }
    }

    /**
     * Appends the uploaded URL to the row's comma-separated file list. An empty list "" with
     * "b.jpg" gives "b.jpg", and "a.jpg" then gives "a.jpg,b.jpg". MyAdapter.convert splits the
     * list on commas.
     */
    private void setPicDataInAdapter(String picUrl) {
        List<AttachBean> data = myAdapter.getData();
        String userTemplate = data.get(curPic).getUserTemplate();
        if (EasyUtils.isEmpty(userTemplate)) {
            userTemplate = "" + picUrl;
        } else {
            userTemplate = userTemplate + "," + picUrl;
        }
        data.get(curPic).setUserTemplate(userTemplate);
        myAdapter.setNewData(data);
    }

    private void uploadImgBusiness(File mFile) {
        // The file is sent as a multipart part named "file" under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), mFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mFile.getName(), requestFile);

        String descriptionString = "This is a description";
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        loginModel.upload(this, body, this.bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse userModel = (BaseResponse) o;
                // Code 0 means the response data holds the stored file's URL. Template "101"
                // (front of ID) and "102" (back of ID) go through OCR before being added to the
                // row, and other templates are added directly.
                if (userModel.getCode() == 0) {
                    List<AttachBean> data1 = myAdapter.getData();
                    if ("101".equals(data1.get(curPic).getTemplateId())) { //身份正面
                        doBaidu((String) userModel.getData(), true);
                    } else if ("102".equals(data1.get(curPic).getTemplateId())) {  //身份反面
                        doBaidu((String) userModel.getData(), false);
                    } else {
                        setPicDataInAdapter((String) userModel.getData());
                    }
                } else {
                    MyToastUtil.getInstance().info(userModel.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    /**
     * Decides whether the delivery-method row is shown. It is shown when a paper special invoice
     * (kind 3) is requested or a book is wanted. It is hidden when no book is wanted and either no
     * invoice or a non-kind-3 invoice is chosen. For example, no book with a kind-3 invoice skips
     * the hide, so the row stays visible. When neither book radio is checked and no invoice shows
     * it, the earlier visibility is kept.
     */
    private void showHideLqfs() {
        if (mInvoiceBean != null && mInvoiceBean.getInvoiceoftype() == 3 && rb_yes_fp.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        if (rb_yes.isChecked()) {
            ll_lyfs.setVisibility(View.VISIBLE);
        }
        if (rb_no.isChecked()) {
            if (!rb_no_fp.isChecked()) {
                if (mInvoiceBean != null && mInvoiceBean.getInvoiceoftype() == 3) {
                } else {
                    ll_lyfs.setVisibility(View.GONE);
                }
            } else {
                ll_lyfs.setVisibility(View.GONE);
            }
        }
        // The "select address" prompt is hidden only when delivery is visible, posting is chosen,
        // and an address already exists.
        if (ll_lyfs.getVisibility() == View.VISIBLE && rb_yj.isChecked()) {
            if (selectAddress == null) {
                ll_address_select.setVisibility(View.VISIBLE);
            } else {
                ll_address_select.setVisibility(View.GONE);
            }
        } else {
            ll_address_select.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Category codes compared with the CategoryCode extra. EDU turns on the certificate-driven
     * fields.
     */
    public static final String JYZS = "A10";
    public static final String EXAM = "A08";
    public static final String EDU = "A09";
    public static final String RQ = "A11";

    /**
     * One row per attachment template, each rendered as an UpLoadPicView.
     */
    class MyAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {
        public MyAdapter(List<AttachBean> data) {
            super(R.layout.item_attach, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AttachBean item) {
            UpLoadPicView upv = helper.getView(R.id.upv);
            upv.setIsMust(item.isMust());
            // Row titles are numbered from 1, matching the attachment number in isNotEmpty's error
            // message.
            upv.setSetting(item.getTemplateMaxNum(), "附件" + (helper.getAdapterPosition() + 1) + "：" + item.getTemplateTitle());
            boolean hasUrl = !EasyUtils.isEmpty(item.getTemplateUrl());
            // The download action appears only when the template has a non-empty URL.
            upv.setOptionCallBack(false, hasUrl, new UpLoadPicView.OptionAction() {
                @Override
                public void onDownLoadClicked() {
                    shareUrl(item.getTemplateUrl(), "模板地址");
                }

                @Override
                public void onShowExampleClicked() {

                }
            });
            upv.setTips(item.getTips());
            // After a picture is removed, the row's stored list is rebuilt from what the view
            // still holds.
            upv.setOnCloseClicked(() -> item.setUserTemplate(CommonUtils.strList2splitStr(upv.getData())));

            upv.setCallBack(() -> {
                // Records which row is being filled before the permission check and picker,
                // because the result callbacks look it up through curPic.
                curPic = helper.getAdapterPosition();
                doCamera();
            });
            // The stored comma-separated string is split back into one entry per uploaded file.
            String templateUrl = item.getUserTemplate();
            if (!EasyUtils.isEmpty(templateUrl)) {
                List<String> data = new ArrayList<>();
                String[] split = templateUrl.split(",");
                for (int i = 0; i < split.length; i++) {
                    data.add(split[i]);
                }
                upv.setData(data);
            } else {
                upv.setData(new ArrayList<>());
            }
        }
    }

    /**
     * Completion callback for compress, invoked on the main thread.
     */
    public static interface OnAction {
        void onCallBack();
    }

    /**
     * Encodes at JPEG quality 100, then retries at 94, 93 and so on until the output is no more
     * than 80 KB by integer division or quality reaches 0. Because 82943 / 1024 is 80, files up to
     * 82943 bytes already pass. The result overwrites path, and onAction runs on the main thread.
     */
    private void compress(Bitmap pic, OnAction onAction) {
        MyToastUtil.getInstance().info("图片处理中请耐心等待");
        try {
            Observable.create(emitter -> {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                pic.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int options = 95;
                //循环判断压缩后图片是否大于80kb,大于继续压缩
                while (baos.size() / 1024 > 80 && options > 0) {
                    options--;
                    //重置baos即让下一次的写入覆盖之前的内容
                    baos.reset();
                    pic.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    Log.i("zqd", options + "");
                    Log.i("zqd", baos.size() / 1024 + "kb");
                }

                byte[] byteArray = baos.toByteArray();
                if (byteArray != null) {
                    File picFile = new File(path);
                    if (picFile.exists()) {
                        picFile.delete();
                    }
                    OutputStream os = new FileOutputStream(picFile);
                    try {
                        os.write(byteArray);
                    } finally {
                        os.close();
                    }
                }
                // The emitted value carries no data and only signals that the file at path is
                // ready.
                emitter.onNext("");
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        onAction.onCallBack();
                    }, throwable -> MyToastUtil.getInstance().info("图片处理失败，请重新上传"));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Gets an OAuth access token with the client-credentials grant, then posts the uploaded image
     * URL to the ID-card OCR endpoint for the given side. Both requests are asynchronous OkHttp
     * calls, and the parsed result is handled on the main thread.
     */
    private void doBaidu(final String picurl, boolean isFront) {
        //先获取accessToken，再识别身份证图片
        Observable.create(emitter -> {
            String grant_type = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY";
            OkHttpClient client = new OkHttpClient();
            Request request0 = new Request.Builder()
                    .url(grant_type)
                    .get()
                    .build();
            client.newCall(request0).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    JsonObject tokenJson = new Gson().fromJson(s, JsonObject.class);
                    // A reply without access_token is turned into an error whose message is the
                    // raw reply.
                    if (tokenJson == null || !tokenJson.has("access_token")) {
                        emitter.tryOnError(new IOException(s));
                        return;
                    }

                    OkHttpClient client = new OkHttpClient();
                    // id_card_side selects front or back. The image is passed by its uploaded URL,
                    // not as bytes.
                    FormBody formBody = new FormBody.Builder().add("id_card_side", isFront ? "front" : "back")
                            .add("url", picurl).add("vertexes_location", "true").build();

                    Request request = new Request.Builder()
                            .url("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?access_token=" + tokenJson.get("access_token").getAsString())
                            .post(formBody)
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            emitter.tryOnError(e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String s = response.body().string();
                            emitter.onNext(s);
                        }
                    });
                }
            });

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String s = (String) o;

                    Log.i("zqd", s);

                    Gson gson = new Gson();
                    BdOcrBean ocrBean = gson.fromJson(s, BdOcrBean.class);
                    // Only an image_status of "normal" is accepted. Only the front side's result
                    // is kept for the save-time comparison, but both sides are added to the
                    // attachment row.
                    if ("normal".equals(ocrBean.getImage_status())) {
                        //图片正常，只保存人像面的识别结果
                        if (isFront) {
                            bdOcr = ocrBean;
                        }
                        setPicDataInAdapter(picurl);
                    } else {
                        //图片不合格
                        MyToastUtil.getInstance().info("请上传正确的身份证" + (isFront ? "人像面" : "国徽面") + "照片");
                    }
                }, e -> MyToastUtil.getInstance().info("身份证识别失败，请重新上传"));
    }

    private void showHide(int type, boolean show) {
    }
}
