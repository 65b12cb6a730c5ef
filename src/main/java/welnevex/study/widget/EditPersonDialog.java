/*
 * Dialog in which APersonManager changes a company member's mobile number (the log-in account); it
 * accepts only a valid mobile number.
 */
package welnevex.study.widget;

import android.content.Context;
import android.text.InputType;

import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.Validator;

/**
 * 描述：修改企业人员手机号（登录账号）的对话框
 */
public class EditPersonDialog extends InputDialogZqd {

    public EditPersonDialog(Context context, String tel, OnAction onAction) {
        // The title shows the current number. The wrapped callback hands both the old and the new
        // number to the caller, and cancelling does nothing beyond closing.
        super(context, "修改手机号\n原手机号：" + tel, "请输入新手机号", new InputDialogZqd.OnAction() {
            @Override
            public void onConfirm(String text) {
                onAction.onConfirm(tel, text);
            }

            @Override
            public void onCancel() {
            }
        });
        // Brings up the phone keypad for the new number.
        et_input.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected boolean check(String text) {
        if (!Validator.isMobile(text)) {
            MyToastUtil.getInstance().info("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public interface OnAction {
        void onConfirm(String tel, String newTel);
    }
}
