/*
 * Binds EditQuestionActivity's three editor views, action buttons, suggestion line, title bar and
 * type bar from activity_edit_question, and clears the fields on unbind, which may run only once.
 * bt_alter, btn_back and dlg_title are the ids behind the numeric literals in its annotations.
 */
package welnevex.study.activity.createquestion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.activity.createquestion.widget.FillInBlankTopicView;
import welnevex.study.activity.createquestion.widget.SelectBar;
import welnevex.study.activity.createquestion.widget.SelectTopicView;
import welnevex.study.activity.createquestion.widget.ShortAnswerView;

/**
 * Fills EditQuestionActivity's view fields. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
public class EditQuestionActivity_ViewBinding implements Unbinder {
  private EditQuestionActivity target;

  public EditQuestionActivity_ViewBinding(EditQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view here is required, including all three editor views. A layout missing any of them
   * makes findRequiredViewAsType throw an IllegalStateException that names the field.
   */
  public EditQuestionActivity_ViewBinding(EditQuestionActivity target, View source) {
    this.target = target;

    target.select_topic_view = Utils.findRequiredViewAsType(source, R.id.select_topic_view, "field 'select_topic_view'", SelectTopicView.class);
    target.short_answer_view = Utils.findRequiredViewAsType(source, R.id.short_answer_view, "field 'short_answer_view'", ShortAnswerView.class);
    target.fill_iblank_topic_view = Utils.findRequiredViewAsType(source, R.id.fill_iblank_topic_view, "field 'fill_iblank_topic_view'", FillInBlankTopicView.class);
    target.bt_alter = Utils.findRequiredViewAsType(source, R.id.bt_alter, "field 'bt_alter'", Button.class);
    target.bt_publish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'bt_publish'", Button.class);
    target.bt_refuse = Utils.findRequiredViewAsType(source, R.id.bt_refuse, "field 'bt_refuse'", Button.class);
    target.bt_agree = Utils.findRequiredViewAsType(source, R.id.bt_agree, "field 'bt_agree'", Button.class);
    target.tv_suggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tv_suggestion'", TextView.class);
    // The field ivBack is filled from the id btn_back, so the field name and the id differ.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ivBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", TextView.class);
    target.sb_topic_type = Utils.findRequiredViewAsType(source, R.id.sb_topic_type, "field 'sb_topic_type'", SelectBar.class);
  }

  /**
   * Can run only once. target is cleared first, so a second call throws instead of touching an
   * activity that is no longer bound. With no listeners attached, clearing the fields is all that
   * is needed.
   */
  @Override
  public void unbind() {
    EditQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_topic_view = null;
    target.short_answer_view = null;
    target.fill_iblank_topic_view = null;
    target.bt_alter = null;
    target.bt_publish = null;
    target.bt_refuse = null;
    target.bt_agree = null;
    target.tv_suggestion = null;
    target.ivBack = null;
    target.dlgTitle = null;
    target.sb_topic_type = null;
  }
}
