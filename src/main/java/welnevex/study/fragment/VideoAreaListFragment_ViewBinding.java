/*
 * Binds VideoAreaListFragment's list RecyclerView and SmartRefreshLayout from the source view by
 * id, and clears both on unbind. A missing or mistyped view makes the constructor throw, and a
 * second unbind throws IllegalStateException.
 */
package welnevex.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class VideoAreaListFragment_ViewBinding implements Unbinder {
  private VideoAreaListFragment target;

  public VideoAreaListFragment_ViewBinding(VideoAreaListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoAreaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.list = null;
    target.swipeRefreshLayout = null;
  }
}
