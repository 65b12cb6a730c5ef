/*
 * Shows a titled single-line input dialog prefilled with a message, checks the entered text on
 * confirm, and hands the text to a listener. newInstance stores the title, type and message in the
 * fragment arguments. onCreate reads them back, and onCreateView wires the buttons. Validation
 * depends on the type string. The dialog closes only when the text passes or the user cancels.
 */
package welnevex.study.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bravin.btoast.BToast;

import welnevex.study.R;
import welnevex.study.base.BaseDialog;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.Validator;

public class InputDialog extends BaseDialog {
    public static final String TAG = InputDialog.class.getName();

    private static final String TITLE = "data_title";
    private static final String TYPE = "data_type";
    private static final String MESSAGE = "data_message";
    private String title;
    private String type;
    private String message;

    public static InputDialog newInstance(String title, String type, String message) {
        InputDialog inputDialog = new InputDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(TYPE, type);
        bundle.putString(MESSAGE, message);
        inputDialog.setArguments(bundle);
        return inputDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are assumed present, so the dialog must be built through newInstance; these
        // fields are reloaded from them each time the fragment is created.
        title = getArguments().getString(TITLE);
        type = getArguments().getString(TYPE);
        message = getArguments().getString(MESSAGE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(title);

        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

        AppCompatEditText editText = view.findViewById(R.id.message);
        editText.setText(message);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            String msg = editText.getText().toString();
            // Empty text always fails. "type_idcard" and "type_email" go through the matching
            // Validator check, and any other type accepts any non-empty text.
            boolean isPedding = true;
            if (StringUtils.isEmpty(msg))
                isPedding = false;
            else if ("type_idcard".equals(type)) {
                isPedding = Validator.isIDCard(msg);
            } else if ("type_email".equals(type)) {
                isPedding = Validator.isEmail(msg);
            }

            if (!isPedding) {
                // On failure the toast text is built from the title, and the dialog stays open for
                // another try.
                BToast.error(getContext()).text("请输入有效的" + title).show();
                return;
            }
            // The listener is optional and receives the raw text before the dialog closes.
            if (inputListner != null)
                inputListner.resultString(msg);
            dismiss();
        });
        return view;
    }

    private InputListner inputListner;

    public interface InputListner {
        void resultString(String msg);
    }

    public void setInputListner(InputListner inputListner) {
        this.inputListner = inputListner;
    }
}
