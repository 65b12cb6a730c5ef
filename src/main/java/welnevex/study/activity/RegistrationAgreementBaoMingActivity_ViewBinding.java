/*
 * Assigns RegistrationAgreementBaoMingActivity's five view fields from a layout. No click
 * listeners are attached here, because the activity's initEvent sets them itself. unbind sets the
 * fields to null and throws IllegalStateException if it is called twice.
 */
package welnevex.study.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class RegistrationAgreementBaoMingActivity_ViewBinding implements Unbinder {
  private RegistrationAgreementBaoMingActivity target;

  @UiThread
  public RegistrationAgreementBaoMingActivity_ViewBinding(
      RegistrationAgreementBaoMingActivity target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationAgreementBaoMingActivity_ViewBinding(
      RegistrationAgreementBaoMingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.fwxyPdf = Utils.findRequiredViewAsType(source, R.id.fwxy_pdf, "field 'fwxyPdf'", WebView.class);
    target.bt_pre = Utils.findRequiredViewAsType(source, R.id.bt_pre, "field 'bt_pre'", Button.class);
    target.bt_sign = Utils.findRequiredViewAsType(source, R.id.bt_sign, "field 'bt_sign'", Button.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationAgreementBaoMingActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fwxyPdf = null;
    target.bt_pre = null;
    target.bt_sign = null;
    target.bt_next = null;
    target.btn_back = null;
  }
}
