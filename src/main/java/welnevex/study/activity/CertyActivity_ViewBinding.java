/*
 * Connects CertyActivity to its layout. The constructors look up the four fields and the certify
 * button, whose click calls onViewClicked, and unbind clears those references and the listener.
 * The single-argument constructor searches the activity's whole window for the ids.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class CertyActivity_ViewBinding implements Unbinder {
  private CertyActivity target;

  private View certyView;

  public CertyActivity_ViewBinding(CertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertyActivity_ViewBinding(final CertyActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", AppCompatEditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certy, "method 'onViewClicked'");
    certyView = view;
    // DebouncingOnClickListener filters out repeated taps, so one press runs validation and the
    // consent dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertyActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.idcard = null;
    target.company = null;

    certyView.setOnClickListener(null);
    certyView = null;
  }
}
