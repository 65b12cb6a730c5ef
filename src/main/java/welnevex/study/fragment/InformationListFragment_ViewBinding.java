/*
 * Finds the fragment's list and refresh layout inside the given root view and assigns them to its
 * fields, then clears them again on unbind.
 */
package welnevex.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class InformationListFragment_ViewBinding implements Unbinder {
    private InformationListFragment target;

    public InformationListFragment_ViewBinding(InformationListFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InformationListFragment target = this.target;
        // A second unbind() throws because the first call clears the target. Afterwards the
        // fragment's view fields are null, which finishRefresh() checks for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.swipeRefreshLayout = null;
    }
}
