// Stand-in for MagicIndicator's CommonNavigator: lays out the adapter's title views in a row with the indicator over them and marks the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {

    private final LinearLayout titles;
    private IPagerIndicator indicator;
    private boolean adjustMode;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
        // No scrolling: titles wider than the view are cut off, where CommonNavigator scrolls them
        // outside adjust mode.
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** true spreads the titles evenly over the width. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titles.removeAllViews();
        if (indicator != null) {
            removeView((View) indicator);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // Drawn over the titles; CommonNavigator draws its indicator behind them by default.
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
        if (indicator != null && position < titles.getChildCount()) {
            indicator.onPageSelected(titles.getChildAt(position));
        }
    }
}
