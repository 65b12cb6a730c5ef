/*
 * Wires the views of a CreateCompanyPersonActivity screen into that activity's fields and releases
 * them again. A constructor finds each widget by its resource id under a root view and casts it to
 * the field's declared type. Later, unbind clears every one of those fields and the stored target.
 * The two calls must run in that order, once each: constructing fills the fields, one unbind
 * empties them, and a second unbind throws.
 */
package welnevex.study.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class CreateCompanyPersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind sets it to null and uses that
   * null as its sign that the bindings are already cleared.
   */
  private CreateCompanyPersonActivity target;

  @UiThread
  public CreateCompanyPersonActivity_ViewBinding(CreateCompanyPersonActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyPersonActivity_ViewBinding(CreateCompanyPersonActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing, or the view is not of the given class,
    // ButterKnife's Utils throws with the quoted field name in its message. A layout change that
    // drops or retypes one of these widgets therefore fails here at bind time rather than later.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", TextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", LinearLayout.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", EditText.class);
    target.inputTelPhone = Utils.findRequiredViewAsType(source, R.id.inputTelPhone, "field 'inputTelPhone'", EditText.class);
    target.inputPersonNo = Utils.findRequiredViewAsType(source, R.id.inputPersonNo, "field 'inputPersonNo'", EditText.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.personSex = Utils.findRequiredViewAsType(source, R.id.personSex, "field 'personSex'", TextView.class);
    target.hintMsg = Utils.findRequiredViewAsType(source, R.id.hint_msg, "field 'hintMsg'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCompanyPersonActivity target = this.target;
    // Reading the target before nulling it lets this check reject a second unbind while the first
    // one still clears the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to views from the released
    // layout.
    target.btnBack = null;
    target.dlgTitle = null;
    target.btHeaderRight = null;
    target.mainToolbar = null;
    target.head1 = null;
    target.company = null;
    target.personName = null;
    target.inputTelPhone = null;
    target.inputPersonNo = null;
    target.mainLinearLayout = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.personSex = null;
    target.hintMsg = null;
    target.llAll = null;
    target.mainScrollView = null;
  }
}
