/*
 * Shows a general prompt with an optional title, an optional message and up to two buttons, each
 * hidden when its text is empty. The newInstance overloads put whatever is given into the
 * arguments, and onCreate reads them back with centered message gravity as the default.
 * onCreateView then hides or fills each part. The right button reports true and the left reports
 * false through CallBackValue, and both dismiss. Back presses and outside touches do not close the
 * dialog.
 */
package welnevex.study.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import welnevex.study.R;
import welnevex.study.base.BaseDialog;
import welnevex.study.utils.StringUtils;

/**
 * 通用提示
 */
public class ResultComfirmDialog extends BaseDialog {
    public static final String TAG = ResultComfirmDialog.class.getName();
    private static final String TITLE = "title1";
    private static final String MESSAGE = "data_keyword";
    private static final String TITLE_LEFT = "button_left";
    private static final String TITLE_RIGHT = "button_right";
    private static final String GRAVITY = "data_gravity";
    private TextView msgTv;
    String title;
    String message;
    String title_left;
    String title_right;
    private int messageGravity;

    /**
     * Only the message is set, so the title and both button texts come back null in onCreate and
     * those views are hidden, leaving no button.
     */
    public static ResultComfirmDialog newInstance(String message) {
        ResultComfirmDialog resultComfirmDialog = new ResultComfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        resultComfirmDialog.setArguments(bundle);
        return resultComfirmDialog;
    }

    public static ResultComfirmDialog newInstance(String title, String message, String titleLeft, String titleRight) {
        ResultComfirmDialog resultComfirmDialog = new ResultComfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(TITLE_LEFT, titleLeft);
        bundle.putString(TITLE_RIGHT, titleRight);
        resultComfirmDialog.setArguments(bundle);
        return resultComfirmDialog;
    }

    public static ResultComfirmDialog newInstance(String title, String message, String titleLeft, String titleRight, int gravity) {
        ResultComfirmDialog resultComfirmDialog = new ResultComfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(TITLE_LEFT, titleLeft);
        bundle.putString(TITLE_RIGHT, titleRight);
        bundle.putInt(GRAVITY, gravity);
        resultComfirmDialog.setArguments(bundle);
        return resultComfirmDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(TITLE);
        message = getArguments().getString(MESSAGE);
        title_left = getArguments().getString(TITLE_LEFT);
        title_right = getArguments().getString(TITLE_RIGHT);
        // Gravity.CENTER is the default here, for the overloads that never store GRAVITY.
        messageGravity = getArguments().getInt(GRAVITY, Gravity.CENTER);
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_result_confirm, container, false);

        // The divider is hidden whenever either button is hidden, so it only shows between two
        // visible buttons.
        View line2 = view.findViewById(R.id.line2);
        // The del button reports true and the cancel button false; the callback runs before
        // dismiss and may be unset.
        view.findViewById(R.id.del).setOnClickListener(v -> {
            if (callBackValue != null)
                callBackValue.SendMessageValue(true);
            dismiss();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (callBackValue != null)
                callBackValue.SendMessageValue(false);
            dismiss();
        });
        /*非必选项*/
        {
            // tvLeft is the same cancel view whose listener was set above, so hiding it also
            // removes the way to report false.
            TextView tvLeft = view.findViewById(R.id.cancel);
            if (StringUtils.isEmpty(title_left)) {
                tvLeft.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            } else {
                tvLeft.setText(title_left);
            }
        }
        {
            TextView tvRight = view.findViewById(R.id.del);
            if (StringUtils.isEmpty(title_right)) {
                tvRight.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            } else {
                tvRight.setText(title_right);
            }
        }
        {
            TextView tvTitle = view.findViewById(R.id.title);
            // A null or empty title or message hides its view rather than setting empty text.
            if (StringUtils.isEmpty(title))
                tvTitle.setVisibility(View.GONE);
            else
                tvTitle.setText(title);
        }
        {
            TextView tvMessage = view.findViewById(R.id.message);
            if (StringUtils.isEmpty(message))
                tvMessage.setVisibility(View.GONE);
            else
                tvMessage.setText(message);

            // Gravity is applied only when it differs from CENTER, so passing Gravity.CENTER
            // leaves the gravity from the layout untouched.
            if(messageGravity!= Gravity.CENTER)
                tvMessage.setGravity(messageGravity);
        }

        return view;
    }

    public interface CallBackValue {
        void SendMessageValue(boolean ret);
    }

    CallBackValue callBackValue;

    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }
}
