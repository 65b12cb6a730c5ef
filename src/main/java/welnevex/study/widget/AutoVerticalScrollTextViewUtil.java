/*
 * Cycles a list of texts through an AutoVerticalScrollTextView at a fixed interval, for the notices
 * of IndexFragment and IndexFragmentNew.
 */
package welnevex.study.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：让AutoVerticalScrollTextView按间隔轮播文字；同一控件再次start时停止旧的轮播
 */
public class AutoVerticalScrollTextViewUtil implements Runnable {

    private final AutoVerticalScrollTextView textView;
    /**
     * Own copy of the texts, so later changes to the caller's list do not affect the cycle. A null
     * list becomes empty.
     */
    private final List<CharSequence> texts;
    /**
     * Delay in ms between texts. Calling setDuration before start also changes the first delay.
     */
    private long duration = 3000;
    private int index;

    public AutoVerticalScrollTextViewUtil(AutoVerticalScrollTextView textView, List<? extends CharSequence> texts) {
        this.textView = textView;
        this.texts = texts == null ? new ArrayList<>() : new ArrayList<>(texts);
    }

    public AutoVerticalScrollTextViewUtil setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Replaces any cycler already attached to the view so that two never post on it. The first
     * text is shown without animation, and nothing is scheduled for zero or one text.
     */
    public void start() {
        if (textView.util != null) {
            textView.util.stop();
        }
        textView.util = this;
        if (!texts.isEmpty()) {
            textView.setCurrentText(texts.get(0));
            if (texts.size() > 1) {
                textView.postDelayed(this, duration);
            }
        }
    }

    public void stop() {
        textView.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Wraps around: with three texts, index 2 goes back to 0. The runnable posts itself again,
        // so the loop runs until stop removes it.
        index = (index + 1) % texts.size();
        textView.setText(texts.get(index));
        textView.postDelayed(this, duration);
    }
}
