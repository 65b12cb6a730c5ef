/*
 * Lets a user confirm their identity for an exam. It reads the exam id from the launching Intent.
 * It then fills name, phone, ID card and unit either from the server record for the stored ID card
 * number or from the saved user for manual entry. On the button click it validates the input, asks
 * for consent and permissions, and opens FaceCaiJiActivity for a result. It submits the returned
 * string with name, ID card and exam id, then logs in again to refresh the saved user. certyData
 * is the shared state that decides whether submission takes values from the server record or from
 * the edit fields.
 */
package welnevex.study.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravin.btoast.BToast;

import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.quiz.FaceCaiJiActivity;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.dialog.ResultComfirmDialog;
import welnevex.study.activity.selfstudy.FaceParamBean;
import welnevex.study.entity.CertyData;
import welnevex.study.entity.User;
import welnevex.study.model.ExameModel;
import welnevex.study.model.LoginModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.YesOrNoDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

import pub.devrel.easypermissions.EasyPermissions;

public class CertyActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * These four views are assigned by CertyActivity_ViewBinding. idcard stays editable only when
     * showData was not called. name is also locked when an enterprise main user already has a
     * contact name.
     */
    @BindView(R.id.name)
    AppCompatEditText name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.idcard)
    AppCompatEditText idcard;
    @BindView(R.id.company)
    TextView company;
    private ExameModel exameModel=new ExameModel<CertyData>();
    private LoginModel loginModel=new LoginModel();

    /**
     * Stays null on the manual-entry path, and submitCertification checks it to decide where the
     * name and ID card come from.
     */
    private CertyData certyData;//从接口获取的数据
    private String examId;

    /**
     * Starts this screen with the exam id under the extra key "data_id", which init reads back
     * into examId.
     */
    public static void launcher(Activity activity,String dataId) {
        Intent intent=new Intent(activity,CertyActivity.class);
        intent.putExtra("data_id",dataId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certy;
    }

    @Override
    public void init() {
        // Lets a long unit name scroll inside its TextView instead of being cut off.
        company.setMovementMethod(ScrollingMovementMethod.getInstance());
        initTitle("报名认证");
        // examId must be set before getData, because the server lookup sends it.
        examId=getIntent().getStringExtra("data_id");
        getData();
    }

    /**
     * Chooses the entry path from the stored user's ID card number: empty means manual input,
     * otherwise the server is asked for the record matching examId and that number. A successful
     * response with data locks the fields and shows it. A failed response or null data shows the
     * dialog that closes the screen, and a request error finishes at once.
     */
    private void getData() {
        String idcardnum = UserUtil.getUser().getIdcardnum();
        if(StringUtils.isEmpty(idcardnum)){//如果用户没有录入身份证，显示手动输入框
            allowInputMessage();
        }else {
            exameModel.getrzxx(this, examId, idcardnum, bindToLifecycle(), new ObserverResponseListener(){
                @Override
                public void onNext(Object o) {
                    BaseResponse<CertyData> responseResult = (BaseResponse<CertyData>) o;
                    if(ResponeUtils.isSuccess(responseResult,false)){
                        certyData = responseResult.getData();
                        if(certyData!=null){//使用从接口返回的数据
                            showData();
                        }else {
                            noData();
                        }
                    }else {
                        noData();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    finish();
                }
            });

        }
    }
    /**
     * Prefills the unit and the phone (taken from the login id) from the saved user and leaves
     * idcard empty for typing. name is prefilled and locked only when UserUtil.isEnterpriseMain()
     * is true and a contact name exists; otherwise the user types it.
     */
    private void allowInputMessage(){
        User user = UserUtil.getUser();
        company.setText(user.getDanWeiName());
        phone.setText(user.getLoginID());
        String lianxiren = user.getLianxiren();
        if(UserUtil.isEnterpriseMain()){
            if(StringUtils.isNotEmpty(lianxiren)){//设置联系人姓名
                name.setText(lianxiren);
                name.setEnabled(false);
            }
        }
    }
    //未获取到数据
    private void noData() {
        // The dialog has an empty first label and a single acknowledge button, and its callback
        // finishes the activity whatever value it receives.
        ResultComfirmDialog dialog = ResultComfirmDialog.newInstance(getString(R.string.title_tishi),
                getString(R.string.no_exame_user_message),
                "",
                "我知道了");
        dialog.setCallBackValue(value -> {
            finish();
        });
        dialog.show(getSupportFragmentManager(), ResultComfirmDialog.TAG);
    }

    //读取到数据，进行显示
    private void showData() {
        // The fields are disabled so the server values cannot be edited; on this path
        // submitCertification reads name and ID card from certyData, not from the views.
        name.setEnabled(false);idcard.setEnabled(false);
        name.setText(certyData.getUserName());
        phone.setText(certyData.getPhone());
        idcard.setText(certyData.getBaomingidcard());
        company.setText(certyData.getDanWeiName());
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
     * Checks run in order (name not empty, ID card not empty, ID card format via
     * Validator.isIDCard) and stop at the first failure with an error toast. Only then is the
     * consent dialog shown. On confirm, capture starts directly if all permissions are held,
     * otherwise they are requested with request code 1.
     */
    @OnClick({R.id.certy })
    public void onViewClicked() {
        if(StringUtils.isEmpty(name.getText().toString())){
            BToast.error(this).text(R.string.input_exame_user_name).show();
            return ;
        }
        if(StringUtils.isEmpty(idcard.getText().toString())){
            BToast.error(this).text(R.string.input_exame_user_cardid).show();
            return ;
        }
        if(!Validator.isIDCard(idcard.getText().toString())){
            BToast.error(this).text(R.string.input_exame_user_valiable_cardid).show();
            return ;
        }

        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this, false, "温馨提示", "您好，我们将采集您的面部生物信息用于确认您的身份，确保为您本人操作。（需要手机开启相机权限），请确认是否同意采集。", "不同意采集\n退出认证", "同意采集\n开始认证", new        YesOrNoDialog.OnAction() {
            @Override
            public void onCancleClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClicked(YesOrNoDialog dialog) {
                dialog.dismiss();
                if(EasyPermissions.hasPermissions(CertyActivity.this,permissions)){
                    doBusiness();
                }else {
                    EasyPermissions.requestPermissions(CertyActivity.this,"需要获取您的权限",1,permissions);
                }
            }
        });
        // Touching outside does not close the dialog, so one of its two buttons must be chosen.
        yesOrNoDialog.setCanceledOnTouchOutside(false);
        yesOrNoDialog.show();


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99 leads to submission, and the "data" extra is passed through
        // unchanged. Any other result leaves the screen as it is.
        if(resultCode==99){//CaiJi
            String strdata = data.getStringExtra("data");
            submitCertification(strdata);
        }

    }

    /**
     * Builds the request from certyData when server data was shown, else from the edit fields; a
     * manual user who typed a name and ID card sends exactly those texts. examId becomes the class
     * guid and the capture string is set as received. Only a successful response goes on to login.
     */
    private void submitCertification(String strdata) {
        FaceParamBean certification = new FaceParamBean();
        if(certyData==null){
            certification.setsBRName(name.getText().toString());
            certification.setsBRIDCard(idcard.getText().toString());
        }else {
            certification.setsBRName(certyData.getUserName());
            certification.setsBRIDCard(certyData.getBaomingidcard());
        }

        certification.setClassGuid(examId);
        certification.setStrData(strdata);

        exameModel.smrzxx(this, certification, bindToLifecycle(), new ObserverResponseListener(){
            @Override
            public void onNext(Object o) {
                BaseResponse<String> result = (BaseResponse<String>) o;
                if (ResponeUtils.isSuccess(result,true)) {//认证成功 去重新登陆用来登陆更新用户信息
                    login();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });


    }
    /**
     * Logs in again with the saved login id and password so the stored user reflects the
     * certification. The success dialog appears only after saveUser, and closing it finishes the
     * activity. A failed login leaves the screen open.
     */
    private void login() {
        User user= UserUtil.getUser();
        loginModel.login(this, user.getLoginID(), user.getPassWD(), bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                BaseResponse<User> result = (BaseResponse<User>) o;
                if(ResponeUtils.isSuccess(result,false)) {
                    UserUtil.saveUser(result.getData());
                    ResultComfirmDialog dialog = ResultComfirmDialog.newInstance("认证成功",
                            "请在考试页面点击考试图标进行考试",
                            "",
                            "我知道了");
                    dialog.setCallBackValue(value-> finish());
                    dialog.show(getSupportFragmentManager(),ResultComfirmDialog.TAG);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });

    }

    //权限相关
    private String[] permissions=new String[]{Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Request code 1 is the one used by the consent dialog, and only that request starts
        // capture, once every requested permission is held.
        if(requestCode==1&&EasyPermissions.hasPermissions(this,permissions)){
            doBusiness();
        }
    }

    /**
     * Opens the face capture screen with request code 99; its result comes back through
     * onActivityResult.
     */
    private void doBusiness() {
        startActivityForResult(new Intent(this, FaceCaiJiActivity.class),99);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown when any requested permission is refused. Capture does not start, so the user must
        // press the button again to retry.
        MyToastUtil.getInstance().normal(requestCode+"请同意相关权限，否则功能无法使用");
    }
}
