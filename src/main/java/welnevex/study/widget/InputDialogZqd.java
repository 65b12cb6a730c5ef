/*
 * Dialog with a title and one edit box that refuses empty input; EnrolmentActivityBdy asks for the
 * verification code with it, and EditPersonDialog builds on it.
 */
package welnevex.study.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import welnevex.study.R;
import welnevex.study.utils.MyToastUtil;

/**
 * 描述：带一个输入框的对话框，内容不能为空
 */
public class InputDialogZqd extends Dialog {

    /**
     * Protected so subclasses can change its input type or hint after the base constructor has
     * run.
     */
    protected final EditText et_input;

    public InputDialogZqd(Context context, String title, String hint, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        setContentView(R.layout.dialog_input_zqd);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        et_input = findViewById(R.id.et_input);
        et_input.setHint(hint);
        // Cancel always closes the dialog first and then notifies the caller.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            onAction.onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Input is trimmed before checking. The dialog closes and reports only when check
            // passes; otherwise it stays open for another try.
            String text = et_input.getText().toString().trim();
            if (check(text)) {
                dismiss();
                onAction.onConfirm(text);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px wide screen.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(lp);
    }

    /**
     * Subclasses override this for stricter rules. The default refuses empty text and shows the
     * hint as the message.
     */
    protected boolean check(String text) {
        if (text.isEmpty()) {
            MyToastUtil.getInstance().info(et_input.getHint().toString());
            return false;
        }
        return true;
    }

    public interface OnAction {
        void onConfirm(String text);

        void onCancel();
    }
}
