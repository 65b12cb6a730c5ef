/*
 * Confirm dialog with a title, a text and two buttons whose clicks go to OnAction, which closes it;
 * used across the app.
 */
package welnevex.study.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import welnevex.study.R;

/**
 * 描述：两个按钮的确认对话框，按钮点击交给OnAction处理（由调用方关闭对话框）
 */
public class YesOrNoDialog extends Dialog {

    /**
     * Kept as fields for getTv_content and setLeftButtonVisbile after construction.
     */
    private final TextView tv_content;
    private final View tv_left;
    private final View v_line;

    /**
     * @param cancelable 能否用返回键或点击外部取消
     */
    public YesOrNoDialog(Context context, boolean cancelable, String title, String content,
                         String leftText, String rightText, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        setContentView(R.layout.dialog_yes_or_no);
        setCancelable(cancelable);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        // A null or empty title hides the title row.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
        TextView left = findViewById(R.id.tv_left);
        TextView right = findViewById(R.id.tv_right);
        left.setText(leftText);
        right.setText(rightText);
        // Clicks do not close the dialog. Each OnAction method must call dismiss itself, as
        // UpgradeHelper and VipDialog do.
        left.setOnClickListener(v -> onAction.onCancleClicked(this));
        right.setOnClickListener(v -> onAction.onConfirmClicked(this));
        tv_left = left;
        v_line = findViewById(R.id.v_line);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 80% of the screen width, the same as InputDialogZqd.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(lp);
    }

    public void setLeftButtonVisbile(boolean visible) {
        // Hides the divider line together with the left button, for use with a single button.
        tv_left.setVisibility(visible ? View.VISIBLE : View.GONE);
        v_line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TextView getTv_content() {
        // Lets callers restyle the message after construction, for example its gravity or spans.
        return tv_content;
    }

    /**
     * Both methods receive this dialog so that an anonymous handler can dismiss it.
     */
    public interface OnAction {
        void onCancleClicked(YesOrNoDialog dialog);

        void onConfirmClicked(YesOrNoDialog dialog);
    }
}
