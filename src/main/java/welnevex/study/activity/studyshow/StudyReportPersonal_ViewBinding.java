/*
 * Connects the personal report activity's annotated fields to the views in its layout, and later
 * disconnects them. The constructor finds each id under a root view, checks its class and assigns
 * the field. unbind clears the link and every field, and throws if called again. The binding must
 * be made after the layout exists and before any code reads the fields.
 */
package welnevex.study.activity.studyshow;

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

public class StudyReportPersonal_ViewBinding implements Unbinder {
  /**
   * The bound activity until unbind runs; null afterwards, which marks the bindings as already
   * cleared.
   */
  private StudyReportPersonal target;

  /**
   * Searches from the window's decor view, so views anywhere in the window, including the toolbar,
   * are reachable.
   */
  public StudyReportPersonal_ViewBinding(StudyReportPersonal target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyReportPersonal_ViewBinding(StudyReportPersonal target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an exception that names the field given in
    // quotes, so a renamed or retyped view in the layout fails here at once.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'tvTrainTime'", TextView.class);
    target.tvTrainAddress = Utils.findRequiredViewAsType(source, R.id.tv_train_address, "field 'tvTrainAddress'", TextView.class);
    target.tvTrainContent = Utils.findRequiredViewAsType(source, R.id.tv_train_content, "field 'tvTrainContent'", TextView.class);
    target.tvTrainType = Utils.findRequiredViewAsType(source, R.id.tv_train_type, "field 'tvTrainType'", TextView.class);
    target.tvExamMethod = Utils.findRequiredViewAsType(source, R.id.tv_exam_method, "field 'tvExamMethod'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvExamScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'tvExamScore'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    // The view must be a RecyclerView or a subclass; its layout manager and adapter are set later
    // by the activity, not here.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before nulling the fields means a second call finds null and
    // throws IllegalStateException.
    StudyReportPersonal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the references gone the views can be collected while the activity object survives;
    // reading any of these fields afterwards throws NullPointerException.
    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTrainTime = null;
    target.tvTrainAddress = null;
    target.tvTrainContent = null;
    target.tvTrainType = null;
    target.tvExamMethod = null;
    target.tvExamTime = null;
    target.tvExamScore = null;
    target.tvTitle1 = null;
    target.tvScore1 = null;
    target.tvTitle2 = null;
    target.tvScore2 = null;
    target.rv_list = null;
  }
}
