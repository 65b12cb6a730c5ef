/*
 * Builds a labelled form field from styled XML attributes: a label, an optional required marker,
 * and either an editable EditText or, when showarrow is set, a read-only TextView with an arrow.
 * The constructors chain down to the four-argument one. It reads the attributes into fields,
 * inflates the layout into this view, then finds the children and applies the fields to them.
 * Callers push values with setText, which writes both the EditText and the TextView. They read
 * values back with getText or isEmpty, which always look at the EditText.
 */
package welnevex.study.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welnevex.study.R;

public class InputView extends LinearLayout {
    private TextView tv_is_must;
    private TextView tv_lable_name;
    private EditText et_content;
    private String lableName = "";
    private String hint = "";
    private String text = ""; // 输入框原始显示的内容
    private boolean isMust; // 是否必填
    private Context context;
    private TextView tv_content; // 展示框
    private ImageView arrow; // 展示框箭头
    boolean showarrow = false; // 是否显示 右侧箭头
    boolean enable = true; // 是否允许编辑

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Attributes missing from the XML take the defaults given here: not required, no arrow and
        // editable. The string attributes come back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        lableName = typedArray.getString(R.styleable.InputView_lable_name);
        isMust = typedArray.getBoolean(R.styleable.InputView_is_must, false);
        hint = typedArray.getString(R.styleable.InputView_input_hint);
        text = typedArray.getString(R.styleable.InputView_text);
        showarrow = typedArray.getBoolean(R.styleable.InputView_showarrow, false);
        enable = typedArray.getBoolean(R.styleable.InputView_enable, true);
        typedArray.recycle();

        // 加载view
        LayoutInflater.from(context).inflate(R.layout.layout_input, this);
        init();
    }

    /**
     * Only the EditText is switched. The enable field keeps its XML value and the display TextView
     * is untouched.
     */
    public void setEnable(boolean enable) {
        if (et_content != null) {
            et_content.setEnabled(enable);
        }
    }

    public EditText getEt_content() {
        return et_content;
    }

    /**
     * 设置输入类型
     *
     * @param type
     */

    public void setIptType(int type) {
        et_content.setInputType(type);
    }

    private void init() {
        initFindView();
        initAttrData();
    }

    /**
     * 判断输入框是否空
     *
     * @return
     */
    public boolean isEmpty() {
        if (et_content == null) {
            return true;
        }
        // Whitespace is trimmed first, so a field holding only spaces counts as empty.
        String value = et_content.getText().toString().trim();
        if (value.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public void setText(String value) {
        // A null value leaves both views unchanged rather than clearing them.
        if (value == null) {
            return;
        }
        // Both views get the value, so it shows in whichever of the two is visible.
        et_content.setText(value);
        tv_content.setText(value);
    }

    private void initAttrData() {
        tv_lable_name.setText(lableName);
        if (isMust) {
            tv_is_must.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space in the row when the field is
            // optional.
            tv_is_must.setVisibility(INVISIBLE);
        }
        et_content.setHint(hint);
        et_content.setText(text);
        tv_content.setText(text);
        // Arrow mode hides the EditText and shows the TextView in its place. The EditText still
        // holds the text, so getText keeps working.
        if (showarrow) {
            arrow.setVisibility(VISIBLE);
            et_content.setVisibility(GONE);
            tv_content.setVisibility(VISIBLE);
        } else {
            arrow.setVisibility(INVISIBLE);
            et_content.setVisibility(VISIBLE);
            tv_content.setVisibility(GONE);
        }
        // Applies the XML enable attribute to the EditText once the views have been found.
        setEnable(enable);
    }

    public String getText() {
        if (et_content != null) {
            // Returns the trimmed text, so "  abc " reads as "abc". Without an EditText it returns
            // an empty string.
            return et_content.getText().toString().trim();
        } else {
            return "";
        }
    }

    private void initFindView() {
        tv_is_must = findViewById(R.id.tv_is_must);
        tv_lable_name = findViewById(R.id.tv_lable_name);
        et_content = findViewById(R.id.et_content);
        tv_content = findViewById(R.id.tv_content);
        arrow = findViewById(R.id.arrow);
    }
}
