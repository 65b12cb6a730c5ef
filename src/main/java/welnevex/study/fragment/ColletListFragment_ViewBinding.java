/*
 * Fills ColletListFragment's list and swipeRefreshLayout fields from the inflated layout by id,
 * failing if either view is missing or of the wrong type. unbind clears both fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package welnevex.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class ColletListFragment_ViewBinding implements Unbinder {
  private ColletListFragment target;

  public ColletListFragment_ViewBinding(ColletListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ColletListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipeRefreshLayout = null;
  }
}
