/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view by id, casts it into the activity field, and for the five
 * clickable ids installs a debouncing listener that forwards to onViewClicked. Those clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener and may run only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tabLoginView;
  private View tabRegView;
  private View tvGetVerCodeView;
  private View btnComfirmView;
  private View tvRetrievePwdView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised if the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tab_login, "field 'tabLogin' and method 'onViewClicked'");
    target.tabLogin = Utils.castView(view, R.id.tab_login, "field 'tabLogin'", TextView.class);
    tabLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_reg, "field 'tabReg' and method 'onViewClicked'");
    target.tabReg = Utils.castView(view, R.id.tab_reg, "field 'tabReg'", TextView.class);
    tabRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", AppCompatEditText.class);
    target.etVercode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'etVercode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerCode, "field 'tvGetVerCode' and method 'onViewClicked'");
    target.tvGetVerCode = Utils.castView(view, R.id.tv_getVerCode, "field 'tvGetVerCode'", TextView.class);
    tvGetVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relVercode = Utils.findRequiredViewAsType(source, R.id.rel_vercode, "field 'relVercode'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.cbRemeberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remeber_password, "field 'cbRemeberPassword'", CheckBox.class);
    target.rlMainPawword = Utils.findRequiredViewAsType(source, R.id.rl_main_pawword, "field 'rlMainPawword'", RelativeLayout.class);
    target.rbAgreessment = Utils.findRequiredViewAsType(source, R.id.rb_agreessment, "field 'rbAgreessment'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llcMain = Utils.findRequiredViewAsType(source, R.id.llc_main, "field 'llcMain'", LinearLayoutCompat.class);
    target.llcPassword = Utils.findRequiredViewAsType(source, R.id.llc_password, "field 'llcPassword'", LinearLayoutCompat.class);
    target.tv_yszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    // tv_retrievePwd has no field in the activity, only the click route, so just the view is kept.
    view = Utils.findRequiredView(source, R.id.tv_retrievePwd, "method 'onViewClicked'");
    tvRetrievePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLogin = null;
    target.tabReg = null;
    target.etUsername = null;
    target.etVercode = null;
    target.tvGetVerCode = null;
    target.relVercode = null;
    target.etPassword = null;
    target.cbRemeberPassword = null;
    target.rlMainPawword = null;
    target.rbAgreessment = null;
    target.btnComfirm = null;
    target.llcMain = null;
    target.llcPassword = null;
    target.tv_yszc = null;

    // Removing the listeners drops the views' hold on the activity through the forwarding
    // closures.
    tabLoginView.setOnClickListener(null);
    tabLoginView = null;
    tabRegView.setOnClickListener(null);
    tabRegView = null;
    tvGetVerCodeView.setOnClickListener(null);
    tvGetVerCodeView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
    tvRetrievePwdView.setOnClickListener(null);
    tvRetrievePwdView = null;
  }
}
