/*
 * Links RegistrationAgreementActivity's WebView and checkbox fields to views in a layout and sends
 * clicks on the decline and agree buttons to onViewClicked. unbind clears both fields, removes
 * both listeners, and throws IllegalStateException if it is called a second time.
 */
package welnevex.study.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class RegistrationAgreementActivity_ViewBinding implements Unbinder {
  private RegistrationAgreementActivity target;

  private View noAgreeView;

  private View yesAgreeView;

  @UiThread
  public RegistrationAgreementActivity_ViewBinding(RegistrationAgreementActivity target) {
    // Uses the activity window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationAgreementActivity_ViewBinding(final RegistrationAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the expected type.
    target.fwxyPdf = Utils.findRequiredViewAsType(source, R.id.fwxy_pdf, "field 'fwxyPdf'", WebView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    // The decline and agree buttons are kept only as listener holders, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.noAgree, "method 'onViewClicked'");
    noAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesAgree, "method 'onViewClicked'");
    yesAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationAgreementActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fwxyPdf = null;
    target.cb_check = null;

    // Removes the listeners so the buttons no longer reference the activity.
    noAgreeView.setOnClickListener(null);
    noAgreeView = null;
    yesAgreeView.setOnClickListener(null);
    yesAgreeView = null;
  }
}
