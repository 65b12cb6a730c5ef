/*
 * Connects the report activity's annotated fields to the views in its layout, and later
 * disconnects them. The constructor looks up each view id under a root view, checks its type and
 * stores it in the matching field. unbind nulls all those fields and refuses to run twice. Each
 * instance serves one activity: it is created once the layout is in place and unbound once, when
 * the views are no longer needed.
 */
package welnevex.study.activity.studyshow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.ReportPeopleShowView;

public class StudyReportCompany_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private StudyReportCompany target;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the window, including
   * the toolbar, can be found.
   */
  public StudyReportCompany_ViewBinding(StudyReportCompany target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyReportCompany_ViewBinding(StudyReportCompany target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field in quotes if the id is absent or the view
    // is not the expected class, so a layout change shows up here and not as a null dereference
    // later.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.btZxfk = Utils.findRequiredViewAsType(source, R.id.bt_zxfk, "field 'btZxfk'", Button.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTrainTime = Utils.findRequiredViewAsType(source, R.id.tv_train_time, "field 'tvTrainTime'", TextView.class);
    target.tvTrainAddress = Utils.findRequiredViewAsType(source, R.id.tv_train_address, "field 'tvTrainAddress'", TextView.class);
    target.tvTrainContent = Utils.findRequiredViewAsType(source, R.id.tv_train_content, "field 'tvTrainContent'", TextView.class);
    target.tvTrainType = Utils.findRequiredViewAsType(source, R.id.tv_train_type, "field 'tvTrainType'", TextView.class);
    target.tvExamMethod = Utils.findRequiredViewAsType(source, R.id.tv_exam_method, "field 'tvExamMethod'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.rpsvCxk = Utils.findRequiredViewAsType(source, R.id.rpsv_cxk, "field 'rpsvCxk'", ReportPeopleShowView.class);
    target.rpsvPxry = Utils.findRequiredViewAsType(source, R.id.rpsv_pxry, "field 'rpsvPxry'", ReportPeopleShowView.class);
    target.rpsvExamRy = Utils.findRequiredViewAsType(source, R.id.rpsv_exam_ry, "field 'rpsvExamRy'", ReportPeopleShowView.class);
    target.rl_person_grade = Utils.findRequiredViewAsType(source, R.id.rl_person_grade, "field 'rl_person_grade'", RelativeLayout.class);
    target.ll_person_grade = Utils.findRequiredViewAsType(source, R.id.ll_person_grade, "field 'll_person_grade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a second call
    // sees null and throws IllegalStateException instead of clearing again.
    StudyReportCompany target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected even while the activity object
    // lives on; any later use of these fields in the activity throws NullPointerException.
    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.btZxfk = null;
    target.tvCompanyName = null;
    target.tvTrainTime = null;
    target.tvTrainAddress = null;
    target.tvTrainContent = null;
    target.tvTrainType = null;
    target.tvExamMethod = null;
    target.tvExamTime = null;
    target.rpsvCxk = null;
    target.rpsvPxry = null;
    target.rpsvExamRy = null;
    target.rl_person_grade = null;
    target.ll_person_grade = null;
  }
}
