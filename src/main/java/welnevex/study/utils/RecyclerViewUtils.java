/*
 * Adds a divider to a RecyclerView through one lazily created shared instance. addItemDecoration
 * builds a DividerItemDecoration that is 1dp thick, converted to pixels for the device density,
 * and coloured with R.color.threeBlack.
 */
package welnevex.study.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.idl.face.platform.utils.DensityUtils;

import welnevex.study.R;

public class RecyclerViewUtils {
    private static RecyclerViewUtils recyclerViewUtils;

    private RecyclerViewUtils() {
    }

    public static RecyclerViewUtils getInstance() {
        if (recyclerViewUtils == null) {
            synchronized (RecyclerViewUtils.class) {
                if (recyclerViewUtils == null) {
                    recyclerViewUtils = new RecyclerViewUtils();
                }
            }
        }

        return recyclerViewUtils;
    }

    /**
     * A null view is ignored. Each call adds one more decoration, so calling it twice on the same
     * view draws two dividers.
     */
    public void addItemDecoration(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(ApplicationUtil.getApplicationUtil(), DensityUtils.dip2px(ApplicationUtil.getApplicationUtil(), 1f), ApplicationUtil.getApplicationUtil().getResources().getColor(R.color.threeBlack)) {
                @Override
                public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                    // Only the fourth of the four side flags is true, so every item gets an offset
                    // on that single side whatever its position.
                    return new boolean[]{false, false, false, true};
                }
            });
        }
    }
}
