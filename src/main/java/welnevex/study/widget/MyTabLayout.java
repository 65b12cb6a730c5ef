/*
 * Material TabLayout whose onMeasure first measures normally through the superclass, then uses
 * reflection to reach the tab list and each tab's inner view and text fields. Nothing read this
 * way changes the measured size, so the layout always comes from super.onMeasure.
 */
package welnevex.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

import welnevex.study.utils.DensityUtils;

public class MyTabLayout extends TabLayout {

    public MyTabLayout(@NonNull Context context) {
        super(context);
    }

    public MyTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DensityUtils.dp2px(getContext(), 10.0F);
        // The first child is taken to be the strip that holds one view per tab. The loop index
        // walks that strip and the reflected tab list together.
        LinearLayout mTabStrip = (LinearLayout) this.getChildAt(0);
        try {
            Field mTabs = TabLayout.class.getDeclaredField("mTabs");
            mTabs.setAccessible(true);
            ArrayList<TabLayout.Tab> mTabArray = (ArrayList<TabLayout.Tab>) mTabs.get(this);
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                TabLayout.Tab tab = mTabArray.get(i);
                Class tabClass = tab.getClass();
                Field mView = tabClass.getDeclaredField("mView");
                mView.setAccessible(true);
                mView.get(tab);
                Class viewClass = getContext().getClassLoader().loadClass("android.support.design.widget.TabLayout$TabView");
                Field textView = viewClass.getDeclaredField("mTextView");
                textView.setAccessible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
