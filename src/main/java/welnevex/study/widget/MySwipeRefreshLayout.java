/*
 * Pull-to-refresh container that sets its spinner colour to the app's base blue when constructed,
 * reading the colour through the application context rather than the view's own context.
 */
package welnevex.study.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import welnevex.study.R;
import welnevex.study.utils.ApplicationUtil;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColorSchemeColors(ApplicationUtil.getContext().getResources().getColor(R.color.AppBaseBlue));
    }
}
