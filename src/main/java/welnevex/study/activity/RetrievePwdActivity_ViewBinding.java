/*
 * Connects the views of RetrievePwdActivity to its fields and routes clicks on the back icon, the
 * code button and the confirm button to onViewClicked. The constructor looks up each required view
 * by id and casts it. For clickable views it keeps a reference so unbind can remove the listener.
 * unbind clears every field and listener, and it may be called only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RetrievePwdActivity target;

  /**
   * Kept separately from the activity fields so unbind can still detach listeners after those
   * fields are nulled.
   */
  private View ivRebackView;
  private View btnVerificationCodeView;
  private View btConfirmView;

  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_reback, "field 'ivReback' and method 'onViewClicked'");
    target.ivReback = Utils.castView(view, R.id.iv_reback, "field 'ivReback'", ImageView.class);
    ivRebackView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looks up the view and checks it is an AppCompatEditText in one call; these views get no
    // click listener.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", AppCompatEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification_code, "field 'btnVerificationCode' and method 'onViewClicked'");
    target.btnVerificationCode = Utils.castView(view, R.id.btn_verification_code, "field 'btnVerificationCode'", TextView.class);
    btnVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", AppCompatEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // A second unbind call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReback = null;
    target.etUsername = null;
    target.etVerificationCode = null;
    target.btnVerificationCode = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btConfirm = null;

    // Removing the listeners drops their references to the activity held by the views.
    ivRebackView.setOnClickListener(null);
    ivRebackView = null;
    btnVerificationCodeView.setOnClickListener(null);
    btnVerificationCodeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
