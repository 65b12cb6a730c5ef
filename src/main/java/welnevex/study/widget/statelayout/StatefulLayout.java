/*
 * Container of a list screen that shows its content, an empty state or an error state, with an
 * optional retry tap.
 */
package welnevex.study.widget.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 描述：内容、空数据、出错三种状态切换的容器；XML中的子View为内容
 */

public class StatefulLayout extends LinearLayout {

    /**
     * Saves each content child that showState hides, with the visibility it had, in insertion
     * order, so showContent can restore it exactly. A child already in the map is not saved again,
     * so a second showState call cannot overwrite the saved visibility with GONE.
     */
    private final Map<View, Integer> hiddenContent = new LinkedHashMap<>();
    /**
     * Holds the TextView shared by the empty and error states. It is created by the first
     * showState call and added after the children declared in XML.
     */
    private TextView stateView;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Puts each hidden child back to its saved visibility, so a child that was INVISIBLE before an
     * error comes back INVISIBLE, not VISIBLE. Clearing the map lets the next showState save fresh
     * values.
     */
    public void showContent() {
        for (Map.Entry<View, Integer> entry : hiddenContent.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hiddenContent.clear();
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
    }

    public void showEmpty(OnClickListener clickListener) {
        showState("暂无数据", clickListener);
    }

    public void showError(OnClickListener clickListener) {
        showState(clickListener == null ? "加载失败" : "加载失败，点击重试", clickListener);
    }

    private void showState(String message, OnClickListener clickListener) {
        if (stateView == null) {
            stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setTextColor(Color.parseColor("#999999"));
            stateView.setTextSize(15);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Scans all children on every call, so children added after an earlier state are hidden
        // too; only the state view itself is skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView && !hiddenContent.containsKey(child)) {
                hiddenContent.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        stateView.setText(message);
        stateView.setOnClickListener(clickListener);
        // setOnClickListener marks the view clickable even when given null, so clickability is set
        // again from whether a listener exists.
        stateView.setClickable(clickListener != null);
        stateView.setVisibility(VISIBLE);
    }
}
