/*
 * Row with a title, the chosen value and an arrow, built in code. EditQuestionActivity and
 * TopicBaseInfoView use it for their choice rows.
 */
package welnevex.study.activity.createquestion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择行：标题、已选值、箭头
 */
public class SelectBar extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvSelect;
    private final TextView tvArrow;

    public SelectBar(Context context) {
        this(context, null);
    }

    public SelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Twelve density-independent pixels are converted to pixels; at a density of 2 this gives
        // 24 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tvTitle = addText(0, "");
        // This middle text keeps "请选择" until setSelect replaces it.
        tvSelect = addText(1, "请选择");
        // Gravity END right-aligns the chosen value next to the arrow.
        tvSelect.setGravity(Gravity.END);
        tvArrow = addText(0, " >");
    }

    /**
     * With weight 0 a view wraps its content. With weight 1 its width is set to 0, so it takes all
     * the space left between the title and the arrow.
     */
    private TextView addText(float weight, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        addView(tv, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSelect(String select) {
        tvSelect.setText(select);
    }

    /**
     * GONE also removes the arrow's space, so the value can extend to the right edge of the row.
     */
    public void hideArrow() {
        tvArrow.setVisibility(View.GONE);
    }
}
