/*
 * RecyclerView divider whose subclass chooses, per position, on which sides a line is drawn.
 * RecyclerViewUtils uses it for the list dividers.
 */
package welnevex.study.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：列表分割线，子类按位置决定左、上、右、下四边是否画线
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Filled with the constructor's colour and used for every strip.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Measured in pixels, because it sets both the item offsets and the thickness of the drawn
     * strips.
     */
    private final int dividerWidth;

    public DividerItemDecoration(Context context, int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /*返回 {左, 上, 右, 下} 是否有分割线*/
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    /**
     * Reserves dividerWidth on each side the subclass marks true, which makes room outside the
     * child's bounds for the strip drawn later. For a view being removed, the position can be
     * RecyclerView.NO_POSITION (-1), and subclasses then receive -1.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] s = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(s[0] ? dividerWidth : 0, s[1] ? dividerWidth : 0, s[2] ? dividerWidth : 0, s[3] ? dividerWidth : 0);
    }

    /**
     * Draws under the items into the gaps reserved by getItemOffsets, once per attached child.
     * Each strip lies just outside one edge; for example, the left strip covers x from left minus
     * dividerWidth up to left.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean[] s = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(child));
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            if (s[0]) c.drawRect(l - dividerWidth, t, l, b, paint);
            if (s[1]) c.drawRect(l, t - dividerWidth, r, t, paint);
            if (s[2]) c.drawRect(r, t, r + dividerWidth, b, paint);
            if (s[3]) c.drawRect(l, b, r, b + dividerWidth, paint);
        }
    }
}
