/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to views in the
 * laid-out screen, and undoes those links on unbind. The constructor finds each required view by
 * id, casts it to the field's type and assigns it straight into the activity's package-visible
 * fields. It then attaches debounced click listeners to the agreement and privacy views, and these
 * forward to onViewClicked. Those two views are kept in fields only so that unbind can detach
 * their listeners later.
 */
package welnevex.study.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is also how a second call to unbind is detected.
   */
  private SettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener it sets.
   */
  private View tvAgreementView;

  private View tvPrivacyView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the content must already be set for the lookups to succeed.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout and the field types must stay in step.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.rlContract = Utils.findRequiredViewAsType(source, R.id.rl_contract, "field 'rlContract'", RelativeLayout.class);
    target.rlReturn = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.btLoginOut = Utils.findRequiredViewAsType(source, R.id.bt_login_out, "field 'btLoginOut'", Button.class);
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.rl_gywm = Utils.findRequiredViewAsType(source, R.id.rl_gywm, "field 'rl_gywm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs
    // on the main thread, so a fast double tap opens the web page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.tvCache = null;
    target.rlClearCache = null;
    target.tvTel = null;
    target.rlContract = null;
    target.rlReturn = null;
    target.rlVersion = null;
    target.btLoginOut = null;
    target.tv_version_code = null;
    target.tv_cancle = null;
    target.rl_gywm = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold an
    // anonymous listener that points back at the activity.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
