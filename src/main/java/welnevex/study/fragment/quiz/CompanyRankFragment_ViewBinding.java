/*
 * Fills CompanyRankFragment's three @BindView fields with views looked up by id in the inflated
 * layout, and clears them again on unbind.
 */
package welnevex.study.fragment.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * {@link CompanyRankFragment}的ButterKnife自动生成类
 */
public class CompanyRankFragment_ViewBinding implements Unbinder {
  private CompanyRankFragment target;

  public CompanyRankFragment_ViewBinding(CompanyRankFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the field's type; a missing id or a view of another type
    // throws, and the message names the field.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StatefulLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyRankFragment target = this.target;
    // target is cleared before the fields are, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
