/*
 * Shows a non-cancelable agreement prompt with a scrollable reminder text, an embedded web page,
 * and links to the service agreement and privacy policy. Confirming requires the agree box to be
 * checked. It then stores the acceptance flag under KEY_SAFETYTIPS, notifies the Result listener
 * and runs the application's full initialisation before closing. showDialog reads that same flag.
 */
package welnevex.study.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import welnevex.study.R;
import welnevex.study.activity.WebActivity;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.SPUtils;
import welnevex.study.utils.UIUtil;

public class SafetyTipsDialog extends DialogFragment {
    /**
     * Preference key that holds true once the user has agreed; this class only ever writes true to
     * it.
     */
    public static final String KEY_SAFETYTIPS = "key_safetytips";

    public static SafetyTipsDialog newInstance() {
        SafetyTipsDialog safetyTipsDialog = new SafetyTipsDialog();
        return safetyTipsDialog;
    }

    private Context context;

    /**
     * Returns the context given through setContext rather than the host's, so setContext must be
     * called before the dialog is used. Otherwise it is null, and the link clicks cast it to
     * Activity.
     */
    @Override
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static boolean showDialog(FragmentActivity context) {
        // Returns the stored acceptance flag, which is false until the user has confirmed once.
        return (Boolean) SPUtils.get(context, KEY_SAFETYTIPS, false);
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.transparent_corner));
        window.setWindowAnimations(R.style.BottomDialog_Animation);


        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 80% of the screen width, so 1080 px gives 864 px; height wraps the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot close it; within this class only agreeing
        // dismisses it.
        setCancelable(false);
    }

    private WebView web;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_safety_tips, container, false);
        CheckBox chkAgree = view.findViewById(R.id.chk_agree);
        TextView tv_yhxy = view.findViewById(R.id.tv_yhxy);
        TextView tv_yszc = view.findViewById(R.id.tv_yszc);

        web = view.findViewById(R.id.web);
        UIUtil.setWebViewSetting(web);
        String url = "https://www.study-docs.example/Avatar/xx_yszc.html";
        web.loadUrl(url);


        tv_yhxy.setOnClickListener(v -> {
            WebActivity.launcher((Activity) context, "用户服务协议", "file:///android_asset/web/viewer.html?file=https://www.study-docs.example/Avatar/xx_agreement.pdf");
        });

        tv_yszc.setOnClickListener(v -> {
            WebActivity.launcher((Activity) context, "隐私政策", "file:///android_asset/web/viewer.html?file=https://www.study-docs.example/Avatar/xx_yinsizhengce.pdf");
        });

        // Cancel only reports false to the listener and does not dismiss the dialog itself.
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (result != null)
                result.agree(false);
        });

        view.findViewById(R.id.del).setOnClickListener(v -> {
            // Without the checkbox a toast is shown and nothing is stored, so the prompt stays
            // open.
            if (!chkAgree.isChecked()) {
                Toast.makeText(ApplicationUtil.getApplicationUtil(), "请阅读并勾选用户服务协议以及隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag is saved before the listener and initAll run, so showDialog already returns
            // true while they execute.
            SPUtils.put(getContext(), KEY_SAFETYTIPS, true);
            if (result != null)
                result.agree(true);
            /* 同意政策后执行全部初始化 */
            ApplicationUtil.getApplicationUtil().initAll();
            SafetyTipsDialog.this.dismiss();
        });
        TextView message = view.findViewById(R.id.message);
        // ScrollingMovementMethod lets the reminder text scroll inside its TextView.
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        message.setText(R.string.reminder);
        return view;
    }


    public interface Result {
        void agree(boolean ret);
    }

    private Result result;

    public void setResult(Result result) {
        this.result = result;
    }
}
