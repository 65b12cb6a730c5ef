/*
 * Finds the nine views that RealExamDetailActivity uses inside a root view, assigns them to its
 * fields, and sets them to null again on unbind. The activity's layout must contain every listed
 * id, including the button and the three exam text views, or construction fails.
 */
package welnevex.study.activity.quiz;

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

public class RealExamDetailActivity_ViewBinding implements Unbinder {
  private RealExamDetailActivity target;

  /**
   * The one-argument form searches the window's decor view, so the layout must already be set when
   * this is called.
   */
  public RealExamDetailActivity_ViewBinding(RealExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealExamDetailActivity_ViewBinding(RealExamDetailActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // btDoCa must be a Button in the layout; a view of another class under bt_do_ca makes this
    // lookup throw rather than bind.
    target.btDoCa = Utils.findRequiredViewAsType(source, R.id.bt_do_ca, "field 'btDoCa'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tvKsTime = Utils.findRequiredViewAsType(source, R.id.tv_ks_time, "field 'tvKsTime'", TextView.class);
    target.tvKsAddress = Utils.findRequiredViewAsType(source, R.id.tv_ks_address, "field 'tvKsAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    RealExamDetailActivity target = this.target;
    // Only the first unbind succeeds; a repeated call throws because the target was detached the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.btDoCa = null;
    target.tvTitle = null;
    target.tv_end_time = null;
    target.tvKsTime = null;
    target.tvKsAddress = null;
  }
}
