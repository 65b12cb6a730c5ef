/*
 * Base of the DialogFragment dialogs (InputDialog, NoInvoiceRemindDialog, ResultComfirmDialog): a
 * transparent window 85% of the screen wide.
 */
package welnevex.study.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * 描述：对话框基类，透明背景，宽度为屏幕的85%
 */

public class BaseDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
