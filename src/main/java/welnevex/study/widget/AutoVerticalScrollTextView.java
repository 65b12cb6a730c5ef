/*
 * Notice line on the index screens that scrolls each new text in from below;
 * AutoVerticalScrollTextViewUtil drives it.
 */
package welnevex.study.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * 描述：竖直滚动的公告栏，新文字自下而上滚入
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements TextSwitcher.ViewFactory {

    /**
     * The cycler currently driving this view. AutoVerticalScrollTextViewUtil.start sets it after
     * stopping the previous one, and detaching the view stops it.
     */
    AutoVerticalScrollTextViewUtil util;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any text is shown, because TextSwitcher builds its two
        // child TextViews from makeView.
        setFactory(this);
        setInAnimation(anim(1f, 0f));
        setOutAnimation(anim(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height. In runs from 1 (one height below) to 0, and
     * out runs from 0 to -1, so the old line leaves upward as the new one rises, over 500 ms.
     */
    private Animation anim(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        // Single line with an ellipsis at the end, so long notices are cut rather than wrapped.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnable so cycling does not keep posting after the view leaves the
        // window.
        if (util != null) {
            util.stop();
        }
    }
}
