/*
 * Changes the signed-in user's password. The button handler checks the three fields in order and
 * hashes the old and new passwords with MDUtil.authPassword. It sends them with the user id
 * through RetrievePwdModel and closes the screen on success.
 */
package welnevex.study.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.epoint.core.utils.code.MDUtil;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.User;
import welnevex.study.model.RetrievePwdModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.utils.Validator;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 修改密码
 */
public class ChangePswActivity extends BaseActivity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    /**
     * Created in init, so it stays null until init has run.
     */
    private RetrievePwdModel retrievePwdModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    @Override
    public void init() {
        initTitle(getString(R.string.xiugaimima));
        retrievePwdModel = new RetrievePwdModel<>();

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
     * Each check sets an error on the failing field and returns, so only the first problem is
     * shown; an empty old password stops before the new one is examined. The confirmation must
     * equal the new password exactly, compared as plain text before hashing.
     */
    @OnClick(R.id.changePwd)
    public void onViewClicked() {

        String oldPsw = etOldPassword.getText().toString();
        String newPsw = etNewPassword.getText().toString();
        String confirmPsw = etConfirmPassword.getText().toString();

        if (StringUtils.isEmpty(oldPsw)) {
            etOldPassword.setError("密码不能为空");
            return;
        }

        if (StringUtils.isEmpty(newPsw)) {
            etNewPassword.setError("新密码不能为空");
            return;
        }
        if (!Validator.isPassword(newPsw)) {
            etNewPassword.setError(getString(R.string.password_valiable));
            return;
        }
        if (StringUtils.isEmpty(confirmPsw)) {
            etConfirmPassword.setError("请再次输入新密码");
            return;
        }
        if (!newPsw.equals(confirmPsw)) {
            etConfirmPassword.setError("两次输入密码不一致");
            return;
        }
        // Only the user guid and the two hashed passwords are put on this object; the typed
        // plain-text passwords are not placed in the request.
        User user = new User();
        user.setUserGuid(UserUtil.getUserId());
        user.setOldPassword(MDUtil.authPassword(etOldPassword.getText().toString()));
        user.setNewPassword(MDUtil.authPassword(etNewPassword.getText().toString()));
        retrievePwdModel.changePassword(this, user, bindToLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object mData) {
                BaseResponse result = (BaseResponse) mData;
                // On failure the screen stays open so the user can correct the input and try
                // again.
                if (ResponeUtils.isSuccess(result,true)) {
                    finish();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }

        });

    }
}
