/*
 * Assigns UserCancel's annotated view fields from the laid-out screen and clears them again on
 * unbind. Each id is looked up under the given root and cast to the field's type; the lookup
 * throws an exception naming the field if the view is missing or has another type. No click
 * handlers are bound here, because UserCancel sets its own listeners in initEvent and initView.
 */
package welnevex.study.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class UserCancel_ViewBinding implements Unbinder {
  private UserCancel target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public UserCancel_ViewBinding(UserCancel target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCancel_ViewBinding(UserCancel target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvCancelInfo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_info, "field 'tvCancelInfo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
  }

  @Override
  public void unbind() {
    UserCancel target = this.target;
    // Unbinding twice throws; a null target marks that the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are set to null; the listeners that UserCancel set itself stay on the views.
    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.tvCancelInfo = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvTips = null;
    target.tv_send = null;
    target.bt_submit = null;
  }
}
