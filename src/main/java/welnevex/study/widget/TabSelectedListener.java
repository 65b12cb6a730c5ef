/*
 * Tab listener that styles the selected tab by swapping in a custom TextView carrying the tab's
 * text, bold, 16 sp, centred and base blue. It removes that view when the tab is deselected, so
 * the default look returns. Reselection changes nothing.
 */
package welnevex.study.widget;

import android.app.Activity;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class TabSelectedListener implements TabLayout.BaseOnTabSelectedListener {
    private Activity activity;
    public TabSelectedListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new TextView is built on every selection; none is reused from an earlier one.
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
        textView.setTextColor(activity.getResources().getColor(R.color.AppBaseBlue));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
