/*
 * Finds each view ExamActivity needs by id and stores it straight into that activity's fields,
 * then nulls them all again on unbind. Binding happens once, in the constructor, and ends once:
 * after unbind the instance holds no target and a second call throws. Each lookup checks both that
 * the id exists in the searched hierarchy and that the view has the expected class. A layout
 * change that drops or retypes one of these views therefore fails at bind time rather than later,
 * when the field is used.
 */
package welnevex.study.activity.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.activity.quiz.widget.ExamBlankView;
import welnevex.study.activity.quiz.widget.ExamSelectView;
import welnevex.study.activity.quiz.widget.ExamShortAnswerView;
import welnevex.study.activity.quiz.widget.YesNoQuestionView;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null is the marker that bindings were already
   * released.
   */
  private ExamActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(ExamActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when the id is absent or the view
    // is of another class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    // Only a plain View is needed here, so no class check is made.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
    target.examSelect = Utils.findRequiredViewAsType(source, R.id.exam_select, "field 'examSelect'", ExamSelectView.class);
    target.ll_show_all = Utils.findRequiredViewAsType(source, R.id.ll_show_all, "field 'll_show_all'", LinearLayout.class);
    target.exam_shortAnswer = Utils.findRequiredViewAsType(source, R.id.exam_shortAnswer, "field 'exam_shortAnswer'", ExamShortAnswerView.class);
    target.exam_blank = Utils.findRequiredViewAsType(source, R.id.exam_blank, "field 'exam_blank'", ExamBlankView.class);
    target.exam_yesno = Utils.findRequiredViewAsType(source, R.id.exam_yesno, "field 'exam_yesno'", YesNoQuestionView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.bt_forward = Utils.findRequiredViewAsType(source, R.id.bt_forward, "field 'bt_forward'", Button.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any repeat call hit the check above.
    this.target = null;

    target.btnBack = null;
    target.mainToolbar = null;
    target.llContent = null;
    target.vDivider = null;
    target.llBottom = null;
    target.btSubmit = null;
    target.examSelect = null;
    target.ll_show_all = null;
    target.exam_shortAnswer = null;
    target.exam_blank = null;
    target.exam_yesno = null;
    target.tv_time = null;
    target.bt_next = null;
    target.tv_progress = null;
    target.rl_bottom = null;
    target.bt_forward = null;
    target.ll_loading = null;
  }
}
