/*
 * Spacing for a RecyclerView grid with equally wide columns; LearningSpaceFragment uses it for its
 * certificate list.
 */
package welnevex.study.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：网格列表间距（列间距、行间距，单位px），各列等宽
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Total gap in px between two neighbouring columns. It is split between the left item's right
     * offset and the right item's left offset.
     */
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, so each item is taken to fill one span. With
        // spanCount 3 and horizontalSpace 30, column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, and column 2 gets 20 and 0. Each item gives up 20 px and neighbours end up 30 px
        // apart.
        int column = position % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Only items after the first row get a top gap. The outer edges get none.
        outRect.top = position >= spanCount ? verticalSpace : 0;
    }
}
