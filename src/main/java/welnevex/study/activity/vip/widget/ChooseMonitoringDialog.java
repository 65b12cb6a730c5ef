/*
 * Shows a modal choice between two levels and reports the pick through OnAction. The constructor
 * stores the context and callback and then builds the view at once, so the callback must be
 * non-null before construction or a later tap throws. Each level button passes a fixed level
 * string, "2" or "3", to its own callback method and then dismisses. Cancel and a touch outside
 * the dialog only dismiss, with no callback.
 */
package welnevex.study.activity.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import welnevex.study.R;

public class ChooseMonitoringDialog extends Dialog {
    private Context context;
    private TextView tv_2start;
    private TextView tv_3start;
    private TextView cancle;
    private OnAction onAction;

    public interface OnAction {
        void on2StartClick(String level);

        void on3StartClick(String level);
    }

    public ChooseMonitoringDialog(Context context, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        this.context = context;
        this.onAction = onAction;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_monitor, null);
        setContentView(contentView);

        initView();
    }

    private void initView() {

        tv_2start = findViewById(R.id.tv_2start);
        tv_3start = findViewById(R.id.tv_3start);
        cancle = findViewById(R.id.cancle);
        tv_2start.setOnClickListener(view -> {
            onAction.on2StartClick("2");
            dismiss();
        });
        tv_3start.setOnClickListener(view -> {
            onAction.on3StartClick("3");
            dismiss();
        });
        cancle.setOnClickListener(view -> {
            dismiss();
        });
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The window width is 80% of the screen width, truncated to int. For a 1080-pixel-wide
        // display that is 864 pixels. The height is left to the dialog style.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        layoutParams.width = width;
        dialogWindow.setAttributes(layoutParams); //设置window属性
    }
}
