/*
 * Wires AddVipPersonActivity's annotated fields to the views in its layout and routes taps on the
 * header button to onViewClicked; unbind reverses every assignment.
 */
package welnevex.study.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class AddVipPersonActivity_ViewBinding implements Unbinder {
  private AddVipPersonActivity target;

  private View btHeaderRightView;

  public AddVipPersonActivity_ViewBinding(AddVipPersonActivity target) {
    // The window's decor view as root lets the lookups reach any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddVipPersonActivity_ViewBinding(final AddVipPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name when the id is missing or the view is of
    // another type, so layout mismatches fail at binding time.
    target.etEnrolPersonName = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_name, "field 'etEnrolPersonName'", AppCompatEditText.class);
    target.etEnrolPersonIdcard = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_idcard, "field 'etEnrolPersonIdcard'", AppCompatEditText.class);
    target.etEnrolPersonLoginid = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_loginid, "field 'etEnrolPersonLoginid'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_header_right, "field 'btHeaderRight' and method 'onViewClicked'");
    target.btHeaderRight = Utils.castView(view, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    btHeaderRightView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable has run on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddVipPersonActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnrolPersonName = null;
    target.etEnrolPersonIdcard = null;
    target.etEnrolPersonLoginid = null;
    target.btHeaderRight = null;

    // Removing the listener drops the button's reference back to the activity.
    btHeaderRightView.setOnClickListener(null);
    btHeaderRightView = null;
  }
}
