/*
 * Looks up each view that QuizReviewActivity's fields need inside a root view, stores it on the
 * activity, and later clears those fields again. One instance is tied to one activity:
 * construction fills the nine fields, and unbind empties them and detaches the target, so unbind
 * can succeed only once.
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
import welnevex.study.widget.statelayout.StatefulLayout;

public class QuizReviewActivity_ViewBinding implements Unbinder {
  private QuizReviewActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must already be somewhere in the
   * activity's content view when this runs.
   */
  public QuizReviewActivity_ViewBinding(QuizReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizReviewActivity_ViewBinding(QuizReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tv_all_score = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tv_all_score'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    QuizReviewActivity target = this.target;
    // A second unbind finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.rvList = null;
    target.tv_all_score = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.state_layout = null;
  }
}
