/*
 * Binds the eight views that RealExamHistoryActivity needs from a root view into its fields and
 * clears them on unbind. The swipe layout must be a MySwipeRefreshLayout and the state view a
 * StatefulLayout, or the matching lookup throws when this is built.
 */
package welnevex.study.activity.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

public class RealExamHistoryActivity_ViewBinding implements Unbinder {
  private RealExamHistoryActivity target;

  /**
   * Searches the activity window's decor view, so the content view must already be set.
   */
  public RealExamHistoryActivity_ViewBinding(RealExamHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealExamHistoryActivity_ViewBinding(RealExamHistoryActivity target, View source) {
    this.target = target;

    // All lookups are required; an id absent from the root makes construction throw, leaving that
    // field and all later ones unassigned.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StatefulLayout.class);
    target.tv_conpany_report = Utils.findRequiredViewAsType(source, R.id.tv_conpany_report, "field 'tv_conpany_report'", TextView.class);
  }

  @Override
  public void unbind() {
    RealExamHistoryActivity target = this.target;
    // Unbinding twice throws, because the first call detached the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so none of its code that touches them may
    // run after this.
    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.tv_conpany_report = null;
  }
}
