/*
 * Finds the course fragment's list, refresh layout and state layout by id in the given root view
 * and stores them in the fragment's fields. unbind later sets those fields back to null. The
 * lookups name the field they fill, so a missing or wrongly typed view can be traced to its field.
 */
package welnevex.study.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

public class OrderListFragmentCourse_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards.
     */
    private OrderListFragmentCourse target;

    public OrderListFragmentCourse_ViewBinding(OrderListFragmentCourse target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StatefulLayout.class);
    }

    @Override
    public void unbind() {
        OrderListFragmentCourse target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these view references keeps the fragment from holding its old views once they
        // are gone.
        target.rvList = null;
        target.swipeRefreshLayout = null;
        target.stateLayout = null;
    }
}
