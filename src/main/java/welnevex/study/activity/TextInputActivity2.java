/*
 * Edits one piece of text for a caller. launcherForResult passes the title resource id, the
 * starting text and an optional length limit as extras. init shows them and caps the field when
 * the limit is positive. The header button sends the trimmed text back under EXTRA_INPUT with
 * RESULT_OK. Before that, needCheck blocks empty text and, for the mail and card-number titles,
 * text that Validator rejects.
 */
package welnevex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.Validator;

public class TextInputActivity2 extends BaseActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.bt_header_right)
    TextView btHeaderRight;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.atv_input)
    EditText atvInput;

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_LIMIT = "extra_limit";
    /**
     * Public so the caller can read the result from the returned Intent with the same key.
     */
    public static final String EXTRA_INPUT = "extra_input";

    /**
     * Holds the title resource id; besides labelling the screen, it chooses which format check
     * needCheck applies.
     */
    private int titleID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_input2;
    }

    public static void launcherForResult(Activity activity, int titleID, String input, int limit, int requestCode) {
        Intent intent = new Intent(activity, TextInputActivity2.class);
        intent.putExtra(EXTRA_INPUT, input);
        intent.putExtra(EXTRA_TITLE, titleID);
        intent.putExtra(EXTRA_LIMIT, limit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init() {
        // Falls back to R.string.input when the caller passed no title.
        titleID = getIntent().getIntExtra(EXTRA_TITLE, R.string.input);
        initTitle(getString(titleID));
        btHeaderRight.setVisibility(View.VISIBLE);
        btHeaderRight.setText("修改");
        atvInput.setHint("请输入" + getString(titleID));
        String input = getIntent().getStringExtra(EXTRA_INPUT);
        // -1 when the extra is absent; any value of 0 or below means no limit is applied.
        int limit = getIntent().getIntExtra(EXTRA_LIMIT, -1);
        if (limit > 0) {
            if (!StringUtils.isEmpty(input)) {
                // The filter is set only after this text, so the preset text is cut by hand. For
                // example, limit 5 and "abcdefgh" give "abcde".
                atvInput.setText(input.substring(0, Math.min(limit, input.length())));
            }
            atvInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
            tvLimit.setVisibility(View.VISIBLE);
            tvLimit.setText(getString(R.string.text_input_limit, limit));
        } else {
            atvInput.append(input);
            tvLimit.setVisibility(View.GONE);
        }
        btHeaderRight.setOnClickListener(v -> {
            // needCheck returns true after putting an error on the field, so the screen stays open
            // and nothing is returned.
            if (needCheck()) return;
            Intent intent = new Intent();
            intent.putExtra(EXTRA_INPUT, atvInput.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Returns true when the trimmed input is not acceptable, so text of only spaces counts as
     * empty.
     */
    private boolean needCheck() {
        String inputContent = atvInput.getText().toString().trim();
        if (StringUtils.isEmpty(inputContent)) {
            atvInput.setError("修改内容不能为空");
            return true;
        }
        // Format checks run only when the screen was opened with one of these two title ids; any
        // other title accepts any non-empty text.
        if (titleID == R.string.label_mail && !Validator.isEmail(inputContent)) {
            atvInput.setError("请输入有效的" + getString(titleID));
            return true;
        }
        if (titleID == R.string.label_card_number && !Validator.isIDCard(inputContent)) {
            atvInput.setError("请输入有效的" + getString(titleID));
            return true;
        }
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
