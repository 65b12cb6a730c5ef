/*
 * Fills HistoryPersonalGradeFragment's three @BindView fields with views looked up by id in the
 * inflated layout, and clears them again on unbind.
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
 * {@link HistoryPersonalGradeFragment}的ButterKnife自动生成类
 */
public class HistoryPersonalGradeFragment_ViewBinding implements Unbinder {
  private HistoryPersonalGradeFragment target;

  public HistoryPersonalGradeFragment_ViewBinding(HistoryPersonalGradeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type, so a layout that lacks any of these views fails at bind time.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StatefulLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryPersonalGradeFragment target = this.target;
    // The first unbind has already set target to null, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
