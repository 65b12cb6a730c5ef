/*
 * Looks up TextInputActivity2's four views by id from a root view and stores them in its fields.
 * Each lookup fails if the view is missing or has the wrong type. unbind sets the fields back to
 * null and may run only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class TextInputActivity2_ViewBinding implements Unbinder {
  private TextInputActivity2 target;

  @UiThread
  public TextInputActivity2_ViewBinding(TextInputActivity2 target) {
    // Lookup starts from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextInputActivity2_ViewBinding(TextInputActivity2 target, View source) {
    this.target = target;

    // Only fields are bound here; the activity attaches its own click listener in init, so unbind
    // has no listener to remove.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.atvInput = Utils.findRequiredViewAsType(source, R.id.atv_input, "field 'atvInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the null check.
    this.target = null;

    target.btnBack = null;
    target.btHeaderRight = null;
    target.tvLimit = null;
    target.atvInput = null;
  }
}
