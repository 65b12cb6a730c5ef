/*
 * Offers a move to a higher level and reports the chosen level through OnAction, hiding an option
 * that does not apply to the current level. The constructor stores the current level string and
 * callback before building the view, so both are set when initView reads them. Each level button
 * sends a fixed "2" or "3" to its callback and dismisses. The details link opens an in-app viewer
 * without closing the dialog.
 */
package welnevex.study.activity.vip.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import welnevex.study.R;
import welnevex.study.activity.WebActivity;

public class ChooseUpgradeDialog extends Dialog {
    private Context context;
    private TextView tv_2start;
    private TextView tv_3start;
    private TextView tv_see_xize;
    private TextView cancle;
    private String curLevel;
    private OnAction onAction;

    public interface OnAction {
        void on2StartClick(String level);

        void on3StartClick(String level);
    }

    public ChooseUpgradeDialog(Context context, String curLevel, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        this.context = context;
        this.curLevel = curLevel;
        this.onAction = onAction;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_upgrade, null);
        setContentView(contentView);

        initView();
    }

    private void initView() {

        tv_2start = findViewById(R.id.tv_2start);
        tv_3start = findViewById(R.id.tv_3start);
        tv_see_xize = findViewById(R.id.tv_see_xize);
        cancle = findViewById(R.id.cancle);
        // At level "1" both options stay visible, and at "2" only the "3" option remains. Any
        // other value, including null, leaves both visible, because equals is called on the
        // literal.
        if ("1".equals(curLevel)) {

        } else if ("2".equals(curLevel)) {
            tv_2start.setVisibility(View.GONE);
        }
        tv_see_xize.setOnClickListener(view -> {
            String book_url = "file:///android_asset/web/viewer.html?file=https://www.vipbook.example/Avatar/xx_vipBook.pdf";
            // The cast requires the dialog to be built with an Activity context. Any other Context
            // type throws ClassCastException when the link is tapped.
            WebActivity.launcher((Activity) context, "会员权益", book_url);
        });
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
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        layoutParams.width = width;
        dialogWindow.setAttributes(layoutParams); //设置window属性
    }
}
