/*
 * Shows one labelled progress row: the constructor inflates a layout holding a name, a percentage
 * label and a ProgressBar, and setData fills all three at once. The percentage text and the bar's
 * value are passed separately, so callers must keep the two consistent themselves.
 */
package welnevex.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import welnevex.study.R;

public class MyProgressView extends LinearLayout {
    private TextView tv_percentage;
    private TextView tv_name;
    private ProgressBar progress_bar;


    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.layout_progress_view, this);
        init();
    }

    private void init() {
        inittView();
    }

    private void inittView() {
        tv_percentage = findViewById(R.id.tv_percentage);
        tv_name = findViewById(R.id.tv_name);
        progress_bar = findViewById(R.id.progress_bar);
    }

    /**
     * percent is displayed exactly as given. progressBar goes to ProgressBar.setProgress, which
     * clamps it to the bar's range; for example, pass "45%" with 45 on a bar whose max is 100.
     */
    public void setData(String percent, String name, int progressBar) {
        if (tv_name != null) {
            tv_name.setText(name);
        }
        if (tv_percentage != null) {
            tv_percentage.setText(percent);
        }
        if (progress_bar != null) {
            progress_bar.setProgress(progressBar);
        }
    }
}
