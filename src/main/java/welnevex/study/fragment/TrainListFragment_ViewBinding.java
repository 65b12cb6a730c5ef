/*
 * Binds TrainListFragment's recyclerView to the ProductRecyclerView id and its swipeRefreshLayout
 * to the swipeRefreshLayout id of the source view, then nulls both on unbind. Unbinding twice
 * throws IllegalStateException, since the first call drops the target reference.
 */
package welnevex.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class TrainListFragment_ViewBinding implements Unbinder {
  private TrainListFragment target;

  public TrainListFragment_ViewBinding(TrainListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ProductRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TrainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
