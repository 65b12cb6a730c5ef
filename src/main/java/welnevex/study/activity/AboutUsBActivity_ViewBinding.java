/*
 * Connects the about screen's annotated view fields to views in its layout, and clears them again
 * later. The constructor looks up each id under a root view and stores the typed view in the
 * matching field of the target. unbind reverses this exactly once, dropping the target and every
 * view so none of them is held after teardown.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class AboutUsBActivity_ViewBinding implements Unbinder {
  private AboutUsBActivity target;

  @UiThread
  public AboutUsBActivity_ViewBinding(AboutUsBActivity target) {
    // With no root given, the activity window's decor view is the search root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsBActivity_ViewBinding(AboutUsBActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout change fails here rather than as a later null.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rl_lxwm = Utils.findRequiredViewAsType(source, R.id.rl_lxwm, "field 'rl_lxwm'", RelativeLayout.class);
    target.rl_dqbb = Utils.findRequiredViewAsType(source, R.id.rl_dqbb, "field 'rl_dqbb'", RelativeLayout.class);
    target.rl_yhxy = Utils.findRequiredViewAsType(source, R.id.rl_yhxy, "field 'rl_yhxy'", RelativeLayout.class);
    target.rl_yszc = Utils.findRequiredViewAsType(source, R.id.rl_yszc, "field 'rl_yszc'", RelativeLayout.class);
    target.rl_ipcbah = Utils.findRequiredViewAsType(source, R.id.rl_ipcbah, "field 'rl_ipcbah'", RelativeLayout.class);
    target.bah_tv = Utils.findRequiredViewAsType(source, R.id.bah_tv, "field 'bah_tv'", TextView.class);
    target.tv_lxwm = Utils.findRequiredViewAsType(source, R.id.tv_lxwm, "field 'tv_lxwm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsBActivity target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_nav_title = null;
    target.tv_version = null;
    target.rl_lxwm = null;
    target.rl_dqbb = null;
    target.rl_yhxy = null;
    target.rl_yszc = null;
    target.rl_ipcbah = null;
    target.bah_tv = null;
    target.tv_lxwm = null;
  }
}
